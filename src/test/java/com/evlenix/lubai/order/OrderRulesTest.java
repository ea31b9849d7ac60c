/*
 * Checks the rules the server and screens enforce around orders: paging of the buyer's list and
 * its need for a login, who may take an order and when, what a failed video upload leaves behind,
 * and when a rating is accepted. Each test logs in through loginAs, drives a screen and waits on
 * the main looper for a toast or a list size. It then reads the server's store to confirm that a
 * refused action changed nothing.
 */
package com.evlenix.lubai.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evlenix.lubai.R;
import com.evlenix.lubai.evaluation.EvaluationActivity;
import com.evlenix.lubai.made.MyCustomMakeActivity;
import com.evlenix.lubai.main.data.entity.OssConfigEntity;
import com.evlenix.lubai.main.data.entity.OssConfigManager;
import com.evlenix.lubai.order.buy.MyOrderBuyActivity;
import com.evlenix.lubai.order.received.WaitResponseOrderDetailsActivity;
import com.evlenix.lubai.order.received.making.MakingOrderDetailsActivity;
import com.evlenix.lubai.util.OssManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class OrderRulesTest extends OrderTestBase {

    /** My orders come ten a page, the next page is added below; without a login they are refused. */
    @Test
    public void myOrdersArePagedAndNeedLogin() {
        // Started before any loginAs, so the request carries the empty login the base class sets,
        // and the server answers with a toast.
        Robolectric.buildActivity(MyOrderBuyActivity.class).setup();
        waitFor(() -> "please log in".equals(ShadowToast.getTextOfLatestToast()));

        loginAs(3);
        // User 3 starts with six orders, and six copies bring it to twelve, so a second page of
        // two exists.
        for (int i = 0; i < 6; i++) {
            // The found row is deep-copied before its number changes, so the row it came from
            // keeps its own number; each copy gets a distinct number.
            JsonObject order = order("202612010001").deepCopy();
            order.addProperty("orderNumber", "2026120900" + i);
            server.store.insert("orders", order);
        }
        MyOrderBuyActivity list = Robolectric.buildActivity(MyOrderBuyActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_data);
        // Ten rows is one full page. onLoadMore then appends the remaining two, and onRefresh
        // reloads from the first page, back to ten.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        list.onLoadMore(null);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        list.onRefresh(null);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
    }

    /**
     * Only the order's producer takes it, and only while it waits; others see no such order. The
     * hall is for producers only.
     */
    @Test
    public void takingFollowsTheOrderState() {
        loginAs(1);
        // A state-3 row opens the waiting screen while the stored order is already in state 4, as
        // a list shown before the order moved on would.
        WaitResponseOrderDetailsActivity making = openOrder("202612030003", 3, false, WaitResponseOrderDetailsActivity.class);
        click(making.findViewById(R.id.submit));
        waitFor(() -> "订单不是待响应状态".equals(ShadowToast.getTextOfLatestToast()));
        // A refused take leaves the screen open and the stored state unchanged.
        assertFalse(making.isFinishing());
        assertEquals(4, order("202612030003").get("status").getAsInt());

        loginAs(2);
        // Opened straight from an intent, since user 2 has no row for this order; the server
        // reports it as missing both on load and on submit.
        WaitResponseOrderDetailsActivity other = Robolectric.buildActivity(WaitResponseOrderDetailsActivity.class,
                new Intent().putExtra(BaseOrderDetailsActivity.INTENT_ORDER_NUMBER, "202612020002")
                        .putExtra(BaseOrderDetailsActivity.INTENT_ORDER_BUY, false)).setup().get();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the load-time toast; otherwise the next wait would pass on that old message
        // before the submit has answered.
        ShadowToast.reset();
        click(other.findViewById(R.id.submit));
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, order("202612020002").get("status").getAsInt());

        loginAs(3);
        // User 3 is refused the hall screen on opening, with the not-a-producer message.
        Robolectric.buildActivity(MyCustomMakeActivity.class).setup();
        waitFor(() -> "您还不是录客".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A failed upload sends nothing: the order stays in the making. */
    @Test
    public void failedUploadHandsNothingIn() throws Exception {
        // OSS settings whose endpoint, localhost port 1, is not the test server, so the upload
        // that submit leads to fails. initOss runs after setOssBean so the client is built with
        // these settings.
        OssConfigEntity config = new OssConfigEntity();
        config.setAccessKeyId("stand-in-key");
        config.setAccessKeySecret("stand-in-secret");
        config.setEndpoint("localhost:1");
        OssConfigEntity.VideoBean video = new OssConfigEntity.VideoBean();
        video.setBucket("video");
        config.setVideo(video);
        OssConfigManager.getInstance().setOssBean(config);
        OssManager.getInstance().initOss();
        loginAs(1);
        MakingOrderDetailsActivity making = openOrder("202612030003", 4, false, MakingOrderDetailsActivity.class);
        // Submit starts a picker for a result. The test answers it with a three-byte file in the
        // cache, returned as a file Uri with RESULT_OK.
        click(making.findViewById(R.id.submit));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(making).receiveResult(shadowOf(making).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the order is still in state 4 and has no video field.
        assertEquals(4, order("202612030003").get("status").getAsInt());
        assertFalse(order("202612030003").has("video"));
    }

    /** Only a completed order is rated, once, and with a score. */
    @Test
    public void ratingRules() {
        loginAs(3);
        // Order 202612030003 is in state 4, not completed, so the rating is refused.
        EvaluationActivity making = rate("202612030003");
        click(making.findViewById(R.id.submit));
        waitFor(() -> "订单未完成，不能评价".equals(ShadowToast.getTextOfLatestToast()));

        EvaluationActivity noScore = rate("202612040004");
        ((EditText) noScore.findViewById(R.id.text_view)).setText("很好");
        click(noScore.findViewById(R.id.submit));
        waitFor(() -> "score is required".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(noScore.isFinishing());

        // A rating by user 3 is already stored for the order, so the next submit counts as a
        // second one.
        JsonObject comment = new JsonObject();
        comment.addProperty("orderNumber", "202612040004");
        comment.addProperty("userId", 3);
        comment.addProperty("score", 5);
        server.store.insert("orderComments", comment);
        EvaluationActivity twice = rate("202612040004");
        ((android.widget.RatingBar) twice.findViewById(R.id.rating_bar)).setRating(2f);
        click(twice.findViewById(R.id.submit));
        waitFor(() -> "订单已评价".equals(ShadowToast.getTextOfLatestToast()));
        // No comment with the refused submit's score, written as "2.0", reaches the store.
        assertNull(server.store.findFirst("orderComments", "score", "2.0"));
    }

    /**
     * Builds a fresh rating screen for the order with INTENT_EVALUATION_SHOW false, so each case
     * starts from its own form.
     */
    private static EvaluationActivity rate(String number) {
        return Robolectric.buildActivity(EvaluationActivity.class, new Intent()
                .putExtra(EvaluationActivity.INTENT_EVALUATION_SHOW, false)
                .putExtra(EvaluationActivity.INTENT_ORDER_NUMBER, number)).setup().get();
    }
}
