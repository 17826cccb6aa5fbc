/*
 * Robolectric tests for About us, Terms and Contact us. Each test builds a screen, calls Host.run
 * with a count so the screen's server answers can land, then reads the views. HTML pages are
 * checked through what each WebView last received by loadDataWithBaseURL. Taps are checked by the
 * intent the activity records as started next.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.view.ContactUsActivity;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.TermsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** About us (dashboard tab), Terms and Contact us show what GetService holds on the server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutTermsContactTest {

    @Before
    public void device() {
        // Runs before every test, first the device and then the server, so each test meets both
        // ready.
        Host.device();
        Host.server();
    }

    /**
     * Returns the HTML most recently passed to loadDataWithBaseURL on the WebView with this id,
     * read through its Robolectric shadow. A page loaded by URL instead would not show up here.
     */
    static String html(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theAboutUsTabShowsTheServersTextAndLeadsToContactUs() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, new Intent()).setup().get();
        // The dashboard's start-up work runs before the tab is switched, and the About us content
        // then needs its own run before its HTML can be read.
        Host.run(40);
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.itemAboutUs);
        Host.run(8);
        assertTrue(html(dashboard, R.id.webView).contains("runs the city's buses, taxis and roads"));
        assertEquals("Contact us", Ui.text(dashboard, R.id.btnContactUs));
        Ui.click(dashboard, R.id.btnContactUs);
        // getNextStartedActivity takes the most recent recorded start, so this checks that the
        // button's tap launched Contact us.
        assertEquals(ContactUsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void termsShowTheServersText() {
        // The ComingFrom extra is passed as 1, as the screen reads it.
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class,
                new Intent().putExtra("ComingFrom", 1)).setup().get();
        Host.run(20);
        assertTrue(html(terms, R.id.webViewTerms).contains("Use of this app means you accept these terms."));
    }

    @Test
    public void contactUsListsTheCentresAndOpensTheDialerAndTheDirections() {
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, new Intent()).setup().get();
        Host.run(20);
        RecyclerView rows = contact.findViewById(R.id.rvContactUs);
        // The server holds two centres, hence two rows. findViewHolderForAdapterPosition(0) yields
        // a holder only because the list has already been laid out.
        assertEquals(2, rows.getAdapter().getItemCount());
        android.view.View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Main customer centre", ((TextView) first.findViewById(R.id.txtContactUsTitle)).getText().toString());
        assertEquals("+97165550100", ((TextView) first.findViewById(R.id.txtContactUsPhone)).getText().toString());

        Ui.tap(first.findViewById(R.id.txtCall));
        // The call tap must start an intent whose data is a tel: URI built from the number the row
        // shows.
        assertEquals("tel:+97165550100", shadowOf(contact).getNextStartedActivity().getDataString());
        Ui.tap(first.findViewById(R.id.txtLocation));
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=25.3380%2C55.4120",
                shadowOf(contact).getNextStartedActivity().getDataString());
    }
}
