/*
 * Pairs a case list view, which receives one HomeEntity page, with a presenter that requests pages
 * by number and size.
 */
package com.evlenix.lubai.newhome.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.home.main.entity.HomeEntity;

public interface CaseContract {

    interface View extends BaseView<Presenter> {
        void getCaseList(HomeEntity homeBean);
    }

    interface Presenter extends BasePresenter{
        void getCaseList(int pageNum, int pageSize);
    }


}
