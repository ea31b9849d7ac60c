/*
 * Passes the recording screen's video details to MakingOrderDataSource. On success it tells the
 * View to navigate, and on failure it shows the message. create and destroy do nothing.
 */
package com.evlenix.lubai.order.received.making;

import com.evlenix.lubai.order.received.making.data.MakingOrderDataSource;

public class MakingOrderPresenter implements MakingOrderContract.Presenter {
    private MakingOrderContract.View mView;
    private MakingOrderDataSource mDataSource;

    /**
     * @param dataSource not null
     */
    MakingOrderPresenter(MakingOrderContract.View view, MakingOrderDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        mView.setPresenter(this);
    }

    @Override
    public void uploadVideos(String orderNumber, String videoUrl, String duration, String videoWidth, String videoHeight, String videoBit) {
        mDataSource.uploadVideos(orderNumber, videoUrl, duration, videoWidth, videoHeight, videoBit, new MakingOrderDataSource.MakingOrderCallback() {
            @Override
            public void onComplete(Object result) {
                // The result object is ignored; success alone triggers navigation.
                mView.gotoActivity();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only the message reaches the View; the failure code is dropped.
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
