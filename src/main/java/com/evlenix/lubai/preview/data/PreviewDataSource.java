/*
 * Declares the preview feature's asynchronous operations. Each one takes a callback that gets
 * either a mapped result through onComplete or an error code and message through onFailed.
 */
package com.evlenix.lubai.preview.data;

import com.evlenix.lubai.preview.comment.entity.CommentEntity;
import com.evlenix.lubai.preview.data.entity.PreviewEntity;

import java.util.List;

public interface PreviewDataSource {

    void getVideoDetail(String recordId, PreviewCallback callback);

    void getCommentDetails(String commentId, CommentDetailsCallback callback);

    /**
     * page and perPage are passed as strings; the remote implementation leaves out any one that is
     * empty.
     */
    void getCommentList(String recordId, String commentId, String page, String perPage, CommentListCallback callback);

    void putCounterReport(String sourceId, String category, CounterReportCallback callback);

    interface PreviewCallback {

        void onComplete(PreviewEntity entity);

        void onFailed(int code, String msg);
    }

    interface CommentDetailsCallback {

        void onComplete(List<CommentEntity> list);

        void onFailed(int code, String msg);
    }

    interface CommentListCallback {
        void onComplete(List<CommentEntity> list);

        void onFailed(int code, String msg);
    }

    /**
     * The report result uses the PreviewEntity type, but the remote implementation completes it
     * with null.
     */
    interface CounterReportCallback {

        void onComplete(PreviewEntity entity);

        void onFailed(int code, String msg);
    }
}
