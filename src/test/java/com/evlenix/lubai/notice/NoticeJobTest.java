/*
 * Follows notices from the home's message button into NoticeActivity, and checks that opening an
 * unread notice marks it read and shows its web page. Paging and the logged-out refusal are
 * checked directly through MessageRemoteDataSource. The page helper turns one callback into a list
 * of strings that can be compared with List.of: each message id, with " read" added when isRead is
 * 1, then "end"; or a single "status message" entry on failure.
 */
package com.evlenix.lubai.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.notice.data.MessageDataSource;
import com.evlenix.lubai.notice.data.MessageRemoteDataSource;
import com.evlenix.lubai.notice.data.entity.NoticeEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoEntity;
import com.evlenix.lubai.oldlogin.data.entity.UserInfoManager;
import com.evlenix.lubai.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class NoticeJobTest extends AppTestBase {

    /** The list page through the app's data source: message ids, or the failure as "code message". */
    private static List<String> page(int page, int perPage) {
        // The list is filled by whichever callback runs, and the wait ends once it has any entry.
        List<String> reply = new ArrayList<>();
        new MessageRemoteDataSource().getNoticeListData(page, perPage, new MessageDataSource.NoticeListCallBack() {
            @Override
            public void onNoticeListComplete(NoticeEntity entity) {
                for (NoticeEntity.DataBean bean : entity.getData()) {
                    reply.add(bean.getMessageId() + (bean.getIsRead() == 1 ? " read" : ""));
                }
                // "end" marks a success, so an empty page still gives a non-empty reply.
                reply.add("end");
            }

            @Override
            public void onFailed(int status, String message) {
                reply.add(status + " " + message);
            }
        });
        waitFor(() -> !reply.isEmpty());
        return reply;
    }

    private static int badge(RecyclerView list, int position) {
        // tv_is_read is a row's unread marker: VISIBLE while the notice is unread and GONE once it
        // is read.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_is_read).getVisibility();
    }

    @Test
    public void noticesFromHomeAreListedPagedAndMarkedRead() {
        loginAs(1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.fl_home_message));
        Intent intent = shadowOf(home).getNextStartedActivity();
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        RecyclerView list = notice.findViewById(R.id.rv_data);
        // The wait also covers the binding of the third row, because badge reads that row's view
        // holder.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals(View.VISIBLE, badge(list, 2));

        // The last row is the official welcome notice: marking it read opens its page.
        click(list.findViewHolderForAdapterPosition(2).itemView);
        waitFor(() -> shadowOf(notice).peekNextStartedActivity() != null);
        Intent web = shadowOf(notice).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.app.example/notice/1", web.getStringExtra("url"));
        // The row's marker is hidden once the click has marked the notice read.
        assertEquals(View.GONE, badge(list, 2));

        // With two per page and newest first, page 1 holds ids 3 and 2 and page 2 holds id 1,
        // which the click above has marked read.
        assertEquals(List.of("3", "2", "end"), page(1, 2));
        assertEquals(List.of("1 read", "end"), page(2, 2));
    }

    @Test
    public void loggedOutListIsRefusedWithTheLoginCode() {
        // An empty login bean leaves the app logged out, so the server refuses the list.
        UserInfoManager.getInstance().setLoginBean(new UserInfoEntity());
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("please log in", ShadowToast.getTextOfLatestToast());
        // The list stays empty after the refusal.
        assertEquals(0, ((RecyclerView) notice.findViewById(R.id.rv_data)).getAdapter().getItemCount());
        // The data source reports the refusal with code 900 and the same message the toast showed.
        assertEquals(List.of("900 please log in"), page(1, 15));
    }
}
