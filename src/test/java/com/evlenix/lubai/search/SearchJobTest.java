/*
 * Tests SearchActivity's suggest-then-search flow under Robolectric. Typing a prefix fills the
 * suggestion list. Tapping a suggestion runs the search and shows producers with their
 * descriptions. Tapping a result opens LuKeDetailActivity with the producer id, and the delete
 * icon resets the screen. The two helpers lay a RecyclerView out by hand so its rows exist, then
 * return one row view or the text of one view id in every row.
 */
package com.evlenix.lubai.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class SearchJobTest extends AppTestBase {

    /** Row position of the list, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so the list is
        // measured with unspecified specs and laid out first. The 6000-pixel height leaves room
        // for all rows of these short lists. A row with no holder would make the next line throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of view id in the list's rows. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Calls row for each position, so the list is laid out again per row. A row lacking the
        // id, or whose view is not a TextView, fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void typingSuggestsNamesChoosingOneListsProducersClearingClears() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView suggestions = search.findViewById(R.id.rv_et_data);
        RecyclerView results = search.findViewById(R.id.rv_data);
        View delete = search.findViewById(R.id.img_delete);

        ((EditText) search.findViewById(R.id.et_search)).setText("张");
        // Suggestions arrive asynchronously, so the test waits until there are exactly two before
        // reading them.
        waitFor(() -> suggestions.getAdapter().getItemCount() == 2);
        assertEquals("[张三, 张三丰]", texts(suggestions, R.id.tv_search).toString());
        assertEquals(View.VISIBLE, delete.getVisibility());

        // Tapping the first suggestion (张三) runs the search. Both 张三 and 张三丰 come back, the
        // suggestion list is hidden, and the refresh layout holding the results is shown.
        row(suggestions, 0).performClick();
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals("[张三, 张三丰]", texts(results, R.id.tv_name).toString());
        assertEquals("[十年厨师，家常菜定制, 甜点师，生日蛋糕定制]", texts(results, R.id.tv_des).toString());

        // The second result, 张三丰, opens the detail screen with producer_id 3. The 0 passed to
        // getIntExtra is only the fallback for a missing extra.
        row(results, 1).performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(LuKeDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("producer_id", 0));

        // The delete icon clears the text, hides the results, empties the suggestions and then
        // hides itself.
        click(delete);
        assertEquals("", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(0, suggestions.getAdapter().getItemCount());
        assertEquals(View.GONE, delete.getVisibility());
    }
}
