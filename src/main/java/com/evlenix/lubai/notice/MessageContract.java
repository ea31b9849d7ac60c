/*
 * Pairs a notice view with its presenter: the presenter takes page or message-id requests and
 * answers through the view's list and read-result methods.
 */
package com.evlenix.lubai.notice;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.notice.data.entity.NoticeEntity;

public interface MessageContract {
    interface View extends BaseView<Presenter> {
        void getNoticeListData(NoticeEntity entity);

        void getNoticeReadData(Object object);
    }

    interface Presenter extends BasePresenter {
        void getNoticeListData(int page, int perPage);

        void getNoticeReadData(int messageId);
    }
}
