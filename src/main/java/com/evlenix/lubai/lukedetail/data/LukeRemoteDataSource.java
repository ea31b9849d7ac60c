/*
 * Fetches a producer's detail, a paged list, and a rating summary, and posts a focus request, all
 * through AppNetWork. Each server model is turned into the app-side entity before the callback is
 * called. Every method checks its callback first, builds a map of string parameter values, and
 * hands an anonymous BaseNetWorkCallBack to the network layer. On success a missing payload
 * becomes failure code -1, and otherwise fields are copied across. On network failure the server's
 * code and message are forwarded.
 */
package com.evlenix.lubai.lukedetail.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeDetailEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeDetailNetEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeListEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeListNetEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeRatingEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeRatingNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LukeRemoteDataSource implements LukeDataSource {
    @Override
    public void getLuKeDetailData(int producer_id, final LuKeDetailDataCallBack callBack) {
        // The callback is checked synchronously, so a null fails at the call site instead of later
        // inside a response handler.
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        // Parameter values are sent as strings; for example, producer_id 42 becomes "42".
        Map<String, Object> params = new HashMap<>();
        params.put("producer_id", producer_id + "");
        AppNetWork.get(AppUrlUtil.getLuKeDetailData(), params, new BaseNetWorkCallBack<BaseNetEntity<LuKeDetailNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<LuKeDetailNetEntity> response) {
                LuKeDetailEntity entity = new LuKeDetailEntity();
                LuKeDetailNetEntity data = response.getResult();
                // A response without a result payload is reported as failure -1 with a fixed
                // message, so the callback never gets a half-filled entity.
                if (data == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                // A one-to-one copy from the network model to the app model. The last four fields
                // read snake_case getters on the network side and write camelCase setters.
                entity.setCategory(data.getCategory());
                entity.setCategoryId(data.getCategoryId());
                entity.setCommissionRate(data.getCommissionRate());
                entity.setCompany(data.getCompany());
                entity.setCoverUrl(data.getCoverUrl());
                entity.setCreateDatetime(data.getCreateDatetime());
                entity.setDescribe(data.getDescribe());
                entity.setFansCount(data.getFansCount());
                entity.setId(data.getId());
                entity.setIsRest(data.getIsRest());
                entity.setIsUp(data.getIsUp());
                entity.setMakeDuration(data.getMakeDuration());
                entity.setPlatform(data.getPlatform());
                entity.setPlatformNickname(data.getPlatformNickname());
                entity.setRealName(data.getRealName());
                entity.setRealPhone(data.getRealPhone());
                entity.setResponseDuration(data.getResponseDuration());
                entity.setTag(data.getTag());
                entity.setUpdateDatetime(data.getUpdateDatetime());
                entity.setUserId(data.getUserId());
                entity.setVideoUrl(data.getVideoUrl());
                entity.setLikeCount(data.getLike_count());
                entity.setIsFollow(data.getIs_follow());
                entity.setDefaultPrice(data.getDefault_price());
                entity.setAvatarUrl(data.getAvatar_url());
                callBack.onLuKeDetailDataComplete(entity);
            }

            @Override
            public void onFailure(Throwable exception, FailedNetEntity error) {
                // The base callback's own failure handling runs first. After that, the error's
                // code and message go to the caller's onFailed.
                super.onFailure(exception, error);
                callBack.onFailed(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public void getLuKeListData(int page, int pagesize, int producer_id, final LuKeListDataCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // page is sent as given, with no bounds check here. pagesize travels under the key
        // per_page, not pagesize.
        params.put("page", page + "");
        params.put("per_page", pagesize + "");
        params.put("producer_id", producer_id + "");
        AppNetWork.get(AppUrlUtil.getLuKeDetailListData(), params, new BaseNetWorkCallBack<BaseNetEntity<LuKeListNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<LuKeListNetEntity> response) {
                LuKeListEntity entity = new LuKeListEntity();
                LuKeListNetEntity data = response.getResult();
                if (data == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                // Pagination metadata is copied field by field before the items are rebuilt.
                entity.setCurrentPage(data.getCurrentPage());
                entity.setFirstPageUrl(data.getFirstPageUrl());
                entity.setFrom(data.getFrom());
                entity.setNextPageUrl(data.getNextPageUrl());
                entity.setPath(data.getPath());
                entity.setPerPage(data.getPerPage());
                entity.setPrevPageUrl(data.getPrevPageUrl());
                entity.setTo(data.getTo());
                // Items are rebuilt into a new list in server order. An empty server list gives
                // the entity an empty list, not a null one.
                List<LuKeListEntity.DataBean> list = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    LuKeListEntity.DataBean item = new LuKeListEntity.DataBean();
                    LuKeListNetEntity.DataBean netItem = data.getData().get(i);
                    item.setCreatedAt(netItem.getCreatedAt());
                    item.setProducerAvatarUrl(netItem.getProducerAvatarUrl());
                    item.setScene(netItem.getScene());
                    item.setTitle(netItem.getTitle());
                    item.setTopicId(netItem.getTopicId());
                    item.setVideoCoverUrl(netItem.getVideoCoverUrl());
                    item.setVideoLength(netItem.getVideoLength());
                    item.setVideoUrl(netItem.getVideoUrl());
                    item.setVideoWidth(netItem.getVideoWidth());
                    list.add(item);
                }
                entity.setData(list);
                callBack.onLuKeListDataComplete(entity);
            }

            @Override
            public void onFailure(Throwable exception, FailedNetEntity error) {
                super.onFailure(exception, error);
                callBack.onFailed(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public void getLuKeRatingData(int producer_user_id, final LuKeRatingDataCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("producer_user_id", producer_user_id + "");
        AppNetWork.get(AppUrlUtil.getLuKeRatingData(), params, new BaseNetWorkCallBack<BaseNetEntity<LuKeRatingNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<LuKeRatingNetEntity> response) {
                LuKeRatingEntity entity = new LuKeRatingEntity();
                LuKeRatingNetEntity data = response.getResult();
                if (data == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                entity.setAverage(data.getAverage());
                entity.setNumber(data.getNumber());
                LuKeRatingEntity.LastOneBean lastOne = new LuKeRatingEntity.LastOneBean();
                // A missing lastOne is replaced by a newly built network bean. The app entity
                // therefore always gets a non-null LastOneBean, holding that bean's default field
                // values when the server sent none.
                LuKeRatingNetEntity.LastOneBean netLastOne = data.getLastOne() != null ? data.getLastOne() : new LuKeRatingNetEntity.LastOneBean();
                lastOne.setAvatarUrl(netLastOne.getAvatarUrl());
                lastOne.setContent(netLastOne.getContent());
                lastOne.setCreateDatetime(netLastOne.getCreateDatetime());
                lastOne.setNickname(netLastOne.getNickname());
                lastOne.setScore(netLastOne.getScore());
                lastOne.setTimeName(netLastOne.getTimeName());
                lastOne.setUserId(netLastOne.getUserId());
                // average and number are set above whether or not lastOne was present.
                entity.setLastOne(lastOne);
                callBack.onLuKeRatingDataComplete(entity);
            }

            @Override
            public void onFailure(Throwable exception, FailedNetEntity error) {
                super.onFailure(exception, error);
                callBack.onFailed(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public void isFocusOnData(int type, int to_producer_id, int to_producer_user_id, final IsFocusOnCallBack callBack) {
        if (callBack == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        Map<String, Object> params = new HashMap<>();
        // All three values are sent as strings and posted as received, with no check on type.
        params.put("type", type + "");
        params.put("to_producer_id", to_producer_id + "");
        params.put("to_producer_user_id", to_producer_user_id + "");
        // Unlike the three reads, this request is a POST. The callback uses the raw BaseNetEntity
        // type because no result payload is mapped.
        AppNetWork.post(AppUrlUtil.isFocusOnData(), params, new BaseNetWorkCallBack<BaseNetEntity>() {
            @Override
            public void onSuccess(BaseNetEntity response) {
                // Here the whole response is null-checked, not its result, so any non-null
                // response counts as success.
                if (response == null) {
                    callBack.onFailed(-1, "后台返回数据错误");
                    return;
                }
                // A new empty Object is passed on. The caller learns only that the request
                // succeeded, not what the response contained.
                callBack.onIsFocusOnComplete(new Object());
            }

            @Override
            public void onFailure(Throwable exception, FailedNetEntity error) {
                super.onFailure(exception, error);
                // Failures are reported the same way as in the read methods, with the error's code
                // and message.
                callBack.onFailed(error.getCode(), error.getMessage());
            }
        });
    }
}
