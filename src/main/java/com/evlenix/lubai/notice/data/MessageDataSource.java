/*
 * Declares the notice data operations, fetching a page of notices and marking one read, each
 * reporting back through its own callback with a success method and a failure method taking a
 * status code and message.
 */
package com.evlenix.lubai.notice.data;

import com.evlenix.lubai.notice.data.entity.NoticeEntity;

public interface MessageDataSource {
    void getNoticeListData(int page, int perPage, NoticeListCallBack callBack);

    void getNoticeReadData(int messageId, NoticeReadCallBack callBack);

    /**
     * 通知列表
     */
    interface NoticeListCallBack {
        void onNoticeListComplete(NoticeEntity entity);

        void onFailed(int status, String message);
    }

    /**
     * 通知已读
     */
    interface NoticeReadCallBack {
        void onNoticeReadComplete(Object object);

        void onFailed(int status, String message);
    }
}
