/*
 * Fetches one page of a user's personal records over HTTP and turns the server reply into
 * MineListEntity objects. getMineList puts the user id and paging strings into request parameters,
 * sends a GET through AppNetWork to the personal-list path, and reports back only through the
 * callback. A reply without a result becomes onFailed with code -1. Otherwise each DataBean is
 * copied into a new entity and the whole list goes to onComplete. Network failures forward the
 * failure entity's code and message.
 */
package com.evlenix.lubai.mine.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.mine.data.entity.MineListEntity;
import com.evlenix.lubai.mine.data.entity.MineListNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRemoteDataSource implements MineDataSource {

    @Override
    public void getMineList(String userId, String page, String perPage, final MineListCallback callback) {
        // The callback is the only way results leave this method, so a null one is rejected with
        // IllegalArgumentException before any request is sent.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        // The keys are the server's parameter names. Values are passed as given, so a null userId,
        // page or perPage is stored as a null map value.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("page", page);
        map.put("per_page", perPage);

        // The three-argument get is used, so the request gets the default base URL and only the
        // standard headers from AppNetWork.getHeader.
        AppNetWork.get(AppUrlUtil.getRecordPersonalList(), map, new BaseNetWorkCallBack<BaseNetEntity<MineListNetEntity>>() {

            @Override
            public void onSuccess(BaseNetEntity<MineListNetEntity> netEntity) {
                // A reply whose result is null is reported as error code -1 with a fixed message,
                // and onComplete is not called.
                if (netEntity.getResult() == null) {
                    callback.onFailed(-1, "后台返回数据错误");
                    return;
                }

                MineListNetEntity entity = netEntity.getResult();
                List<MineListEntity> list = new ArrayList<>();
                // The list keeps the server's order, and an empty data array produces an empty
                // list that is still passed to onComplete.
                for (MineListNetEntity.DataBean dataBean : entity.getData()) {
                    MineListEntity mineListEntity = new MineListEntity();
                    mineListEntity.setRecordId(dataBean.getRecordId());
                    mineListEntity.setNumber(dataBean.getNumber());
                    mineListEntity.setTemplateCoverUrl(dataBean.getTemplateCoverUrl());
                    mineListEntity.setCategory(dataBean.getCategory());
                    mineListEntity.setVideoCoverUrl(dataBean.getVideoCoverUrl());
                    mineListEntity.setDescribe(dataBean.getDescribe());
                    mineListEntity.setUserId(dataBean.getUserId());
                    mineListEntity.setUserLubaiId(dataBean.getUserLubaiId());
                    mineListEntity.setUserNickname(dataBean.getUserNickname());
                    mineListEntity.setUserAvatarUrl(dataBean.getUserAvatarUrl());
                    mineListEntity.setCommentCount(dataBean.getCommentCount());
                    mineListEntity.setCreateDatetime(dataBean.getCreateDatetime());
                    // previousTimestamp is not set here, so it stays 0 for entities built by this
                    // source.
                    mineListEntity.setCreateTimestamp(dataBean.getCreateTimestamp());

                    list.add(mineListEntity);
                }

                callback.onComplete(list);
            }

            @Override
            public void onFailure(Throwable error, FailedNetEntity failedNetEntity) {
                // The base class handling runs first; the caller then receives the failure
                // entity's code and message unchanged.
                super.onFailure(error, failedNetEntity);
                callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }
}
