/*
 * Shows the SMS code entry step after BindPhoneActivity has sent a code. It reads the login values
 * and phone from Intent extras and starts a resend countdown. When the code view reports a
 * 4-character code, it asks the presenter to log in with all of these values; success arrives in
 * gotoActivity, which opens the home screen and closes this one. initView looks the views up with
 * findViewById and must run before initData, because initData writes to tvPhone and etPhoneCode.
 */
package com.evlenix.lubai.oldlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.tool.TimerUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.oldlogin.data.BindPhoneContract;
import com.evlenix.lubai.oldlogin.data.BindPhoneDataSource;
import com.evlenix.lubai.oldlogin.data.BindPhonePresenter;
import com.evlenix.lubai.oldlogin.data.BindPhoneRemoteDataSource;
import com.evlenix.lubai.widget.CustomToastUtil;

/**
 * 验证码
 */

public class VerifyActivity extends AppBaseActivity implements BindPhoneContract.View{
    private TextView tvGetCode;
    private RelativeLayout flTitle;
    private TextView tvTitle;
    private TextView tvPhone;
    private TimerUtil timerUtil;
    private FocusPhoneCode etPhoneCode;
    /**
     * Assigned last in onCreate. The code listener installed earlier reads it only when it fires,
     * and by then it is set.
     */
    private BindPhoneContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        initView();
        initData();
        startTimer();
        mPresenter = new BindPhonePresenter(this, new BindPhoneRemoteDataSource());
    }
    /**
     * 手机号
     */
    private String phone;
    private String openId;
    private String accessToken;
    private String profileImageUrl;
    private String unionid;
    private String screenName;
    private String gender;
    private void initData() {
        Intent intent = getIntent();
        openId = intent.getStringExtra(LoginActivity.INTENT_OPEN_ID);
        accessToken = intent.getStringExtra(LoginActivity.INTENT_ACCESS_TOKEN);
        phone = intent.getStringExtra(LoginActivity.INTENT_PHONE);
        profileImageUrl = intent.getStringExtra(LoginActivity.INTENT_PROFILE_IMAGE_URL);
        unionid = intent.getStringExtra(LoginActivity.INTENT_UNIONID);
        screenName = intent.getStringExtra(LoginActivity.INTENT_SCREEN_NAME);
        gender = intent.getStringExtra(LoginActivity.INTENT_GENDER);
        // The phone is shown straight from the extra after the fixed +86 prefix; a missing extra
        // would display as "null" through string concatenation.
        tvPhone.setText("4 位短信验证码已发送至 +86 "+phone);
        etPhoneCode.setPayClickListener(new FocusPhoneCode.OnPayClickListener() {
            @Override
            public void onPassFinish(String code) {
                // Login starts only at exactly 4 characters. The code sent is read again from
                // etPhoneCode, not taken from the code parameter.
                if (code.length() == 4){
                    mPresenter.login(openId,accessToken,phone,etPhoneCode.getPhoneCode(),screenName,gender,unionid,profileImageUrl);
                }
            }
        });
    }

    private void initView() {
        tvGetCode = findViewById(R.id.tv_get_code);
        tvTitle = findViewById(R.id.tv_title);
        tvPhone = findViewById(R.id.tv_phone);
        flTitle = findViewById(R.id.fl_title);
        etPhoneCode = findViewById(R.id.et_phone_code);
        // Resend works only while no countdown runs, because sentProgress disables this view on
        // every tick and onFinish enables it again.
        tvGetCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        measureTitleBarHeight(flTitle);
        tvTitle.setText("验证");
    }

    private void startTimer() {
        // Once replaced, the old timer is no longer referenced, so onDestroy cancels only the
        // newest one.
        if (timerUtil != null)
            timerUtil.onFinish();
        timerUtil = new TimerUtil(new TimerUtil.IsendProgress() {
            @Override
            public void sentProgress(String progress) {
                // The isFinishing checks keep ticks that arrive after finish() from updating the
                // views.
                if (!isFinishing()) {
                    // progress is inserted as given; for example, "30" displays as 重新发送短信验证码(30s).
                    tvGetCode.setText("重新发送短信验证码(" + progress + "s)");
                    tvGetCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing()) {
                    tvGetCode.setText("重新发送短信验证码");
                    tvGetCode.setEnabled(true);
                }
            }
        });
        timerUtil.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and drops the timer so that no tick callback outlives the activity.
        if (timerUtil != null) {
            timerUtil.cancel();
            timerUtil = null;
        }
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

    @Override
    public void showMessage(String msg) {
        CustomToastUtil.showShort(msg);
    }

    @Override
    public void gotoActivity() {
        //跳转首页
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the code screen from the back stack. BindPhoneActivity and
        // LoginActivity are not finished here.
        finish();
    }

    /**
     * Resends the code (BindPhoneActivity sent the first one). It asks the data source itself,
     * because the presenter's send success leads on to the next screen.
     */
    private void sendCode() {
        // A new data source is created for each resend. Success restarts the countdown, and
        // failure shows the server message as a toast without restarting it.
        new BindPhoneRemoteDataSource().sendCode(phone, new BindPhoneDataSource.SendCodeCallback() {
            @Override
            public void onSendCodeComplete(BaseNetEntity baseNetEntity) {
                startTimer();
            }

            @Override
            public void onFailed(int code, String message) {
                showMessage(message);
            }
        });
    }
}
