/*
 * Shows the settings screen: the current cache size, a switch that mirrors whether notifications
 * are enabled, links to two web pages, cache clearing and logout. ButterKnife binds the views and
 * routes the listed clicks to onViewClicked. The switch state is read again in onResume, because
 * tapping the switch opens the system settings and the user may change the permission there.
 */
package com.evlenix.lubai.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gago.tool.ActivityManagerUtils;
import com.gago.tool.notification.NotificationsUtils;
import com.gago.tool.storage.DataCleanManager;
import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.setting.data.SettingRemoteDataSource;
import com.evlenix.lubai.web.WebActivity;
import com.evlenix.lubai.widget.CustomFrameLayout;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.evlenix.lubai.widget.dialog.CustomCancleDialog;
import com.logos.media.util.VideoCacheManager;

public class SettingActivity extends AppBaseActivity implements SettingContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.message_switch)
    Switch messageSwitch;
    @BindView(R.id.cache_size)
    TextView cacheSize;
    @BindView(R.id.cache_size_layout)
    RelativeLayout cacheSizeLayout;
    @BindView(R.id.user_agreement_layout)
    RelativeLayout userAgreementLayout;
    @BindView(R.id.private_layout)
    RelativeLayout privateLayout;
    @BindView(R.id.version_number)
    TextView versionNumber;
    @BindView(R.id.version_number_layout)
    RelativeLayout versionNumberLayout;
    @BindView(R.id.login_out)
    CustomFrameLayout loginOut;
    private SettingContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter constructor already calls setPresenter(this), so this assignment stores
        // the same object a second time.
        mPresenter = new SettingPresenter(this,new SettingRemoteDataSource());

        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout; every @BindView field is null before this line.
        ButterKnife.bind(this);

        // Reading the cache size can throw. On failure the text keeps what the layout gives it,
        // and the stack trace is printed.
        try {
            cacheSize.setText(DataCleanManager.getCacheSize(getCacheDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();
    }

    private void initView() {
        checkNotifications();
        // This listener replaces the one that ButterKnife.bind installed for the same view. Switch
        // taps therefore open the notification settings and never reach onViewClicked.
        messageSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsUtils.openSetting(getContext());
            }
        });
    }

    private void checkNotifications( ) {
        // The system notification permission is read each time, so the switch shows the current
        // setting rather than the last tap.
        boolean notification = NotificationsUtils.isNotificationEnabled(getContext());
        messageSwitch.setChecked(notification);
    }


    @Override
    protected void onResume() {
        super.onResume();
        checkNotifications();
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        CustomToastUtil.showShort(message);
    }

    @OnClick({R.id.title_layout, R.id.message_switch, R.id.back, R.id.version_number_layout,R.id.cache_size_layout, R.id.version_number, R.id.private_layout, R.id.user_agreement_layout, R.id.login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Clears app data and the video cache, then shows a fixed zero size instead of
            // measuring the cache again.
            case R.id.cache_size_layout:

                DataCleanManager.cleanApplicationData(getContext());
                VideoCacheManager.getInstance().clearAllCache(getContext());
                cacheSize.setText("0.0KB");
                CustomToastUtil.showShort("清除缓存完成");
                break;
            // Taps on the version number, its row, the title bar and the switch have either an
            // empty case or no case here, so they do nothing.
            case R.id.version_number:
                break;
            case R.id.version_number_layout:
                break;

            case R.id.private_layout://隐私政策
                WebActivity.show(SettingActivity.this,"https://www.sample-app.example/privacy-policy.html","隐私政策");
                break;
            case R.id.user_agreement_layout://用户协议
                WebActivity.show(SettingActivity.this,"https://www.sample-app.example/user-agreement.html","用户协议");
                break;
            case R.id.login_out:
                showLogoutDialog();
                break;
        }
    }


    private void showLogoutDialog() {
        CustomCancleDialog dialog = new CustomCancleDialog(getContext());
        // Cancelling only hides the dialog. Confirming calls finishActivity, replaces the stored
        // login with an empty UserInfoEntity, opens HomeActivity, and then dismisses the dialog.
        dialog.setNoOnclickListener("取消", () -> dialog.hide());
        dialog.setYesOnclickListener("确定", () -> {
            ActivityManagerUtils.getInstance().finishActivity();
            UserInfoManager.getInstance().setLoginBean(new UserInfoEntity());
            startActivity(new Intent(getContext(), HomeActivity.class));
            dialog.dismiss();
        });
        dialog.show();

    }
}
