package com.evlenix.lubai.preview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.aliyun.record.FastClickUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Helpers of the record jobs' tests (J20-J24). */
public abstract class RecordTestBase extends AppTestBase {

    /**
     * Each test stands for a fresh start of the app, whose clock starts again at the same time: the
     * time of the last accepted tap by an earlier test is cleared.
     */
    @Before
    public void freshStart() throws Exception {
        Field last = FastClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
    }

    /** Waits for from to start an activity of type cls, passing over the other intents it started. */
    protected static Intent started(Activity from, Class<?> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** A small local file standing in for what the camera, album or microphone would give. */
    protected static File clip(String name, String content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * A counter in the server's reply to GET path, as anyone would read it: the member at keys
     * (names, or indexes into arrays) of the reply's result.
     */
    protected int count(String path, Object... keys) {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).build()).execute()) {
            JsonElement value = new JsonParser().parse(response.body().string()).getAsJsonObject().get("result");
            for (Object key : keys) {
                value = key instanceof Integer ? value.getAsJsonArray().get((Integer) key) : value.getAsJsonObject().get((String) key);
            }
            return value.getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
