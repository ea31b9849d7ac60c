/*
 * Implements the Luke edit data source over the app's network layer. The two reads issue GET
 * requests and the edit issues a POST with a form map. Each success handler converts the network
 * entities into the screen's own entity types before calling the caller's callback. Each failure
 * handler first runs the base callback's own failure handling, then passes the failed entity's
 * code and message to onFailed. The three methods share no state, so they can be called in any
 * order.
 */
package com.evlenix.lubai.lukeedit.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.lukeedit.data.entity.AllLabelNetEntity;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;
import com.evlenix.lubai.lukeedit.data.entity.ProducerInfoEntity;
import com.evlenix.lubai.lukeedit.data.entity.ProducerInfoNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LukeEditRemoteDataSource implements LukeEditDataSource {

    @Override
    public void editLuke(String videoUrl, String imgUrl, String label, String describe, String recommendProduct, final EditCallback callback) {
        // A null callback fails immediately with IllegalArgumentException, before any request is
        // sent, so no network work is started without a place to report to.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        // Server field names differ from the parameter names: describe is sent as "intro",
        // recommendProduct as "product", and imgUrl as "image_url".
        Map<String, Object> map = new HashMap<>();
        map.put("video_url", videoUrl);
        map.put("image_url", imgUrl);
        map.put("label", label);
        map.put("intro", describe);
        map.put("product", recommendProduct);

        AppNetWork.post(AppUrlUtil.getEditProducer(), map, new BaseNetWorkCallBack<BaseNetEntity<Object>>() {

            @Override
            public void onSuccess(BaseNetEntity<Object> response) {
                // The response body is ignored, and callers get a fresh placeholder Object only as
                // a success signal, so nothing from the server reaches EditCallback.
                callback.onComplete(new Object());
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                // The base handling runs before the caller is told, so whatever the shared network
                // callback does on failure happens first.
                super.onFailure(throwable, entity);
                callback.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }

    @Override
    public void getAllLabels(final AllLabelCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        AppNetWork.get(AppUrlUtil.getLabelList(), new BaseNetWorkCallBack<BaseNetEntity<AllLabelNetEntity>>() {

            @Override
            public void onSuccess(BaseNetEntity<AllLabelNetEntity> entity) {
                List<LuKeEditTagEntity> list = new ArrayList<>();
                // Each server label becomes one tag entity holding just its name, in server order;
                // for example labels A and B yield a two-item list [A, B].
                for (AllLabelNetEntity.LabelListBean bean : entity.getResult().getLabelList()) {
                    LuKeEditTagEntity tagEntity = new LuKeEditTagEntity();
                    tagEntity.setTag(bean.getName());
                    list.add(tagEntity);
                }

                callback.onComplete(list);
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                super.onFailure(throwable, entity);
                callback.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }

    @Override
    public void getProducerInfo(final ProducerInfoCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        AppNetWork.get(AppUrlUtil.getProducerInfo(), new BaseNetWorkCallBack<BaseNetEntity<ProducerInfoNetEntity>>() {

            @Override
            public void onSuccess(BaseNetEntity<ProducerInfoNetEntity> response) {
                ProducerInfoNetEntity info = response.getResult();

                ProducerInfoEntity entity = new ProducerInfoEntity();

                // The tag list is created empty and handed to setTags before it is filled; the
                // loop below adds to this same local list.
                List<LuKeEditTagEntity> entities = new ArrayList<>();
                entity.setCoverUrl(info.getCoverUrl());
                entity.setDescribe(info.getDescribe());
                entity.setId(info.getId());
                entity.setTag(info.getTag());
                entity.setTags(entities);

                List<ProducerInfoNetEntity.LabelListBean> labels = info.getLabelList();
                // A null label list from the server adds no tags, unlike getAllLabels, which
                // iterates its list without such a check.
                if (labels != null) {
                    for (ProducerInfoNetEntity.LabelListBean bean : labels) {
                        LuKeEditTagEntity tagEntity = new LuKeEditTagEntity();
                        tagEntity.setTag(bean.getName());
                        entities.add(tagEntity);
                    }
                }
                entity.setVideoUrl(info.getVideoUrl());

                callback.onComplete(entity);
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                super.onFailure(throwable, entity);
                callback.onFailed(entity.getCode(), entity.getMessage());
            }
        });
    }
}
