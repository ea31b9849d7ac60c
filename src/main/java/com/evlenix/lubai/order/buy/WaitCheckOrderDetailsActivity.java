package com.evlenix.lubai.order.buy;

import com.evlenix.lubai.R;
import com.evlenix.lubai.order.BaseOrderDetailsActivity;

/**
 * Order details while the finished video waits for confirmation (state 50): the header
 * explains the automatic confirmation, the order is loaded by the base screen.
 */
public class WaitCheckOrderDetailsActivity extends BaseOrderDetailsActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_normal_details;
    }
}
