/*
 * Launches the app once against a StandInServer. The server is started and its URL put in the
 * lubai.server system property before any activity is built, so the app's requests go to it. The
 * launcher class is taken from the package manager's launch intent, set up under Robolectric, and
 * the main looper is drained. Then the visible view tree is printed with its texts, and the decor
 * view is rendered to target/start.png with native graphics.
 */
package com.evlenix.lubai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.StandInServer;

/**
 * The start: starts the stand-in server, points the app at it, launches the app's launcher activity
 * under Robolectric (the app's host here), prints what the screen shows and writes a screenshot to
 * target/start.png. Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("lubai.server", server.url());
        System.out.println("Stand-in server: " + server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names its class only as a string, so the class is loaded by
        // reflection. asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the queued main-thread messages, so work posted during setup shows on screen before
        // it is printed.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + launcher.getName() + ":");
        print(root, "  ");

        // createBitmap rejects a width or height of 0, so this relies on setup having laid out the
        // decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // Returns before printing anything for a view that is not VISIBLE, or that
        // getGlobalVisibleRect finds has no on-screen part (scrolled out or clipped by a parent).
        // Its whole subtree is skipped too.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        // A TextView with text prints its text. Other non-group views, including an empty
        // TextView, print only their class name. ViewGroups print nothing themselves.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (!(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list in child-index
                // order, not a nested tree.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
