/*
 * Creates orders from a producer's page: the product dialog leads to the order form, and a filled
 * form opens the pay screen for a new stored order. A form missing required text starts nothing
 * and stores nothing. openForm holds the shared path from page to form.
 */
package com.evlenix.lubai.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evlenix.lubai.R;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.order.OrderTestBase;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CreateOrderJobTest extends OrderTestBase {

    /** From the producer's page: choose a product, fill the form, and the new order is paid for. */
    @Test
    public void producerPageOrderGoesToPayment() {
        loginAs(3);
        PayCreateActivity form = openForm(1, 1);
        // Giving to someone else, which the stored order records as givenType 2.
        click(form.findViewById(R.id.tv_to_other));
        ((EditText) form.findViewById(R.id.et_self_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_other_name)).setText("小芳");
        ((EditText) form.findViewById(R.id.et_require)).setText("说一句纪念日快乐");
        // The scene list arrives from the server, so the click is repeated until the latest dialog
        // shows all three scenes; pick then uses that dialog.
        waitFor(() -> {
            click(form.findViewById(R.id.wishes_scene));
            return ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3;
        });
        pick(1);
        ((SwitchButton) form.findViewById(R.id.switch_button)).setChecked(false);
        click(form.findViewById(R.id.btn_buy));

        OrderPayActivity pay = follow(form, OrderPayActivity.class);
        // The new order is found by the number the pay screen received.
        JsonObject order = order(pay.getIntent().getStringExtra(PayCreateActivity.INTENT_ORDER_NUMBER));
        assertEquals(3, order.get("userId").getAsInt());
        assertEquals(1, order.get("producerId").getAsInt());
        assertEquals("生日祝福菜", order.get("productName").getAsString());
        assertEquals(2, order.get("givenType").getAsInt());
        assertEquals("王五", order.get("fromName").getAsString());
        assertEquals("小芳", order.get("toName").getAsString());
        assertEquals("纪念日", order.get("scene").getAsString());
        assertEquals("2", order.get("isPublic").getAsString());
        assertEquals(1, order.get("status").getAsInt());
    }

    /** Required fields left empty are refused and no order is made. */
    @Test
    public void emptyFieldsAreRefused() {
        loginAs(3);
        PayCreateActivity form = openForm(2, 0);
        click(form.findViewById(R.id.tv_to_myself));
        ((EditText) form.findViewById(R.id.et_self_name)).setText("王五");
        // Only the sender's name is filled, and the requirement text stays empty.
        click(form.findViewById(R.id.btn_buy));
        waitFor(() -> "content is required".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started, and the store still holds the seven orders a fresh server begins
        // with.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(7, server.store.table("orders").size());
    }

    /** Opens the order dialog on producer's page, picks the product at row and goes on to the form. */
    private PayCreateActivity openForm(int producer, int row) {
        // The page is opened for producer, passed as producer_id.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), LuKeDetailActivity.class).putExtra("producer_id", producer);
        LuKeDetailActivity detail = Robolectric.buildActivity(LuKeDetailActivity.class, page).setup().get();
        click(detail.findViewById(R.id.btn_buy));
        RecyclerView products = ShadowDialog.getLatestDialog().findViewById(R.id.rv_product);
        // Waits until the dialog lists as many products as the store has for this producer, so row
        // indexes into the full list.
        waitFor(() -> products.getAdapter().getItemCount() == server.store.findAll("products", "producerId", producer).size());
        tapRow(products, row);
        // Buy in the same dialog opens the form, which follow checks is PayCreateActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy));
        return follow(detail, PayCreateActivity.class);
    }
}
