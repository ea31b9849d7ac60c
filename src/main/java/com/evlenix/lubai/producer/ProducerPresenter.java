/*
 * Sits between the producer screen and two remote sources: one that sends verification codes and
 * one that submits the producer application. Each request passes an anonymous callback whose
 * failure branch forwards the server message to the view's showMessage. A successful application
 * re-stores the cached user as the login bean and then asks the view to navigate.
 */
package com.evlenix.lubai.producer;

import com.gago.common.source.network.entity.BaseNetEntity;
import com.evlenix.lubai.oldlogin.data.BindPhoneDataSource;
import com.evlenix.lubai.oldlogin.data.BindPhoneRemoteDataSource;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.producer.data.ProducerDataSource;
import com.evlenix.lubai.producer.data.ProducerRemoteDataSource;

public class ProducerPresenter implements ProducerContract.Presenter {

    private ProducerRemoteDataSource mDataSource ;
    private ProducerContract.View mView;
    private BindPhoneRemoteDataSource mLoginRemoteDataSource;

    public ProducerPresenter(ProducerContract.View view, ProducerRemoteDataSource dataSource,BindPhoneRemoteDataSource loginRemoteDataSource) {
        // All three collaborators are required; any null throws before the view is touched.
        if(view==null|| dataSource ==null|| loginRemoteDataSource ==null){
            throw new IllegalArgumentException("view and dataSource must not be empty");
        }
        mView=view;
        mDataSource =dataSource;
        mLoginRemoteDataSource = loginRemoteDataSource;

        // Registers itself with the view, so the view's presenter field is set during
        // construction.
        mView.setPresenter(this);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void applyProducer(String username, String phone, String code, String platform_nickname, String platform, String fans) {
        mDataSource.applyProducer(username, phone, code, platform_nickname, platform, fans, new ProducerDataSource.ApplyProducerCallback() {
            @Override
            public void onComplete(Object obj) {
                // The response object is not used; the cached user is read and stored back as the
                // login bean before navigating.
                UserInfoEntity infoEntity = UserInfoManager.getInstance().getUserInfo();
                UserInfoManager.getInstance().setLoginBean(infoEntity);
                mView.gotoActivity();
            }
            @Override
            public void onFailed(int errCode, String msg) {
                mView.showMessage(msg);
            }
        });
    }

    @Override
    public void sendVerify(String phoneNo) {
        // Success is ignored here; only a failure produces feedback, through showMessage.
        mLoginRemoteDataSource.sendCode(phoneNo, new BindPhoneDataSource.SendCodeCallback() {
            @Override
            public void onSendCodeComplete(BaseNetEntity result) {

            }

            @Override
            public void onFailed(int errCode, String msg) {
                mView.showMessage(msg);
            }
        });
    }
}
