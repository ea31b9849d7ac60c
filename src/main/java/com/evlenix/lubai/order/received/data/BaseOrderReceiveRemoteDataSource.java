/*
 * Loads one order's details by number and converts them for the app. A GET to the user order info
 * URL returns a BaseOrderReceivedNetEntity. onSuccess copies it field by field into a new
 * BaseOrderReceivedEntity, including a nested video bean, and passes that to the callback. Callers
 * therefore only ever see the app-side entity, never the network type. Failures go to the callback
 * as a code and message.
 */
package com.evlenix.lubai.order.received.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.order.received.data.entity.BaseOrderReceivedEntity;
import com.evlenix.lubai.order.received.data.entity.BaseOrderReceivedNetEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：获取订单信息
 */
public class BaseOrderReceiveRemoteDataSource implements BaseOrderReceivedDataSource {
    @Override
    public void getOrderInfo(String orderNumber, BaseOrderReceiveCallback callback) {
        // The callback is checked before the request is sent, so a null callback fails at the call
        // site and not later inside the network reply.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> params = new HashMap<>();
        // The order number is the only query parameter.
        params.put("order_number", orderNumber);

        // The third argument is passed as null; the request has only the URL, the parameter map
        // and the callback.
        AppNetWork.get(AppUrlUtil.getUserOrderInfo(), params, null, new BaseNetWorkCallBack<BaseNetEntity<BaseOrderReceivedNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<BaseOrderReceivedNetEntity> response) {
                BaseOrderReceivedNetEntity result = response.getResult();
                // Every field is copied one by one, so a field added to the network entity will
                // not reach callers until a line is added here.
                BaseOrderReceivedEntity baseOrderReceivedEntity = new BaseOrderReceivedEntity();
                baseOrderReceivedEntity.setOrderNumber(result.getOrderNumber());
                baseOrderReceivedEntity.setUserId(result.getUserId());
                baseOrderReceivedEntity.setPrice(result.getPrice());
                baseOrderReceivedEntity.setUserNickname(result.getUserNickname());
                baseOrderReceivedEntity.setUserAvatarUrl(result.getUserAvatarUrl());
                baseOrderReceivedEntity.setScene(result.getScene());
                baseOrderReceivedEntity.setRecordingRequirement(result.getRecordingRequirement());
                baseOrderReceivedEntity.setCreateDatetime(result.getCreateDatetime());
                baseOrderReceivedEntity.setStatus(result.getStatus());
                baseOrderReceivedEntity.setStatusName(result.getStatusName());
                baseOrderReceivedEntity.setProductName(result.getProductName());
                baseOrderReceivedEntity.setGivenType(result.getGivenType());
                baseOrderReceivedEntity.setFromName(result.getFromName());
                baseOrderReceivedEntity.setToName(result.getToName());
                baseOrderReceivedEntity.setIsPublic(result.getIsPublic());
                baseOrderReceivedEntity.setPayType(result.getPayType());
                baseOrderReceivedEntity.setPayTypeName(result.getPayTypeName());
                baseOrderReceivedEntity.setIsCommented(result.getIsCommented());
                baseOrderReceivedEntity.setIsComplain(result.getIsComplain());
                // The video bean is always created and attached. When the response has no video
                // info, callers still get a non-null bean whose fields were never set.
                BaseOrderReceivedEntity.VideoInfoBean baseVideoInfoBean = new BaseOrderReceivedEntity.VideoInfoBean();
                BaseOrderReceivedNetEntity.VideoInfoBean netVideoInfoBean = result.getVideoInfo();
                if (netVideoInfoBean != null) {
                    baseVideoInfoBean.setUrl(netVideoInfoBean.getUrl());
                    baseVideoInfoBean.setWidth(netVideoInfoBean.getWidth());
                    baseVideoInfoBean.setHeight(netVideoInfoBean.getHeight());
                    baseVideoInfoBean.setUniqueCode(netVideoInfoBean.getUniqueCode());
                }
                baseOrderReceivedEntity.setVideoInfo(baseVideoInfoBean);
                baseOrderReceivedEntity.setLimitTime(result.getLimitTime());
                baseOrderReceivedEntity.setStatusDesc(result.getStatusDesc());
                baseOrderReceivedEntity.setRemindCommentNumber(result.getRemindCommentNumber());
                // The callback fires only after the whole entity, including the video bean, is
                // built.
                callback.onComplete(baseOrderReceivedEntity);
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity failed) {
                super.onFailure(t, failed);
                // The base failure handling runs first, then the callback gets the failure code
                // and message.
                callback.onFailed(failed.getCode(), failed.getMessage());
            }
        });

    }
}
