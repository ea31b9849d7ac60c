/*
 * Fetches the wish scene list from the remote source and hands it to the view, or hands the view
 * the failure message instead. It keeps no state beyond the view and source it is built with.
 */
package com.evlenix.lubai.pay.data;

import com.evlenix.lubai.pay.data.entity.WishesSceneEntity;

/**
 * 支付中 Presenter
 */

public class PayPresenter implements PayContract.Presenter {

    private PayContract.View mView;

    private WishesSceneRemoteDataSource mDataSource;

    public PayPresenter(PayContract.View view,
                        WishesSceneRemoteDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Registers itself with the view during construction, so the view can call getWishesScene
        // as soon as this object exists.
        mView.setPresenter(this);
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getWishesScene() {
        mDataSource.getWishesScene(new WishesSceneDataSource.WishesSceneCallback() {
            @Override
            public void onComplete(WishesSceneEntity data) {
                mView.showWishesScene(data);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                mView.showMessage(message);
            }
        });
    }
}
