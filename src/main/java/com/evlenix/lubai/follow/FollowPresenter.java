/*
 * Relays a page request for followed items to the data source. It hands the resulting list to the
 * view, or on failure only the message. Its only state is the view and data source given at
 * construction, and create and destroy do nothing.
 */
package com.evlenix.lubai.follow;

import com.evlenix.lubai.follow.data.FollowDataSource;
import com.evlenix.lubai.follow.data.entity.FollowItemEntity;

import java.util.List;

public class FollowPresenter implements FollowContract.Presenter {
    private FollowDataSource mDataSource;
    private FollowContract.View mView;

    /**
     * A null view or data source throws, and otherwise the presenter registers itself as the
     * view's presenter before returning.
     */
    public FollowPresenter(FollowContract.View view, FollowDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        mView.setPresenter(this);
    }

    @Override
    public void getFollow(int page) {
        mDataSource.getFollow(page, new FollowDataSource.FollowCallback() {
            @Override
            public void onComplete(List<FollowItemEntity> followItemEntities) {
                mView.showData(followItemEntities);
            }

            @Override
            public void onFailed(int code, String message) {
                mView.showMessage(message);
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
