/*
 * Shows a submitted appeal read-only. After binding views it sets the title and fetches the appeal
 * by order number, then fills the type, phone, reason and description fields from the result. A
 * failed request shows the failure's message as a toast.
 */
package com.evlenix.lubai.appeal;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlenix.lubai.R;
import com.evlenix.lubai.appeal.data.entity.AppealInfoEntity;
import com.evlenix.lubai.base.AppBaseActivity;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.widget.CustomTextView;
import com.evlenix.lubai.widget.CustomToastUtil;
import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * Read-only screen for an appeal under review: the appeal of the order in
 * AppealActivity.INTENT_APPEAL_ORDER_NO, as order/complaint-info gives it.
 */
public class AppealingActivity extends AppBaseActivity {

    /**
     * Title bar views bound from the layout; only tvTitle is set here.
     */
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
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Called after bind, since it writes to tvTitle and the callback writes to the bound text
     * views.
     */
    private void initView() {
        tvTitle.setText("申诉中");
        Map<String, Object> params = new HashMap<>();
        // A missing extra puts a null order number into the request parameters.
        params.put("order_number", getIntent().getStringExtra(AppealActivity.INTENT_APPEAL_ORDER_NO));
        AppNetWork.get(AppUrlUtil.getShowAppeal(), params, new BaseNetWorkCallBack<BaseNetEntity<AppealInfoEntity>>() {
            @Override
            public void onSuccess(BaseNetEntity<AppealInfoEntity> response) {
                // Each field is copied straight into its text view; the response is expected to
                // hold an appeal.
                AppealInfoEntity appeal = response.getResult();
                refundType.setText(appeal.getType());
                phone.setText(appeal.getPhone());
                refundReason.setText(appeal.getReason());
                description.setText(appeal.getDescription());
            }

            @Override
            public void onFailure(Throwable e, FailedNetEntity failed) {
                // Runs the base callback's own failure handling before the toast.
                super.onFailure(e, failed);
                CustomToastUtil.showShort(failed.getMessage());
            }
        });
    }

}
