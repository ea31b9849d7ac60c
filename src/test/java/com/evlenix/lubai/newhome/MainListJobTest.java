/*
 * Exercises a category tab of the home: its grid of cases, paging by pulling up, refreshing by
 * pulling down, and the permission check before a case opens the recorder. openCategory waits for
 * the pager, selects the tab and waits for its grid to fill. pull fakes a finger drag on the
 * refresh layout, and addTravelCases adds rows to the server store so category 2 spans two pages.
 * Server state is changed through server.store or the lubai.server property, while toasts, dialogs
 * and started intents are read from Robolectric's shadows.
 */
package com.evlenix.lubai.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.home.create.CreateActivity;
import com.evlenix.lubai.home.create.entity.CreateEntity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainListJobTest extends AppTestBase {

    /**
     * These are the three permissions the recorder asks for; once granted, a click on a case goes
     * straight to CreateActivity.
     */
    private static final String[] RECORDING = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens the home on the tab of the category at pager position page and returns its grid. */
    static RecyclerView openCategory(HomeActivity home, int page) {
        // This first call only waits for the pager's adapter, so that setCurrentItem has tabs to
        // move to.
        HomeJobTest.pages(home);
        ((ViewPager) home.findViewById(R.id.vp_home)).setCurrentItem(page);
        // Idling the main looper lets the pager create the chosen page's fragment view before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View view = HomeJobTest.pages(home).getItem(page).getView();
        RecyclerView grid = view.findViewById(R.id.rv_data);
        // The grid fills after its own server request, so it is empty at first.
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        return grid;
    }

    /** Drags a finger over the refresh layout by dy (down > 0 refreshes, up < 0 loads more). */
    private static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        // The touch starts at the layout's centre so the whole drag stays inside it.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of dy/10 come at 10 ms steps: with dy -400 the finger moves to y-40, y-80
            // and on to y-400 by 100 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // 300 ms of main-looper time lets the refresh or load-more start and its animation settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Adds 16 cases to category 2, which then has 17: pages of 15 and 2. */
    private void addTravelCases() {
        for (int i = 0; i < 16; i++) {
            JsonObject template = new JsonObject();
            template.addProperty("categoryId", 2);
            template.addProperty("category", "旅行");
            template.addProperty("color", "#4DB6AC");
            template.addProperty("coverUrl", server.url() + "files/c-4DB6AC.png");
            template.addProperty("remark", "旅行 " + i);
            server.store.insert("templates", template);
        }
    }

    @Test
    public void casesOfACategoryPageRefreshAndOpenTheRecorder() {
        addTravelCases();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = openCategory(home, 2);
        View refresh = HomeJobTest.pages(home).getItem(2).getView().findViewById(R.id.refreshLayout);
        // The first page holds 15 of the 17 cases.
        assertEquals(15, grid.getAdapter().getItemCount());

        // Scrolling to the end lets the upward pull act as load-more rather than as a scroll of
        // the grid.
        grid.scrollBy(0, 100000);
        pull(refresh, -400);
        waitFor(() -> grid.getAdapter().getItemCount() == 17);
        // Page 3 is empty, which ends the paging.
        waitFor(() -> {
            // The pull is repeated on each check of the wait, so the test does not depend on which
            // pull fetches page 3.
            pull(refresh, -400);
            return "暂无更多".equals(ShadowToast.getTextOfLatestToast());
        });
        // The empty page adds nothing, so the count stays at 15 + 2.
        assertEquals(17, grid.getAdapter().getItemCount());

        grid.scrollBy(0, -100000);
        waitFor(() -> {
            // Back at the top, a downward pull refreshes, and the grid drops back to the first
            // page of 15.
            pull(refresh, 400);
            return grid.getAdapter().getItemCount() == 15;
        });

        // Granting the permissions up front makes the click below start the recorder instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORDING);
        grid.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The view holder for position 0 is bound only after the scroll and idle above.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateActivity.class.getName(), create.getComponent().getClassName());
        // The whole case is passed to the recorder as a Serializable extra under "caseData".
        CreateEntity.CaseListBean picked = (CreateEntity.CaseListBean) create.getSerializableExtra("caseData");
        assertEquals(3, picked.getId());
        assertEquals("城市漫步", picked.getRemark());
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        addTravelCases();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = openCategory(home, 2);
        View refresh = HomeJobTest.pages(home).getItem(2).getView().findViewById(R.id.refreshLayout);
        grid.scrollBy(0, 100000);
        // The network is down for this pull only.
        System.setProperty("lubai.server", "http://127.0.0.1:1/");
        // Port 1 on the loopback address has nothing listening, so this load-more fails and shows
        // a toast.
        pull(refresh, -400);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        System.setProperty("lubai.server", server.url());
        pull(refresh, -400);
        // A count of 17 means page 2 was requested again. If the failed pull had moved the paging
        // on to the empty page 3, the count would stay at 15.
        waitFor(() -> grid.getAdapter().getItemCount() == 17);
    }

    @Test
    public void refusedPermissionsShowTheSettingsDialogInsteadOfTheRecorder() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Category 1 has two cases, and this test grants no permissions.
        RecyclerView grid = openCategory(home, 1);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // All three RECORDING permissions are asked for in one request.
        assertEquals(3, request.requestedPermissions.length);
        int[] refused = new int[3];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The request is answered as if the user refused all three permissions.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("录制需要打开相机,读取数据的权限，是否现在开启",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Only the system's permission prompt was started, not the recorder.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
