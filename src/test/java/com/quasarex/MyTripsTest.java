/*
 * Drives the My trips screen end to end against the stub server held in the inherited server
 * field. openMyTrips starts a remembered user on the dashboard, opens the drawer and taps the row
 * whose label matches the My trips string. The test then checks the single trip row, opens its
 * detail, rates the trip and files a complaint. Each server check reads server.store(), so the
 * order matters: the rating is read as the first taxi rating, and the complaint as the last stored
 * request.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MyTripRowBinding;

import com.quasarex.view.EnterOtpActivity;
import com.quasarex.view.MyTripsActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The drawer's My trips lists the user's jobs from the dispatch server; a trip's detail
 * shows its driver and route, is rated, and files a complaint about the trip.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyTripsTest extends ServedTest {

    /** A remembered user's dashboard, its drawer's My trips tapped. */
    MyTripsActivity openMyTrips() {
        // Remembering the user must come before Host.start, so the app opens signed in and
        // Host.next returns the dashboard rather than a log-in screen.
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        DashboardTest.openDrawer(dashboard);
        RecyclerView drawer = dashboard.findViewById(R.id.rvNavDrawer);
        // Rows are matched by their label against the string resource rather than by a fixed
        // position. If no row matches, nothing is tapped and Host.next has no My trips screen to
        // return.
        for (int i = 0; i < drawer.getAdapter().getItemCount(); i++) {
            View row = Host.row(drawer, i);
            if (dashboard.getString(R.string.nav_option_my_trips).equals(DashboardTest.text(row, R.id.txtNavDrawerItem))) {
                Ui.tap(row.findViewById(R.id.txtNavDrawerItem));
                break;
            }
        }
        // The short run after the tap lets the started screen come up before Host.next picks it.
        Host.run(2);
        return (MyTripsActivity) Host.next(dashboard);
    }

    @Test
    public void aPastTripIsShownRatedAndReported() {
        MyTripsActivity trips = openMyTrips();
        RecyclerView rows = trips.findViewById(R.id.rvMyTrips);
        // Exactly one job row is expected for this user. Row 0 is then read through its data
        // binding rather than through view ids.
        assertEquals(1, rows.getAdapter().getItemCount());
        MyTripRowBinding row = DataBindingUtil.getBinding(Host.row(rows, 0));
        assertEquals("Al Jubail Bus Station", row.txtSource.getText().toString());
        assertEquals("AED 38", row.txtTripFare.getText().toString());
        // Tapping the source text opens the trip's detail, and the longer run gives the detail
        // time to load.
        Ui.tap(row.txtSource);
        Host.run(12);

        // getRootView reaches the whole window, so the detail's fields are found wherever the
        // detail places them, not only under the list.
        View detail = trips.findViewById(R.id.nestedScrollView).getRootView();
        assertEquals("Yousef Ali", DashboardTest.text(detail, R.id.txtDriverName));
        assertEquals("B 2044", DashboardTest.text(detail, R.id.txtVehicleNumber));
        assertEquals("University City", DashboardTest.text(detail, R.id.txtDestinationAddress));
        assertEquals("Wednesday, 02 December 2026 09:15 AM", DashboardTest.text(detail, R.id.txtBookingDate));

        // rate the trip
        Ui.click(trips, R.id.linRateTrip);
        Ui.click(trips, R.id.imgRating5);
        Ui.click(trips, R.id.btnSubmitRating);
        Host.run(8);
        // The rating is read back as the first stored taxi rating; its Rating of 5 matches the
        // fifth star tapped.
        assertEquals(5, server.store().taxiRatings().get(0).optInt("Rating"));
        assertEquals(View.VISIBLE, trips.findViewById(R.id.ratingBar).getVisibility());

        // a complaint about the trip
        Ui.click(trips, R.id.txtTitle1);
        Ui.type(trips, R.id.etComplaintDetails, "The driver took a longer route.");
        Ui.click(trips, R.id.btnSubmit);
        List<JSONObject> filed = server.store().requests();
        // The complaint is taken as the last entry of the stored requests, since filing it is the
        // latest request this test makes.
        JSONObject complaint = filed.get(filed.size() - 1);
        // filed under the user (so among the user's requests) with the trip's taxi, place and time
        assertEquals("1001", complaint.optString("UserID"));
        JSONObject form = complaint.optJSONObject("Form");
        assertEquals("The driver took a longer route.", form.optString("Detail"));
        // The vehicle number shown as "B 2044" is split in the form: ShortCode "B" and CodeNo
        // "2044".
        assertEquals("B", form.optString("ShortCode"));
        assertEquals("2044", form.optString("CodeNo"));
        assertEquals("Al Jubail Bus Station", form.optString("IncidentPlace"));
        // IncidentDateTime carries the booking moment as year-month-day with a 24-hour time, while
        // the detail showed the same moment with a weekday, month name and AM/PM.
        assertEquals("2026-12-02 09:15:00", form.optString("IncidentDateTime"));
        // the thank-you with the request's number
        Intent thanks = shadowOf(trips).getNextStartedActivity();
        assertEquals(EnterOtpActivity.class.getName(), thanks.getComponent().getClassName());
        // String.valueOf turns the ComplaintNo extra into text whatever its type, so it can be
        // compared with the stored TicketID string.
        assertEquals(complaint.optString("TicketID"), String.valueOf(thanks.getExtras().get("ComplaintNo")));
    }
}
