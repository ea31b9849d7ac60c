package com.evlenix.lubai.order;

import com.evlenix.lubai.R;

/**
 * Order details for states that offer no action (waiting for the producer, in the making,
 * under review, cancelled): the header and the order as loaded by the base screen.
 */
public class NormalOrderDetailsActivity extends BaseOrderDetailsActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_normal_details;
    }
}
