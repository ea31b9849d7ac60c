/*
 * Tests searching for a record by its number from the home page's search bar. The search page
 * reacts to text changes. A known record number shows a result card that opens the record page. An
 * unknown number shows the no-result view, with the number in its message, and starts nothing.
 * openBanner from the first-fragment test is reused to reach the search bar.
 */
package com.evlenix.lubai.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.newhome.HomeActivity;
import com.evlenix.lubai.preview.tiktok.TikTokActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchRoomJobTest extends AppTestBase {

    @Test
    public void eightCharacterNumberFindsTheRecordAndAnUnknownOneShowsNoResult() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View page = com.evlenix.lubai.home.main.FirstFragmentJobTest.openBanner(home, 3);
        page.findViewById(R.id.ll_search).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SearchRoomActivity search = Robolectric.buildActivity(SearchRoomActivity.class, intent).setup().get();
        EditText number = search.findViewById(R.id.et_room_id);
        View card = search.findViewById(R.id.card_view);
        View noResult = search.findViewById(R.id.ll_no_data);

        // Typing seven characters and then appending the eighth checks that a search is triggered
        // by an edit to the text, not only by setText.
        number.setText("2026000");
        number.append("2");
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noResult.getVisibility());
        // Tapping the card opens the record it found, record 2 as an int extra.
        click(card);
        Intent record = shadowOf(search).getNextStartedActivity();
        assertEquals(TikTokActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(2, record.getIntExtra("intent_record_id", 0));

        // Replacing the text with an unknown number must swap the card for the no-result view.
        number.setText("20269999");
        waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.getVisibility());
        // The message quotes the number exactly as typed.
        assertEquals("没有找到编号为“20269999” 的视频", ((TextView) search.findViewById(R.id.tv_no_data)).getText().toString());
        // No page is started for the unknown number; the earlier record intent was already
        // consumed above, so anything found here would be new.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
