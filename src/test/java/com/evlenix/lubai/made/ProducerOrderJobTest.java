/*
 * Tests the producer side of a custom order. The producer opens a waiting order from the hall,
 * takes it (status 4), picks the finished clip, uploads it to OSS and hands it in (status 5); the
 * buyer then sees it awaiting review. Clip length and size come from metadata registered with
 * Robolectric's MediaMetadataRetriever shadow for the file's path. The second test uses SlowProbe
 * to hold back the metadata read until the upload has finished. It checks that the hand-in still
 * waits for both and stores the late duration.
 */
package com.evlenix.lubai.made;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.order.NormalOrderDetailsActivity;
import com.evlenix.lubai.order.OrderTestBase;
import com.evlenix.lubai.order.buy.MyOrderBuyActivity;
import com.evlenix.lubai.order.received.WaitResponseOrderDetailsActivity;
import com.evlenix.lubai.order.received.making.MakingOrderDetailsActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ProducerOrderJobTest extends OrderTestBase {

    /**
     * The seeded order this test takes and hands in.
     */
    private static final String ORDER = "202612070007";

    /**
     * The producer takes a waiting order from the hall, uploads the finished video to OSS and hands
     * it in; the buyer then sees the order under review.
     */
    @Test
    public void takeMakeAndHandIn() throws Exception {
        loginAs(1);
        MyCustomMakeActivity hall = Robolectric.buildActivity(MyCustomMakeActivity.class).setup().get();
        List<Fragment> tabs = hall.getSupportFragmentManager().getFragments();
        RecyclerView all = tabs.get(0).getView().findViewById(R.id.rv_data);
        RecyclerView waitTake = tabs.get(1).getView().findViewById(R.id.rv_data);
        // The first tab lists all four of the producer's orders, and the second the two waiting
        // ones.
        waitFor(() -> all.getAdapter().getItemCount() == 4 && waitTake.getAdapter().getItemCount() == 2);
        tapRow(waitTake, 0);
        WaitResponseOrderDetailsActivity waiting = follow(hall, WaitResponseOrderDetailsActivity.class);
        waitFor(() -> ORDER.equals(text(waiting, R.id.order_number)));
        assertEquals("待响应", text(waiting, R.id.state_text));
        assertEquals("李四", text(waiting, R.id.order_person_name));
        // Taking the order sets status 4, opens the making screen and closes the waiting one.
        click(waiting.findViewById(R.id.submit));
        MakingOrderDetailsActivity making = follow(waiting, MakingOrderDetailsActivity.class);
        assertTrue(waiting.isFinishing());
        assertEquals(4, order(ORDER).get("status").getAsInt());
        assertEquals("制作中", text(making, R.id.state_text));

        // OSS is set up only now, right before the upload.
        loadOss();
        click(making.findViewById(R.id.submit));
        ShadowActivity.IntentForResult picker = shadowOf(making).getNextStartedActivityForResult();
        // Robolectric also records a start for a result among plain starts. Dropping it here lets
        // follow below reach the next screen.
        shadowOf(making).getNextStartedActivity();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "finished.mp4");
        byte[] bytes = "finished video bytes".getBytes("UTF-8");
        Files.write(video.toPath(), bytes);
        // Registered by path, so the retriever reports 30 s at 720x1280 for this file only.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "30000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        shadowOf(making).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        NormalOrderDetailsActivity reviewing = follow(making, NormalOrderDetailsActivity.class);
        assertEquals("审核中", text(reviewing, R.id.state_text));
        JsonObject handedIn = order(ORDER);
        assertEquals(5, handedIn.get("status").getAsInt());
        JsonObject info = handedIn.getAsJsonObject("video");
        // The duration is stored in milliseconds, just as the metadata gave it.
        assertEquals(30000, info.get("duration").getAsInt());
        assertEquals("1280", info.get("height").getAsString());
        String url = info.get("url").getAsString();
        // The upload is named by digits with .mp4 and served from the test server.
        assertTrue(url.matches("http://localhost:\\d+/\\d+\\.mp4"));
        // The store keys the file by the URL's last path segment.
        assertArrayEquals(bytes, server.store.file(url.substring(url.lastIndexOf('/') + 1)));

        // The buyer, user 2, has only this order. The same status shows as 待审核 to the buyer and
        // 审核中 to the producer.
        loginAs(2);
        MyOrderBuyActivity buyer = Robolectric.buildActivity(MyOrderBuyActivity.class).setup().get();
        RecyclerView rows = buyer.findViewById(R.id.rv_data);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        tapRow(rows, 0);
        NormalOrderDetailsActivity buyerView = follow(buyer, NormalOrderDetailsActivity.class);
        assertEquals("待审核", text(buyerView, R.id.state_text));
    }

    /** The upload may finish before the clip's length is read: the video is handed in once both are done. */
    @Test
    @Config(shadows = SlowProbe.class)
    public void uploadDoneBeforeProbe() throws Exception {
        // Must be set before any metadata read; SlowProbe awaits this latch.
        SlowProbe.go = new CountDownLatch(1);
        loginAs(1);
        loadOss();
        MakingOrderDetailsActivity making = openOrder("202612030003", 4, false, MakingOrderDetailsActivity.class);
        click(making.findViewById(R.id.submit));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "late.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        shadowOf(making).receiveResult(shadowOf(making).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        shadowOf(making).getNextStartedActivity();
        // The finally always releases the probe, even if the wait fails, so its thread is not left
        // blocked.
        try {
            waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            SlowProbe.go.countDown();
        }
        follow(making, NormalOrderDetailsActivity.class);
        // The duration read after the upload still reaches the handed-in video.
        assertEquals(20000, order("202612030003").getAsJsonObject("video").get("duration").getAsInt());
    }

    /** Reads a clip's metadata only once the test lets it. */
    @Implements(MediaMetadataRetriever.class)
    public static class SlowProbe extends ShadowMediaMetadataRetriever {
        /**
         * Static because Robolectric creates the shadow instances itself, so the test can only
         * reach the latch this way.
         */
        static CountDownLatch go;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            try {
                go.await();
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and still reads the metadata.
                Thread.currentThread().interrupt();
            }
            super.setDataSource(path);
        }
    }
}
