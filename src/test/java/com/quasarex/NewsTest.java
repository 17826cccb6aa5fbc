/*
 * Checks the news list and detail screens against the stub server, with both screens built
 * directly with Robolectric. The list loads GetNews pages as its rows are bound, and the test
 * counts those calls in the server's call log. It then taps the first title and builds the detail
 * screen from the intent the list started.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quasarex.view.NewsDetailActivity;
import com.quasarex.view.NewsListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

/** The news list pages through GetNews; a tap shows the item with its images. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewsTest {

    @Test
    public void theListPagesThroughTheServersNewsAndATapShowsTheItem() {
        Host.device();
        // The server is set up before the list is built, because the list asks for news as soon as
        // it is created.
        StubServer server = Host.server();
        NewsListingActivity list = Robolectric.buildActivity(NewsListingActivity.class, new Intent()).setup().get();
        Host.run(30);
        RecyclerView rows = list.findViewById(R.id.rvNews);
        // page 1's four rows all show on a phone-sized screen: binding its last row asked for page 2,
        // which holds the fifth item
        assertEquals(5, rows.getAdapter().getItemCount());
        // Calls are matched by their path ending, so each page request counts once: two pages give
        // two calls.
        assertEquals(2, server.store().calls().stream().filter(call -> call.endsWith("/GetNews")).count());
        // Scrolling back to the top and running again makes sure row 0 is laid out.
        // findViewHolderForAdapterPosition returns null for a row that has no laid-out view.
        rows.scrollToPosition(0);
        Host.run(4);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertEquals("New bus route 115 opens", ((TextView) first.itemView.findViewById(R.id.txtNewsTitleListing)).getText().toString());

        Ui.tap(first.itemView.findViewById(R.id.txtNewsTitleListing));
        Intent next = shadowOf(list).getNextStartedActivity();
        // The detail is built from the exact intent the list started, so its extras carry the
        // tapped item.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        Host.run(4);
        assertEquals("New bus route 115 opens", ((TextView) detail.findViewById(R.id.txtNewsTitle)).getText().toString());
        assertEquals("Filed on 12/03/2024", ((TextView) detail.findViewById(R.id.txtNewsTime)).getText().toString());
        // The image pager holds two pages, one for each of the item's images.
        assertEquals(2, ((ViewPager2) detail.findViewById(R.id.viewPagerNews)).getAdapter().getItemCount());
    }
}
