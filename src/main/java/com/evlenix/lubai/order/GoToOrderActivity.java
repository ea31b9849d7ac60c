package com.evlenix.lubai.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evlenix.lubai.order.buy.CompletedBuyOrderDetailsActivity;
import com.evlenix.lubai.order.buy.WaitCheckOrderDetailsActivity;
import com.evlenix.lubai.order.buy.WaitPayOrderDetailsActivity;
import com.evlenix.lubai.order.received.WaitResponseOrderDetailsActivity;
import com.evlenix.lubai.order.received.making.MakingOrderDetailsActivity;

/**
 * Opens the details screen that matches an order's list state and side.
 */
public class GoToOrderActivity {

    /**
     * state is the list status code. buy selects the purchase table, otherwise the received table
     * is used.
     */
    public static void goToActivity(Context context, String orderNumber, int state, boolean buy) {
        if (buy) {
            gotoBuyOrderActivity(context, orderNumber, state);
        } else {
            gotoOrderReceivedActivity(context, orderNumber, state);
        }
    }

    private static void gotoBuyOrderActivity(Context context, String orderNumber, int state) {
        Intent mIntent = null;
        Bundle mBundle = null;
        // Maps list states to a screen and to the detail state code sent as INTENT_ORDER_STATE.
        // Here 2 and 3 both give 20, and 4 gives 31.
        switch (state) {
            //待付款
            case 1:
                mIntent = new Intent(context, WaitPayOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 10);
                break;
            case 2:
            case 3:
                mIntent = new Intent(context, NormalOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 20);
                break;
            case 4:
                mIntent = new Intent(context, NormalOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 31);
                break;
            case 5:
                mIntent = new Intent(context, NormalOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 40);
                break;
            //待审核
            case 6:
                mIntent = new Intent(context, WaitCheckOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 50);
                break;
            //订单完成
            case 7:
                mIntent = new Intent(context, CompletedBuyOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 90);
                break;
            case 8:
                mIntent = new Intent(context, NormalOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 80);
                break;
        }
        // States with no case leave mBundle null and start nothing. mIntent is
        // set in exactly the same cases, so it is non-null past this check.
        if (mBundle == null) {
            return;
        }
        mBundle.putString(BaseOrderDetailsActivity.INTENT_ORDER_NUMBER, orderNumber);
        // Makes the screen load through the buy data source and use the buy state tables.
        mBundle.putBoolean(BaseOrderDetailsActivity.INTENT_ORDER_BUY, true);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

    private static void gotoOrderReceivedActivity(Context context, String orderNumber, int state) {
        Intent mIntent = null;
        Bundle mBundle = null;
        // On the received side 2 has no case, 3 opens the waiting-response screen, and 5 gives 41.
        switch (state) {
            //待付款
            case 1:
                mIntent = new Intent(context, WaitPayOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 10);
                break;
            //待接单
            case 3:
                mIntent = new Intent(context, WaitResponseOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 20);
                break;
            case 4:
                mIntent = new Intent(context, MakingOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 31);
                break;
            case 5:
                mIntent = new Intent(context, NormalOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 41);
                break;
            //待审核
            case 6:
                mIntent = new Intent(context, WaitCheckOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 50);
                break;
            //订单完成
            case 7:
                mIntent = new Intent(context, CompletedBuyOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 90);
                break;
            case 8:
                mIntent = new Intent(context, NormalOrderDetailsActivity.class);
                mBundle = new Bundle();
                mBundle.putInt(BaseOrderDetailsActivity.INTENT_ORDER_STATE, 80);
                break;
        }
        if (mBundle == null) {
            return;
        }
        mBundle.putString(BaseOrderDetailsActivity.INTENT_ORDER_NUMBER, orderNumber);
        // false makes the screen load through the received source and use the received state
        // tables.
        mBundle.putBoolean(BaseOrderDetailsActivity.INTENT_ORDER_BUY, false);
        mIntent.putExtras(mBundle);
        context.startActivity(mIntent);
    }

}
