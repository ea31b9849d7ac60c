package com.evlenix.lubai.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the order jobs share: following the screen an activity started, tapping list rows and
 * picking from the app's list dialog.
 */
public abstract class OrderTestBase extends AppTestBase {

    /** Waits for from to start the next screen, checks it is cls and starts it as the app does. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lays the list out and taps its row at position. */
    protected static View tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        click(row);
        return row;
    }

    /** Picks the item at position of the list dialog (CustomListDialog) shown last. */
    protected static void pick(int position) {
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), position);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detail screen a row of state state (buyer's or producer's) opens, once the order is in. */
    protected static <T extends BaseOrderDetailsActivity> T openOrder(String number, int state, boolean buy, Class<T> cls) {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        GoToOrderActivity.goToActivity(list, number, state, buy);
        T details = follow(list, cls);
        waitFor(() -> number.equals(text(details, R.id.order_number)));
        return details;
    }

    protected JsonObject order(String number) {
        return server.store.findFirst("orders", "orderNumber", number);
    }
}
