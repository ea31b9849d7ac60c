/*
 * Presenter that asks the remote data source for one page of orders and forwards the outcome to
 * the view. Success passes the entity to showData; failure passes only the message to showMessage,
 * dropping the code. The constructor rejects a null view or source and registers itself with the
 * view. Each request gets a new callback, and nothing tracks requests in flight.
 */
package com.evlenix.lubai.order.buy;

import com.evlenix.lubai.order.buy.list.data.OrderBuyListDataSource;
import com.evlenix.lubai.order.buy.list.data.OrderBuyListRemoteDataSource;
import com.evlenix.lubai.order.buy.list.data.entity.OrderBuyListEntity;

public class OrderBuyListDataPresenter implements OrderBuyListContract.Presenter {
    private OrderBuyListContract.View mView;
    private OrderBuyListRemoteDataSource mDataSource;

    public OrderBuyListDataPresenter(OrderBuyListContract.View view, OrderBuyListRemoteDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        this.mView.setPresenter(this);
    }

    @Override
    public void getOrderBuyList(int page) {
        // The callback writes to the view as soon as the data source calls it, with no check on
        // the view's state.
        mDataSource.getOrderBuyList(page, new OrderBuyListDataSource.OrderBuyListCallBack() {
            @Override
            public void onComplete(OrderBuyListEntity data) {
                mView.showData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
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
