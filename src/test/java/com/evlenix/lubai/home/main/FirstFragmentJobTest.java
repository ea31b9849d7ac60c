/*
 * Tests the first tab of the home page: its banner of records, the avatar that opens the profile
 * (or the login page when logged out), and the search bar. The public openBanner helper is shared
 * with the search room test. It waits for the home pager, takes the first fragment's view, and
 * waits until the inner banner pager holds the expected number of records. card finds a banner
 * card by its displayed number, so the checks do not depend on the banner's child order. The
 * second test deletes a record from the server store and checks that pausing and resuming the home
 * reloads the banner.
 */
package com.evlenix.lubai.home.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.home.search.SearchRoomActivity;
import com.evlenix.lubai.mine.MineActivity;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FirstFragmentJobTest extends AppTestBase {

    /** The home's first page, once its banner holds the records. */
    public static View openBanner(HomeActivity home, int records) {
        ViewPager homePager = home.findViewById(R.id.vp_home);
        // The home pager's adapter is set asynchronously, so it is polled before the fragment is
        // taken from it.
        waitFor(() -> homePager.getAdapter() != null);
        View page = ((android.support.v4.app.FragmentPagerAdapter) homePager.getAdapter()).getItem(0).getView();
        // The banner widget wraps an inner ViewPager as its first child, and the record count is
        // read from that pager.
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // The exact count check lets callers wait for a reload too, such as from three records
        // down to two.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == records);
        return page;
    }

    /** The banner card showing the record of that number. */
    private static View card(View page, String number) {
        ViewGroup banner = (ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        // Only cards currently attached as children of the banner pager are searched; if no match
        // is found, the AssertionError below names the number that was looked for.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View card = banner.getChildAt(i);
            // Cards display their record number with a leading "#".
            if (("#" + number).equals(((TextView) card.findViewById(R.id.tv_room_id)).getText().toString())) {
                return card;
            }
        }
        throw new AssertionError("no card for " + number);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerShowsTheNewestRecordsAndOpensThemTheProfileAndTheSearch() {
        loginAs(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = openBanner(home, 3);

        View newest = card(page, "20260003");
        assertEquals("巧克力蛋糕", text(newest, R.id.tv_des));
        assertEquals("美食", text(newest, R.id.tv_tag));
        assertEquals(View.GONE, newest.findViewById(R.id.tv_comment_count).getVisibility());
        assertEquals("旅行", text(card(page, "20260002"), R.id.tv_tag));

        newest.performClick();
        Intent record = shadowOf(home).getNextStartedActivity();
        assertEquals(TikTokActivity.class.getName(), record.getComponent().getClassName());
        // The newest card opens the record page with record id 3 as an int extra.
        assertEquals(3, record.getIntExtra("intent_record_id", 0));

        page.findViewById(R.id.img_user_cover).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(MineActivity.class.getName(), profile.getComponent().getClassName());
        // The user id travels as a String extra, unlike the int record id above; user 1 is the
        // logged-in user.
        assertEquals("1", profile.getStringExtra("intent_user_id"));

        page.findViewById(R.id.ll_search).performClick();
        assertEquals(SearchRoomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutAvatarOpensLoginAndTheBannerIsReloadedOnReturn() {
        // An empty user entity stands for a logged-out session, so the avatar must lead to login
        // instead of the profile.
        UserInfoManager.getInstance().setLoginBean(new UserInfoEntity());
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        View page = openBanner(controller.get(), 3);
        page.findViewById(R.id.img_user_cover).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // Removing record 3 from the store leaves two records for the reload.
        server.store.table("records").remove(server.store.findFirst("records", "id", 3));
        // The reload is expected on resume, so the same controller is paused and resumed rather
        // than the activity being rebuilt.
        controller.pause().resume();
        // The expected count of 2 makes this wait until the reloaded data has reached the banner.
        openBanner(controller.get(), 2);
        assertEquals("周末去了西湖", text(card(page, "20260002"), R.id.tv_des));
    }
}
