/*
 * Tests the profile screen, opened by user id as an intent extra. Your own profile shows your
 * number and the settings button, and pages records in when you pull up at the bottom; another
 * user's profile hides settings. The profile shows the same user after the system recreates it. A
 * reused row sets the "today" label correctly for the record it is bound to. The home tab's own
 * profile is not swapped by opening someone else's.
 */
package com.evlenix.lubai.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.setting.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineJobTest extends AppTestBase {

    private MineActivity open(String userId) {
        // The user id is passed as a string.
        return Robolectric.buildActivity(MineActivity.class,
                new Intent().putExtra(MineActivity.INTENT_USER_ID, userId)).setup().get();
    }

    private static String text(MineActivity mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /** Drags the finger up from the middle of view, as a pull for the next page. */
    private static void pullUp(View view) {
        // A synthetic drag: down at the centre, ten moves of 60 px up at 10 ms apart, then up 600
        // px above the start at 120 ms.
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    @Test
    public void ownProfileListsRecordsPageByPageAndOpensSettings() {
        loginAs(1);
        // Adds 15 copies of record 1 with distinct numbers and timestamps, one second apart.
        for (int i = 0; i < 15; i++) {
            JsonObject record = server.store.findFirst("records", "id", 1).deepCopy();
            record.addProperty("number", "2025" + (1000 + i));
            record.addProperty("createTimestamp", 1700000000 + i);
            server.store.insert("records", record);
        }
        MineActivity mine = open("1");
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The first page shows 15 records.
        waitFor(() -> list.getAdapter().getItemCount() == 15 && "张三".equals(text(mine, R.id.user_name)));
        // The profile shows the user's number.
        assertEquals("录白号: 10000001", text(mine, R.id.user_no));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.setting).getVisibility());

        ((NestedScrollView) mine.findViewById(R.id.nested_scroll_view)).fullScroll(View.FOCUS_DOWN);
        pullUp(mine.findViewById(R.id.refresh_layout));
        // The next page brings the total to 17.
        waitFor(() -> list.getAdapter().getItemCount() == 17);

        click(mine.findViewById(R.id.setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReusedRowShowsTodayOnTheNewestRecord() {
        loginAs(1);
        for (int i = 0; i < 2; i++) {
            JsonObject record = server.store.findFirst("records", "id", 1).deepCopy();
            // Stamped now, in seconds, so both copies are today's and newest. Together with the
            // user's existing records there are four rows.
            record.addProperty("createTimestamp", System.currentTimeMillis() / 1000);
            server.store.insert("records", record);
        }
        MineActivity mine = open("1");
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The second of today's records hides its label; its row then shows the first.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.time).getVisibility());
        // Rebinding the same holder to row 0 must show the label again as 今天.
        list.getAdapter().bindViewHolder(row, 0);
        TextView time = row.itemView.findViewById(R.id.time);
        assertEquals("今天", time.getText().toString());
        assertEquals(View.VISIBLE, time.getVisibility());
    }

    @Test
    public void profileRecreatedBySystemShowsItsUserAgain() {
        loginAs(1);
        ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class,
                new Intent().putExtra(MineActivity.INTENT_USER_ID, "2")).setup();
        RecyclerView first = controller.get().findViewById(R.id.recycler_view);
        waitFor(() -> first.getAdapter().getItemCount() == 1 && "李四".equals(text(controller.get(), R.id.user_name)));
        // Destroys and rebuilds the activity with the same intent. The user must come back from
        // the extra.
        controller.recreate();
        MineActivity mine = controller.get();
        waitFor(() -> "李四".equals(text(mine, R.id.user_name)));
        assertEquals(View.GONE, mine.findViewById(R.id.setting).getVisibility());
    }

    @Test
    public void anotherUsersProfileHasNoSettings() {
        loginAs(1);
        MineActivity mine = open("2");
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && "李四".equals(text(mine, R.id.user_name)));
        assertEquals(View.GONE, mine.findViewById(R.id.setting).getVisibility());
    }

    @Test
    public void homeTabKeepsOwnProfileAfterAnotherUsersProfileOpens() {
        loginAs(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_home);
        waitFor(() -> pager.getAdapter() != null);
        // Another user's profile is opened first; it must not change what the home tab shows.
        open("2");
        // The profile is the pager's last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        View tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        waitFor(() -> "张三".equals(((TextView) tab.findViewById(R.id.user_name)).getText().toString()));
        // Inside the home tab, the profile has no back button.
        assertEquals(View.GONE, tab.findViewById(R.id.back).getVisibility());
    }
}
