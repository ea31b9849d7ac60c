/*
 * Pairs a settings view and presenter that add nothing to their base types.
 */
package com.evlenix.lubai.setting;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;

public interface SettingContract {

    interface View extends BaseView<Presenter>{}

    interface Presenter extends BasePresenter{}
}
