/*
 * Declares the asynchronous operations behind the video detail screen. Each method takes its
 * request parameters plus a dedicated callback. The callback's complete method receives the
 * result, while onFailed receives a status code and a message. Every callback type pairs one
 * success method with the same onFailed signature, so callers handle errors uniformly.
 */
package com.evlenix.lubai.detail.data;

import com.evlenix.lubai.detail.data.entity.CommentEntity;
import com.evlenix.lubai.detail.data.entity.VideoInfoEntity;

/**
 * Description: 视频数据类
 */

public interface VideoActivityDataSource {

    interface VideoInfoCallBack {

        void onVideoInfoDataComplete(VideoInfoEntity entity);

        /**
         * status is the code supplied by the network layer, or -1 from the remote implementation
         * when a response has no usable content.
         */
        void onFailed(int status, String message);

    }

    interface CommentListCallBack {

        void onCommentListDataComplete(CommentEntity entity);

        void onFailed(int status, String message);

    }

    interface AddCommentDataCallBack {

        void onAddCommentDataComplete(Object entity);

        void onFailed(int status, String message);

    }

    interface AddLikeDataCallBack {

        void onAddLikeDataComplete(Object entity);

        void onFailed(int status, String message);

    }

    interface CancelLikeDataCallBack {

        void onCancelLikeDataComplete(Object entity);

        void onFailed(int status, String message);

    }

    interface IsFocusOnCallBack {

        void onIsFocusOnComplete(Object entity);

        void onFailed(int status, String message);

    }

    void getVideoInfoData(int topicId, VideoInfoCallBack callBack);

    void getCommentListData(int page, int perPage, int topicId, CommentListCallBack callBack);

    void addCommentData(int topicId, String content, AddCommentDataCallBack callBack);

    void addLikeData(int topicId, AddLikeDataCallBack callBack);

    void cancelLikeData(int topicId, CancelLikeDataCallBack callBack);

    /**
     * The three arguments are passed on in this order, and the remote implementation sends each
     * one as a form value.
     */
    void isFocusOnData(int type, int toProducerId, int toProducerUserId, IsFocusOnCallBack callBack);

}
