/*
 * Connects a like view to a like data source and registers itself with the view as its presenter.
 * The constructor throws IllegalArgumentException when either argument is null.
 */
package com.evlenix.lubai.like;

import com.evlenix.lubai.like.data.LikeDataSource;

public class LikePresenter implements LikeContract.Presenter {
    private LikeDataSource mDataSource;
    private LikeContract.View mView;
    LikePresenter(LikeContract.View view, LikeDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        // This call runs last, so the view is handed a presenter whose fields are already set.
        this.mView.setPresenter(this);
    }

    @Override
    public void addLikeData(int topicId) {

    }

    @Override
    public void cancelLikeData(int topicId) {

    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
