/*
 * Tests sharing a record from the record page. Tapping share starts the share page for record 1
 * and raises the record's transmit count on the server. The share page loads two platforms and
 * three images. Tapping each platform must end with a success toast. The messages logged under the
 * ShareAction tag show what was sent to each platform, including the link, title and description.
 */
package com.evlenix.lubai.home.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenix.lubai.R;
import com.evlenix.lubai.preview.RecordTestBase;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class ShareJobTest extends RecordTestBase {

    @Test
    public void shareRecordToWeChatAndMoments() {
        loginAs(2);
        TikTokActivity page = Robolectric.buildActivity(TikTokActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TikTokActivity.class)
                        .putExtra(TikTokActivity.INTENT_RECORD_ID, 1)).setup().get();
        // The user name is filled once the record details arrive, and share is tapped only after
        // that.
        waitFor(() -> ((TextView) page.findViewById(R.id.user_name)).getText().length() > 0);
        click(page.findViewById(R.id.share));
        Intent intent = started(page, ShareActivity.class);
        assertEquals(1, intent.getIntExtra("intent_record_id", 0));
        // The record detail is polled until its transmitCount is 1, so opening the share page
        // alone must have counted one share.
        waitFor(() -> count("data/record/detail?record_id=1", "transmitCount") == 1);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        RecyclerView platforms = share.findViewById(R.id.rv_share);
        waitFor(() -> platforms.getAdapter() != null && platforms.getAdapter().getItemCount() == 2);
        // All three images must have drawables before any platform is tapped.
        for (int id : new int[]{R.id.image_top, R.id.image_bottom, R.id.img_comment_url}) {
            waitFor(() -> ((ImageView) share.findViewById(id)).getDrawable() != null);
        }
        for (int i = 0; i < 2; i++) {
            // A second after the last tap, so that it is not taken for a double tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            platforms.findViewHolderForAdapterPosition(i).itemView.performClick();
            waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
            // Resetting lets the next loop wait for a new success toast instead of matching the
            // previous one.
            ShadowToast.reset();
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        // One log line per tapped platform.
        assertEquals(2, logs.size());
        // The expected start of the shared content; startsWith leaves later fields of the logged
        // object unchecked.
        String link = "url=" + server.url() + "share/record/20260001, title=张三的美食作品 #20260001, description=第一次做红烧肉";
        // The log message is passed as the assert message, so a failure shows what was actually
        // shared.
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("share to WEIXIN: UMWeb{" + link));
        assertTrue(logs.get(1).msg, logs.get(1).msg.startsWith("share to WEIXIN_CIRCLE: UMWeb{" + link));
    }
}
