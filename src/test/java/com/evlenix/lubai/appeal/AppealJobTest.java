/*
 * Tests the appeal flow end to end on order COMPLETED. User 3 opens the completed order's details,
 * and its first action leads to AppealActivity. There a type and a reason are picked from dialog
 * lists the server supplies, a phone and an explanation are typed, and submitting moves on to
 * AppealingActivity. The test then checks the complaint row the server stored and that
 * AppealingActivity shows the same values.
 */
package com.evlenix.lubai.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.order.OrderTestBase;
import com.evlenix.lubai.order.buy.CompletedBuyOrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppealJobTest extends OrderTestBase {

    private static final String COMPLETED = "202612040004";

    /** Appeal a completed order with a type and reason from the server's lists, then see the appeal. */
    @Test
    public void appealAnOrder() {
        loginAs(3);
        CompletedBuyOrderDetailsActivity order = openOrder(COMPLETED, 7, true, CompletedBuyOrderDetailsActivity.class);
        click(order.findViewById(R.id.action1));
        AppealActivity appeal = follow(order, AppealActivity.class);
        // The type list arrives from the server asynchronously, so each poll reopens the type
        // dialog until it holds the two expected entries.
        waitFor(() -> {
            click(appeal.findViewById(R.id.appeal_type));
            return ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2;
        });
        pick(0);
        click(appeal.findViewById(R.id.appeal_reason));
        // The reason dialog must offer three entries; pick(1) takes the second.
        assertEquals(3, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        pick(1);
        ((TextView) appeal.findViewById(R.id.phone)).setText("13800000003");
        ((TextView) appeal.findViewById(R.id.explain)).setText("画面一直是糊的");
        click(appeal.findViewById(R.id.submit));

        AppealingActivity appealing = follow(appeal, AppealingActivity.class);
        assertTrue(appeal.isFinishing());
        JsonObject saved = server.store.findFirst("complaints", "orderNumber", COMPLETED);
        assertEquals(3, saved.get("userId").getAsInt());
        assertEquals("申请退款", saved.get("type").getAsString());
        assertEquals("视频质量差", saved.get("reason").getAsString());
        // AppealingActivity loads the complaint from the server, so this waits for the type. The
        // remaining fields are asserted without waiting, so they must be filled in the same
        // update.
        waitFor(() -> "申请退款".equals(text(appealing, R.id.refund_type)));
        assertEquals("视频质量差", text(appealing, R.id.refund_reason));
        assertEquals("13800000003", text(appealing, R.id.phone));
        assertEquals("画面一直是糊的", text(appealing, R.id.description));
    }
}
