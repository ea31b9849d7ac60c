/*
 * Posts a producer application to the server as a key-value map and turns the network outcome into
 * ApplyProducerCallback calls.
 */
package com.evlenix.lubai.producer.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;

import java.util.HashMap;
import java.util.Map;

public class ProducerRemoteDataSource implements ProducerDataSource {

    @Override
    public void applyProducer(String username, String phone, String code, String platform_nickname, String platform, String fans, ApplyProducerCallback callback) {
        // A null callback throws before any request is built, since both outcomes are delivered
        // through it.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }

        // Each parameter maps one to one onto a request key; null arguments stay in the map as
        // null values.
        Map<String, Object> map = new HashMap<>();
        map.put("real_name",username);
        map.put("real_phone",phone);
        map.put("code",code);
        map.put("platform_nickname",platform_nickname);
        map.put("platform",platform);
        map.put("fans",fans);

        AppNetWork.post(AppUrlUtil.getApplyProducer(), map, new BaseNetWorkCallBack<BaseNetEntity<Object>>() {
            @Override
            public void onSuccess(BaseNetEntity<Object> entity) {
                // Only the entity's result payload is passed on to the caller.
                callback.onComplete(entity.getResult());
            }

            @Override
            public void onFailure(Throwable t, FailedNetEntity failedNetEntity) {
                // The base failure handling runs first, then the failure's code and message are
                // forwarded.
                super.onFailure(t, failedNetEntity);
                callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
            }
        });
    }
}
