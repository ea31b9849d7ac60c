/*
 * Collects a phone number for a user who signed in through the social login but has no bound
 * phone, asks the presenter to send an SMS code, and forwards to VerifyActivity. The six login
 * values arrive as Intent extras from LoginActivity and are held in fields. gotoActivity copies
 * them back out together with the entered phone, so the extra keys must stay the ones defined on
 * LoginActivity. onCreate binds the views before initView and initData run.
 */
package com.evlenix.lubai.oldlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.oldlogin.data.BindPhoneContract;
import com.evlenix.lubai.oldlogin.data.BindPhonePresenter;
import com.evlenix.lubai.oldlogin.data.BindPhoneRemoteDataSource;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;

/**
 * 绑定手机号界面
 */
public class BindPhoneActivity extends AppBaseActivity implements BindPhoneContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_des)
    CustomTextView tvDes;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.btn_get_code)
    CustomTextView btnGetCode;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    /**
     * 手机号
     */
    private String phone;

    /**
     * Created in initView; setPresenter can replace it.
     */
    private BindPhoneContract.Presenter mPresenter;

    /**
     * Filled by initData from LoginActivity's extras. A missing extra leaves null here, and that
     * null is passed on unchanged.
     */
    private String openId;

    private String accessToken;

    private String profileImageUrl;
    private String unionid;
    private String screenName;
    private String gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        measureTitleBarHeight(rlTop);
        initView();
        initData();
    }

    private void initView() {
        mPresenter = new BindPhonePresenter(this, new BindPhoneRemoteDataSource());
        measureTitleBarHeight(rlTop);
    }

    private void initData() {
        Intent intent = getIntent();
        openId = intent.getStringExtra(LoginActivity.INTENT_OPEN_ID);
        accessToken = intent.getStringExtra(LoginActivity.INTENT_ACCESS_TOKEN);
        profileImageUrl = intent.getStringExtra(LoginActivity.INTENT_PROFILE_IMAGE_URL);
        unionid = intent.getStringExtra(LoginActivity.INTENT_UNIONID);
        screenName = intent.getStringExtra(LoginActivity.INTENT_SCREEN_NAME);
        gender = intent.getStringExtra(LoginActivity.INTENT_GENDER);
    }

    @OnClick({R.id.img_back, R.id.ll_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_login:
                // Kept in a field so that gotoActivity, called later, forwards the same number
                // that was requested.
                phone = etPhone.getText().toString();
                // Only entries of exactly 11 characters are sent; anything else, e.g. a
                // 10-character entry, is ignored with no message. The characters themselves are
                // not checked to be digits.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    //请求发送短信
                    mPresenter.sendVerify(phone);
                }
                break;
        }
    }

    /**
     * Contract callback that builds the VerifyActivity Intent from the stored login values plus
     * the phone from the last ll_login click. This screen is not finished and stays underneath.
     */
    @Override
    public void gotoActivity() {
        Intent intentVerify = new Intent(this,VerifyActivity.class);
        intentVerify.putExtra(LoginActivity.INTENT_OPEN_ID,openId);
        intentVerify.putExtra(LoginActivity.INTENT_ACCESS_TOKEN,accessToken);
        intentVerify.putExtra(LoginActivity.INTENT_PHONE,phone);
        intentVerify.putExtra(LoginActivity.INTENT_PROFILE_IMAGE_URL,profileImageUrl);
        intentVerify.putExtra(LoginActivity.INTENT_UNIONID,unionid);
        intentVerify.putExtra(LoginActivity.INTENT_SCREEN_NAME,screenName);
        intentVerify.putExtra(LoginActivity.INTENT_GENDER,gender);
        startActivity(intentVerify);
    }

    @Override
    public void setPresenter(BindPhoneContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Presenter errors reach the user only as short toasts; showLoading and hideLoading do
     * nothing.
     */
    @Override
    public void showMessage(String msg) {
        CustomToastUtil.showShort(msg);
    }
}
