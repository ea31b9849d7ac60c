/*
 * Pairs a view that receives a loaded MusicEntity with a presenter whose getMusicData call starts
 * that load.
 */
package com.evlenix.lubai.home.editrecord;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.home.editrecord.entity.MusicEntity;

public interface MusicContract {
    interface View extends BaseView<Presenter>{
        void getMusicData(MusicEntity entity);
    }

    interface Presenter extends BasePresenter {
        void getMusicData();
    }
}
