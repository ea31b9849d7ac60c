/*
 * Declares an asynchronous fetch of the wish scene list whose outcome arrives through a success or
 * failure callback.
 */
package com.evlenix.lubai.pay.data;

import com.evlenix.lubai.pay.data.entity.WishesSceneEntity;

public interface WishesSceneDataSource {

    void getWishesScene(WishesSceneCallback callback);

    interface WishesSceneCallback {

        void onComplete(WishesSceneEntity data);

        void onFailed(int errorCode, String message);
    }

}
