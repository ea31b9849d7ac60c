/*
 * Tests the topic detail screen. The first test logs in as user 3 and opens the detail from
 * position 3 of the home feed. It checks the header and comments, then posts a comment, likes and
 * unlikes, unfollows and re-follows the producer, and opens the full-screen video and the buy
 * dialog, checking the server's store where data changes. The second test checks that a logged-out
 * user is refused likes and follows, and that an unknown topic id only raises a toast. Row 0 of
 * the list is the header; later rows are comments.
 */
package com.evlenix.lubai.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.main.MainRecommendJobTest;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.pay.product.ProjectPreviewDialog;
import com.logos.media.player.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoDetailJobTest extends AppTestBase {

    private static Intent detailIntent(int topicId) {
        return new Intent().putExtra("topic_id", topicId);
    }

    /** Opens the detail of topicId once its topic and comments have arrived. */
    private static VideoDetailActivity open(Intent intent, int comments) {
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_data);
        // Row 0 is the header, so a loaded screen has comments + 1 rows. An empty tv_name means
        // the topic has not arrived yet.
        waitFor(() -> !text(header(detail), R.id.tv_name).isEmpty() && list.getAdapter().getItemCount() == comments + 1);
        return detail;
    }

    private static View header(VideoDetailActivity detail) {
        // findViewByPosition finds only laid-out rows, so this returns null once the header has
        // scrolled off.
        return ((RecyclerView) detail.findViewById(R.id.rv_data)).getLayoutManager().findViewByPosition(0);
    }

    private static String comment(VideoDetailActivity detail, int row) {
        RecyclerView list = detail.findViewById(R.id.rv_data);
        // Row indices count the header, so row 1 is the first comment.
        return ((VideoCommentAdapter) list.getAdapter()).getItem(row).getContent();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private boolean follows(int userId, int producerId) {
        // The follows table links a user to a producer by userId and producerId.
        return server.store.findAll("follows", "userId", userId).stream()
                .anyMatch(f -> f.get("producerId").getAsInt() == producerId);
    }

    @Test
    public void topicIsCommentedLikedFollowedPlayedAndBought() {
        loginAs(3);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = MainRecommendJobTest.openFeed(home, 3);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
        // position 3 is scrolled into view and the looper run before clicking.
        feed.scrollToPosition(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        feed.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The click only records the start intent. The detail is built from that intent here,
        // expecting the topic's two comments.
        VideoDetailActivity detail = open(shadowOf(home).getNextStartedActivity(), 2);
        View header = header(detail);
        assertEquals("张三", text(header, R.id.tv_name));
        assertEquals("生日", text(header, R.id.tv_tag));
        assertEquals("2", text(header, R.id.tv_comments_num));
        assertEquals("已关注", text(header, R.id.tv_focus_on));
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_prise)).getText().toString());
        assertEquals("求菜谱", comment(detail, 1));
        assertEquals("看起来很好吃", comment(detail, 2));
        // Playback of the header video starts by itself once the topic is loaded.
        waitFor(((VideoView) header.findViewById(R.id.vp))::isPlaying);

        // Comment: empty text stays in the dialog; a sent one heads the list.
        click(detail.findViewById(R.id.tv_data));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommentDialog);
        // Sending empty text gives a toast and keeps the dialog open.
        click(dialog.findViewById(R.id.tv_send));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_data)).setText("想学这道菜");
        click(dialog.findViewById(R.id.tv_send));
        assertFalse(dialog.isShowing());
        RecyclerView list = detail.findViewById(R.id.rv_data);
        // The list now holds the header plus three comments, with the sent one first.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("想学这道菜", comment(detail, 1));

        // Like, then the next topic info carries it; unlike from there.
        TextView likes = detail.findViewById(R.id.tv_prise);
        click(detail.findViewById(R.id.img_like));
        waitFor(() -> "2".equals(likes.getText().toString()));
        // A second screen on topic 1 loads afresh from the server, so it shows the stored like and
        // all three comments.
        VideoDetailActivity again = open(detailIntent(1), 3);
        TextView againLikes = again.findViewById(R.id.tv_prise);
        assertEquals("2", againLikes.getText().toString());
        click(again.findViewById(R.id.img_like));
        waitFor(() -> "1".equals(againLikes.getText().toString()));
        // Unliking removes user 3's like row from the store.
        assertTrue(server.store.findAll("topicLikes", "userId", 3).isEmpty());

        // Unfollow and follow the producer.
        TextView follow = header.findViewById(R.id.tv_focus_on);
        click(follow);
        waitFor(() -> "+关注".equals(follow.getText().toString()));
        assertFalse(follows(3, 1));
        click(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertTrue(follows(3, 1));

        click(header.findViewById(R.id.fl_video_parent));
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The full-screen player gets the topic's video file URL on the server.
        assertEquals(server.url() + "files/topic-1.mp4", video.getStringExtra("url"));

        click(detail.findViewById(R.id.img_buy));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProjectPreviewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Opening the buy dialog pauses the header video.
        assertFalse(((VideoView) header.findViewById(R.id.vp)).isPlaying());
    }

    @Test
    public void loggedOutActionsAreRefusedAndAnUnknownTopicIsReported() {
        UserInfoManager.getInstance().setLoginBean(new UserInfoEntity());
        // Topic 2 has no comments, so the list holds only the header.
        VideoDetailActivity detail = open(detailIntent(2), 0);
        click(detail.findViewById(R.id.img_like));
        waitFor(() -> "please log in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", ((TextView) detail.findViewById(R.id.tv_prise)).getText().toString());
        // Clears the latest toast, so the next wait cannot be satisfied by the earlier identical
        // message.
        ShadowToast.reset();
        click(header(detail).findViewById(R.id.tv_focus_on));
        waitFor(() -> "please log in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+关注", text(header(detail), R.id.tv_focus_on));
        assertTrue(server.store.findAll("topicLikes", "topicId", 2).isEmpty());

        ShadowToast.reset();
        VideoDetailActivity unknown = Robolectric.buildActivity(VideoDetailActivity.class, detailIntent(99)).setup().get();
        waitFor(() -> "专题不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown topic only raises the toast; no other screen is started.
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
