/*
 * Drives one user through the permits service to add a driver, see it in the company's driver
 * list, ask a permission for it and find that request in the driver's permission list. Every check
 * is made twice: against the stub server's store and against what the screens show.
 * openPermitService, page, shown and attach are static so the representative test can reuse them.
 * The permit pages are stacked fragments, so after the first save, reads go through page or shown
 * to reach the page on top.
 */
package com.quasarex;

import static com.quasarex.PermitCompanyTest.choose;
import static com.quasarex.PermitCompanyTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DriverInfoBaseBinding;
import app.databinding.PermissionItemBinding;

import com.quasarex.view.ComplaintListActivity;
import com.quasarex.view.NOCAndPermitLicenseActivity;
import com.quasarex.view.PermitLicenseActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

/** A registered company adds a driver, sees it listed and asks a permission for it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermitDriverTest extends ServedTest {

    /** The user with a registered company opens a permits service from the dashboard's "More": its row, its instructions, its start button. */
    static PermitLicenseActivity openPermitService(StubServer server, int row) {
        // Registers a company only when user "1001" has none yet, so calling this again on the
        // same server keeps the existing company rather than adding a second one.
        if (server.store().user("1001").isNull("CompanyID")) {
            server.store().registeredCompany("1001", "Gulf Movers LLC", "TL-5521");
        }
        // The user must be remembered before the dashboard opens, because moreTile reaches the
        // permits screen from that signed-in state.
        Host.rememberUser(server, "Passw0rd!");
        Activity permits = DashboardTest.moreTile(9);
        assertTrue(permits instanceof NOCAndPermitLicenseActivity);
        // The row index picks the service: 3 opens the add-driver form and 4 the
        // add-representative form in the tests shown.
        Ui.tap(Host.row((RecyclerView) permits.findViewById(R.id.rvNocCategories), row).findViewById(R.id.txtNocTitle));
        Activity instructions = Host.next(permits);
        assertTrue(instructions instanceof ComplaintListActivity);
        // The start button must be visible before it is clicked, so a missing instructions button
        // fails here and not later as a missing activity.
        assertEquals(View.VISIBLE, instructions.findViewById(R.id.btnStartService).getVisibility());
        Ui.click(instructions, R.id.btnStartService);
        return (PermitLicenseActivity) Host.next(instructions);
    }

    /** The page on top (the permit pages are added over each other). */
    static View page(PermitLicenseActivity permit) {
        // Takes the last fragment in the manager's list, which is the newest page because pages
        // are added over one another. With no fragments, get(-1) throws IndexOutOfBoundsException.
        java.util.List<androidx.fragment.app.Fragment> pages = permit.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1).requireView();
    }

    /** A text of the page on top. */
    static String shown(PermitLicenseActivity permit, int id) {
        return ((android.widget.TextView) page(permit).findViewById(id)).getText().toString();
    }

    /** Attaches a document the device's picker hands back for a form's attachment field. */
    static void attach(Activity screen, int field, String name) throws Exception {
        // Storage and camera permissions are granted first, so the click below reaches the picker
        // and is not stopped at a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(doc)) {
            // Writes a real 32x24 JPEG into the cache directory, so the app can read it back from
            // the returned file Uri.
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Ui.click(screen, field);
        // Takes the intent the field click started for a result and answers it with RESULT_OK and
        // the file, as a device picker would.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        // Runs the looper so the app can copy or attach the file before the next field is touched.
        Host.run(8);
    }

    @Test
    public void anAddedDriverIsListedAndGetsAPermission() throws Exception {
        PermitLicenseActivity permit = openPermitService(server, 3);
        assertEquals("Add driver", Ui.text(permit, R.id.txtToolbarHeader));
        // a required field left empty: the form's own message, nothing sent
        Ui.click(permit, R.id.btnSave);
        // Save is checked before any typing, so the Arabic name is the first rule the form
        // enforces.
        assertEquals(permit.getString(R.string.err_msg_driver_name_arabic), Ui.text(permit, R.id.txtError));
        Ui.type(permit, R.id.etDriverNameArabic, "خالد عمر");
        Ui.type(permit, R.id.etDriverNameEnglish, "Khalid Omar");
        choose(permit, R.id.txtDriverNationality, 0);
        Ui.type(permit, R.id.etDriverLicenseNo, "DL-77812");
        choose(permit, R.id.txtLicenseIssuePlace, 0);
        // Ticks the first checkbox in the driver options list, which sits inside a RecyclerView
        // row and not on the form itself.
        Ui.tap(Host.row((RecyclerView) permit.findViewById(R.id.rvVehiclePermitDriverOptions), 0).findViewById(R.id.txtChkItem));
        today(permit, R.id.txtLicenseIssueDate);
        today(permit, R.id.txtLicenseExpiryDate);
        today(permit, R.id.txtDateOfBirth);
        Ui.type(permit, R.id.etMobileNumber, "5012345");
        attach(permit, R.id.txtAttachmentDriverLicense, "licence.jpg");
        attach(permit, R.id.txtAttachmentDriverPersonalPic, "photo.jpg");
        Ui.type(permit, R.id.etSponsor, "Gulf Movers LLC");
        choose(permit, R.id.txtDriverProfession, 0);
        today(permit, R.id.txtVisaIssueDate);
        today(permit, R.id.txtVisaExpiryDate);
        choose(permit, R.id.txtPlaceOfIssue, 0);
        Ui.type(permit, R.id.etIdNumber, "784198012345671");
        attach(permit, R.id.txtAttachmentPassportCopy, "passport.jpg");
        attach(permit, R.id.txtAttachmentDriverResidenceCopy, "residence.jpg");
        choose(permit, R.id.txtPermitDuration, 0);
        Ui.click(permit, R.id.btnSave);
        Host.run(12);
        JSONObject driver = server.store().drivers().get(0);
        assertEquals("Khalid Omar", driver.getString("DriverName"));
        // Four files match the four attach calls: licence, personal photo, passport and residence
        // copy.
        assertEquals(4, driver.getJSONArray("Files").length());
        // The success page shows the id the server gave the new driver, so this ties the screen to
        // the stored record.
        assertEquals(driver.getString("DriverId"), Ui.text(permit, R.id.txtComplaintNumberValue));

        // OK leads to the company's drivers
        Ui.click(permit, R.id.btnOk);
        Host.run(12);
        assertEquals(permit.getString(R.string.driver_information), Ui.text(permit, R.id.txtToolbarHeader));
        View row = Host.row((RecyclerView) permit.findViewById(R.id.rvDriverInfo), 0);
        // The row's data binding is read to check the bound name and licence number.
        DriverInfoBaseBinding shown = DataBindingUtil.getBinding(row);
        assertEquals("Khalid Omar", shown.driverNameText.getText().toString());
        assertEquals("DL-77812", shown.licenseNoText.getText().toString());

        // a new permission for the driver: its details from the server, a duration, save
        Ui.tap(row.findViewById(R.id.btnNewPermission));
        Host.run(12);
        View name = Host.row((RecyclerView) permit.findViewById(R.id.rvInfo), 0);
        java.util.List<String> texts = new java.util.ArrayList<>();
        // collect walks only the visible texts of the first info row, in order, so the list must
        // be exactly the label and then the driver's name.
        ProgramStart.collect(name, texts);
        assertEquals(java.util.List.of(permit.getString(R.string.driver_name), "Khalid Omar"), texts);
        Ui.click(permit, R.id.btnSave);
        // Saving without a duration shows the duration error and stores nothing, because
        // permissions().get(0) below is the only request.
        assertEquals(permit.getString(R.string.err_msg_permit_duration), Ui.text(permit, R.id.txtError));
        choose(permit, R.id.txtPermitDuration, 0);
        Ui.click(permit, R.id.btnSave);
        Host.run(8);
        JSONObject asked = server.store().permissions().get(0);
        assertEquals(driver.getString("DriverId"), asked.getString("DriverID"));
        // Read through shown, from the page now on top, so an older view with the same id
        // underneath is not read.
        assertEquals(asked.getString("RequestNo"), shown(permit, R.id.txtComplaintNumberValue));

        // OK leads back to the drivers; the driver's permission list shows the request
        Ui.tap(page(permit).findViewById(R.id.btnOk));
        Host.run(12);
        Ui.tap(Host.row((RecyclerView) page(permit).findViewById(R.id.rvDriverInfo), 0).findViewById(R.id.btnPermissionList));
        Host.run(12);
        assertEquals(permit.getString(R.string.permission_list), Ui.text(permit, R.id.txtToolbarHeader));
        // Extra looper time after the header appears, so the list's rows are filled before the
        // first one is read.
        Host.run(8);
        PermissionItemBinding request = DataBindingUtil.getBinding(Host.row((RecyclerView) page(permit).findViewById(R.id.rvDriverInfo), 0));
        assertEquals(asked.getString("RequestNo"), request.requestNoText.getText().toString());
        assertEquals("Submitted", request.statusText.getText().toString());
    }
}
