/*
 * Shows a success screen whose content is chosen by the integer extra "type". Only type 0, which
 * is also the value used when the extra is missing, sets the icon and texts; any other value
 * leaves the layout as inflated. The back icon closes the screen.
 */
package com.evlenix.lubai.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.widget.CustomTextView;

public class PaySuccessActivity extends AppBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_title)
    RelativeLayout flTitle;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_des_item)
    TextView tvDesItem;
    @BindView(R.id.btn_function)
    CustomTextView btnFunction;

    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // flTitle is only set by ButterKnife.bind, so this call has to follow it.
        measureTitleBarHeight(flTitle);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            imgType.setImageResource(R.mipmap.icon_success_red);
            tvDes.setText("预定成功");
            tvDesItem.setText("您的指示需要通过平台审核\n录制后视频将会发送至您的个人中心。");
            btnFunction.setText("查看订单");
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_function})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_function:
                // The function button is handled with no action, so tapping it leaves the screen
                // as it is.
                break;
        }
    }
}
