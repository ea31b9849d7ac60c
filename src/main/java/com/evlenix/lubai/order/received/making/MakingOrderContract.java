/*
 * MVP contract for the recording screen: the Presenter submits uploaded video details, and the
 * View navigates away once they are accepted.
 */
package com.evlenix.lubai.order.received.making;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;

public interface MakingOrderContract {
    /**
     * MVP中的View
     */
    interface View extends BaseView<Presenter> {

        /**
         * 视频信息提交完成后跳转
         */
        void gotoActivity();

    }

    /**
     * MVP中的Presenter
     */
    interface Presenter extends BasePresenter {

        /**
         * Every value, including the numeric video properties, is passed as a String.
         */
        void uploadVideos(String orderNumber, String videoUrl, String duration, String videoWidth, String videoHeight, String videoBit);
    }
}
