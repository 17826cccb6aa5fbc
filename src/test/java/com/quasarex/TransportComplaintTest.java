/*
 * Files transport complaints end to end against the served stub. The form helpers walk from a
 * dashboard tile through the complaint list to the input form, then set yesterday at 10:30 and
 * pick rows from the selection dialogs. Each test fills the form and submits it, then reads the
 * stored request from server.store() and the reference shown on the next screen. A signed-in user
 * goes straight to that thanks view; a guest first gives a name and mobile and enters the code
 * sent there. One test shows that a missing place is reported and nothing reaches the server.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.ComplaintInputsActivity;
import com.quasarex.view.ComplaintListActivity;
import com.quasarex.view.EnterOtpActivity;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** A transport complaint from the service tile, filed on the server, its reference shown. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TransportComplaintTest extends ServedTest {

    /** From the dashboard's first tile (Transport complaint) to the form for the given panel and option. */
    static ComplaintInputsActivity form(Activity dashboard, int panel, int option) {
        // Tile 0 is the complaint tile; tiles 1 and 2 open the lost item and suggestion flows.
        return form(dashboard, 0, panel, option);
    }

    /** From a dashboard tile of the transport flow to the form; the complaint tile shows the road/transport choice. */
    static ComplaintInputsActivity form(Activity dashboard, int tile, int panel, int option) {
        Ui.tap(DashboardTest.tile(dashboard, R.id.rvDashItems, tile).findViewById(R.id.txtDashItem));
        Activity list = Host.next(dashboard);
        assertTrue(list instanceof ComplaintListActivity);
        // The road/transport choice is answered only when it is visible; otherwise the list goes
        // straight to starting the service.
        if (list.findViewById(R.id.relRoadTransportSelection).getVisibility() == View.VISIBLE) {
            Ui.click(list, R.id.btnTransport);
        }
        // The steps run in order: start the service, expand the panel, choose the option inside
        // it, then Next.
        Ui.click(list, R.id.btnStartService);
        Ui.click(list, panel);
        Ui.click(list, option);
        Ui.click(list, R.id.btnNext);
        // The cast fails the test if the list started some other screen.
        return (ComplaintInputsActivity) Host.next(list);
    }

    /** Yesterday at 10:30, picked in the form's date and time dialogs. */
    static void pickDateAndTime(Activity form) {
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls across month and year ends, so a run on 1 March picks the last day of
        // February.
        day.add(Calendar.DAY_OF_MONTH, -1);
        Ui.click(form, R.id.linDate);
        // The latest dialog is the date picker that the click on the date row just opened.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button is tapped through a real touch, so its listener writes the date into
        // the form.
        Ui.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.click(form, R.id.linIncidentTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        Ui.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // A pause so the form can act on the chosen date and time.
        Host.run(4);
    }

    /** Clicks row position of the selection dialog's list (vehicle types). */
    static void pickVehicle(int position) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.rvMobileCodes);
        // The dialog's list is measured and laid out by hand at 480 by 1600 pixels. Without that
        // layout pass, findViewHolderForAdapterPosition could return null for a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The row's vehicle label is tapped, not the row itself.
        Ui.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtTaxiType));
        Host.run(8);
    }

    @Test
    public void aUsersComplaintIsFiledAndItsReferenceShown() throws Exception {
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        ComplaintInputsActivity form = form(dashboard, R.id.expansionHeaderTaxi, R.id.rbTaxiCode);
        assertEquals(2, form.getSelectedType());
        Ui.click(form, R.id.relVehicleType);
        // The second vehicle row, which the form then shows as "Ladies taxi".
        pickVehicle(1);
        assertEquals("Ladies taxi", Ui.text(form, R.id.txtVehicleType));
        Ui.click(form, R.id.relTaxiCodes);
        // The third row of the code list, which reads "C".
        Ui.pick(2);
        assertEquals("C", Ui.text(form, R.id.txtTaxiCode));
        Ui.type(form, R.id.etTaxiCode, "4521");
        pickDateAndTime(form);
        Ui.type(form, R.id.etIncidentPlace, "Al Wahda street");
        Ui.type(form, R.id.etDetails, "The driver refused to use the meter.");
        Ui.click(form, R.id.btnNext);
        Host.run(20);

        // For a signed-in user, the submitted form opens EnterOtpActivity already on its thank-you
        // view. Its reference equals the TicketID of the first stored request.
        EnterOtpActivity thanks = (EnterOtpActivity) Ui.follow(form);
        JSONObject filed = server.store().requests().get(0);
        assertEquals(String.valueOf(filed.getInt("TicketID")), Ui.text(thanks, R.id.txtComplaintNumberValue));
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.scrollViewThankYou).getVisibility());
        JSONObject fields = filed.getJSONObject("Form");
        assertEquals("1001", filed.getString("UserID"));
        assertEquals("C", fields.getString("ShortCode"));
        assertEquals("4521", fields.getString("CodeNo"));
        assertEquals("Ladies taxi", fields.getString("VehicleTypeName"));
        assertEquals("Al Wahda street", fields.getString("IncidentPlace"));
    }

    @Test
    public void aGuestConfirmsTheCodeSentToTheMobileAndThenSeesTheReference() throws Exception {
        // No user is remembered here, so this runs as a guest; it uses the bus panel with the bus
        // number option.
        ComplaintInputsActivity form = form(Host.next(Host.start()), R.id.expansionHeaderBus, R.id.rbBusNumber);
        Ui.type(form, R.id.etTaxiNumber, "11501");
        pickDateAndTime(form);
        Ui.type(form, R.id.etIncidentPlace, "Al Jubail bus station");
        Ui.type(form, R.id.etDetails, "The bus left the stop early.");
        Ui.click(form, R.id.btnNext);
        Host.run(12);
        // After Next, a guest is asked for a name and mobile on the same form before anything is
        // filed.
        Ui.type(form, R.id.etName, "Omar Khalid");
        Ui.click(form, R.id.txtMobileCountryCode);
        // The first entry of the country code list.
        Ui.pick(0);
        Ui.type(form, R.id.etMobileNumber, "7654321");
        Ui.click(form, R.id.btnSubmit);
        Host.run(20);

        EnterOtpActivity otp = (EnterOtpActivity) Ui.follow(form);
        JSONObject filed = server.store().requests().get(0);
        assertEquals("Omar Khalid", filed.getString("ApplicantName"));
        assertEquals("City bus", filed.getJSONObject("Form").getString("VehicleTypeName"));
        // The request is stored unverified until the code is entered.
        assertEquals(false, filed.getBoolean("Verified"));
        // The code is taken from the stub's last code for the request's mobile number. Entering it
        // marks the same stored request verified and shows the reference.
        RegisterTest.enterCode(otp, server.store().lastOtpFor(filed.getString("MobileNo")));
        assertTrue(server.store().requests().get(0).getBoolean("Verified"));
        assertEquals(View.VISIBLE, otp.findViewById(R.id.scrollViewThankYou).getVisibility());
        assertEquals(String.valueOf(filed.getInt("TicketID")), Ui.text(otp, R.id.txtComplaintNumberValue));
    }

    @Test
    public void aMissingPlaceIsNamedByTheFormAndNothingIsSent() {
        Host.rememberUser(server, "Passw0rd!");
        ComplaintInputsActivity form = form(Host.next(Host.start()), R.id.expansionHeaderTaxi, R.id.rbTaxiNumber);
        // a complaint by plate number asks for neither the trip of a lost item nor a vehicle type or code
        for (int id : new int[] {R.id.etTaxiFare, R.id.etDeparture, R.id.relVehicleType}) {
            // isShown also fails for fields inside a hidden parent, so these fields must be hidden
            // somewhere in their tree.
            assertFalse(form.findViewById(id).isShown());
        }
        Ui.type(form, R.id.etTaxiNumber, "52170");
        pickDateAndTime(form);
        Ui.type(form, R.id.etDetails, "The driver was rude.");
        // An extra pause before Next, so every typed field has settled.
        Host.run(10);
        Ui.click(form, R.id.btnNext);
        // The error names the missing place, and the empty request list shows that nothing was
        // filed.
        assertEquals(form.getString(R.string.err_complaint_enter_place), Ui.text(form, R.id.txtError));
        assertTrue(server.store().requests().isEmpty());
    }

    @Test
    public void aLostItemIsFiledWithTheTripsPlacesAndFare() throws Exception {
        Host.rememberUser(server, "Passw0rd!");
        ComplaintInputsActivity form = form(Host.next(Host.start()), 1, R.id.expansionHeaderTaxi, R.id.rbTaxiNumber);
        // a lost item asks for the trip instead of the incident place, and offers no call back
        assertFalse(form.findViewById(R.id.etIncidentPlace).isShown());
        // The lost item form hides both the incident place and the call back option.
        assertFalse(form.findViewById(R.id.chkCallBack).isShown());
        Ui.type(form, R.id.etTaxiNumber, "52170");
        pickDateAndTime(form);
        Ui.type(form, R.id.etDeparture, "City Centre");
        Ui.type(form, R.id.etDestination, "Airport");
        Ui.type(form, R.id.etTaxiFare, "45");
        Ui.type(form, R.id.etDetails, "A black bag left on the back seat.");
        Ui.click(form, R.id.btnNext);
        Host.run(20);

        EnterOtpActivity thanks = (EnterOtpActivity) Ui.follow(form);
        JSONObject filed = server.store().requests().get(0);
        assertEquals(String.valueOf(filed.getInt("TicketID")), Ui.text(thanks, R.id.txtComplaintNumberValue));
        // The kind marks this as a lost item, and the fare is stored as the typed string "45".
        assertEquals("LostItem", filed.getString("Kind"));
        JSONObject fields = filed.getJSONObject("Form");
        assertEquals("City Centre", fields.getString("PickupPlace"));
        assertEquals("Airport", fields.getString("DropPlace"));
        assertEquals("45", fields.getString("TaxiFare"));
    }

    @Test
    public void aSuggestionAsksForACallBack() throws Exception {
        Host.rememberUser(server, "Passw0rd!");
        ComplaintInputsActivity form = form(Host.next(Host.start()), 2, R.id.expansionHeaderTaxi, R.id.rbTaxiNumber);
        Ui.type(form, R.id.etTaxiNumber, "52170");
        pickDateAndTime(form);
        Ui.type(form, R.id.etIncidentPlace, "Al Wahda street");
        Ui.type(form, R.id.etDetails, "More taxis at night, please.");
        // The ticked call back box reaches the stored form as the string "true".
        Ui.click(form, R.id.chkCallBack);
        Ui.click(form, R.id.btnNext);
        Host.run(20);

        // Only the screen type is checked here; the stored request carries the rest.
        assertTrue(Ui.follow(form) instanceof EnterOtpActivity);
        JSONObject filed = server.store().requests().get(0);
        assertEquals("Suggestion", filed.getString("Kind"));
        assertEquals("true", filed.getJSONObject("Form").getString("CallBack"));
    }
}
