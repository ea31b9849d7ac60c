/*
 * Order details screen whose submit button takes (grabs) the shown order. Layout and order data
 * come from BaseOrderDetailsActivity. A click posts the order number to the take-order endpoint,
 * and on success the screen opens the order flow through GoToOrderActivity and closes itself. On
 * failure it shows the server's message as a toast.
 */
package com.evlenix.lubai.order.received;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.gago.common.source.network.callback.BaseNetWorkCallBack;
import com.gago.common.source.network.entity.BaseNetEntity;
import com.gago.common.source.network.entity.FailedNetEntity;
import com.evlenix.lubai.R;
import com.evlenix.lubai.network.AppNetWork;
import com.evlenix.lubai.network.AppUrlUtil;
import com.evlenix.lubai.order.BaseOrderDetailsActivity;
import com.evlenix.lubai.order.GoToOrderActivity;
import com.evlenix.lubai.widget.CustomToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 抢单
 */
public class WaitResponseOrderDetailsActivity extends BaseOrderDetailsActivity implements View.OnClickListener {
    private Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submit = findViewById(R.id.submit);
        // The method reference delegates to this activity's own onClick, the same as passing this.
        submit.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The request body carries only the order number that the base activity supplies.
                Map<String, Object> map = new HashMap<>();
                map.put("order_number", getOrderNumber());
                AppNetWork.post(AppUrlUtil.getOrderTakeOrder(), map, new BaseNetWorkCallBack<BaseNetEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseNetEntity<Object> response) {
                        // Opens the next screen for the same order with state value 4 and flag
                        // false, then finishes so Back does not return to the taken order.
                        GoToOrderActivity.goToActivity(getContext(), getOrderNumber(), 4, false);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable t, FailedNetEntity failed) {
                        super.onFailure(t, failed);
                        // The screen stays open after a failure, so the user can press submit
                        // again.
                        CustomToastUtil.showShort(failed.getMessage());
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_wait_response_details;
    }
}
