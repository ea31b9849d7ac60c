/*
 * Checks the ways AppealActivity refuses an appeal, in order on one fresh server: no order number,
 * no type, a malformed phone, a second appeal on the same order, and viewing another user's
 * appeal. Each refusal is recognised by the latest toast text, and the store is checked to hold
 * exactly one complaint for the order and none for user 2.
 */
package com.evlenix.lubai.appeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.order.OrderTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppealRulesTest extends OrderTestBase {

    /**
     * An appeal needs a type, a reason and a valid phone, an order of the user's own (the side menu
     * opens the form without one), and is made once per order.
     */
    @Test
    public void appealRefusals() {
        loginAs(3);
        // Built without extras, so the form has no order number and the server answers with the
        // refusal expected for that case.
        AppealActivity noOrder = Robolectric.buildActivity(AppealActivity.class).setup().get();
        fill(noOrder, "13800000003");
        click(noOrder.findViewById(R.id.submit));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        AppealActivity form = Robolectric.buildActivity(AppealActivity.class, new Intent()
                .putExtra(AppealActivity.INTENT_APPEAL_USER_TYPE, 2)
                .putExtra(AppealActivity.INTENT_APPEAL_ORDER_NO, "202612060006")).setup().get();
        click(form.findViewById(R.id.submit));
        // Nothing has been picked yet, so the server's validation message for the missing type is
        // expected.
        waitFor(() -> "type is required".equals(ShadowToast.getTextOfLatestToast()));
        // A seven-digit phone is refused before the valid one is tried.
        fill(form, "1380000");
        click(form.findViewById(R.id.submit));
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) form.findViewById(R.id.phone)).setText("13800000003");
        click(form.findViewById(R.id.submit));
        waitFor(form::isFinishing);
        // Exactly one row means the accepted submit was stored once.
        assertEquals(1, server.store.findAll("complaints", "orderNumber", "202612060006").size());

        // Reuses the first form's intent, so this is a second appeal on the same order. It is
        // refused and the form stays open.
        AppealActivity again = Robolectric.buildActivity(AppealActivity.class, form.getIntent()).setup().get();
        fill(again, "13800000003");
        click(again.findViewById(R.id.submit));
        waitFor(() -> "该订单已申诉".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        loginAs(2);
        // User 2 opens user 3's appeal. The expected toast and the empty type field show that the
        // server does not hand over another user's complaint.
        AppealingActivity notMine = Robolectric.buildActivity(AppealingActivity.class, form.getIntent()).setup().get();
        waitFor(() -> "暂无申诉".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(notMine, R.id.refund_type));
        assertNull(server.store.findFirst("complaints", "userId", 2));
    }

    /** Picks the first type and reason once the lists are in, and types the phone. */
    private static void fill(AppealActivity form, String phone) {
        // Reopens the type dialog on every poll until the server's list is in, then takes the
        // first type and the first reason.
        waitFor(() -> {
            click(form.findViewById(R.id.appeal_type));
            return ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0;
        });
        pick(0);
        click(form.findViewById(R.id.appeal_reason));
        pick(0);
        ((TextView) form.findViewById(R.id.phone)).setText(phone);
    }
}
