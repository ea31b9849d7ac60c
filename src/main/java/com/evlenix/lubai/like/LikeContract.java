package com.evlenix.lubai.like;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;

/**
 * Pairs the like screen's view and presenter. Both sides act on a topic id.
 */
public interface LikeContract {

    interface View extends BaseView<Presenter> {


        void addLikeData(Object obj);

        void cancelLikeData(Object obj);
    }

    interface Presenter extends BasePresenter {
        void addLikeData(int topicId);

        void cancelLikeData(int topicId);


    }
}
