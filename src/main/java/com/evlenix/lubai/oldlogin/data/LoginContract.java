/*
 * Pairs a view and presenter for checking whether an account has a bound phone number; the
 * presenter hands the fetched user to the view's getCheckLoginData.
 */
package com.evlenix.lubai.oldlogin.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;

public interface LoginContract {
    interface View extends BaseView<LoginContract.Presenter> {

        void getCheckLoginData(UserInfoEntity bean);
    }

    interface Presenter extends BasePresenter {
        //检测是否绑定过手机号码
        void getCheckLogin(int type, String phone, String openId);
    }
}
