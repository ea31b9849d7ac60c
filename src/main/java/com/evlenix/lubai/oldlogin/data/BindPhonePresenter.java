/*
 * Connects the bind-phone view to a BindPhoneDataSource. Each view request is forwarded to the
 * data source, and its callback turns the outcome into view calls: hiding loading, storing the
 * logged-in user, navigating or showing an error. The constructor registers itself on the view, so
 * the view must exist first.
 */
package com.evlenix.lubai.oldlogin.data;

import com.gago.common.source.network.entity.BaseNetEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;

public class BindPhonePresenter implements BindPhoneContract.Presenter {
    private BindPhoneDataSource mDataSource;
    private BindPhoneContract.View mView;

    public BindPhonePresenter(BindPhoneContract.View view, BindPhoneDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Hands this presenter to the view so the view can call login and sendVerify.
        mView.setPresenter(this);
    }

    @Override
    public void login(String openId, String accessToken, String phone, String code, String nickname, String sex, String unionId, String headImgUrl) {
        mView.showLoading();
        mDataSource.login(openId, accessToken, phone, code, nickname, sex, unionId, headImgUrl, new BindPhoneDataSource.LoginCallback() {
            @Override
            public void onLoginComplete(UserInfoEntity bean) {
                mView.hideLoading();
                // Stores the user in UserInfoManager, both in memory and in preferences, before
                // navigating so the next screen can read it.
                UserInfoManager.getInstance().setLoginBean(bean);
                mView.gotoActivity();
            }

            @Override
            public void onFailed(int code, String message) {
                mView.hideLoading();
                mView.showMessage(message);
                // These two server messages still lead on to the next screen after the message is
                // shown, while any other failure leaves the user here.
                if (message.equals("PASSWORD_IS_DEFAULT") || message.equals("PASSWORD_IS_TOO_SIMPLE")) {
                    mView.gotoActivity();
                }
            }
        });
    }

    @Override
    public void sendVerify(String phone) {
        mDataSource.sendCode(phone, new BindPhoneDataSource.SendCodeCallback() {
            @Override
            public void onSendCodeComplete(BaseNetEntity baseNetEntity) {
                mView.hideLoading();
                mView.gotoActivity();
            }

            @Override
            public void onFailed(int code, String message) {
                mView.hideLoading();
                mView.showMessage(message);
            }
        });
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }
}
