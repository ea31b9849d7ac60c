/*
 * Presenter that checks and stores its view and data source, then registers itself with the view.
 * Its create and destroy hooks do nothing, and neither field is read after construction.
 */
package com.evlenix.lubai.order.buy;

import com.evlenix.lubai.order.buy.data.BaseOrderBuyDataSource;

public class BaseOrderBuyPresenter implements BaseOrderBuyContract.Presenter {


    private BaseOrderBuyContract.View mView;
    private BaseOrderBuyDataSource mDataSource;

    public BaseOrderBuyPresenter(BaseOrderBuyContract.View view, BaseOrderBuyDataSource dataSource) {
        // Null for either argument fails at once rather than on a later use.
        if (view == null || dataSource == null){
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        this.mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
