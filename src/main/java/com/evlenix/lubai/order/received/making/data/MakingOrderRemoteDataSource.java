/*
 * Submits the video details by POSTing the six string fields as a map to the making-upload URL,
 * then turns the network callback into the data-source callback. The server's response body is not
 * passed on. Success always reports a fresh empty Object, and failure forwards the failure
 * entity's code and message.
 */
package com.evlenix.lubai.order.received.making.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class MakingOrderRemoteDataSource implements MakingOrderDataSource {

    @Override
    public void uploadVideos(String order_number, String unique_code, String duration, String width, String height, String size,
                             final MakingOrderCallback callback) {

        // A null callback is rejected before any request is built, since both outcomes are
        // delivered only through it.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("order_number", order_number);// 订单编号
        map.put("unique_code", unique_code);// 上传编号
        map.put("duration", duration);// 视频时长
        map.put("width", width);// 视频宽度
        map.put("height", height);// 视频高度
        map.put("size", size);// 视频大小

        AppNetWork.post(AppUrlUtil.getMakingUploadVideos(), map, new BaseNetWorkCallBack<BaseNetEntity<Object>>() {
            @Override
            public void onSuccess(BaseNetEntity<Object> entity) {
                callback.onComplete(new Object());
            }

            @Override
            public void onFailure(Throwable throwable, FailedNetEntity entity) {
                // The base failure handling runs first, then the caller gets the code and message.
                super.onFailure(throwable, entity);
                callback.onFailed(entity.getCode(),entity.getMessage());
            }
        });
    }
}
