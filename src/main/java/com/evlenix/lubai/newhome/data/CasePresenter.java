/*
 * Wraps a case page request in loading feedback: it shows loading and asks the data source, then
 * hides loading and passes either the page or the error message to the view.
 */
package com.evlenix.lubai.newhome.data;

import com.evlenix.lubai.home.main.entity.HomeEntity;

public class CasePresenter implements CaseContract.Presenter{

    private CaseContract.View mView;
    private CaseDataSource mDataSource;

    /**
     * Both arguments are required, and the constructor registers itself with the view through
     * setPresenter.
     */
    public CasePresenter(CaseContract.View mView, CaseDataSource mDataSource) {
        if(mView==null||mDataSource==null){
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = mView;
        this.mDataSource = mDataSource;
        mView.setPresenter(this);

    }

    /**
     * hideLoading runs before the result in both the success branch and the failure branch.
     */
    @Override
    public void getCaseList(int pageNum, int pageSize) {
        mView.showLoading();
        mDataSource.getCaseList(pageNum, pageSize, new CaseDataSource.CaseCallBack() {
            @Override
            public void onCaseListComplete(HomeEntity homeBean) {
                mView.hideLoading();
                mView.getCaseList(homeBean);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                mView.hideLoading();
                mView.showMessage(errorMessage);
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
