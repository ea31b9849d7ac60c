package com.evlenix.lubai.appeal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlenix.lubai.R;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.widget.CustomTextView;

/**
 * Read-only screen for an appeal under review. Fields are bound, but only the title is set here.
 */
public class AppealingActivity extends AppBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    CustomTextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_title)
    RelativeLayout flTitle;
    @BindView(R.id.refund_type)
    CustomTextView refundType;
    @BindView(R.id.phone)
    CustomTextView phone;
    @BindView(R.id.refund_reason)
    CustomTextView refundReason;
    @BindView(R.id.description)
    CustomTextView description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appealing);
        // Binding must follow setContentView, or the required-view lookups throw.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("申诉中");
    }

}
