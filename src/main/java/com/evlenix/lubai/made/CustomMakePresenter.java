/*
 * Connects a custom-make view to its data source. The constructor registers this presenter with
 * the view, and getCustomMake forwards page and type to the source. It routes the outcome back as
 * either a list to show or an error message.
 */
package com.evlenix.lubai.made;

import com.evlenix.lubai.made.data.CustomMakeDataSource;
import com.evlenix.lubai.made.data.entity.CustomMakeEntity;

import java.util.List;

public class CustomMakePresenter implements CustomMakeContract.Presenter {

    private CustomMakeContract.View mView;

    private CustomMakeDataSource mDataSource;

    public CustomMakePresenter(CustomMakeContract.View view, CustomMakeDataSource source) {
        if (view == null || source == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }

        mView = view;
        mDataSource = source;
        // Registration happens inside the constructor, so the view holds this presenter as soon as
        // it is built.
        mView.setPresenter(this);
    }

    @Override
    public void getCustomMake(int page, String type) {
        mDataSource.getCustomMake(page, type, new CustomMakeDataSource.CustomMakeCallback() {

            @Override
            public void onComplete(List<CustomMakeEntity> list) {
                mView.showData(list);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                // Only the message reaches the view; the failure code is dropped here.
                mView.showMessage(errMsg);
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
