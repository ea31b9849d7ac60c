/*
 * Declares the asynchronous operations behind phone binding: sending a verification code, and
 * logging in with third-party account details plus a phone and code. Each operation reports back
 * through its own callback with either a result or an error code and message.
 */
package com.evlenix.lubai.oldlogin.data;

import com.gago.common.source.network.entity.BaseNetEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;

public interface BindPhoneDataSource {
    interface SendCodeCallback {
        /**
         * 验证码发送成功
         */
        void onSendCodeComplete(BaseNetEntity baseNetEntity);

        /**
         * 验证码发送失败
         *
         * @param code    请求错误码
         * @param message 请求错误信息
         */
        void onFailed(int code, String message);
    }

    interface LoginCallback {
        /**
         * 登录成功
         *
         * @param bean 登录信息
         */
        void onLoginComplete(UserInfoEntity bean);

        /**
         * 登录失败
         *
         * @param code    请求错误码
         * @param message 请求错误信息
         */
        void onFailed(int code, String message);
    }

    /**
     * Results arrive through callBack rather than as a return value.
     */
    void sendCode(String phone, SendCodeCallback callBack);

    void login(String openId, String accessToken, String phone, String code, String nickname, String sex, String unionId, String headImgUrl, LoginCallback callBack);
}
