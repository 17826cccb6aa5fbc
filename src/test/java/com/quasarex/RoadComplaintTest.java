/*
 * Files a road complaint end to end as a guest. The path runs from a dashboard tile through the
 * complaint list's Road tab and category list into the form. The user then picks a place in the
 * search dialog, adds a gallery picture passed through the cropper, types details, enters guest
 * name and mobile, and enters the code sent to that mobile. The stub's stored request is read
 * before and after the code: it becomes verified only after confirmation, and its Form holds the
 * category, detail, coordinates, place text and one non-empty attachment. A second test checks
 * that the form validates the place before the details and sends no save call while either is
 * missing.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.ComplaintListActivity;
import com.quasarex.view.RoadComplaintActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** A road complaint with its place and a photo, filed by a guest who confirms the OTP. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoadComplaintTest extends ServedTest {

    /** A complaint tile of the dashboard → instructions → Road tab → Start → a category → the form. */
    static RoadComplaintActivity form(Activity dashboard, int tile) {
        // The category in row 1 is checked by its label before it is tapped. If the server's list
        // is reordered, the test fails here rather than deeper in the form.
        Ui.tap(DashboardTest.tile(dashboard, R.id.rvDashItems, tile).findViewById(R.id.txtDashItem));
        Activity list = Host.next(dashboard);
        assertTrue(list instanceof ComplaintListActivity);
        Ui.click(list, R.id.btnRoad);
        Ui.click(list, R.id.btnStartService);
        Host.run(20);
        RecyclerView categories = list.findViewById(R.id.rvRoadComplaintTypes);
        assertEquals("Street light", DashboardTest.text(Host.row(categories, 1), R.id.txtDashItem));
        // the device has the location permission the map asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // The permission is granted before this tap, because the tap is what creates the form.
        Ui.tap(Host.row(categories, 1).findViewById(R.id.txtDashItem));
        return (RoadComplaintActivity) Ui.follow(list);
    }

    /** The place is picked in the app's place search, as a user types it. */
    static void pickPlace(RoadComplaintActivity form) {
        // Tapping the location opens a search dialog. Typing "Corniche" and running host work lets
        // the stub's place results fill its list.
        Ui.click(form, R.id.txtLocation);
        android.app.Dialog search = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) search.findViewById(R.id.etSearch)).setText("Corniche");
        Host.run(20);
        RecyclerView places = search.findViewById(R.id.rvPlaces);
        // the host does not lay out a dialog's list; it is laid out as a screen would
        places.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1600, android.view.View.MeasureSpec.EXACTLY));
        // Exact specs of 480 by 1600 make the RecyclerView bind its holders. Without this layout,
        // findViewHolderForAdapterPosition(0) returns null.
        places.layout(0, 0, 480, 1600);
        Ui.tap(places.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtMobileCode));
        Host.run(20);
    }

    /** The gallery (the device's) hands back a picture; the cropper crops it. */
    static void addPhoto(RoadComplaintActivity form) throws Exception {
        // The permissions are granted before the picker opens, so the app's permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        Ui.click(form, R.id.imgPickImage);
        Host.run(4);
        Ui.clickInDialog(R.id.linGallery);
        // A real 64 by 48 JPEG is written to the cache directory, so the returned Uri points at a
        // decodable file. The attachment's Size is later asserted to be above zero.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pothole.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery intent is the next one started after choosing the gallery. Its result is fed
        // back with RESULT_OK and the file's Uri, as a gallery app would return it.
        Intent gallery = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Host.run(4);
        // Returning the picture starts the cropper. CropImageActivity runs for real on that
        // intent, and its result code and intent are relayed to the form, which only holds the
        // photo once this result arrives.
        Intent crop = shadowOf(form).getNextStartedActivity();
        Activity cropper = Ui.open(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop);
        shadowOf(form).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Host.run(12);
    }

    @Test
    public void aGuestFilesAComplaintWithAPhotoAndConfirmsTheCode() throws Exception {
        Activity dashboard = Host.next(Host.start());
        RoadComplaintActivity form = form(dashboard, 7);
        pickPlace(form);
        addPhoto(form);
        Ui.type(form, R.id.etDetails, "The street light is out.");
        Ui.click(form, R.id.btnSend);
        // a guest gives name and mobile first, then the code the server sent to that mobile
        Ui.type(form, R.id.etName, "Omar Saleh");
        Ui.click(form, R.id.txtMobileCountryCode);
        Ui.pick(0);
        Ui.type(form, R.id.etMobileNumber, "7654321");
        Ui.click(form, R.id.btnSubmit);
        Host.run(12);
        Activity otp = Ui.follow(form);
        // The request is stored before the code is entered, but it is not yet verified.
        JSONObject filed = server.store().requests().get(0);
        assertEquals(false, filed.optBoolean("Verified"));
        RegisterTest.enterCode(otp, server.store().lastOtpFor("+971507654321"));
        Host.run(12);

        // The request is read again here; the earlier object was checked only for its state at
        // submission.
        filed = server.store().requests().get(0);
        assertTrue(filed.optBoolean("Verified"));
        assertEquals("RoadComplaint", filed.optString("Kind"));
        assertEquals("Omar Saleh", filed.optString("ApplicantName"));
        JSONObject road = filed.getJSONObject("Form");
        assertEquals("Street light", road.optString("CategoryName"));
        assertEquals("The street light is out.", road.optString("Detail"));
        // Latitude is compared as a double within 1e-6 of the stub place's value.
        assertEquals(25.361, road.optDouble("Latitude"), 1e-6);
        assertTrue(road.optString("GPSLocation").startsWith("Corniche Street"));
        assertEquals(1, road.getJSONArray("Attachments").length());
        assertTrue(road.getJSONArray("Attachments").getJSONObject(0).optInt("Size") > 0);
        assertEquals(android.view.View.VISIBLE, otp.findViewById(R.id.scrollViewThankYou).getVisibility());
        // The thank-you view must show the TicketID that the server assigned to the stored
        // request.
        assertTrue(Ui.text(otp, R.id.txtComplaintNumberValue).contains(filed.optString("TicketID")));
    }

    @Test
    public void theFormAsksForThePlaceAndTheDetailsBeforeSending() {
        Activity dashboard = Host.next(Host.start());
        RoadComplaintActivity form = form(dashboard, 7);
        Ui.click(form, R.id.btnSend);
        assertEquals(form.getString(R.string.err_complaint_road_location), Ui.text(form, R.id.txtError));
        pickPlace(form);
        Ui.click(form, R.id.btnSend);
        assertEquals(form.getString(R.string.err_msg_details), Ui.text(form, R.id.txtError));
        assertTrue(!server.store().calls().toString().contains("SaveRoad"));
    }
}
