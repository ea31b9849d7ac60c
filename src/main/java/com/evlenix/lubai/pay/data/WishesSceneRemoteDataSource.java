/*
 * Loads the wish scene list with a GET request. It copies the network object's scene list into the
 * app-level entity before handing it to the callback. Network failures are passed on as the
 * server's error code and message.
 */
package com.evlenix.lubai.pay.data;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.pay.data.entity.WishesSceneEntity;
import com.evlenix.lubai.pay.data.entity.WishesSceneNetEntity;

public class WishesSceneRemoteDataSource implements WishesSceneDataSource {

    @Override
    public void getWishesScene(final WishesSceneCallback callback) {
        // The callback is checked before the request starts, so a missing callback fails at once
        // on the caller's thread rather than later inside a network callback.
        if (callback == null) {
            throw new IllegalArgumentException("parameter must not is empty.");
        }
        AppNetWork.get(AppUrlUtil.getWishesScene(),
                new BaseNetWorkCallBack<BaseNetEntity<WishesSceneNetEntity>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<WishesSceneNetEntity> t) {
                        WishesSceneNetEntity data = t.getResult();
                        WishesSceneEntity wishesSceneEntity = new WishesSceneEntity();
                        wishesSceneEntity.setSceneList(data.getSceneList());
                        callback.onComplete(wishesSceneEntity);
                    }

                    @Override
                    public void onFailure(Throwable ex, FailedNetEntity failedNetEntity) {
                        // Keeps the base callback's own failure handling before the result goes on
                        // to the caller.
                        super.onFailure(ex, failedNetEntity);
                        callback.onFailed(failedNetEntity.getCode(), failedNetEntity.getMessage());
                    }
                });
    }
}
