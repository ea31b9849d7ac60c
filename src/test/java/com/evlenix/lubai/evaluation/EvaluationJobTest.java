/*
 * Drives the rating flow for one completed buy order from start to finish. User 3 opens the order,
 * rates it on the evaluation page, and the test reads the stored comment back from the test
 * server's store. It then reopens the same order and checks that the action button now leads to
 * viewing the rating, and that the view page shows the saved score and text. Login, order opening,
 * clicks, following started pages and polling all come from the inherited order test base.
 */
package com.evlenix.lubai.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;

import com.evlenix.lubai.R;
import com.evlenix.lubai.order.OrderTestBase;
import com.evlenix.lubai.order.buy.CompletedBuyOrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class EvaluationJobTest extends OrderTestBase {

    /**
     * Both halves of the test open this same order, so the viewing half depends on the comment the
     * rating half stores.
     */
    private static final String COMPLETED = "202612040004";

    /** Rate a completed order, then open its rating from the order again. */
    @Test
    public void rateThenViewRating() {
        loginAs(3);
        CompletedBuyOrderDetailsActivity order = openOrder(COMPLETED, 7, true, CompletedBuyOrderDetailsActivity.class);
        assertEquals("评价", text(order, R.id.action0));
        click(order.findViewById(R.id.action0));
        // follow turns the page that the click started into a live EvaluationActivity, so its
        // views can be filled in.
        EvaluationActivity rate = follow(order, EvaluationActivity.class);
        ((RatingBar) rate.findViewById(R.id.rating_bar)).setRating(3.5f);
        ((EditText) rate.findViewById(R.id.text_view)).setText("拍得很用心");
        click(rate.findViewById(R.id.submit));
        // Submission is asynchronous; waiting until the page finishes makes sure the comment is in
        // the store before it is looked up.
        waitFor(rate::isFinishing);
        JsonObject comment = server.store.findFirst("orderComments", "orderNumber", COMPLETED);
        // A delta of 0 is fine because 3.5 is exactly representable as a float.
        assertEquals(3.5f, comment.get("score").getAsFloat(), 0f);
        // The producer id comes from the order itself, not from anything typed on the page; the
        // rater is user 3.
        assertEquals(2, comment.get("producerId").getAsInt());
        assertEquals(3, comment.get("userId").getAsInt());
        assertEquals("拍得很用心", comment.get("content").getAsString());

        CompletedBuyOrderDetailsActivity again = openOrder(COMPLETED, 7, true, CompletedBuyOrderDetailsActivity.class);
        assertEquals("查看评价", text(again, R.id.action0));
        click(again.findViewById(R.id.action0));
        EvaluationActivity view = follow(again, EvaluationActivity.class);
        // The view page loads the rating asynchronously, so the bar is polled until it holds the
        // stored 3.5 before the other fields are read.
        waitFor(() -> ((RatingBar) view.findViewById(R.id.rating_bar)).getRating() == 3.5f);
        // The score is also rendered as text, so 3.5f must show as "3.5".
        assertEquals("3.5", text(view, R.id.show_text));
        assertTrue(view.findViewById(R.id.text_view).isShown());
        assertEquals("拍得很用心", text(view, R.id.text_view));
    }
}
