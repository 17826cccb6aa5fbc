/*
 * Types a query into the search field inside the toolbar against a fresh stub server, and checks
 * the SearchService results. It covers the listed titles, where tapping a result leads, and the
 * empty state that quotes the query. search sets the text, runs host work, and asserts that the
 * server was queried, so each test starts with the results already in place.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SearchAdapter;

import com.quasarex.view.BusScheduleActivity;
import com.quasarex.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

/** The dashboard's search finds services on the server and opens the one tapped. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchTest {

    static SearchActivity search(String text) {
        Host.device();
        StubServer server = Host.server();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.toolbar).findViewById(R.id.etSearch)).setText(text);
        Host.run(30);
        // This fails early if the text change never reached the server, rather than later on an
        // empty list.
        assertTrue(server.store().calls().toString().contains("SearchService"));
        return activity;
    }

    @Test
    public void matchesAreListedAndATapOpensTheService() {
        SearchActivity activity = search("bus");
        RecyclerView list = activity.findViewById(R.id.rvSearchResults);
        List<String> rows = new ArrayList<>();
        // ProgramStart.collect gathers the list's texts in view order. For "bus" the stub yields
        // exactly these two titles, in this order.
        ProgramStart.collect(list, rows);
        assertEquals(List.of("Bus schedule", "Bus shelters"), rows);

        // The tap goes to the bound holder's title view through its binding. The first result
        // opens BusScheduleActivity with its title as the Title extra, and the search screen
        // finishes.
        Ui.tap(((SearchAdapter.SearchHolder) list.findViewHolderForAdapterPosition(0)).binding.txtItemTitle);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusScheduleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bus schedule", next.getStringExtra("Title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTextThatMatchesNothingShowsTheEmptyState() {
        SearchActivity activity = search("helicopter");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linParentEmpty).getVisibility());
        // The empty message is the localized not-found text, then a space, then the query in
        // double quotes.
        assertEquals(activity.getString(R.string.search_not_found) + " \"helicopter\"",
                ((TextView) activity.findViewById(R.id.txtEmptyMsg)).getText().toString());
    }
}
