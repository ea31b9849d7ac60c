/*
 * Fetches one bought order from the server and turns the network response into the app-level order
 * entity. getOrderInfo sends the order number as the order_number parameter through
 * AppNetWork.get. The anonymous callback then copies every field of BaseOrderBuyNetEntity into a
 * new BaseOrderBuyEntity and hands it to the caller's onComplete. Network failures go to onFailed
 * with the failure's code and message. Nothing is cached or shared between calls.
 */
package com.evlenix.lubai.order.buy.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.order.buy.data.entity.BaseOrderBuyEntity;
import com.evlenix.lubai.order.buy.data.entity.BaseOrderBuyNetEntity;

import java.util.HashMap;
import java.util.Map;

public class BaseOrderBuyRemoteDataSource implements BaseOrderBuyDataSource {
    @Override
    public void getOrderInfo(String number, BaseOrderBuyCallback callback) {
        // The callback is the only way results leave this method, so a null one is rejected up
        // front rather than failing later inside the network callback; number itself is not
        // checked and is sent as given.
        if (callback == null)
            throw new IllegalArgumentException("parameter must not is empty.");

        Map<String, Object> params = new HashMap<>();
        params.put("order_number", number);
        AppNetWork.<BaseNetEntity<BaseOrderBuyNetEntity>>get(AppUrlUtil.getUserOrderInfo(), params, null, new BaseNetWorkCallBack<BaseNetEntity<BaseOrderBuyNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<BaseOrderBuyNetEntity> baseNetEntity) {
                // The response wrapper's result holds the parsed order; each field is copied
                // one-to-one so the rest of the app works with BaseOrderBuyEntity rather than the
                // JSON-shaped class.
                BaseOrderBuyNetEntity result = baseNetEntity.getResult();
                BaseOrderBuyEntity entity = new BaseOrderBuyEntity();
                entity.setOrderNumber(result.getOrderNumber());
                entity.setUserId(result.getUserId());
                entity.setPrice(result.getPrice());
                entity.setProducerNickname(result.getProducerNickname());
                entity.setProducerAvatarUrl(result.getProducerAvatarUrl());
                entity.setScene(result.getScene());
                entity.setRecordingRequirement(result.getRecordingRequirement());
                entity.setCreateDatetime(result.getCreateDatetime());
                entity.setStatus(result.getStatus());
                entity.setStatusName(result.getStatusName());
                entity.setProductName(result.getProductName());
                entity.setGivenType(result.getGivenType());
                entity.setFromName(result.getFromName());
                entity.setToName(result.getToName());
                entity.setIsPublic(result.getIsPublic());
                entity.setPayType(result.getPayType());
                entity.setPayTypeName(result.getPayTypeName());
                entity.setIsCommented(result.getIsCommented());
                entity.setIsComplain(result.getIsComplain());
                BaseOrderBuyEntity.VideoInfoBean videoInfoBean = new BaseOrderBuyEntity.VideoInfoBean();
                // When the server sends no video_info, an empty bean is used instead, so the
                // entity always gets a non-null VideoInfoBean whose url, width, height and
                // uniqueCode are simply null.
                BaseOrderBuyNetEntity.VideoInfoBean video = result.getVideoInfo() != null ? result.getVideoInfo() : new BaseOrderBuyNetEntity.VideoInfoBean();
                videoInfoBean.setUrl(video.getUrl());
                videoInfoBean.setWidth(video.getWidth());
                videoInfoBean.setHeight(video.getHeight());
                videoInfoBean.setUniqueCode(video.getUniqueCode());
                entity.setVideoInfo(videoInfoBean);
                entity.setLimitTime(result.getLimitTime());
                entity.setStatusDesc(result.getStatusDesc());
                entity.setIsCanCancel(result.getIsCanCancel());

                callback.onComplete(entity);
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failedNetEntity) {
                // The base callback's own failure handling runs first, then the code and message
                // are passed on to the caller.
                super.onFailure(e, failedNetEntity);
                callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });

    }
}
