/*
 * Drives the order payment screen. Each request shows the loading indicator and asks the data
 * source for either the preview or the payment parameters of an order number. It then hides the
 * indicator and forwards the result or the failure message to the view. The two requests are
 * independent and share only the view and data source given at construction.
 */
package com.evlenix.lubai.pay.orderpay.data;

import com.evlenix.lubai.pay.orderpay.data.entity.OrderPayEntity;
import com.evlenix.lubai.pay.orderpay.data.entity.PayPreviewEntity;

/**
 * 微信支付中 Presenter
 */

public class OrderPayPresenter implements OrderPayContract.Presenter {

    private OrderPayContract.View mView;

    private OrderPayDataSource mDataSource;

    public OrderPayPresenter(OrderPayContract.View view,
                             OrderPayDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Links the view to this presenter before any request can be made through it.
        mView.setPresenter(this);
    }

    @Override
    public void create() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void getOrderPayData(String orderNumber) {
        mView.showLoading();
        mDataSource.getOrderPayData(orderNumber, new OrderPayDataSource.OrderPayDataCallback() {
            @Override
            public void onComplete(OrderPayEntity data) {
                // Loading is hidden on both outcomes, so the indicator shown at the start of the
                // request does not stay up.
                mView.hideLoading();
                mView.getOrderPayData(data);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void getOrderPreviewData(String orderNumber) {
        mView.showLoading();
        mDataSource.getPayPreviewData(orderNumber, new OrderPayDataSource.PayPreviewDataCallback() {
            @Override
            public void onComplete(PayPreviewEntity data) {
                mView.hideLoading();
                mView.getOrderPreviewData(data);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }
}
