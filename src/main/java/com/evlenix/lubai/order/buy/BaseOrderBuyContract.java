/*
 * Defines a pair of empty view and presenter interfaces that add nothing to the shared base
 * contracts.
 */
package com.evlenix.lubai.order.buy;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;

public interface BaseOrderBuyContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }

}
