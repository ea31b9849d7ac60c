/*
 * Robolectric tests for the producer profile editor, run against the test server from the base
 * class. The first test loads an existing profile, uploads a new cover video, changes tags, the
 * intro and products, submits, and then checks both the stored rows and the detail page that
 * opens. The second test checks the refusal messages in the order the screen gives them, and shows
 * that a failed upload keeps the old video. Robolectric never launches activities started for a
 * result, so pickVideo and fillItem answer them by hand. The click that starts them must come just
 * before the helper call.
 */
package com.evlenix.lubai.lukeedit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.lukeedit.data.LukeEditDataSource;
import com.evlenix.lubai.lukeedit.data.LukeEditRemoteDataSource;
import com.evlenix.lubai.lukeedit.data.entity.LuKeEditTagEntity;
import com.evlenix.lubai.main.data.entity.OssConfigManager;
import com.evlenix.lubai.search.SearchJobTest;
import com.evlenix.lubai.util.OssManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class LuKeEditJobTest extends AppTestBase {

    /**
     * Runs before every test so that the video uploads below have OSS settings to use.
     */
    @Before
    public void configureOss() {
        loadOss();
    }

    /** Answers the picker the screen started with a local video file of the given bytes. */
    static void pickVideo(Activity screen, byte[] bytes) throws Exception {
        // Takes the most recent unanswered start for a result. The caller must first click the
        // control that opens the picker; otherwise there is nothing here and picker.intent fails.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The bytes go to a real temporary file, so the test can later compare the uploaded
        // content with them byte for byte.
        File file = File.createTempFile("pick", ".mp4");
        Files.write(file.toPath(), bytes);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Blocks until the screen reports the upload as done.
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the toast so that a later wait for the same text cannot pass on this one.
        ShadowToast.reset();
    }

    /** Runs the item form the screen started and hands its result back. */
    static void fillItem(LuKeEditActivity edit, String title, String price, int durationRow, byte[] demoVideo) throws Exception {
        ShadowActivity.IntentForResult form = shadowOf(edit).getNextStartedActivityForResult();
        // Built with the very intent the edit screen sent, so the form sees whatever extras it was
        // given, such as an existing product.
        LuKeEditItemActivity item = Robolectric.buildActivity(LuKeEditItemActivity.class, form.intent).setup().get();
        ((EditText) item.findViewById(R.id.et_name)).setText(title);
        ((EditText) item.findViewById(R.id.et_money)).setText(price);
        // A negative row leaves the duration as it was. The first test passes -1 and keeps the
        // stored 60.
        if (durationRow >= 0) {
            RecyclerView durations = item.findViewById(R.id.recycler_view);
            SearchJobTest.row(durations, durationRow).performClick();
        }
        // With null, no demo clip is picked.
        if (demoVideo != null) {
            click(item.findViewById(R.id.img_title));
            pickVideo(item, demoVideo);
        }
        click(item.findViewById(R.id.tv_sure));
        // Hands the form's result code and intent to the edit screen, as the framework would when
        // the form closes.
        shadowOf(edit).receiveResult(form.intent, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
    }

    static List<String> selectedTags(RecyclerView tags) {
        List<String> selected = new ArrayList<>();
        // Reads the selection from the adapter's items rather than from views, so rows off screen
        // count too. The order is the adapter's order.
        for (LuKeEditTagEntity tag : ((LuKeEditTagAdapter) tags.getAdapter()).getItems()) {
            if (tag.isSelected()) {
                selected.add(tag.getTag());
            }
        }
        return selected;
    }

    private static String text(android.view.View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    private String path(String url) {
        return url.substring(url.indexOf('/', "http://".length()) + 1);
    }

    @Test
    public void producerEditsVideoTagsIntroAndProductsAndThePageShowsThem() throws Exception {
        loginAs(1);
        LuKeEditActivity edit = Robolectric.buildActivity(LuKeEditActivity.class).setup().get();
        RecyclerView tags = edit.findViewById(R.id.rv_tag);
        RecyclerView items = edit.findViewById(R.id.rv_item);
        // User 1's profile loads five tags and two existing products.
        waitFor(() -> tags.getAdapter().getItemCount() == 5 && items.getAdapter().getItemCount() == 2);
        assertEquals("十年厨师，家常菜定制", ((EditText) edit.findViewById(R.id.et_require)).getText().toString());
        assertEquals("[家常菜, 快手菜]", selectedTags(tags).toString());
        assertEquals("[家常菜教学视频, 生日祝福菜]", SearchJobTest.texts(items, R.id.tv_des).toString());

        click(edit.findViewById(R.id.card_view));
        // Starts like an mp4 'ftyp' box. The last byte differs from the demo clip's, so the two
        // uploads can be told apart.
        byte[] cover = {0, 0, 0, 24, 'f', 't', 'y', 'p', 1};
        pickVideo(edit, cover);

        // Each tap toggles a tag: row 1 (快手菜) goes off and row 2 (烘焙) goes on.
        SearchJobTest.row(tags, 1).performClick();
        SearchJobTest.row(tags, 2).performClick();
        assertEquals("[家常菜, 烘焙]", selectedTags(tags).toString());
        ((EditText) edit.findViewById(R.id.et_require)).setText("家常菜和烘焙都能做");

        // Opening row 0 edits that product. It is confirmed with its price, 109.00, and no
        // duration change.
        SearchJobTest.row(items, 0).performClick();
        fillItem(edit, "家常菜教学视频", "109.00", -1, null);
        click(edit.findViewById(R.id.tv_item_add));
        byte[] demo = {0, 0, 0, 24, 'f', 't', 'y', 'p', 2};
        // Duration row 1 is stored as 30, as the product check below shows.
        fillItem(edit, "蛋糕教学", "66.00", 1, demo);
        assertEquals("[家常菜教学视频, 生日祝福菜, 蛋糕教学]", SearchJobTest.texts(items, R.id.tv_des).toString());
        assertEquals("[109.00, 199.00, 66.00]", SearchJobTest.texts(items, R.id.tv_price).toString());

        click(edit.findViewById(R.id.tv_confirm));
        waitFor(edit::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject producer = server.store.findFirst("producers", "id", 1);
        // Selected tags are saved joined by "/", in adapter order.
        assertEquals("家常菜/烘焙", producer.get("tag").getAsString());
        // The cover image is unchanged; only the video was replaced.
        assertEquals(server.url() + "files/c-EF9A9A.png", producer.get("coverUrl").getAsString());
        assertArrayEquals(cover, server.store.file(path(producer.get("videoUrl").getAsString())));
        List<String> products = new ArrayList<>();
        for (JsonObject product : server.store.findAll("products", "producerId", 1)) {
            // Soft-deleted rows are skipped, so only live products are compared.
            if (product.get("isDeleted").getAsInt() == 0) {
                products.add(product.get("title").getAsString() + " " + product.get("price").getAsString() + " "
                        + product.get("duration").getAsString() + " " + product.get("isDefault").getAsInt());
            }
        }
        assertEquals("[家常菜教学视频 109.00 60 1, 生日祝福菜 199.00 120 0, 蛋糕教学 66.00 30 0]", products.toString());
        // A product whose demo was not touched keeps its old demo URL.
        assertEquals(server.url() + "files/product-1.mp4",
                server.store.findFirst("products", "title", "家常菜教学视频").get("demoVideoUrl").getAsString());
        String demoUrl = server.store.findFirst("products", "title", "蛋糕教学").get("demoVideoUrl").getAsString();
        assertArrayEquals(demo, server.store.file(path(demoUrl)));

        // After submitting, the screen opens the detail page for producer 1 with type 1.
        Intent pageIntent = shadowOf(edit).getNextStartedActivity();
        assertEquals(1, pageIntent.getIntExtra("producer_id", 0));
        assertEquals(1, pageIntent.getIntExtra("type", 0));
        LuKeDetailActivity page = Robolectric.buildActivity(LuKeDetailActivity.class, pageIntent).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_data);
        // Waits until the first row is bound, then reads the new intro and the two tags from it.
        waitFor(() -> text(SearchJobTest.row(list, 0), R.id.tv_price).equals("109.00"));
        assertEquals("家常菜和烘焙都能做", text(SearchJobTest.row(list, 0), R.id.tv_des));
        RecyclerView pageTags = SearchJobTest.row(list, 0).findViewById(R.id.rv_tag);
        assertEquals(2, pageTags.getAdapter().getItemCount());
        assertTrue(producer.get("videoUrl").getAsString().endsWith(".mp4"));
    }

    @Test
    public void profileChecksServerRefusalsAndAFailedUpload() throws Exception {
        // User 3 has no producer row yet, so the screen shows this message.
        loginAs(3);
        Robolectric.buildActivity(LuKeEditActivity.class).setup();
        waitFor(() -> "还不是生产者".equals(ShadowToast.getTextOfLatestToast()));
        List<String> labels = new ArrayList<>();
        // Failures add errMsg to the list, so the wait ends either way and a failure shows up in
        // the assertion.
        new LukeEditRemoteDataSource().getAllLabels(new LukeEditDataSource.AllLabelCallback() {
            @Override
            public void onComplete(List<LuKeEditTagEntity> list) {
                for (LuKeEditTagEntity label : list) {
                    labels.add(label.getTag());
                }
            }

            @Override
            public void onFailed(int code, String errMsg) {
                labels.add(errMsg);
            }
        });
        waitFor(() -> !labels.isEmpty());
        assertEquals("[家常菜, 快手菜, 烘焙, 旅行, 城市]", labels.toString());

        // Makes user 3 a producer with no tags, an empty intro and an old video.
        JsonObject producer = new JsonObject();
        producer.addProperty("userId", 3);
        producer.addProperty("realName", "王五");
        producer.addProperty("tag", "");
        producer.addProperty("describe", "");
        producer.addProperty("videoUrl", server.url() + "files/old.mp4");
        server.store.insert("producers", producer);
        LuKeEditActivity edit = Robolectric.buildActivity(LuKeEditActivity.class).setup().get();
        RecyclerView tags = edit.findViewById(R.id.rv_tag);
        waitFor(() -> tags.getAdapter().getItemCount() == 5);
        // Checks come in order: tags first, then the intro, then products.
        click(edit.findViewById(R.id.tv_confirm));
        assertEquals("至少要选1个标签", ShadowToast.getTextOfLatestToast());
        SearchJobTest.row(tags, 2).performClick();
        click(edit.findViewById(R.id.tv_confirm));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_require)).setText("面包和蛋糕");
        click(edit.findViewById(R.id.tv_confirm));
        // With no products the screen refuses at once, before anything goes to the server.
        assertEquals("至少要添加1个项目", ShadowToast.getTextOfLatestToast());

        click(edit.findViewById(R.id.tv_item_add));
        // A product with an empty price. Its refusal is awaited, and the stored tag stays empty,
        // so nothing of the profile was saved.
        fillItem(edit, "面包", "", 0, null);
        click(edit.findViewById(R.id.tv_confirm));
        waitFor(() -> "项目需要名称和价格".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", producer.get("tag").getAsString());
        assertTrue(!edit.isFinishing());

        // Points OSS at a port where nothing listens, and re-initialises the client so it uses the
        // new endpoint.
        OssConfigManager.getInstance().getOssConfig().setEndpoint("localhost:1");
        OssManager.getInstance().initOss();
        click(edit.findViewById(R.id.card_view));
        // Picking is done by hand here, since pickVideo would wait for a success toast that never
        // comes.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        File file = File.createTempFile("pick", ".mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed upload leaves the stored video URL as it was.
        assertEquals(server.url() + "files/old.mp4", producer.get("videoUrl").getAsString());
    }
}
