/*
 * Tests the producer detail page. Its list has a header row with the profile, follow state, tags,
 * ratings and a video that plays muted, and further rows for the producer's topics. The first test
 * also toggles follow twice against the server store, opens the full-screen video, and opens the
 * order dialog, which stops the header video. Other tests check that the logged-in producer's own
 * page offers editing. They also cover an unrated producer, a logged-out follow attempt, an
 * unknown producer, and paging of topics through the remote data source. open starts the page with
 * the producer id and a type extra, and header forces a layout so that row view holders exist.
 */
package com.evlenix.lubai.lukedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.detail.VideoActivity;
import com.evlenix.lubai.lukeedit.LuKeEditActivity;
import com.evlenix.lubai.pay.product.ProjectPreviewDialog;
import com.logos.media.player.VideoView;

import com.evlenix.lubai.lukedetail.data.LukeDataSource;
import com.evlenix.lubai.lukedetail.data.LukeRemoteDataSource;
import com.evlenix.lubai.lukedetail.data.entity.LuKeListEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class LuKeDetailJobTest extends AppTestBase {

    /**
     * type is passed through as an int extra; the own-page test uses 1, the others 0.
     */
    static LuKeDetailActivity open(int producerId, int type) {
        Intent intent = new Intent().putExtra("producer_id", producerId).putExtra("type", type);
        return Robolectric.buildActivity(LuKeDetailActivity.class, intent).setup().get();
    }

    /** The page's header (the list's first row), laid out with the rows below it. */
    static View header(LuKeDetailActivity page) {
        RecyclerView list = page.findViewById(R.id.rv_data);
        // A manual measure and layout at 1080 by 6000 gives the header and the rows below it
        // laid-out holders, which findViewHolderForAdapterPosition needs, since it returns null
        // for positions without one.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void producerPageShowsProfileTopicsRatingsFollowVideoAndOrder() {
        loginAs(3);
        LuKeDetailActivity page = open(1, 0);
        RecyclerView list = page.findViewById(R.id.rv_data);
        // The header and the rows arrive separately; waiting for three items and a non-empty
        // latest-commenter name makes sure both are in.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && text(header(page), R.id.tv_comment_name).length() > 0);
        View head = header(page);
        assertEquals("张三", text(head, R.id.tv_name));
        assertEquals("粉丝数 1", text(head, R.id.tv_fans_num));
        assertEquals("点赞数 1", text(head, R.id.tv_praise_num));
        assertEquals("已关注", text(head, R.id.tv_focus_on));
        assertEquals("响应时间：2小时", text(head, R.id.tv_response_time));
        // The price is shown with two decimals.
        assertEquals("99.00", text(head, R.id.tv_price));
        assertEquals(2, ((RecyclerView) head.findViewById(R.id.rv_tag)).getAdapter().getItemCount());
        // Two ratings (5 and 4) of producer 1, whose user is 1; the latest is 李四's.
        assertEquals("2", text(head, R.id.tv_comments_num));
        // (5 + 4) / 2 = 4.5, shown with one decimal.
        assertEquals("4.5", text(head, R.id.rating_num));
        assertEquals("李四", text(head, R.id.tv_comment_name));
        assertEquals("菜做得很用心", text(head, R.id.tv_comment_des));
        // Topics newest first.
        assertEquals("年夜饭的十道菜", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
        assertEquals("给妈妈做一桌生日菜", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.tv_name));
        VideoView player = head.findViewById(R.id.vp);
        // The header video plays on its own and starts muted.
        assertTrue(player.isPlaying());
        assertTrue(player.isMute());

        // User 3 already follows producer 1, so the first tap unfollows and removes the stored
        // row; the second tap follows again and stores a row with user 3.
        click(head.findViewById(R.id.tv_focus_on));
        waitFor(() -> text(head, R.id.tv_focus_on).equals("+关注"));
        assertEquals(0, server.store.findAll("follows", "producerId", 1).size());
        click(head.findViewById(R.id.tv_focus_on));
        waitFor(() -> text(head, R.id.tv_focus_on).equals("已关注"));
        assertEquals(3, server.store.findFirst("follows", "producerId", 1).get("userId").getAsInt());

        click(head.findViewById(R.id.fl_video_parent));
        Intent video = shadowOf(page).getNextStartedActivity();
        // The full-screen page receives the producer's video URL on the test server.
        assertEquals(server.url() + "files/producer-1.mp4", video.getStringExtra("url"));
        VideoView fullScreen = Robolectric.buildActivity(VideoActivity.class, video).setup().get().findViewById(R.id.video_view);
        waitFor(fullScreen::isPlaying);

        click(page.findViewById(R.id.btn_buy));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProjectPreviewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Opening the order dialog stops the header video.
        assertTrue(!player.isPlaying());
    }

    @Test
    public void ownPageEditsInsteadOfOrdering() {
        loginAs(1);
        LuKeDetailActivity page = open(1, 1);
        // For the logged-in producer's own page, the buy button becomes an edit button that starts
        // the edit page.
        assertEquals("编辑主页", ((TextView) page.findViewById(R.id.btn_buy)).getText().toString());
        click(page.findViewById(R.id.btn_buy));
        assertEquals(LuKeEditActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unratedAndOtherProducersUnknownProducerLoggedOutFollowAndTopicPages() {
        UserInfoManager.getInstance().setLoginBean(new UserInfoEntity());
        LuKeDetailActivity page = open(2, 0);
        // Producer 2 has no ratings, so the count is 0, the average shows 0.0 and there is no
        // latest commenter name.
        waitFor(() -> text(header(page), R.id.tv_name).equals("李四") && text(header(page), R.id.tv_comments_num).equals("0"));
        View head = header(page);
        assertEquals("0.0", text(head, R.id.rating_num));
        assertEquals("", text(head, R.id.tv_comment_name));
        assertEquals("+关注", text(head, R.id.tv_focus_on));
        // Logged out, tapping follow only shows a toast and leaves the label unchanged.
        click(head.findViewById(R.id.tv_focus_on));
        waitFor(() -> "please log in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("+关注", text(head, R.id.tv_focus_on));

        // Producer 3's user is 4: its ratings are asked for by that user id.
        View other = header(open(3, 0));
        waitFor(() -> text(other, R.id.tv_comment_name).equals("王五"));
        assertEquals("1", text(other, R.id.tv_comments_num));

        // Unknown producer 99 only shows a toast; the returned page is not used.
        open(99, 0);
        waitFor(() -> "生产者不存在".equals(ShadowToast.getTextOfLatestToast()));

        List<String> titles = new ArrayList<>();
        // Calls the remote data source directly with the arguments 2, 1, 1. A failure adds its
        // message to the same list, so the list fills either way and the final equality tells
        // success from failure.
        new LukeRemoteDataSource().getLuKeListData(2, 1, 1, new LukeDataSource.LuKeListDataCallBack() {
            @Override
            public void onLuKeListDataComplete(LuKeListEntity entity) {
                for (LuKeListEntity.DataBean topic : entity.getData()) {
                    titles.add(topic.getTitle());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                titles.add(msg);
            }
        });
        waitFor(() -> !titles.isEmpty());
        // Exactly one topic title is expected for these arguments.
        assertEquals("[给妈妈做一桌生日菜]", titles.toString());
    }
}
