/*
 * Screen where a user applies as a producer: it collects name, platform, follower count, phone and
 * a verification code, and hands them to a presenter. onCreate inflates the layout, binds the
 * views, then builds a ProducerPresenter whose constructor calls setPresenter back on this
 * activity. Clicks on the code button and the submit button both arrive at onViewClicked, which
 * reads the current field text and calls sendVerify or applyProducer. The presenter answers
 * through showMessage for errors and through gotoActivity after a successful application.
 */
package com.evlenix.lubai.producer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gago.tool.string.StringUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.BindPhoneRemoteDataSource;
import com.evlenix.lubai.producer.data.ProducerRemoteDataSource;
import com.evlenix.lubai.widget.CustomSpinner;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomTitleView;
import com.evlenix.lubai.widget.CustomToastUtil;

public class ProducerActivity extends AppBaseActivity implements ProducerContract.View {
    @BindView(R.id.custom_title)
    CustomTitleView customTitle;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.platform)
    EditText platform;
    @BindView(R.id.follow_no)
    EditText followNo;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.verification)
    EditText verification;
    @BindView(R.id.get_verification)
    CustomTextView getVerification;
    @BindView(R.id.bank)
    CustomSpinner bank;
    @BindView(R.id.bank_no)
    EditText bankNo;
    @BindView(R.id.submit)
    CustomTextView submit;

    /**
     * Set in onCreate and set again by setPresenter inside the presenter's constructor, both times
     * to the same object.
     */
    private ProducerContract.Presenter mPresenter;
    private String mPhoneNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procucer);
        // Must follow setContentView, because binding looks the views up in the window's decor
        // view and throws if a required one is missing.
        ButterKnife.bind(this);
        mPresenter = new ProducerPresenter(this, new ProducerRemoteDataSource(),new BindPhoneRemoteDataSource());
    }

    @OnClick({R.id.get_verification, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_verification:
                mPhoneNo = phone.getText().toString();
                // An empty phone field shows a toast and returns before any request is made.
                if(StringUtil.isEmpty(mPhoneNo)){
                    CustomToastUtil.showShort("请填写手机号");
                    return;
                }

                mPresenter.sendVerify(mPhoneNo);
                break;
            case R.id.submit:
                mPhoneNo = phone.getText().toString();
                String code = verification.getText().toString();
                // Only the code is checked before submit; name, phone, platform and follower count
                // are sent as typed, even when empty.
                if(StringUtil.isEmpty(code)){
                    CustomToastUtil.showShort("请填写验证码");
                    return;
                }
                // Argument order maps name to real_name and platform_nickname, platform to platform
                // and followNo to fans.
                mPresenter.applyProducer(name.getText().toString(),mPhoneNo,code,name.getText().toString(),platform.getText().toString(),followNo.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ProducerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        CustomToastUtil.showShort(msg);
    }

    @Override
    public void gotoActivity() {
        // finish is not called, so this screen stays on the back stack below the login screen.
        startActivity(new Intent(this, LoginActivity.class));

    }
}
