/*
 * Defines the two sides of an MVP pairing. The Presenter takes ids and paging values and starts
 * requests. The View receives the resulting entities and the loading on/off calls, and error text
 * reaches it through the inherited base view.
 */
package com.evlenix.lubai.lukedetail.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.lukedetail.data.entity.LuKeDetailEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeListEntity;
import com.evlenix.lubai.lukedetail.data.entity.LuKeRatingEntity;

public interface LukeContract {
    interface View extends BaseView<Presenter> {
        void getLuKeDetailData(LuKeDetailEntity entity);
        void getLuKeListData(LuKeListEntity entity);
        void getLuKeRatingData(LuKeRatingEntity entity);
        /**
         * The argument is typed Object, so no result fields are promised to the view after a focus
         * request.
         */
        void isFocusOn(Object ob);
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void getLuKeDetailData(int producer_id);
        void getLuKeListData(int page, int pagesize, int producer_id);
        void getLuKeRatingData(int producer_user_id);
        void isFocusOn(int type, int to_producer_id, int to_producer_user_id);
    }
}
