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

/**
 * Loads one order's details over the network and copies them field by field into the app-side
 * entity.
 */
public class BaseOrderBuyRemoteDataSource implements BaseOrderBuyDataSource {
    @Override
    public void getOrderInfo(String number, BaseOrderBuyCallback callback) {
        // Only the callback is checked. The number is sent unchecked as the "order_number" query
        // value.
        if (callback == null)
            throw new IllegalArgumentException("parameter must not is empty.");

        Map<String, Object> pars = new HashMap<>();
        pars.put("order_number", number);
        AppNetWork.<BaseNetEntity<BaseOrderBuyNetEntity>>get(AppUrlUtil.getUserOrderInfo(), pars, null, new BaseNetWorkCallBack<BaseNetEntity<BaseOrderBuyNetEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<BaseOrderBuyNetEntity> baseNetEntity) {
                BaseOrderBuyNetEntity datas = baseNetEntity.getResult();
                BaseOrderBuyEntity entity = new BaseOrderBuyEntity();
                entity.setOrderNumber(datas.getOrderNumber());
                entity.setUserId(datas.getUserId());
                entity.setPrice(datas.getPrice());
                entity.setProducerNickname(datas.getProducerNickname());
                entity.setProducerAvatarUrl(datas.getProducerAvatarUrl());
                entity.setScene(datas.getScene());
                entity.setRecordingRequirement(datas.getRecordingRequirement());
                entity.setCreateDatetime(datas.getCreateDatetime());
                entity.setStatus(datas.getStatus());
                entity.setStatusName(datas.getStatusName());
                entity.setProductName(datas.getProductName());
                entity.setGivenType(datas.getGivenType());
                entity.setFromName(datas.getFromName());
                entity.setToName(datas.getToName());
                entity.setIsPublic(datas.getIsPublic());
                entity.setPayType(datas.getPayType());
                entity.setPayTypeName(datas.getPayTypeName());
                entity.setIsCommented(datas.getIsCommented());
                entity.setIsComplain(datas.getIsComplain());
                BaseOrderBuyEntity.VideoInfoBean videoInfoBean = new BaseOrderBuyEntity.VideoInfoBean();
                // A missing "video_info" still gives a VideoInfoBean whose fields are all null, so
                // a successful result always carries a non-null video info.
                BaseOrderBuyNetEntity.VideoInfoBean video = datas.getVideoInfo() != null ? datas.getVideoInfo() : new BaseOrderBuyNetEntity.VideoInfoBean();
                videoInfoBean.setUrl(video.getUrl());
                videoInfoBean.setWidth(video.getWidth());
                videoInfoBean.setHeight(video.getHeight());
                videoInfoBean.setUniqueCode(video.getUniqueCode());
                entity.setVideoInfo(videoInfoBean);
                entity.setLimitTime(datas.getLimitTime());
                entity.setStatusDesc(datas.getStatusDesc());
                entity.setIsCanCancel(datas.getIsCanCancel());

                // The entity is handed over only after every field, including video info, has been
                // copied.
                callback.onComplete(entity);
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failedNetEntity) {
                // The base handling runs first. Then the server's code and message are passed to
                // the caller.
                super.onFailure(e, failedNetEntity);
                callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });

    }
}
