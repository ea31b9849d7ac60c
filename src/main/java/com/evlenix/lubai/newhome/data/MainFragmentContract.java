/*
 * Pairs a view that receives the home category list with a presenter that requests it without
 * parameters.
 */
package com.evlenix.lubai.newhome.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.newhome.entity.HomeCategoryEntity;

public interface MainFragmentContract {
    interface View extends BaseView<Presenter>{
        void getHomeCategoryList(HomeCategoryEntity homeCategoryList);
    }

    interface Presenter extends BasePresenter{
        void getHomeCategoryList();
    }
}
