/*
 * Sends a create-order request to the server. The ten form fields are packed into a parameter map
 * under snake_case keys, posted with AppNetWork to the create-order URL, and the reply is handed
 * to the caller's CreateOrderCallback. A success passes the response's result entity, and a
 * failure passes the code and message from FailedNetEntity.
 */
package com.evlenix.lubai.order.create.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.order.create.data.entity.CreateOrderEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Des：创建方面订单
 */
public class CreateOrderRemoteDataSource implements CreateOrderDataSource {

    @Override
    public void createOrder(String type, String productId, String tplOrderNumber, String producerId, String givenType, String fromName, String toName, String content, String scene, String isPublic, CreateOrderCallback callback) {
        // The callback is checked before any request is built, so a null callback fails at once
        // instead of inside a network reply.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        // Values are stored exactly as given, so a null field becomes a null entry under its key.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("product_id", productId);
        params.put("tpl_order_number", tplOrderNumber);
        params.put("producer_id", producerId);
        params.put("given_type", givenType);
        params.put("from_name", fromName);
        params.put("to_name", toName);
        params.put("content", content);
        params.put("scene", scene);
        params.put("is_public", isPublic);

        AppNetWork.post(AppUrlUtil.getCreateOrder(), params, new BaseNetWorkCallBack<BaseNetEntity<CreateOrderEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<CreateOrderEntity> response) {
                // The result is passed on unchanged, with no null check or mapping.
                callback.onComplete(response.getResult());
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity failed) {
                // The base handling runs first, then the caller receives the failure code and
                // message.
                super.onFailure(t, failed);
                callback.onFailed(failed.getCode(), failed.getMessage());
            }
        });
    }


}
