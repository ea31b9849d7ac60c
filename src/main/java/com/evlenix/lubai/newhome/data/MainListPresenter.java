/*
 * Presents the category case list: each request shows loading and asks the data source for the
 * page, then hides loading and passes either the CreateEntity or the error message to the view.
 */
package com.evlenix.lubai.newhome.data;

import com.evlenix.lubai.home.create.entity.CreateEntity;

public class MainListPresenter implements MainListContract.Presenter {

    private MainListContract.View mView;
    private MainListDataSource mDataSource;

    /**
     * The view and the data source are both required, and the constructor registers itself with
     * the view through setPresenter.
     */
    public MainListPresenter(MainListContract.View mView, MainListDataSource mDataSource) {

        if(mView==null||mDataSource==null){
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }

        this.mView = mView;
        this.mDataSource = mDataSource;
        mView.setPresenter(this);
    }

    /**
     * The arguments go to the data source unchanged; the paging state lives in the view.
     */
    @Override
    public void getMainListData(String categoryId,int pageNum, int pageSize) {
        mView.showLoading();
        mDataSource.getMainList(categoryId,pageNum, pageSize,new MainListDataSource.MainListCallBack() {
            @Override
            public void onMainListComplete(CreateEntity data) {
                mView.hideLoading();
                mView.getMainListData(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                mView.hideLoading();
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
