/*
 * Declares the asynchronous check-login lookup, which reports the fetched user or an error code
 * and message through CheckLoginCallBack.
 */
package com.evlenix.lubai.oldlogin.data;

import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;

public interface LoginDataSource {

    interface CheckLoginCallBack {
        //检测成功
        void onCheckLoginComplete(UserInfoEntity bean);

        //检测失败
        void onFailed(int code, String message);
    }
    void getCheckLoginData(int type, String phone, String openId, CheckLoginCallBack callBack);

}
