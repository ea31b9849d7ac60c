/*
 * Checks the follow list page for a logged-in user and for a logged-out one. With user 3 logged
 * in, the list fills asynchronously with two followed producers, newest first. Tapping a row
 * starts the producer detail page with that producer's id. With an empty login bean, a toast asks
 * the user to log in and the list stays empty. Row texts are collected with the helper from the
 * search job test.
 */
package com.evlenix.lubai.follow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.search.SearchJobTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyFollowJobTest extends AppTestBase {

    @Test
    public void followListShowsFollowedProducersAndOpensTheirPages() {
        loginAs(3);
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView list = follows.findViewById(R.id.rv_data);
        // The adapter is filled from a network response, so its count is polled rather than
        // asserted right after setup.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The latest followed first; 张三丰 is producer 3, whose user is 4.
        assertEquals("[张三丰, 张三]", SearchJobTest.texts(list, R.id.user_name).toString());
        assertEquals("[甜点师，生日蛋糕定制, 十年厨师，家常菜定制]", SearchJobTest.texts(list, R.id.description).toString());

        // Row 0 is the latest follow, so the started page must carry producer id 3 as an int
        // extra.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = shadowOf(follows).getNextStartedActivity();
        assertEquals(LuKeDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("producer_id", 0));
    }

    @Test
    public void loggedOutFollowListAsksToLogIn() {
        // An empty user entity stands for a logged-out session.
        UserInfoManager.getInstance().setLoginBean(new UserInfoEntity());
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        waitFor(() -> "please log in".equals(ShadowToast.getTextOfLatestToast()));
        // An empty list, not just the toast, shows that no follows were loaded without a login.
        assertEquals(0, ((RecyclerView) follows.findViewById(R.id.rv_data)).getAdapter().getItemCount());
    }
}
