package com.evlenix.lubai.oldlogin.data;

import com.gago.common.base.BasePresenter;
import com.gago.common.base.BaseView;

/**
 * Contract pairing the bind-phone screen with its presenter. The presenter attaches itself to the
 * view through setPresenter when it is constructed.
 */
public interface BindPhoneContract {

    interface View extends BaseView<Presenter> {
        /**
         * 跳转页面
         */
        void gotoActivity();

        /**
         * 显示加载框
         */
        @Override
        void showLoading();

        /**
         * 隐藏加载框
         */
        @Override
        void hideLoading();

        /**
         * 显示信息
         *
         * @param message 信息
         */
        @Override
        void showMessage(String message);
    }

    /**
     * Presenter side of the flow: login binds a phone number to a third-party login, and
     * sendVerify requests a verification code for that number.
     */
    interface Presenter extends BasePresenter {
        /**
         * 登录
         *
         * @param openId      第三方登录唯一标识(唯一标识)
         * @param accessToken 第三方登录返回的accessToken
         * @param phone       手机号
         * @param code        验证码
         * @param nickname    昵称
         * @param sex         性别
         * @param unionId     union_id
         * @param headImgUrl  头像地址
         */
        void login(String openId, String accessToken, String phone, String code, String nickname, String sex, String unionId, String headImgUrl);

        /**
         * 发送验证码
         *
         * @param phone 手机号
         */
        void sendVerify(String phone);
    }
}
