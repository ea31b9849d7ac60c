/*
 * Pairs the video detail screen's view and presenter interfaces. Each presenter method takes
 * request parameters, and the view method of the same name later receives that request's result.
 * showLoading and hideLoading bracket the wait.
 */
package com.evlenix.lubai.detail.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.detail.data.entity.CommentEntity;
import com.evlenix.lubai.detail.data.entity.VideoInfoEntity;

/**
 * Description: 契约类
 */

public interface VideoActivityContract {

    /**
     * Failures do not arrive through these methods; the presenter reports them through
     * showMessage, which this interface inherits from BaseView.
     */
    interface View extends BaseView<Presenter> {

        @Override
        void showLoading();

        @Override
        void hideLoading();

        void getVideoInfoData(VideoInfoEntity entity);

        void getCommentListData(CommentEntity entity);

        /**
         * With the remote data source, this Object and the ones below carry no data and only
         * signal success.
         */
        void addCommentData(Object entity);

        void addLikeData(Object entity);

        void cancelLikeData(Object entity);

        void isFocusOn(Object entity);

    }

    interface Presenter extends BasePresenter {

        void getVideoInfoData(int topicId);

        void getCommentListData(int page, int perPage, int topicId);

        void addCommentData(int topicId, String content);

        void addLikeData(int topicId);

        void cancelLikeData(int topicId);

        void isFocusOn(int type, int toProducerId, int toProducerUserId);

    }

}
