/*
 * Declares the asynchronous add-like and cancel-like operations, each keyed by a topic id. Each
 * operation reports through its own callback, giving either a result object or a failure code and
 * message.
 */
package com.evlenix.lubai.like.data;

public interface LikeDataSource {

    void addLikeData(int topicId, AddLikeDataCallBack callBack);
    void cancelLikeData(int topicId, CancelLikeDataCallBack callBack);
    interface AddLikeDataCallBack {
        void onAddLikeDataComplete(Object obj);
        void onFailed(int code, String message);
    }
    interface CancelLikeDataCallBack {
        void onCancelLikeDataComplete(Object obj);
        void onFailed(int code, String message);
    }
}
