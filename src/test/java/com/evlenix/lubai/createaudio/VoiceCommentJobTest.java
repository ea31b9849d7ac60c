/*
 * Tests recording a voice comment on record 1 in CreateAudioActivity. Before each test, binding to
 * PlayingService returns the binder of a really set-up service, and every clip the shadow media
 * player opens lasts 3000 ms. After each test the screen is torn down unless the test destroyed it
 * already. hold() acts out one press of the record button, running by hand the RecordingService
 * the screen starts and writing known bytes into the recorder's output file, so the upload can be
 * compared byte for byte. One test checks that the comment is stored and shown; the other covers a
 * too-short press and a login that expires during upload.
 */
package com.evlenix.lubai.createaudio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evlenix.lubai.R;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.preview.RecordTestBase;
import com.evlenix.lubai.preview.comment.CommentAdapter;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

public class VoiceCommentJobTest extends RecordTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open() and read by close(), so every test must call open().
     */
    private ActivityController<CreateAudioActivity> controller;

    @Before
    public void devices() {
        // The host's part: the bound playing service, and a player that plays any clip for 3 s.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayingService.class),
                Robolectric.setupService(PlayingService.class).onBind(null));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @After
    public void close() {
        // Skips teardown for tests that already destroyed the screen themselves.
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private CreateAudioActivity open(int recordId) {
        controller = Robolectric.buildActivity(CreateAudioActivity.class,
                new Intent(app, CreateAudioActivity.class).putExtra("intent_record_id", recordId)).setup();
        return controller.get();
    }

    /**
     * Holds the record button for millis; the service the app starts runs, and the microphone's
     * bytes land in the file its recorder writes. Returns those bytes.
     */
    private byte[] hold(CreateAudioActivity audio, int millis) throws Exception {
        View button = audio.findViewById(R.id.recording);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Robolectric records the started service instead of running it. Building it from that
        // recorded intent and calling startCommand runs it by hand.
        ServiceController<RecordingService> service = Robolectric.buildService(RecordingService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // mRecorder is private, so reflection reaches the MediaRecorder the service made. Its
        // shadow reports the output path the service set.
        Field recorder = RecordingService.class.getDeclaredField("mRecorder");
        recorder.setAccessible(true);
        byte[] voice = ("voice of " + millis + " ms").getBytes(StandardCharsets.UTF_8);
        // The shadow recorder writes no audio, so these bytes stand for the recording. They are
        // returned so the uploaded file can be compared with them.
        Files.write(Paths.get(shadowOf((MediaRecorder) recorder.get(service.get())).getOutputPath()), voice);
        // The screen times the press by the wall clock, the recorder by the device's clock.
        Thread.sleep(millis);
        // Also moves the main looper's clock forward by millis, so timers posted there see the
        // hold as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // The up event carries down + millis, so the event times span the same duration.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10, 10, 0));
        // Releasing the button must stop RecordingService. The test then destroys it itself,
        // because nothing else runs the service's lifecycle.
        assertEquals(RecordingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        return voice;
    }

    @Test
    public void voiceCommentOnRecord() throws Exception {
        loginAs(2);
        CreateAudioActivity audio = open(1);
        // 2500 ms is over the two-second minimum the other test runs into, so the next-step bar
        // appears.
        byte[] voice = hold(audio, 2500);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.next_step_layout).getVisibility());

        click(audio.findViewById(R.id.next_step));
        assertTrue(audio.isFinishing());
        controller.pause().stop().destroy();
        Intent tiktok = started(audio, TikTokActivity.class);
        assertEquals(1, tiktok.getIntExtra(TikTokActivity.INTENT_RECORD_ID, 0));
        JsonObject comment = server.store.findFirst("recordComments", "id", 4);
        assertEquals(1, comment.get("isVoice").getAsInt());
        assertEquals(2, comment.get("userId").getAsInt());
        // videoUrl is the server URL followed by a store path. Stripping the prefix finds the
        // stored file, which must equal the bytes hold wrote.
        assertArrayEquals(voice, server.store.file(comment.get("videoUrl").getAsString().substring(server.url().length())));

        TikTokActivity page = Robolectric.buildActivity(TikTokActivity.class, tiktok).setup().get();
        CommentAdapter strip = (CommentAdapter) ((RecyclerView) page.findViewById(R.id.comment_recycle_view)).getAdapter();
        // The new comment must head the strip with id 4 and the voice flag.
        waitFor(() -> strip.getCount() == 3 + 1);
        assertEquals(4, strip.getItem(0).getCommentId());
        assertEquals(1, strip.getItem(0).getIsVoice());
    }

    @Test
    public void tooShortRefusedAndExpiredLoginAsksToLogIn() throws Exception {
        JsonObject user = loginAs(2);
        CreateAudioActivity audio = open(1);
        // 1000 ms is under the minimum, so the clip is refused with a toast and the next-step bar
        // stays INVISIBLE.
        hold(audio, 1000);
        assertEquals("少于2秒不能发送", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, audio.findViewById(R.id.next_step_layout).getVisibility());

        hold(audio, 2500);
        click(audio.findViewById(R.id.next_step));
        controller.pause().stop().destroy();
        // The login runs out while the clip uploads.
        waitFor(() -> server.store.table("videos").size() == 1 && server.store.file(server.store.table("videos").get(0)
                .get("uploadAddress").getAsString().substring(server.url().length())) != null);
        // Changing the stored token makes the app's token unknown to the server, which is expected
        // to answer as logged out. The app then opens LoginActivity and clears its login.
        user.addProperty("accessToken", "expired");
        started(audio, LoginActivity.class);
        assertEquals("please log in", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoManager.getInstance().isLogin());
        // The refused comment adds no row; record 1 keeps the two comments the fresh server holds.
        assertEquals(2, server.store.findAll("recordComments", "recordId", 1).size());
    }
}
