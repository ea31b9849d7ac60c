/*
 * Connects a search view to a data source. Each request shows loading and passes its arguments to
 * the data source. On either callback it hides loading before handing the entity or the failure
 * message to the view.
 */
package com.evlenix.lubai.search.data;

import com.evlenix.lubai.main.data.entity.HomeLuKeEntity;
import com.evlenix.lubai.search.data.entity.SearchKeyWordEntity;

public class SearchPresenter implements SearchContract.Presenter{

    private SearchContract.View mView;
    private SearchDataSource mDataSource;

    /**
     * Both collaborators are required. The constructor also registers itself with the view, so the
     * view holds this presenter as soon as construction ends.
     */
    public SearchPresenter(SearchContract.View view, SearchDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;

        mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getSearchKeyWordData(String searchName) {
        // Loading is shown before the request starts, so the hideLoading in each callback matches
        // an earlier show.
        mView.showLoading();

        mDataSource.getSearchKeyWordData(searchName, new SearchDataSource.SearchKeyWordCallBack() {
            @Override
            public void onSearchKeyWordComplete(SearchKeyWordEntity entity) {
                mView.hideLoading();
                mView.getSearchKeyWordData(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                // The status code is dropped here; only the message is passed to showMessage.
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void getHomeLuKeData(String name, int page, String replyHour, String priceSort) {
        mView.showLoading();

        mDataSource.getHomeLuKeData(name, page, replyHour, priceSort, new SearchDataSource.SearchLuKeDataCallBack() {
            @Override
            public void onHomeLuKeDataComplete(HomeLuKeEntity entity) {
                mView.hideLoading();
                mView.getHomeLuKeData(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }
}
