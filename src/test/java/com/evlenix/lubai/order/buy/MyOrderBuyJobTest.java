/*
 * Walks a buyer's order list: each tapped row opens the detail screen its state calls for, and the
 * detail and pay screens show the tapped order.
 */
package com.evlenix.lubai.order.buy;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.order.NormalOrderDetailsActivity;
import com.evlenix.lubai.order.OrderTestBase;
import com.evlenix.lubai.pay.OrderPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyOrderBuyJobTest extends OrderTestBase {

    /** My orders, newest first; each row opens the detail screen of its state. */
    @Test
    public void ordersOpenTheirStateScreens() {
        loginAs(3);
        MyOrderBuyActivity list = Robolectric.buildActivity(MyOrderBuyActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_data);
        // User 3's six orders fit in one page, newest first, so row 5 is the oldest.
        waitFor(() -> rows.getAdapter().getItemCount() == 6);

        // tapRow returns the row it tapped, so its name, state and time are read from the list
        // itself before the started screen is followed.
        View row = tapRow(rows, 3);
        assertEquals("张三", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        assertEquals("制作中", ((TextView) row.findViewById(R.id.state)).getText().toString());
        assertEquals("2026-12-03 10:00:00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        NormalOrderDetailsActivity making = follow(list, NormalOrderDetailsActivity.class);
        waitFor(() -> "202612030003".equals(text(making, R.id.order_number)));
        assertEquals("制作中", text(making, R.id.state_text));
        assertEquals("家常菜教学视频", text(making, R.id.project_type));
        assertEquals("是", text(making, R.id.is_open));
        assertEquals("微信支付", text(making, R.id.pay_type));

        // Each follow takes the next started screen off the list activity, so taps and follows
        // must alternate in this order.
        tapRow(rows, 1);
        WaitCheckOrderDetailsActivity waitCheck = follow(list, WaitCheckOrderDetailsActivity.class);
        waitFor(() -> "202612050005".equals(text(waitCheck, R.id.order_number)));
        assertEquals("待确认", text(waitCheck, R.id.state_text));
        assertEquals("否", text(waitCheck, R.id.is_open));

        tapRow(rows, 5);
        WaitPayOrderDetailsActivity waitPay = follow(list, WaitPayOrderDetailsActivity.class);
        assertEquals("待支付", text(waitPay, R.id.state_text));
        // Submit on the waiting-for-payment screen passes the order number on to the pay screen.
        click(waitPay.findViewById(R.id.submit));
        assertEquals("202612010001", follow(waitPay, OrderPayActivity.class).getIntent()
                .getStringExtra(OrderPayActivity.INTENT_ORDER_NUMBER));
    }
}
