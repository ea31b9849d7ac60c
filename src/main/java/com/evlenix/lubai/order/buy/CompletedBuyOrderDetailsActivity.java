/*
 * Detail screen for a completed purchase order, built on the shared order-details base with its
 * own layout. It registers itself as the base class's commented-state listener and then looks up
 * its two buttons. When the base reports the commented state, it relabels the evaluate button. A
 * click on either button opens the evaluation screen or the appeal screen, passing the order
 * number.
 */
package com.evlenix.lubai.order.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.evlenix.lubai.R;
import com.evlenix.lubai.appeal.AppealActivity;
import com.evlenix.lubai.evaluation.EvaluationActivity;
import com.evlenix.lubai.order.BaseOrderDetailsActivity;

public class CompletedBuyOrderDetailsActivity extends BaseOrderDetailsActivity implements
        View.OnClickListener, BaseOrderDetailsActivity.OnIsCommentedListener {

    private Button mEvaluateButton;
    private Button mAppealButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the base report the commented state to this screen, which drives
        // the button label below.
        setOnIsCommentedListener(this);
        initView();
    }

    private void initView() {
        mEvaluateButton = findViewById(R.id.action0);
        mEvaluateButton.setOnClickListener(this);

        mAppealButton = findViewById(R.id.action1);
        mAppealButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_completed_details;
    }

    @Override
    public void onClick(View v) {
        // action0 rates the order (or shows its rating); action1 appeals it as its buyer.
        if (v.getId() == R.id.action0) {
            Intent intent = new Intent(this, EvaluationActivity.class);
            Bundle bundle = new Bundle();
            // The flag is the commented state held by the base class.
            bundle.putBoolean(EvaluationActivity.INTENT_EVALUATION_SHOW, getIsCommented());
            bundle.putString(EvaluationActivity.INTENT_ORDER_NUMBER, getOrderNumber());
            intent.putExtras(bundle);
            startActivity(intent);
            return;
        }
        // Any click other than action0 lands here; only the two buttons set up in initView use
        // this listener.
        Intent intent = new Intent(this, AppealActivity.class);
        // User type 2: the order's buyer (1 is its producer).
        intent.putExtra(AppealActivity.INTENT_APPEAL_USER_TYPE, 2);
        intent.putExtra(AppealActivity.INTENT_APPEAL_ORDER_NO, getOrderNumber());
        startActivity(intent);
    }

    @Override
    public void onIsCommented(boolean isCommented) {
        // Commented orders show 查看评价 (view rating) and others show 评价 (rate), matching whether the
        // evaluation screen opens in show mode.
        if (isCommented) {
            mEvaluateButton.setText("查看评价");
        } else {
            mEvaluateButton.setText("评价");
        }
    }
}
