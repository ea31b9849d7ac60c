/*
 * Connects the search view to its data source. getSearchData shows loading and asks the data
 * source for the room. It then hides loading and passes either the result or the failure message
 * to the view.
 */
package com.evlenix.lubai.home.search;

import com.evlenix.lubai.home.main.entity.HomeEntity;
import com.evlenix.lubai.home.search.data.SearchRoomDataSource;

public class SearchRoomPresenter implements SearchRoomContract.Presenter {

    private SearchRoomContract.View mView;
    private SearchRoomDataSource mDataSource;

    SearchRoomPresenter(SearchRoomContract.View view, SearchRoomDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;

        // Registers itself with the view during construction, so the view has its presenter as
        // soon as this object exists.
        view.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getSearchData(String roomId) {
        mView.showLoading();
        mDataSource.getSearch(roomId, new SearchRoomDataSource.SearchCallBack() {
            @Override
            public void onSearchComplete(HomeEntity result) {
                mView.hideLoading();
                mView.getSearchData(result);
            }

            @Override
            public void onFailed(int code, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

}
