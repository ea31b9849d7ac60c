/*
 * Runs the social login screen. The user must tick the agreement box, and then a tap on ll_login
 * asks UMShareAPI for the WeChat user's profile. The auth listener stores the returned openid,
 * tokens, avatar, unionid, name and gender in fields and asks the presenter whether the account is
 * known; the answer arrives in getCheckLoginData. An empty server access token sends the user to
 * BindPhoneActivity with those values as extras; otherwise the returned user is saved and the home
 * screen opens. A static helper replaces the saved user and reopens this screen.
 */
package com.evlenix.lubai.oldlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gago.tool.ActivityManagerUtils;
import com.gago.tool.string.StringUtil;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.oldlogin.data.LoginContract;
import com.evlenix.lubai.oldlogin.data.LoginPresenter;
import com.evlenix.lubai.oldlogin.data.LoginRemoteDataSource;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.web.WebActivity;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends AppBaseActivity implements LoginContract.View {
    /**
     * Extra keys shared with BindPhoneActivity and VerifyActivity. The first six are the same
     * strings that onComplete reads from the auth result map.
     */
    public static final String INTENT_OPEN_ID = "openid";
    public static final String INTENT_ACCESS_TOKEN = "access_token";
    public static final String INTENT_PROFILE_IMAGE_URL = "profile_image_url";
    public static final String INTENT_UNIONID = "unionid";
    public static final String INTENT_SCREEN_NAME = "screen_name";
    public static final String INTENT_GENDER = "gender";
    public static final String INTENT_PHONE = "phone";
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.btn_login)
    CustomTextView btnLogin;
    @BindView(R.id.tv_bottom_left)
    CustomTextView tvBottomLeft;
    @BindView(R.id.tv_bottom_right)
    CustomTextView tvBottomRight;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_wei_xin_state)
    CustomTextView tvWeiXinState;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.btn_read)
    TextView btnRead;


    /**
     * 是否已阅读用户协议
     */
    private boolean isRead;
    /**
     * Created in onCreate before the layout is set; setPresenter can replace it.
     */
    private LoginContract.Presenter mPresenter;

    /**
     * OpenID
     */
    private String openId;

    /**
     * access_token
     */
    private String accessToken;

    /**
     * 头像
     */
    private String profileImageUrl;
    /**
     * unionid
     */
    private String unionid;
    /**
     * 名字
     */
    private String screenName;

    /**
     * 性别
     */
    private String gender;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new LoginPresenter(this, new LoginRemoteDataSource());
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        measureTitleBarHeight(rlTitle);
        tvTitle.setText("登录");
        // Html.fromHtml colours only the named document grey, but a tap anywhere on either text
        // view opens that document in WebActivity.
        tvBottomLeft.setText(Html.fromHtml("使用本产品代表你同意 <font color=#999999>用户协议</font>"));
        tvBottomRight.setText(Html.fromHtml("和 <font color=#999999>隐私政策</font>"));
    }

    private void gotoHomePage() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.img_back, R.id.ll_login,R.id.tv_bottom_left,R.id.tv_bottom_right,R.id.btn_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_read:
                // Each tap flips the flag and swaps the checkbox image. The flag starts false, so
                // login stays blocked until the box has been ticked an odd number of times.
                if (isRead){
                    isRead = false;
                    btnRead.setBackgroundResource(R.mipmap.ic_checkbox_normal);
                }else {
                    isRead = true;
                    btnRead.setBackgroundResource(R.mipmap.ic_checkbox_active);
                }
                break;
            case R.id.img_back:
                // If getActivity reports no HomeActivity, one is started before this screen
                // finishes.
                if (!ActivityManagerUtils.getInstance().getActivity(HomeActivity.class)){
                    startActivity(new Intent(this, HomeActivity.class));
                }
                finish();
                break;
            case R.id.ll_login:
                goToWeiXinLogin();
                break;
            case R.id.tv_bottom_left:
                WebActivity.show(this,"https://www.app.example/user-agreement.html","用户协议");
                break;
            case R.id.tv_bottom_right:
                WebActivity.show(this,"https://www.app.example/privacy-policy.html","隐私政策");
                break;
        }
    }

    private void goToWeiXinLogin() {
        // Unless the agreement is ticked, no platform request is made and only a toast is shown.
        if (isRead) {
            UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, mUmAuthListener);
        }else {
            CustomToastUtil.showShort("请阅读并同意用户协议");
        }
    }

    /**
     * Kept in a field so that every getPlatformInfo call passes the same listener; onStart and
     * onCancel do nothing.
     */
    private UMAuthListener mUmAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Map values may be null; they are stored as they are and later passed on as extras.
            // Only openId goes to the server check, with 2 and an empty string as the other
            // arguments.
            openId = map.get("openid");
            accessToken = map.get("access_token");
            profileImageUrl = map.get("profile_image_url");
            unionid = map.get("unionid");
            screenName = map.get("screen_name");
            gender = map.get("gender");
            // Converts the platform gender to the server's code: exactly "男" gives "1", and
            // anything else, including null or another value, gives "2".
            if ("男".equals(gender)) {
                gender = "1";
            } else {
                gender = "2";
            }
            //请求服务器登录是否已绑定手机号
            mPresenter.getCheckLogin(2, "", openId);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Only a non-empty message containing "2008" reveals tvWeiXinState; every other error
            // is silent and leaves the screen unchanged.
            String message = throwable.getMessage();
            if (!StringUtil.isEmpty(throwable.getMessage())) {
                if (message.contains("2008")) {
                    tvWeiXinState.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    public void getCheckLoginData(UserInfoEntity bean) {
        // TextUtils.isEmpty treats null and "" alike, so either one sends the user on to bind a
        // phone. The accessToken forwarded is the platform one from onComplete, not the server's.
        if (TextUtils.isEmpty(bean.getAccessToken())){
            Intent intent = new Intent(this,BindPhoneActivity.class);
            intent.putExtra(INTENT_OPEN_ID,openId);
            intent.putExtra(INTENT_ACCESS_TOKEN,accessToken);
            intent.putExtra(INTENT_PROFILE_IMAGE_URL,profileImageUrl);
            intent.putExtra(INTENT_UNIONID,unionid);
            intent.putExtra(INTENT_SCREEN_NAME,screenName);
            intent.putExtra(INTENT_GENDER,gender);
            startActivity(intent);
        }else {
            // The user bean is saved only on this branch. gotoHomePage does not finish
            // LoginActivity, so it stays beneath HomeActivity.
            UserInfoManager.getInstance().setLoginBean(bean);
            //跳转首页
            gotoHomePage();
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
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

    //退出登录并进入到登录Activity
    public static void loginOutAndGotoActivity(Context context) {
        // Calls finishActivity on the activity manager first, then stores a freshly constructed
        // UserInfoEntity in place of the current login bean before reopening this screen.
        ActivityManagerUtils.getInstance().finishActivity();

        //清空登录信息
        UserInfoEntity loginBean = new UserInfoEntity();
        UserInfoManager.getInstance().setLoginBean(loginBean);

        //跳转到登录界面重新登录
        Intent intent = new Intent(context, LoginActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is added, and Android requires it when starting from a
        // non-Activity context, so callers should pass an Activity.
        context.startActivity(intent);
    }

}
