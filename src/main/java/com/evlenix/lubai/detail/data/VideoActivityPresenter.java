/*
 * Connects the video detail screen to its data source by forwarding each view request and routing
 * the asynchronous answer back. Every request shows the loading indicator first. Whichever
 * callback fires hides it again, then either hands the result to the same-named view method or
 * shows the failure message. Apart from the view and data source given at construction, the
 * presenter keeps no state.
 */
package com.evlenix.lubai.detail.data;

import com.evlenix.lubai.detail.data.entity.CommentEntity;
import com.evlenix.lubai.detail.data.entity.VideoInfoEntity;

/**
 * Description: PresenterImpl
 */

public class VideoActivityPresenter implements VideoActivityContract.Presenter {

    /**
     * Assigned only in the constructor; the anonymous callbacks below read these fields when the
     * data source answers.
     */
    private VideoActivityContract.View mView;
    private VideoActivityDataSource mDataSource;

    public VideoActivityPresenter(VideoActivityContract.View view, VideoActivityDataSource dataSource) {
        // Fails fast on null, so every later request can use the view and data source without
        // checks.
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        this.mView = view;
        this.mDataSource = dataSource;
        // Runs last, after both fields are set, so the view can start requests from inside
        // setPresenter.
        mView.setPresenter(this);
    }

    @Override
    public void getVideoInfoData(int topicId) {
        mView.showLoading();
        mDataSource.getVideoInfoData(topicId, new VideoActivityDataSource.VideoInfoCallBack() {
            @Override
            public void onVideoInfoDataComplete(VideoInfoEntity entity) {
                // The indicator is hidden before the result is delivered, so the view's handler
                // runs with loading already cleared.
                mView.hideLoading();
                mView.getVideoInfoData(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                // The status code is dropped here; the view only ever sees the message text.
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void getCommentListData(int page, int perPage, int topicId) {
        mView.showLoading();
        mDataSource.getCommentListData(page, perPage, topicId, new VideoActivityDataSource.CommentListCallBack() {
            @Override
            public void onCommentListDataComplete(CommentEntity entity) {
                mView.hideLoading();
                mView.getCommentListData(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void addCommentData(int topicId, String content) {
        mView.showLoading();
        mDataSource.addCommentData(topicId, content, new VideoActivityDataSource.AddCommentDataCallBack() {
            @Override
            public void onAddCommentDataComplete(Object entity) {
                mView.hideLoading();
                // The remote data source passes an empty Object here, so the view can treat this
                // only as a success signal.
                mView.addCommentData(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void addLikeData(int topicId) {
        mView.showLoading();
        mDataSource.addLikeData(topicId, new VideoActivityDataSource.AddLikeDataCallBack() {
            @Override
            public void onAddLikeDataComplete(Object entity) {
                mView.hideLoading();
                mView.addLikeData(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void cancelLikeData(int topicId) {
        mView.showLoading();
        mDataSource.cancelLikeData(topicId, new VideoActivityDataSource.CancelLikeDataCallBack() {
            @Override
            public void onCancelLikeDataComplete(Object entity) {
                mView.hideLoading();
                mView.cancelLikeData(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void isFocusOn(int type, int toProducerId, int toProducerUserId) {
        mView.showLoading();
        // The data source method is named isFocusOnData; all three ids pass through in the same
        // order.
        mDataSource.isFocusOnData(type, toProducerId, toProducerUserId, new VideoActivityDataSource.IsFocusOnCallBack() {
            @Override
            public void onIsFocusOnComplete(Object entity) {
                mView.hideLoading();
                mView.isFocusOn(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    /**
     * Both lifecycle hooks from BasePresenter have empty bodies, so neither starts nor cancels any
     * request.
     */
    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

}
