/*
 * Opens the matching order-detail screen for an order picked from a list. goToActivity chooses the
 * buying or receiving mapping by the buy flag. Each mapping turns the list state into a target
 * activity and a detail state code. It then adds the order number and side flag under the keys
 * that BaseOrderDetailsActivity reads in initIntent. A state with no mapping starts nothing.
 */
package com.evlenix.lubai.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evlenix.lubai.order.buy.CompletedBuyOrderDetailsActivity;
import com.evlenix.lubai.order.buy.WaitCheckOrderDetailsActivity;
import com.evlenix.lubai.order.buy.WaitPayOrderDetailsActivity;
import com.evlenix.lubai.order.received.WaitResponseOrderDetailsActivity;
import com.evlenix.lubai.order.received.making.MakingOrderDetailsActivity;

public class GoToOrderActivity {

    /**
     * state is the list's status value, not the detail code. For example, goToActivity(ctx, "A1",
     * 4, true) opens NormalOrderDetailsActivity with detail state 31, order number "A1" and the
     * buy flag true.
     */
    public static void goToActivity(Context context, String orderNumber, int state, boolean buy) {
        if (buy) {
            gotoBuyOrderActivity(context, orderNumber, state);
        } else {
            gotoOrderReceivedActivity(context, orderNumber, state);
        }
    }

    private static void gotoBuyOrderActivity(Context context, String orderNumber, int state) {
        Intent intent = null;
        Bundle bundle = null;
        // Several list states share one activity and differ only in the stored code: 2 and 3 both
        // become 20, while 4, 5 and 8 become 31, 40 and 80.
        switch (state) {
            //待付款
            case 1:
                intent = new Intent(context, WaitPayOrderDetailsActivity.class);
                bundle = new Bundle();
                // The code stored here is what BaseOrderDetailsActivity passes to its state table
                // to fill the header.
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 10);
                break;
            case 2:
            case 3:
                intent = new Intent(context, NormalOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 20);
                break;
            case 4:
                intent = new Intent(context, NormalOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 31);
                break;
            case 5:
                intent = new Intent(context, NormalOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 40);
                break;
            //待审核
            case 6:
                intent = new Intent(context, WaitCheckOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 50);
                break;
            //订单完成
            case 7:
                intent = new Intent(context, CompletedBuyOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 90);
                break;
            case 8:
                intent = new Intent(context, NormalOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 80);
                break;
        }
        // States with no case leave bundle null and start nothing. intent is
        // set in exactly the same cases, so it is non-null past this check.
        if (bundle == null) {
            return;
        }
        bundle.putString(BaseOrderDetailsActivity.INTENT_ORDER_NUMBER, orderNumber);
        // Always true here, so the opened screen uses the buying-side state table and data source.
        bundle.putBoolean(BaseOrderDetailsActivity.INTENT_ORDER_BUY, true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Differs from the buying mapping: 2 has no case and starts nothing, 3 opens the wait-response
     * screen, 4 opens the making screen, and 5 becomes 41 instead of 40.
     */
    private static void gotoOrderReceivedActivity(Context context, String orderNumber, int state) {
        Intent intent = null;
        Bundle bundle = null;
        switch (state) {
            //待付款
            case 1:
                intent = new Intent(context, WaitPayOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 10);
                break;
            //待接单
            case 3:
                intent = new Intent(context, WaitResponseOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 20);
                break;
            case 4:
                intent = new Intent(context, MakingOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 31);
                break;
            case 5:
                intent = new Intent(context, NormalOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 41);
                break;
            //待审核
            case 6:
                intent = new Intent(context, WaitCheckOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 50);
                break;
            //订单完成
            case 7:
                intent = new Intent(context, CompletedBuyOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 90);
                break;
            case 8:
                intent = new Intent(context, NormalOrderDetailsActivity.class);
                bundle = new Bundle();
                bundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 80);
                break;
        }
        // Unmapped states, such as 0 or 2, return here without starting anything.
        if (bundle == null) {
            return;
        }
        bundle.putString(BaseOrderDetailsActivity.INTENT_ORDER_NUMBER, orderNumber);
        // False makes the opened screen use the received-side data source and state table.
        bundle.putBoolean(BaseOrderDetailsActivity.INTENT_ORDER_BUY, false);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
