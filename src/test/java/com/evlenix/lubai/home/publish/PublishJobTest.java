/*
 * Tests the publish flow for recorded videos. The first test walks from a case page through
 * recording, the publish form and its preview, to the created record on the test server and the
 * record page. The others check three things. The preview adapter must rebind a reused holder
 * correctly. An upload rejected once with an expired token must be retried and leave no dialog
 * showing. Publishing must be refused until the user is logged in, has ticked the agreement and
 * has written a description. Clips are local files made by the record test base's clip helper, and
 * uploads land in the server store, where their bytes are compared.
 */
package com.evlenix.lubai.home.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.evlenix.lubai.R;
import com.evlenix.lubai.home.create.CreateActivity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.evlenix.lubai.home.record.VideoRecordActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.preview.PreviewActivity;
import com.evlenix.lubai.preview.PreviewAdapter;
import com.evlenix.lubai.preview.RecordTestBase;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.evlenix.lubai.preview.tiktok.entity.VideoEntity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PublishJobTest extends RecordTestBase {

    @Test
    public void recordAgainstCaseAndPublish() throws Exception {
        loginAs(1);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Case 2, with its template video on the test server, is passed to the create page as a
        // serialized intent extra.
        CreateEntity.CaseListBean bean = new CreateEntity.CaseListBean();
        bean.setId(2);
        bean.setCategory("美食");
        bean.setVideoUrl(server.url() + "files/template-2.mp4");
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class,
                new Intent(app, CreateActivity.class).putExtra(CreateActivity.INTENT_CASE_DATA, bean)).setup().get();
        // The record button is clicked only once it is enabled, since the flow depends on the page
        // having loaded the case.
        waitFor(() -> create.findViewById(R.id.btn_create_record).isEnabled());
        click(create.findViewById(R.id.btn_create_record));
        Intent recordIntent = shadowOf(create).getNextStartedActivity();

        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class, recordIntent).setup().get();
        click(record.findViewById(R.id.btn_video_record_start));
        // The capture request started by the record button is answered with a local clip, as the
        // camera would answer it.
        Intent capture = shadowOf(record).getNextStartedActivityForResult().intent;
        File clip = clip("camera.mp4", "a recorded clip");
        shadowOf(record).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Intent publishIntent = started(record, PublishActivity.class);
        // The case id is passed on as a String, "2" for case 2.
        assertEquals("2", publishIntent.getStringExtra("caseId"));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, publishIntent).setup().get();
        // The tag label is filled asynchronously from the case, which shows the case has loaded
        // before the form is used.
        waitFor(() -> "美食".contentEquals(((TextView) publish.findViewById(R.id.tv_tag)).getText()));
        ((EditText) publish.findViewById(R.id.et_des)).setText("第二个蛋糕");
        // Tapping the card opens the preview of the template next to the recording.
        click(publish.findViewById(R.id.card_view));
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                started(publish, PreviewActivity.class)).setup().get();
        RecyclerView pages = preview.findViewById(R.id.rv);
        waitFor(() -> pages.getAdapter() != null);
        // The preview holds two pages: the case template first, then the local recording with the
        // typed description; the recording's URL is the same path as the FILENAME extra.
        List<VideoEntity> shown = ((PreviewAdapter) pages.getAdapter()).getItems();
        assertEquals(server.url() + "files/template-2.mp4", shown.get(0).getUrl());
        assertEquals(publishIntent.getStringExtra(PublishActivity.FILENAME), shown.get(1).getUrl());
        assertEquals("第二个蛋糕", shown.get(1).getDescription());
        // ll_read ticks the agreement; without it, btn_sure only shows a toast, as the last test
        // shows.
        click(publish.findViewById(R.id.ll_read));
        click(publish.findViewById(R.id.btn_sure));

        Intent tiktok = started(publish, TikTokActivity.class);
        // The record page intent carries the new record's id, which is used to look the record up
        // in the store.
        JsonObject created = server.store.findFirst("records", "id", tiktok.getIntExtra(TikTokActivity.INTENT_RECORD_ID, 0));
        assertEquals("第二个蛋糕", created.get("describe").getAsString());
        assertEquals(2, created.get("templateId").getAsInt());
        assertEquals(1, created.get("userId").getAsInt());
        // Cutting the server base from videoUrl gives the store path, whose bytes must equal the
        // recorded clip.
        String path = created.get("videoUrl").getAsString().substring(server.url().length());
        assertArrayEquals(Files.readAllBytes(clip.toPath()), server.store.file(path));
        TikTokActivity page = Robolectric.buildActivity(TikTokActivity.class, tiktok).setup().get();
        // The record page shows the uploader's name once it loads; the uploader is user 1, who is
        // logged in.
        waitFor(() -> "张三".contentEquals(((TextView) page.findViewById(R.id.user_name)).getText()));
    }

    @Test
    public void previewPageRecycledOntoTheOtherShowsItsOwnViews() {
        // No login here; the adapter is only driven by hand with record 2 and a description.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PreviewActivity.class).putExtra(PreviewActivity.INTENT_RECORD_ID, 2).putExtra(PreviewActivity.INTENT_DESCRIPTION, "蛋糕")).setup().get();
        RecyclerView pages = preview.findViewById(R.id.rv);
        waitFor(() -> pages.getAdapter() != null);
        PreviewAdapter adapter = (PreviewAdapter) pages.getAdapter();
        // One holder is created and bound to page 0, then page 1, then page 0 again, the way
        // RecyclerView reuses a holder when scrolling between pages.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(pages, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // After being bound as page 0, the holder must still show page 1's video player.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.video_player).getVisibility());
        adapter.bindViewHolder(holder, 0);
        // Back on page 0, the description and scene layout must be visible again rather than
        // keeping page 1's state.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.description).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.scene_layout).getVisibility());
    }

    @Test
    public void uploadRestartedAfterAnExpiredTokenLeavesNoDialogOpen() throws Exception {
        loginAs(1);
        // The upload service answers the first upload as one whose token has expired.
        Field client = VODUploadClientImpl.class.getDeclaredField("sHttpClient");
        client.setAccessible(true);
        // A single-element array, so that the lambda can increment it.
        int[] uploads = {0};
        // uploads[0]++ > 0 compares the old value: it is 0 on the first call, which returns a
        // built 401 without reaching the network, and 1 on the second, which proceeds; the counter
        // ends at 2.
        client.set(null, new OkHttpClient.Builder().addInterceptor(chain -> uploads[0]++ > 0 ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(401).message("expired")
                        .body(ResponseBody.create(null, "")).build()).build());
        try {
            PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                    .putExtra(PublishActivity.FILENAME, clip("camera.mp4", "a recorded clip").getPath()).putExtra("caseId", "2")
                    .putExtra(PublishActivity.INTENT_KEY_UPDATETYPE, CreateActivity.UPLOAD_TYPE_RECORD)).setup().get();
            click(publish.findViewById(R.id.ll_read));
            ((EditText) publish.findViewById(R.id.et_des)).setText("蛋糕");
            click(publish.findViewById(R.id.btn_sure));
            started(publish, TikTokActivity.class);
            // Exactly two uploads: the rejected one and its restart.
            assertEquals(2, uploads[0]);
            // Every dialog shown during the test, including any progress dialog from the first
            // attempt, must be closed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog.isShowing());
            }
        } finally {
            // Clearing the static field in finally, even after a failed assert, keeps the fake
            // client from reaching later tests.
            client.set(null, null);
        }
    }

    @Test
    public void refusedUntilLoggedInAgreedAndDescribed() throws Exception {
        // Case 9 does not exist on the server, which gives the toast below, but the form stays
        // usable for the refusal checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra(PublishActivity.FILENAME, clip("camera.mp4", "a recorded clip").getPath())
                .putExtra("caseId", "9")
                .putExtra(PublishActivity.INTENT_KEY_UPDATETYPE, CreateActivity.UPLOAD_TYPE_RECORD);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        waitFor(() -> "案例不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Not logged in yet, so the first publish tap opens the login page instead of uploading.
        click(publish.findViewById(R.id.btn_sure));
        started(publish, LoginActivity.class);
        // After logging in, the checks run in a fixed order: the agreement first, then the
        // description.
        loginAs(1);
        click(publish.findViewById(R.id.btn_sure));
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        click(publish.findViewById(R.id.ll_read));
        click(publish.findViewById(R.id.btn_sure));
        assertEquals("请添加描述", ShadowToast.getTextOfLatestToast());
        // None of the refused taps uploaded a video or started a page; the login page intent was
        // already consumed by started above.
        assertTrue(server.store.table("videos").isEmpty());
        assertNull(shadowOf(publish).getNextStartedActivity());
        // 25 characters is the limit itself, so such a text starts the upload.
        ((EditText) publish.findViewById(R.id.et_des)).setText("一二三四五六七八九十一二三四五六七八九十一二三四五");
        click(publish.findViewById(R.id.btn_sure));
        // The upload is asynchronous, so the videos table is polled until a row appears.
        waitFor(() -> !server.store.table("videos").isEmpty());
    }
}
