/*
 * Covers adding video comments to a record through both routes on the record page's release sheet.
 * One route records a clip with the camera; the other imports a clip from the album and crops it.
 * Each route ends on the editor, which picks a music track, publishes, and reopens the record
 * page. The test then checks the comment strip, and checks the stored comments by comparing the
 * uploaded bytes with the local clip files. Camera and album results are fed back through
 * Robolectric's activity-result shadow.
 */
package com.evlenix.lubai.home.editrecord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.home.crop.VideoCropActivity;
import com.evlenix.lubai.home.record.VideoRecordActivity;
import com.evlenix.lubai.preview.RecordTestBase;
import com.evlenix.lubai.preview.comment.CommentAdapter;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class VideoCommentJobTest extends RecordTestBase {

    /**
     * Builds the record page and waits until the comment strip adapter reports items, since the
     * strip is filled asynchronously.
     */
    private static TikTokActivity open(Intent intent) {
        TikTokActivity page = Robolectric.buildActivity(TikTokActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.comment_recycle_view)).getAdapter().getItemCount() > 0);
        return page;
    }

    /** Opens the release sheet from the strip's add tile and picks the entry viewId. */
    private static void release(TikTokActivity page, int viewId) {
        RecyclerView strip = page.findViewById(R.id.comment_recycle_view);
        // The last adapter position is the add tile, which opens the release sheet.
        strip.findViewHolderForAdapterPosition(strip.getAdapter().getItemCount() - 1).itemView.performClick();
        // Idling for a second lets the delayed work that shows the sheet run before its visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.release_pop_window_layout).getVisibility());
        click(page.findViewById(viewId));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Picking an entry hides the sheet again, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.release_pop_window_layout).getVisibility());
    }

    /** Publishes the clip on the editor, with the second piece of music chosen; returns the record page it opens. */
    private Intent publish(Intent editorIntent) {
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, editorIntent).setup().get();
        ListView music = editor.findViewById(R.id.lv_editor_music);
        // The music list is loaded asynchronously and must hold three entries before one is
        // picked.
        waitFor(() -> music.getAdapter() != null && music.getAdapter().getCount() == 3);
        // Position 1 is the second track, and its name then appears in the music label.
        shadowOf(music).performItemClick(1);
        assertEquals("配乐：厨房小调", ((TextView) editor.findViewById(R.id.tv_editor_music)).getText().toString());
        click(editor.findViewById(R.id.btn_editor_publish));
        // started returns the intent the editor launched, which is the record page with the record
        // id.
        return started(editor, TikTokActivity.class);
    }

    @Test
    public void recordedAndImportedVideoComments() throws Exception {
        loginAs(3);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Record 1 is the record that both comments are added to.
        TikTokActivity page = open(new Intent(RuntimeEnvironment.getApplication(), TikTokActivity.class)
                .putExtra(TikTokActivity.INTENT_RECORD_ID, 1));

        release(page, R.id.add_video);
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class,
                started(page, VideoRecordActivity.class)).setup().get();
        click(record.findViewById(R.id.btn_video_record_start));
        File recorded = clip("camera.mp4", "a recorded comment");
        // The capture request that the start button launched is answered with a local clip file,
        // as the camera would answer it.
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(recorded)));
        Intent after = publish(started(record, EditorActivity.class));
        // The record page opened after publishing points back at record 1, so the second route
        // starts from the same record.
        assertEquals(1, after.getIntExtra(TikTokActivity.INTENT_RECORD_ID, 0));

        page = open(after);
        release(page, R.id.add_splicing);
        EditMediaActivity importer = Robolectric.buildActivity(EditMediaActivity.class,
                started(page, EditMediaActivity.class)).setup().get();
        File picked = clip("album.mp4", "an imported comment");
        // The album pick is answered the same way, with a different clip so the two uploads can be
        // told apart.
        shadowOf(importer).receiveResult(shadowOf(importer).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        VideoCropActivity crop = Robolectric.buildActivity(VideoCropActivity.class,
                started(importer, VideoCropActivity.class)).setup().get();
        // The crop page's next button leads on to the editor, where the import route joins the
        // recording route.
        click(crop.findViewById(R.id.btn_video_crop_next));
        page = open(publish(started(crop, EditorActivity.class)));

        CommentAdapter strip = (CommentAdapter) ((RecyclerView) page.findViewById(R.id.comment_recycle_view)).getAdapter();
        // Four comments plus the trailing add tile.
        assertEquals(4 + 1, strip.getCount());
        // Newest first: position 0 holds the imported clip and position 1 the recorded one, which
        // is why clips lists them in that order.
        int[] ids = {strip.getItem(0).getCommentId(), strip.getItem(1).getCommentId()};
        File[] clips = {picked, recorded};
        for (int i = 0; i < 2; i++) {
            JsonObject comment = server.store.findFirst("recordComments", "id", ids[i]);
            assertEquals(3, comment.get("userId").getAsInt());
            // Both are video comments, so isVoice is 0 for each.
            assertEquals(0, comment.get("isVoice").getAsInt());
            // videoUrl is a full URL on the test server; cutting off the server base gives the
            // store path, whose bytes must equal the local clip.
            assertArrayEquals(Files.readAllBytes(clips[i].toPath()),
                    server.store.file(comment.get("videoUrl").getAsString().substring(server.url().length())));
        }
    }
}
