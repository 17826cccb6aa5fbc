package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapRenderer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.quasarex.view.TaxiBookingActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From the dashboard's "Book now" a signed-in user picks pickup and drop-off by address
 * search, a vehicle type with its fare and a pickup note, and books; the status polling shows the
 * driver and the car on its way until the trip is done and rated, or the ride is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TaxiBookingTest extends ServedTest {

    static void pickAddress(Activity booking, int field, int search, String keyword) {
        Ui.click(booking, field);
        Ui.type(booking, search, keyword);
        Host.run(6);
        Ui.tap(Host.row(booking.findViewById(R.id.rvTaxiBookingSearchLocations), 0).findViewById(R.id.txtMobileCode));
        Host.run(12);
    }

    /** Dashboard "Book now", pickup, drop-off, the first vehicle type; returns the booking screen. */
    TaxiBookingActivity openAndChooseTrip() {
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        Ui.click(dashboard, R.id.btnDashBookNow);
        TaxiBookingActivity booking = (TaxiBookingActivity) Host.next(dashboard);
        pickAddress(booking, R.id.txtSource, R.id.etFromValue, "city");
        pickAddress(booking, R.id.txtDestination, R.id.etToValue, "airport");
        assertEquals("City Centre Mall, Al Wahda Street", Ui.text(booking, R.id.txtSource));
        assertEquals("International Airport", Ui.text(booking, R.id.txtDestination));
        View sedan = Host.row(booking.findViewById(R.id.rvVehicleTypes), 0);
        assertEquals("Sedan", DashboardTest.text(sedan, R.id.txtVehicleTypeName));
        assertEquals("AED 33 - AED 45", DashboardTest.text(sedan, R.id.txtVehicleTypeEstFare));
        Ui.tap(sedan.findViewById(R.id.txtVehicleTypeName));
        Host.run(2);
        return booking;
    }

    void book(TaxiBookingActivity booking) {
        Ui.click(booking, R.id.btnConfirmTaxi);
        Ui.clickInDialog(R.id.btnYesSureConfirm);
        Host.until(() -> booking.findViewById(R.id.cardDriverInfo).getVisibility() == View.VISIBLE);
    }

    /**
     * The stub moves a job on at each status poll, so on a slow machine the app's timers must not send polls
     * while a request, or the progress dialog that waits for one (a cancel on its way), is still out.
     */
    @Before
    public void holdTheClockWhileARequestIsOut() {
        Host.holdClock = () -> app.api.ApiClient.httpClient.dispatcher().runningCallsCount() > 0
                || app.dialog.ProgressDialogs.progressDialog != null && app.dialog.ProgressDialogs.progressDialog.isShowing();
    }

    /** A field of the job booked last, as the server keeps it. */
    String job(String key) {
        List<JSONObject> jobs = server.store().taxiJobs();
        return jobs.get(jobs.size() - 1).optString(key);
    }

    @Test
    public void aBookedTaxiComesWithItsDriverRunsToDoneAndIsRated() {
        TaxiBookingActivity booking = openAndChooseTrip();
        Ui.click(booking, R.id.linAddNotes);
        Ui.tap(Host.row(booking.findViewById(R.id.rvPickupNotes), 1).findViewById(R.id.txtNote));
        Ui.click(booking, R.id.txtSend);
        book(booking);

        assertEquals("City Centre Mall, Al Wahda Street", job("pickupLoc"));
        assertEquals("International Airport", job("dropoffLoc"));
        assertEquals("Please call me on arrival", job("note"));
        assertEquals("Sedan", job("vehicleType"));
        // the driver and the car of the server's fleet, and the car on its way on the map
        assertEquals("Rahul Menon", Ui.text(booking, R.id.txtDriverName));
        assertEquals("A 1021", Ui.text(booking, R.id.txtVehicleNumber));
        assertEquals("City Taxi", Ui.text(booking, R.id.txtVehicleCompanyName));
        Host.until(() -> !MapRenderer.routes().isEmpty());
        boolean car = false;
        for (Marker m : MapRenderer.markers()) {
            car |= "A 1021".equals(m.getTitle());
        }
        assertTrue(car);

        // at the end of the trip the rating
        Host.until(() -> booking.findViewById(R.id.btnSubmitRating) != null);
        Ui.click(booking, R.id.imgRating4);
        Ui.type(booking, R.id.etRateMsg, "Friendly driver");
        Ui.click(booking, R.id.btnSubmitRating);
        assertTrue(Ui.dialog().contains("Thank you for your rating."));
        JSONObject rating = server.store().taxiRatings().get(0);
        assertEquals(job("jobNo"), rating.optString("JobNumber"));
        assertEquals(4, rating.optInt("Rating"));
        assertEquals("Friendly driver", rating.optString("RatingNotes"));
        assertEquals("COMPLETED", job("jobStatus"));
    }

    @Test
    public void thePickupPinDraggedToAPlaceShowsItsAddress() throws Exception {
        TaxiBookingActivity booking = openAndChooseTrip();
        RecyclerView types = booking.findViewById(R.id.rvVehicleTypes);
        Object fares = types.getAdapter();
        // the pin moved onto the bus station: the dispatch server names the place under it
        MapRenderer.drag(booking.sourceMarker, new LatLng(25.3575, 55.389));
        Host.until(() -> "Al Jubail Bus Station".equals(Ui.text(booking, R.id.txtSource)));
        // the fares of the new pickup come (the screen disables Confirm while they load, which drops a tap)
        Host.until(() -> types.getAdapter() != fares);
        assertEquals("International Airport", Ui.text(booking, R.id.txtDestination));
        // the new pickup is the one booked
        book(booking);
        assertEquals("Al Jubail Bus Station", job("pickupLoc"));
        assertEquals(25.3575, Double.parseDouble(job("pickupLat")), 1e-6);
    }

    @Test
    public void aRideIsCancelledWithTheReasonChosen() {
        TaxiBookingActivity booking = openAndChooseTrip();
        book(booking);
        Ui.tap(booking.findViewById(R.id.linCancelRide));
        Dialog reasons = ShadowDialog.getLatestDialog();
        RecyclerView list = reasons.findViewById(R.id.rvCancelReasons);
        // the reasons come while the driver is on the way (each status poll moves the stub's job on)
        Host.answered(() -> list.getAdapter() != null);
        // no reason chosen: the dialog asks for one
        Ui.tap(reasons.findViewById(R.id.btnCancelRide));
        assertEquals(booking.getString(R.string.err_select_one_option), ShadowToast.getTextOfLatestToast());
        Ui.tap(Host.row(list, 1).findViewById(R.id.chkReason));
        Ui.tap(reasons.findViewById(R.id.btnCancelRide));
        Host.until(() -> booking.findViewById(R.id.cardDriverInfo).getVisibility() == View.GONE);
        assertEquals("CANCELLED", job("jobStatus"));
        assertEquals("2", job("cancelReason"));
    }
}
