/*
 * Bridges the notice view and a data source: each request shows loading, asks the data source, and
 * on completion hides loading and hands the result or failure message to the view. The view and
 * data source are fixed at construction, and the presenter registers itself with the view there.
 */
package com.evlenix.lubai.notice;

import com.evlenix.lubai.notice.data.MessageDataSource;
import com.evlenix.lubai.notice.data.entity.NoticeEntity;

public class MessagePresenter implements MessageContract.Presenter {
    private MessageContract.View mView;
    private MessageDataSource mDataSource;

    public MessagePresenter(MessageContract.View view, MessageDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Registering last means the view receives a presenter whose fields are already set.
        mView.setPresenter(this);
    }

    @Override
    public void getNoticeListData(int page, int perPage) {
        // Loading is shown before the call so that either callback can hide it, and each callback
        // hides it before passing anything on.
        mView.showLoading();
        mDataSource.getNoticeListData(page, perPage, new MessageDataSource.NoticeListCallBack() {
            @Override
            public void onNoticeListComplete(NoticeEntity entity) {
                mView.hideLoading();
                mView.getNoticeListData(entity);
            }

            @Override
            public void onFailed(int status, String message) {
                mView.hideLoading();
                // The failure status is not used; only the message reaches the user.
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void getNoticeReadData(int messageId) {
        mView.showLoading();
        mDataSource.getNoticeReadData(messageId, new MessageDataSource.NoticeReadCallBack() {
            @Override
            public void onNoticeReadComplete(Object object) {
                mView.hideLoading();
                mView.getNoticeReadData(object);
            }

            @Override
            public void onFailed(int status, String message) {
                mView.hideLoading();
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
