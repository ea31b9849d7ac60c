/*
 * Wraps a required BindPhoneRemoteDataSource behind the BindPhoneDataSource interface; sendCode
 * passes the phone and callback straight through to it.
 */
package com.evlenix.lubai.oldlogin.data;

public class LoginRepository implements BindPhoneDataSource {
    private BindPhoneRemoteDataSource mRemoteDataSource;

    public LoginRepository(BindPhoneRemoteDataSource remoteDataSource) {
        // Rejects null at construction so later calls can use the remote source without checking
        // it.
        if (remoteDataSource == null) {
            throw new IllegalArgumentException("parameter must not be empty");
        }
        mRemoteDataSource = remoteDataSource;
    }

    @Override
    public void sendCode(String phone, final SendCodeCallback callBack) {
        mRemoteDataSource.sendCode(phone, callBack);
    }

    @Override
    public void login(String openId, String accessToken, String phone, String code, String nickname, String sex, String unionId, String headImgUrl, LoginCallback callBack) {

    }
}
