/*
 * Logs in through the login screen, opens the home it starts, and checks what the home builds from
 * the test server: the pager's tabs, the stored OSS settings and the started OSS client, the
 * drawer's rows and where they lead, and the unread-notice badge. Each test starts logged out,
 * with OssManager's client cleared by reflection, so a client seen later was started during that
 * test. The pager, the badge and the OSS settings are filled in after server replies, so checks on
 * them go through waitFor. The static pages helper is also used by MainListJobTest.
 */
package com.evlenix.lubai.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.appeal.AppealActivity;
import com.evlenix.lubai.home.main.FirstFragment;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.main.MainLuKeFragment;
import com.evlenix.lubai.main.MainRecommendFragment;
import com.evlenix.lubai.main.data.entity.OssConfigEntity;
import com.evlenix.lubai.main.data.entity.OssConfigManager;
import com.evlenix.lubai.mine.MineFragment;
import com.evlenix.lubai.notice.NoticeActivity;
import com.evlenix.lubai.oldlogin.LoginActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.producer.ProducerActivity;
import com.evlenix.lubai.util.OssManager;
import com.gago.tool.preference.SharePreferenceUtils;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

public class HomeJobTest extends AppTestBase {

    @Before
    public void logOutAndStopOss() throws ReflectiveOperationException {
        // An empty login bean leaves the app logged out, which the tests that never log in depend
        // on.
        UserInfoManager.getInstance().setLoginBean(new UserInfoEntity());
        Field client = OssManager.class.getDeclaredField("oss");
        client.setAccessible(true);
        // Nulling the private oss field means a client found later can only have come from initOss
        // running in this test.
        client.set(OssManager.getInstance(), null);
    }

    @After
    public void clearProfile() {
        // loginAndOpenHome sets this profile property, and clearing it keeps the next test from
        // logging in as the same user.
        System.clearProperty("wechat.openid");
    }

    /** Logs in with the WeChat profile of a known user and opens the home the login starts. */
    private ActivityController<HomeActivity> loginAndOpenHome(String openid) {
        System.setProperty("wechat.openid", openid);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // btn_read accepts the user agreement, and without it the login button only shows a toast
        // (see LoginJobTest).
        click(login.findViewById(R.id.btn_read));
        click(login.findViewById(R.id.ll_login));
        // The login answers asynchronously, so the home intent only appears once the server has
        // replied.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home is built from the started intent, so it receives whatever extras the login put
        // on it.
        return Robolectric.buildActivity(HomeActivity.class, home).setup();
    }

    static FragmentPagerAdapter pages(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.vp_home);
        // The pager's adapter is not yet set when setup returns, so the helper waits for it before
        // the cast.
        waitFor(() -> pager.getAdapter() != null);
        return (FragmentPagerAdapter) pager.getAdapter();
    }

    /** The client OssManager uploads with (null until initOss has run). */
    private static Object ossClient() {
        try {
            Field client = OssManager.class.getDeclaredField("oss");
            client.setAccessible(true);
            return client.get(OssManager.getInstance());
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field becomes a test failure rather than a checked exception
            // that the lambdas given to waitFor could not throw.
            throw new AssertionError(e);
        }
    }

    private static ListView openDrawer(HomeActivity home) {
        click(home.findViewById(R.id.img_home_menu));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The slide advances on each drawing pass, which this host does not make on its own.
        for (int i = 0; i < 50 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            // The loop allows up to 50 passes of 20 ms each, so the drawer gets about one second
            // of simulated time to open before the assertion fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return home.findViewById(R.id.menu_list_view);
    }

    private static String rowText(ListView menu, int position) {
        // Rows are read as the drawer's MenuItem objects from the adapter and not from the row
        // views.
        return ((com.evlenix.lubai.drawer.MenuItem) menu.getAdapter().getItem(position)).getText();
    }

    @Test
    public void producerHomeHasCategoryTabsOssClientDrawerAndNotices() throws Exception {
        // A producer's login yields six tabs: the first page, one list per server category (ids 1
        // and 2), then the recommend, MainLuKeFragment and profile tabs.
        HomeActivity home = loginAndOpenHome("wx-openid-zhang").get();
        FragmentPagerAdapter pages = pages(home);
        assertEquals(6, pages.getCount());
        assertTrue(pages.getItem(0) instanceof FirstFragment);
        // Each category tab carries its id as a string argument under
        // MainListFragment.INTENT_CATEGORY_ID.
        assertEquals("1", pages.getItem(1).getArguments().getString(MainListFragment.INTENT_CATEGORY_ID));
        assertEquals("2", pages.getItem(2).getArguments().getString(MainListFragment.INTENT_CATEGORY_ID));
        assertTrue(pages.getItem(3) instanceof MainRecommendFragment);
        assertTrue(pages.getItem(4) instanceof MainLuKeFragment);
        assertTrue(pages.getItem(5) instanceof MineFragment);

        // The OSS settings are stored and the OSS client is started with them.
        String endpoint = server.url().replace("http://127.0.0.1", "localhost").replaceAll("/$", "");
        waitFor(() -> endpoint.equals(OssConfigManager.getInstance().getOssConfig().getEndpoint()));
        // Reading back the value saved under OSS_ENTITY checks the stored copy as well as the one
        // held in memory.
        OssConfigEntity oss = SharePreferenceUtils.getInstance().getObject(OssConfigManager.OSS_ENTITY, OssConfigEntity.class);
        assertEquals(endpoint, oss.getEndpoint());
        assertEquals("video", oss.getVideo().getBucket());
        assertEquals("http://" + endpoint + "/", oss.getImage().getDomain());
        // The client field was nulled in setup, so a non-null value here means the client was
        // started during this login.
        waitFor(() -> ossClient() != null);

        // A producer's drawer: five rows, the last opens the own producer page.
        ListView menu = openDrawer(home);
        // A producer gets five rows, one more than the four rows of the logged-out and plain-user
        // drawers in the tests below.
        assertEquals(5, menu.getAdapter().getCount());
        assertEquals("张三", ((TextView) home.findViewById(R.id.user_name)).getText().toString());
        // Position and id are both 4, the last row, which for a producer opens its own detail
        // page.
        menu.performItemClick(null, 4, 4);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(LuKeDetailActivity.class.getName(), page.getComponent().getClassName());
        // A value of 1 is the logged-in producer's id; the default 0 would mean the extra was
        // missing.
        assertEquals(1, page.getIntExtra("producer_id", 0));
        assertEquals(1, page.getIntExtra("type", 0));

        // Three notices are unread; the badge opens them.
        TextView badge = home.findViewById(R.id.tv_home_message_count);
        // The count arrives from the server after the home opens, so the badge stays hidden until
        // then.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        click(home.findViewById(R.id.fl_home_message));
        assertEquals(NoticeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userDrawerOffersToBecomeProducerAndTheBadgeCountsOnlyUnreadNotices() {
        // The controller is kept so the home can be paused and resumed later in the test.
        ActivityController<HomeActivity> controller = loginAndOpenHome("wx-openid-wang");
        HomeActivity home = controller.get();
        ListView menu = openDrawer(home);
        // A plain user has four rows, and the last one (position 3) offers to become a producer
        // where a producer has its own page.
        assertEquals(4, menu.getAdapter().getCount());
        assertEquals("Become a producer", rowText(menu, 3));
        menu.performItemClick(null, 3, 3);
        assertEquals(ProducerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Position 2 opens the appeal page.
        menu.performItemClick(null, 2, 2);
        assertEquals(AppealActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // User 3 sees only the notice to everyone; once read, the count goes when the home comes back.
        TextView badge = home.findViewById(R.id.tv_home_message_count);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        JsonArray readBy = new JsonArray();
        readBy.add(3);
        // Marking message 1 as read by user 3 directly in the server store changes what the next
        // count request returns.
        server.store.findFirst("messages", "id", 1).add("readBy", readBy);
        controller.pause().resume();
        // With no unread notice left, the badge is hidden rather than showing 0.
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void drawerViewMadeAgainListsItsRowsOnce() {
        // No one logs in here, so the drawer is the logged-out one with four rows.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentManager fragments = home.getSupportFragmentManager();
        Fragment drawer = fragments.findFragmentById(R.id.fl_home_drawer);
        // commitNow runs the detach and the attach at once. Attaching again builds the fragment's
        // view anew, so rows added a second time would show as eight instead of four.
        fragments.beginTransaction().detach(drawer).commitNow();
        fragments.beginTransaction().attach(drawer).commitNow();
        assertEquals(4, ((ListView) home.findViewById(R.id.menu_list_view)).getAdapter().getCount());
    }

    @Test
    public void loggedOutHomeHasNoProfileTabAndSendsTheNoticeButtonToLogin() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Logged out, the profile tab is left off, giving five tabs against the producer's six.
        assertEquals(5, pages(home).getCount());
        click(home.findViewById(R.id.fl_home_message));
        // With no login, the message button starts LoginActivity instead of the notice list, and
        // the badge stays hidden.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, home.findViewById(R.id.tv_home_message_count).getVisibility());
    }

    @Test
    public void failedCategoryRequestStillShowsTheOtherPages() {
        // Stopping the shared server makes every request fail, including the one for the category
        // list.
        server.stop();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentPagerAdapter pages = pages(home);
        // Without categories only three tabs remain, and the recommend page moves to position 1.
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(1) instanceof MainRecommendFragment);
        assertTrue(ShadowToast.shownToastCount() > 0);
        // The failure is reported by a toast only, and the home does not move to another screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
