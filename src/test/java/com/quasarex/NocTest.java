package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.view.CompletionCertificateActivity;
import com.quasarex.view.EnterOtpActivity;
import com.quasarex.view.NOCAndPermitLicenseActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 17: a NOC category (or the completion certificate) leads through its instructions to the
 * request form, the documents NOCAttachment asks for, SaveNOCForm and the thank-you page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NocTest extends ServedTest {

    @Before
    public void mapsModule() {
        com.google.android.gms.maps.MapsStandIn.install();
        // the user allows what the screens ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        org.robolectric.shadows.ShadowLog.stream = System.out; // DEBUG
    }

    /** A signed-in start: the dashboard, "More", the NOC tile, a category, its instructions, "Start service". */
    Activity formOfCategory(int row) throws Exception {
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        DashboardTest.tile(dashboard, R.id.rvDashItems, 7).findViewById(R.id.linItem).performClick();
        Activity more = Host.next(dashboard);
        DashboardTest.tile(more, R.id.rvDashItemsMore, 8).findViewById(R.id.linItem).performClick();
        Activity categories = Host.next(more);
        assertTrue(categories instanceof NOCAndPermitLicenseActivity);
        Host.row(categories.findViewById(R.id.rvNocCategories), row).findViewById(R.id.relItemNocCategory).performClick();
        return startService(Host.next(categories));
    }

    static Activity startService(Activity instructions) throws Exception {
        assertTrue(Ui.text(instructions, R.id.txtInstructionsHeaderTitle), instructions.findViewById(R.id.btnStartService).isEnabled());
        Ui.click(instructions, R.id.btnStartService);
        Activity form = Host.next(instructions);
        assertTrue(form instanceof CompletionCertificateActivity);
        permissions(form); // the map asks for the location
        return form;
    }

    /** Opens the permission screens (Dexter's) the screen started, as the device shows them; the next other intent it started. */
    static Intent permissions(Activity screen) throws Exception {
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            Ui.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** The location from the place search (the server's own place list), street and plot number. */
    static void location(Activity form) {
        Ui.click(form, R.id.txtLocation);
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.etSearch)).setText("City Centre");
        Host.run(12);
        Host.row(search.findViewById(R.id.rvPlaces), 0).findViewById(R.id.txtMobileCode).performClick();
        Host.run(8);
        Ui.type(form, R.id.etStreetName, "Al Wahda Street");
        Ui.type(form, R.id.etPlotNo, "PL-204");
    }

    static void choose(Activity form, int list, int position) {
        Host.row(form.findViewById(list), position).findViewById(R.id.linCheckBox).performClick();
        Host.run(2);
    }

    /** Attaches a small PDF, as the device's document picker hands it back, to the given document row. */
    static void attach(Activity form, int row) throws Exception {
        Host.row(form.findViewById(R.id.rvDocs), row).findViewById(R.id.imgAddDocument).performClick();
        Host.run(4);
        Intent picker = permissions(form);
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc" + row + ".pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Host.run(12);
    }

    /** Sends the form with the required documents and returns the stored request. */
    JSONObject submit(Activity form) throws Exception {
        Ui.click(form, R.id.btnNext);
        assertTrue(Ui.text(form, R.id.txtError), form.findViewById(R.id.rvDocs) != null);
        attach(form, 0);
        attach(form, 1);
        Ui.click(form, R.id.btnSubmit);
        Host.run(12);
        Activity thanks = Host.next(form);
        assertTrue(thanks instanceof EnterOtpActivity);
        String reference = Ui.text(thanks, R.id.txtComplaintNumberValue);
        JSONObject stored = null;
        for (JSONObject q : server.store().requests()) {
            if (reference.equals(q.optString("TicketID")) || reference.equals(q.optString("SRTAFollowUpID"))) {
                stored = q;
            }
        }
        assertTrue("no request " + reference, stored != null);
        assertEquals("Sara Ahmed", stored.optString("ApplicantName"));
        return stored.getJSONObject("Form");
    }

    @Test
    public void aRequestTypeNocIsFiledWithItsDocuments() throws Exception {
        Activity form = formOfCategory(0);
        location(form);
        choose(form, R.id.rvNocOptions, 1);
        JSONObject stored = submit(form);
        assertEquals("Handicapped", stored.optString("Mode"));
        assertEquals("2", stored.optString("RequestID"));
        assertEquals("Al Wahda Street", stored.optString("StreetName"));
        assertEquals(2, stored.getJSONArray("Attachments").length());
    }
}
