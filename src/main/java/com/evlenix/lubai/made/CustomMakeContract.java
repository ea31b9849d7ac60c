/*
 * Pairs the custom-make presenter, which loads one page of entries for a given type, with the view
 * that displays the resulting list.
 */
package com.evlenix.lubai.made;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.made.data.entity.CustomMakeEntity;

import java.util.List;

public interface CustomMakeContract {

    interface Presenter extends BasePresenter {
        void getCustomMake(int page, String type);
    }

    interface View extends BaseView<Presenter> {
        void showData(List<CustomMakeEntity> data);
    }
}
