/*
 * Tests the producer list fragment, hosted in a bare activity. Three sort tabs each give their own
 * card order, and tapping a card opens that producer's detail page. The search bar opens search. A
 * second test checks that a card rebound for a producer without a cover drops the previous image.
 */
package com.evlenix.lubai.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenix.lubai.AppTestBase;
import com.evlenix.lubai.R;
import com.evlenix.lubai.lukedetail.LuKeDetailActivity;
import com.evlenix.lubai.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MainLuKeJobTest extends AppTestBase {

    /** The names on the producer cards, top to bottom as the adapter holds them. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Binds each position into a fresh holder, so cards can be read without layout or
            // scrolling.
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            names.add(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText()
                    + " " + ((TextView) holder.itemView.findViewById(R.id.tv_money)).getText());
        }
        return names;
    }

    @Test
    public void sortTabsGiveThreeOrdersAndACardOpensItsProducer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainLuKeFragment fragment = new MainLuKeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_data);
        // Comprehensive: most fans first (张三 and 张三丰 have one each, then by id).
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("[张三 99.00, 张三丰 150.00, 李四 59.00]", names(list).toString());

        // This tab puts 张三丰 ahead of 张三.
        click(fragment.getView().findViewById(R.id.tv_sonorant));
        waitFor(() -> names(list).get(0).startsWith("张三丰 "));
        assertEquals("[张三丰 150.00, 张三 99.00, 李四 59.00]", names(list).toString());

        // Price order, lowest first: 59.00, 99.00, 150.00.
        click(fragment.getView().findViewById(R.id.tv_price));
        waitFor(() -> names(list).get(0).startsWith("李四 "));
        assertEquals("[李四 59.00, 张三 99.00, 张三丰 150.00]", names(list).toString());

        click(fragment.getView().findViewById(R.id.tv_comprehensive));
        waitFor(() -> names(list).get(0).startsWith("张三 "));

        // Layout is needed before findViewHolderForAdapterPosition returns a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 in comprehensive order is 张三丰, whose id is 3.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(LuKeDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("producer_id", 0));

        click(fragment.getView().findViewById(R.id.ll_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCardReusedForAProducerWithoutCoverShowsNoOtherCover() {
        // Producer 2 gets an empty cover.
        server.store.findFirst("producers", "id", 2).addProperty("coverUrl", "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MainLuKeFragment fragment = new MainLuKeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.rv_data);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // 张三's card (with a cover), then 李四 (without one) bound into the same card.
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        ImageView cover = card.itemView.findViewById(R.id.img_cover);
        // The first cover loads asynchronously, so the test waits until the image is set.
        waitFor(() -> cover.getDrawable() != null);
        // Rebinding the same holder to position 2 (李四) must clear the image left from 张三.
        list.getAdapter().bindViewHolder(card, 2);
        assertEquals("李四", ((TextView) card.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertNull(cover.getDrawable());
    }
}
