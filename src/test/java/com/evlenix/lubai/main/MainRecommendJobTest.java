/*
 * Tests the recommended feed on page 3 of the home pager. Row 0 is a header holding a strip of
 * producers, and the rows after it are topics, with the oldest at the end. One shared player from
 * SeamlessPlayHelper moves into the video container of the topic row in view and plays there. The
 * tests check the first row playing and a row opening its detail, the player moving after a
 * scroll, and an empty feed showing the header with nothing playing.
 */
package com.evlenix.lubai.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.detail.VideoDetailActivity;
import com.evlenix.lubai.main.videoutil.SeamlessPlayHelper;
import com.evlenix.lubai.newhome.HomeActivity;
import com.logos.media.player.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class MainRecommendJobTest extends AppTestBase {

    /** The recommended feed, on the home tab after the two case categories. */
    public static RecyclerView openFeed(HomeActivity home, int rows) {
        ViewPager pager = home.findViewById(R.id.vp_home);
        waitFor(() -> pager.getAdapter() != null);
        // Jumps straight to the feed without animation. Idling the main looper lets the page's
        // fragment create its view.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView feed = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView().findViewById(R.id.rv_data);
        // Waits for rows + 1 items, because the header row comes before the topics.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == rows + 1);
        return feed;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsProducersAndNewestTopicsPlaysTheFirstAndOpensADetail() {
        loginAs(2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = openFeed(home, 3);

        RecyclerView producers = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_head);
        waitFor(() -> producers.getAdapter() != null && producers.getAdapter().getItemCount() == 3);
        assertEquals("张三", text(producers.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));

        View first = feed.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("节日", text(first, R.id.tv_tag));
        assertEquals("张三", text(first, R.id.tv_name));
        assertEquals("美食", text(first, R.id.tv_name_des));
        assertEquals("0", text(first, R.id.tv_prise));
        VideoView player = SeamlessPlayHelper.getInstance().getVideoView();
        // The shared player sits in the first topic's video container.
        assertSame(first.findViewById(R.id.fl_video_parent), player.getParent());
        waitFor(player::isPlaying);

        // Scrolls so that row 3, the last topic with id 1, is bound.
        feed.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View oldest = feed.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("1", text(oldest, R.id.tv_prise));
        assertEquals("2", text(oldest, R.id.tv_message));
        oldest.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("topic_id", 0));
    }

    @Test
    public void scrollingPlaysTheRowThatComesFullyIntoView() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = openFeed(home, 3);
        VideoView player = SeamlessPlayHelper.getInstance().getVideoView();
        waitFor(player::isPlaying);
        // Scrolled until the second row's video is wholly in view, under the rest of the first row.
        feed.smoothScrollBy(0, feed.findViewHolderForAdapterPosition(1).itemView.getBottom() - 100);
        // Advances the looper in 20 ms steps until the scroll ends, at most 100 steps (2 s).
        for (int i = 0; i < 100 && feed.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View second = feed.findViewHolderForAdapterPosition(2).itemView;
        // The player has moved to the second topic, at adapter position 2.
        assertSame(second.findViewById(R.id.fl_video_parent), player.getParent());
        waitFor(player::isPlaying);
    }

    @Test
    public void emptyFeedStillShowsTheProducers() {
        // With no topics, only the header row remains.
        server.store.table("topics").clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = openFeed(home, 0);
        RecyclerView producers = feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_head);
        waitFor(() -> producers.getAdapter() != null && producers.getAdapter().getItemCount() == 3);
        // With no topics there is nothing to play.
        assertFalse(SeamlessPlayHelper.getInstance().getVideoView().isPlaying());
    }
}
