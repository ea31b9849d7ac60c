/*
 * Keeps the logged-in user for the process in a static field and in shared preferences under
 * LOGIN_ENTITY, behind a lazily created singleton. isLogin treats a missing access token as logged
 * out.
 */
package com.evlenix.lubai.oldlogin.data.entity;

import android.text.TextUtils;

import com.gago.tool.preference.SharePreferenceUtils;

public class UserInfoManager {
    public static final String LOGIN_ENTITY = "login_entity";
    private volatile static UserInfoManager sSingleton;
    private static UserInfoEntity sLoginBean;

    private UserInfoManager() {

    }

    public static UserInfoManager getInstance() {
        if (sSingleton == null) {
            synchronized (UserInfoManager.class) {
                if (sSingleton == null) {
                    sSingleton = new UserInfoManager();
                }
            }
        }
        return sSingleton;
    }

    public UserInfoEntity getUserInfo() {
        if (sLoginBean != null) {
            return sLoginBean;
        }
        // A bean read from preferences is not kept in sLoginBean, so preferences are read again on
        // each call until setLoginBean runs; with nothing stored, an empty entity comes back,
        // never null.
        UserInfoEntity bean = SharePreferenceUtils.getInstance()
                .getObject(LOGIN_ENTITY, UserInfoEntity.class);
        if (bean == null) {
            bean = new UserInfoEntity();
        }
        return bean;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserInfo().getAccessToken());
    }


    public void setLoginBean(UserInfoEntity bean) {
        sLoginBean = bean;
        SharePreferenceUtils.getInstance().put(LOGIN_ENTITY, bean);
    }
}
