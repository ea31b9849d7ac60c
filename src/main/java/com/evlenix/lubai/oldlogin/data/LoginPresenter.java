/*
 * Forwards the check-login request from the view to a LoginDataSource. It shows a loading
 * indicator first and hides it on either outcome, then passes the user or the error message back
 * to the view.
 */
package com.evlenix.lubai.oldlogin.data;

import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;

public class LoginPresenter implements LoginContract.Presenter {
    private LoginDataSource mDataSource;
    private LoginContract.View mView;

    public LoginPresenter(LoginContract.View view, LoginDataSource dataSource) {
        if (view == null || dataSource == null) {
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView = view;
        mDataSource = dataSource;
        // Registers on the view during construction, so the view can call getCheckLogin as soon as
        // this object exists.
        mView.setPresenter(this);
    }

    @Override
    public void getCheckLogin(int type, String phone, String openId) {
        mView.showLoading();
        mDataSource.getCheckLoginData(type, phone, openId, new LoginDataSource.CheckLoginCallBack() {
            @Override
            public void onCheckLoginComplete(UserInfoEntity bean) {
                mView.hideLoading();
                // The user may be null here, since the remote source forwards the result without
                // checking it.
                mView.getCheckLoginData(bean);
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
