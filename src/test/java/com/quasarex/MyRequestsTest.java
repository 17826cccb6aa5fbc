/*
 * Covers the My Requests list built from what a signed-in user has filed. filedAndListed() files a
 * road complaint through the form and opens the dashboard's My Requests tab, row() reads a list
 * row through its data binding, and drawerItem() opens a drawer entry by its title. The tests
 * compare rows and details with the request the server stored, rate and edit that request, page
 * past ten requests in both the tab and the drawer's My complaints, and check the empty state for
 * a user with no requests.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MyRequestRowBinding;
import app.places.DateUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.model.TitleDescriptionModel;
import com.quasarex.view.MyRequestDetailActivity;
import com.quasarex.view.RoadComplaintActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The user's requests listed from what was filed; detail, rating and edit. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyRequestsTest extends ServedTest {

    static MyRequestRowBinding row(Activity screen, int position) {
        // getBinding returns the binding attached to that row's view, so tests can read its fields
        // by name.
        return DataBindingUtil.getBinding(Host.row((RecyclerView) screen.findViewById(R.id.rvMyRequests), position));
    }

    /** Taps the drawer's static item with this title. */
    static Activity drawerItem(Activity dashboard, String title) {
        // Scans the rows in order and taps the first one whose label equals title, then returns
        // the activity that the tap starts; a title that is not found fails with an AssertionError
        // naming it.
        DashboardTest.openDrawer(dashboard);
        RecyclerView items = dashboard.findViewById(R.id.rvNavDrawer);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            View item = Host.row(items, i);
            if (title.equals(DashboardTest.text(item, R.id.txtNavDrawerItem))) {
                Ui.tap(item.findViewById(R.id.txtNavDrawerItem));
                Host.run(4);
                return Ui.follow(dashboard);
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    /** A signed-in user files a road complaint and opens the dashboard's My Requests tab. */
    static Activity filedAndListed(ServedTest test) throws Exception {
        // Takes the test itself, so it uses whatever server the test's field holds at call time.
        Host.rememberUser(test.server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        RoadComplaintActivity form = RoadComplaintTest.form(dashboard, 0);
        RoadComplaintTest.pickPlace(form);
        Ui.type(form, R.id.etDetails, "A deep pothole.");
        Ui.click(form, R.id.btnSend);
        // The form must reach its thank-you screen before the tab is opened, so the list loads
        // after the request exists.
        assertEquals(View.VISIBLE, Ui.follow(form).findViewById(R.id.scrollViewThankYou).getVisibility());
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.itemMyRequests);
        // Selecting the tab starts the list load, and Host.run(30) lets it finish before rows are
        // read.
        Host.run(30);
        return dashboard;
    }

    @Test
    public void aFiledComplaintIsListedDetailedRatedAndEdited() throws Exception {
        Activity dashboard = filedAndListed(this);
        // The first stored request is the one just filed; it supplies the follow-up id and the
        // creation date that the row and the details must echo.
        JSONObject filed = server.store().requests().get(0);
        MyRequestRowBinding row = row(dashboard, 0);
        assertEquals(filed.optString("SRTAFollowUpID"), row.txtFollowUpId.getText().toString());
        assertEquals("Road complaint", row.txtRequestTitle.getText().toString());
        assertEquals("Submitted", row.txtStatus.getText().toString());

        Ui.tap(row.txtViewDetails);
        MyRequestDetailActivity detail = (MyRequestDetailActivity) Host.next(dashboard);
        List<String> rows = new ArrayList<>();
        // Reads the detail screen's view model directly, as title and description pairs in display
        // order.
        for (TitleDescriptionModel m : detail.viewModel.details.getValue()) {
            rows.add(m.getTitle() + ": " + m.getDesc());
        }
        // The date and time are built with DateUtils from the stored CreatedDate, so the
        // expectation follows the stored value instead of a fixed string.
        assertEquals(List.of("Service ID: " + filed.optString("SRTAFollowUpID"), "Created date: " + DateUtils.toDisplayDate(filed.optString("CreatedDate"))
                + " " + DateUtils.toTimeText(filed.optString("CreatedDate")), "Category: Street light", "Complaint details: A deep pothole."), rows);

        // rating from the list: the server keeps it, and the drawer's My complaints lists it rated
        Ui.tap(row.txtRateIt);
        Host.run(8);
        // Choosing imgRating4 and submitting should leave a Rate of "4" on the stored request.
        Ui.click(dashboard, R.id.imgRating4);
        Ui.click(dashboard, R.id.btnSubmitRating);
        Host.run(12);
        assertEquals("4", server.store().requests().get(0).optString("Rate"));
        // the server's answer shows as the rating's thank-you, not as an error
        assertEquals("Thank you for your rating.", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.btnSuccessOk)).getText().toString());
        // The drawer item is found through the string resource, so the lookup matches whatever
        // language the labels are in.
        Activity complaints = drawerItem(dashboard, dashboard.getString(R.string.my_complaints));
        assertEquals(View.VISIBLE, row(complaints, 0).ratingBar.getVisibility());
        assertEquals(4f, row(complaints, 0).ratingBar.getRating(), 0f);

        // editing reopens the form with the request's data and sends the update
        Ui.click(detail, R.id.btnUpdateDetails);
        // The detail screen opened before the rating is used again here, and its update button
        // leads to the form.
        RoadComplaintActivity edit = (RoadComplaintActivity) Ui.follow(detail);
        assertEquals("A deep pothole.", Ui.text(edit, R.id.etDetails));
        Ui.type(edit, R.id.etDetails, "A deep pothole, now wider.");
        Ui.click(edit, R.id.btnSend);
        Host.run(12);
        assertEquals(View.VISIBLE, Ui.follow(edit).findViewById(R.id.scrollViewThankYou).getVisibility());
        JSONObject updated = server.store().requests().get(0);
        // The update changes the stored request at position 0: Detail carries the new text and
        // CategoryName is kept.
        assertEquals("A deep pothole, now wider.", updated.getJSONObject("Form").optString("Detail"));
        assertEquals("Street light", updated.getJSONObject("Form").optString("CategoryName"));
    }

    @Test
    public void moreRequestsThanAPageShowTheNextPageAtTheListsEnd() throws Exception {
        Host.rememberUser(server, "Passw0rd!");
        // Twelve requests are posted straight to the server as query parameters, so the list has
        // more than one 10-row page; each post must be answered with 200.
        for (int i = 1; i <= 12; i++) { // filed earlier, straight to the server: a page holds 10
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
                    + "/Live/V1/SaveTaxiComplaint?UserID=1001&IncidentDateTime=2026-01-01+10:00&Detail=Late+bus").openConnection();
            post.setRequestMethod("POST");
            assertEquals(200, post.getResponseCode());
        }
        Activity dashboard = Host.next(Host.start());
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.itemMyRequests);
        Host.run(30);
        RecyclerView list = dashboard.findViewById(R.id.rvMyRequests);
        // Only the first page of 10 loads at first; scrolling to its last row, index 9, brings in
        // the next page and raises the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        Host.run(12);
        assertEquals(12, list.getAdapter().getItemCount());
        // The server's first stored request appears last, at row 11.
        assertEquals(server.store().requests().get(0).optString("SRTAFollowUpID"), row(dashboard, 11).txtFollowUpId.getText().toString());
        // the drawer's My complaints pages the same way
        Activity complaints = drawerItem(dashboard, dashboard.getString(R.string.my_complaints));
        RecyclerView more = complaints.findViewById(R.id.rvMyRequests);
        assertEquals(10, more.getAdapter().getItemCount());
        more.scrollToPosition(9);
        Host.run(12);
        assertEquals(12, more.getAdapter().getItemCount());
    }

    @Test
    public void aUserWhoFiledNothingSeesTheEmptyState() {
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.itemMyRequests);
        Host.run(30);
        // With nothing filed, the empty-state view and its message must show.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.linParentEmpty).getVisibility());
        assertEquals("No requests found.", Ui.text(dashboard, R.id.txtEmptyMsg));
        // No dialog may appear, so an empty list is not reported as an error.
        assertTrue(Ui.dialog().isEmpty());
    }
}
