/*
 * Connects the create-order screen to a data source: createOrder forwards the form fields to
 * CreateOrderDataSource and routes the reply back to the View. A successful result goes to
 * getCreateOrderData and a failure message goes to showMessage, while create and destroy do
 * nothing.
 */
package com.evlenix.lubai.order.create;

import com.evlenix.lubai.order.create.data.CreateOrderDataSource;
import com.evlenix.lubai.order.create.data.entity.CreateOrderEntity;

/**
 * 创建订单逻辑
 */
public class CreateOrderPresenter implements CreateOrderContract.Presenter {

    private CreateOrderContract.View mView;
    private CreateOrderDataSource mDataSource;

    /**
     * @param dataSource not null
     */
    public CreateOrderPresenter(CreateOrderContract.View view, CreateOrderDataSource dataSource) {
        // Both collaborators are checked up front, so the methods below can use them without null
        // checks.
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Registers itself with the View during construction, so the View can call back as soon as
        // this constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void createOrder(String type, String productId, String tplOrderNumber, String producerId, String givenType, String fromName, String toName, String content, String scene, String isPublic) {
        mDataSource.createOrder(type, productId, tplOrderNumber, producerId, givenType, fromName, toName, content, scene, isPublic, new CreateOrderDataSource.CreateOrderCallback() {
            @Override
            public void onComplete(CreateOrderEntity result) {
                mView.getCreateOrderData(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Only the message reaches the View; the numeric failure code is dropped.
                mView.showMessage(msg);
            }
        });
    }
}
