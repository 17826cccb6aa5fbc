/*
 * Walks NOC requests from the dashboard to the request the stub server stores. formOfCategory and
 * completionCertificateForm reach the form through startService. The static helpers fill in the
 * location, options, dates and documents on whichever screen they are given. submit then finds the
 * stored request by the reference shown on the thank-you screen. Permissions are granted before
 * each test, and permissions opens every activity a screen starts, so the intent left afterwards
 * is the real next step, such as a picker.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.quasarex.view.CompletionCertificateActivity;
import com.quasarex.view.EnterOtpActivity;
import com.quasarex.view.NOCAndPermitLicenseActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * A NOC category (or the completion certificate) leads through its instructions to the
 * request form, the documents NOCAttachment asks for, SaveNOCForm and the thank-you page.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NocTest extends ServedTest {

    @Before
    public void userAllows() {
        // the user allows what the screens ask for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /** A signed-in start: the dashboard, "More", the NOC tile, a category, its instructions, "Start service". */
    Activity formOfCategory(int row) throws Exception {
        Host.rememberUser(server, "Passw0rd!");
        // Tile 8 of the More screen should open the NOC categories, which the instanceof check
        // confirms.
        Activity categories = DashboardTest.moreTile(8);
        assertTrue(categories instanceof NOCAndPermitLicenseActivity);
        // row selects the category by its list position; the tests use 0, 2 and 3.
        Ui.tap(Host.row(categories.findViewById(R.id.rvNocCategories), row).findViewById(R.id.txtNocTitle));
        return startService(Host.next(categories));
    }

    static Activity startService(Activity instructions) throws Exception {
        // The start button must be enabled. If it is not, the failure message is the instructions'
        // header title, which shows which category's screen was reached.
        assertTrue(Ui.text(instructions, R.id.txtInstructionsHeaderTitle), instructions.findViewById(R.id.btnStartService).isEnabled());
        Ui.click(instructions, R.id.btnStartService);
        Activity form = Host.next(instructions);
        assertTrue(form instanceof CompletionCertificateActivity);
        permissions(form); // the map asks for the location
        return form;
    }

    /** Opens the permission screens (Dexter's) the screen started, as the device shows them; the next other intent it started. */
    static Intent permissions(Activity screen) throws Exception {
        // Every started intent that names a component is an activity and is opened in turn. The
        // loop stops at the first intent without a component, such as a document picker, and
        // returns it, or returns null when nothing is left.
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            // The activity class is loaded by its name, so any started screen can be opened
            // without a fixed list of classes.
            Ui.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            next = shadowOf(screen).getNextStartedActivity();
        }
        return next;
    }

    /** The location from the place search (the server's own place list), street and plot number. */
    static void location(Activity form) {
        Ui.click(form, R.id.txtLocation);
        // The place search opens as a dialog, so its views are found in the latest dialog's window
        // rather than in the form.
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) search.findViewById(R.id.etSearch)).setText("City Centre");
        // The run after typing lets the search results arrive before row 0 is tapped.
        Host.run(12);
        Ui.tap(Host.row(search.findViewById(R.id.rvPlaces), 0).findViewById(R.id.txtMobileCode));
        Host.run(8);
        Ui.type(form, R.id.etStreetName, "Al Wahda Street");
        Ui.type(form, R.id.etPlotNo, "PL-204");
    }

    /** Ticks a row of an option list: its radio button, or its check box where the list has those. */
    static View choose(View screen, int list, int position) {
        View row = Host.row(screen.findViewById(list), position);
        // Lists without radio buttons keep chkNocOption hidden, so the check box's text is tapped
        // instead.
        View radio = row.findViewById(R.id.chkNocOption);
        Ui.tap(radio.getVisibility() == View.VISIBLE ? radio : row.findViewById(R.id.txtChkItem));
        Host.run(4);
        // The row is looked up again after the tap because the list may rebind and replace the
        // row's view. The returned row is where a nested sub-option list is found, as the
        // construction test uses it.
        return Host.row(screen.findViewById(list), position);
    }

    /** Picks a date in the date dialog the given field opens. */
    static void date(Activity form, int field, java.time.LocalDate day) {
        Ui.click(form, field);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero and LocalDate from one, so a day in the ninth
        // month is set with month 8.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button confirms the dialog as a user's OK would, which passes the chosen
        // date to the form.
        Ui.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Host.run(4);
    }

    /** Attaches a small PDF, as the device's document picker hands it back, to the given document row. */
    static void attach(Activity form, int row) throws Exception {
        Ui.tap(Host.row(form.findViewById(R.id.rvDocs), row).findViewById(R.id.imgAddDocument));
        Host.run(4);
        // Tapping add can start permission screens first. permissions opens those and returns the
        // remaining intent, the document picker, and the result is delivered against that intent.
        Intent picker = permissions(form);
        // Each row gets its own file (doc0.pdf for row 0, doc1.pdf for row 1), so two attachments
        // do not overwrite each other.
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "doc" + row + ".pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        // receiveResult answers the picker intent as if the user had chosen the file, handing its
        // file Uri back to the form.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Host.run(12);
    }

    /** Goes on to the documents that NOCAttachment lists. */
    static void next(Activity form) {
        Ui.click(form, R.id.btnNext);
        // The documents list exists only once the step succeeds. If it is missing, the assertion
        // message is the form's error text.
        assertTrue(Ui.text(form, R.id.txtError), form.findViewById(R.id.rvDocs) != null);
    }

    /** Sends the form with the required documents and returns the stored request. */
    JSONObject submit(Activity form) throws Exception {
        // A form already on the documents step, because next was called earlier, skips the extra
        // click.
        if (form.findViewById(R.id.rvDocs) == null) {
            next(form);
        }
        // Rows 0 and 1 hold the two required documents, which is why the Attachments arrays
        // checked later have length 2.
        attach(form, 0);
        attach(form, 1);
        Ui.click(form, R.id.btnSubmit);
        Host.run(12);
        Activity thanks = Host.next(form);
        assertTrue(thanks instanceof EnterOtpActivity);
        // The reference shown can be either the TicketID or the SRTAFollowUpID of the stored
        // request, so both are compared. If several requests match, the last one wins.
        String reference = Ui.text(thanks, R.id.txtComplaintNumberValue);
        JSONObject stored = null;
        for (JSONObject q : server.store().requests()) {
            if (reference.equals(q.optString("TicketID")) || reference.equals(q.optString("SRTAFollowUpID"))) {
                stored = q;
            }
        }
        assertTrue("no request " + reference, stored != null);
        assertEquals("Sara Ahmed", stored.optString("ApplicantName"));
        // Only the request's Form object is returned; that is where the tests read Mode and the
        // fields they typed.
        return stored.getJSONObject("Form");
    }

    @Test
    public void aRequestTypeNocIsFiledWithItsDocuments() throws Exception {
        Activity form = formOfCategory(0);
        location(form);
        choose(form.getWindow().getDecorView(), R.id.rvNocOptions, 1);
        JSONObject stored = submit(form);
        // Option row 1 of the first category leads to Mode "Handicapped" with RequestID "2".
        assertEquals("Handicapped", stored.optString("Mode"));
        assertEquals("2", stored.optString("RequestID"));
        assertEquals("Al Wahda Street", stored.optString("StreetName"));
        assertEquals(2, stored.getJSONArray("Attachments").length());
    }

    @Test
    public void theClearIconEmptiesThePlaceSearch() throws Exception {
        Activity form = formOfCategory(0);
        Ui.click(form, R.id.txtLocation);
        View search = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("City Centre");
        Host.run(12);
        Ui.tap(search.findViewById(R.id.imgClearSearch));
        Host.until(() -> field.getText().length() == 0);
        assertEquals(View.GONE, search.findViewById(R.id.imgClearSearch).getVisibility());
    }

    @Test
    public void aConstructionNocSendsTheChosenSubOptionsAsTransactionTypes() throws Exception {
        Activity form = formOfCategory(3);
        location(form);
        Ui.type(form, R.id.etCompanyName, "Gulf Builders");
        // choose returns the chosen option's row, and its sub-option list is used next. Sub-option
        // row 1 becomes the single TransactionType entry, "Tower".
        View building = choose(form.getWindow().getDecorView(), R.id.rvNocOptions, 0);
        choose(building, R.id.rvNocSubOptions, 1);
        JSONObject stored = submit(form);
        assertEquals("NOC_Const_RW", stored.optString("Mode"));
        assertEquals("Gulf Builders", stored.optString("CompanyName"));
        assertEquals("Tower", stored.getJSONArray("TransactionType").getJSONObject(0).optString("TransactionName"));
        assertEquals(1, stored.getJSONArray("TransactionType").length());
    }

    @Test
    public void aServiceNocSendsServiceDurationDatesScopeAndRoadClosure() throws Exception {
        Activity form = formOfCategory(2);
        location(form);
        Ui.click(form, R.id.relServiceRequired);
        // Ui.pick(1) takes the second entry of the service picker, and the next line checks that
        // entry by its text.
        Ui.pick(1);
        assertEquals("Telecom cable", Ui.text(form, R.id.txtServiceRequired));
        choose(form.getWindow().getDecorView(), R.id.rvScopeOfWork, 0);
        Ui.type(form, R.id.etDuration, "10");
        // Dates are set relative to today so the start always lies in the future. The end is nine
        // days later, and both come back in LocalDate's ISO text form.
        java.time.LocalDate start = java.time.LocalDate.now().plusDays(1);
        date(form, R.id.linStartingDate, start);
        date(form, R.id.linEndingDate, start.plusDays(9));
        // The road-closure answer and the comments are set after next, on the step that follows
        // the first part of the form.
        next(form);
        Ui.click(form, R.id.rbYes);
        Ui.type(form, R.id.etComments, "Night work only");
        JSONObject stored = submit(form);
        assertEquals("NOC_Service", stored.optString("Mode"));
        assertEquals("Telecom cable", stored.getJSONObject("ServiceType").optString("ServiceName"));
        assertEquals("Excavation", stored.getJSONArray("ScopeofWork").getJSONObject(0).optString("ScopeName"));
        assertEquals("10", stored.optString("Duration"));
        assertEquals(start.toString(), stored.optString("StartDate"));
        assertEquals(start.plusDays(9).toString(), stored.optString("EndDate"));
        assertEquals("Yes", stored.optString("RoadCloser"));
        assertEquals("Night work only", stored.optString("Comments"));
    }

    /** The completion certificate from the drawer's Roads list (service 32). */
    Activity completionCertificateForm() throws Exception {
        Host.rememberUser(server, "Passw0rd!");
        Activity dashboard = Host.next(Host.start());
        DashboardTest.openDrawer(dashboard);
        // Position 10 of the sub-menu is checked against its label straight away, so a reordered
        // drawer fails here and not later on.
        View row = Host.row(dashboard.findViewById(R.id.rvSubMenu), 10); // the drawer's sub-menu, scrolled to the Roads list
        assertEquals("Completion certificate", ((android.widget.TextView) row.findViewById(R.id.txtNavDrawerItemSubMenu)).getText().toString());
        Ui.tap(row.findViewById(R.id.txtNavDrawerItemSubMenu));
        Host.run(4); // the drawer closes first
        Activity form = startService(Host.next(dashboard));
        location(form);
        Ui.type(form, R.id.etCompanyName, "Gulf Builders");
        return form;
    }

    @Test
    public void aCompletionCertificateIsFiledWithItsDocuments() throws Exception {
        JSONObject stored = submit(completionCertificateForm());
        assertEquals("Comp_Certificate", stored.optString("Mode"));
        assertEquals("PL-204", stored.optString("PlotNo"));
        assertEquals("Gulf Builders", stored.optString("CompanyName"));
        assertEquals(2, stored.getJSONArray("Attachments").length());
    }

    @Test
    public void aMissingRequiredDocumentIsNamedAndNothingIsSent() throws Exception {
        Activity form = completionCertificateForm();
        next(form);
        attach(form, 0);
        Ui.click(form, R.id.btnSubmit);
        // Only row 0 was attached, so the dialog must start with the upload prompt followed by the
        // missing document's name and a newline.
        assertTrue(Ui.dialog(), Ui.dialog().startsWith(form.getString(R.string.please_upload_document) + " Trade licence\n"));
        // The call log is searched as one string, so any call whose path contains SaveNOCForm
        // fails the test.
        assertTrue(!server.store().calls().toString().contains("SaveNOCForm"));
    }

    @Test
    public void aFiledNocIsListedInMyRequestsAndEdited() throws Exception {
        Activity form = formOfCategory(0);
        location(form);
        choose(form.getWindow().getDecorView(), R.id.rvNocOptions, 1);
        submit(form);
        // A fresh dashboard is built directly, and its My requests tab is selected by id.
        Activity dashboard = Robolectric.buildActivity(com.quasarex.view.DashboardActivity.class).setup().get();
        ((BottomNavigationView) dashboard.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.itemMyRequests);
        Host.run(30);
        // This test files only one request, so the first stored request is the one just filed.
        JSONObject filed = server.store().requests().get(0);
        assertEquals(filed.optString("SRTAFollowUpID"), MyRequestsTest.row(dashboard, 0).txtFollowUpId.getText().toString());
        Ui.tap(MyRequestsTest.row(dashboard, 0).txtViewDetails);
        Activity detail = Host.next(dashboard);
        Ui.click(detail, R.id.btnUpdateDetails);
        permissions(detail); // the form opens in the detail screen itself
        Host.run(12);
        assertEquals("Al Wahda Street", Ui.text(detail, R.id.etStreetName));
        assertEquals("PL-204", Ui.text(detail, R.id.etPlotNo));
        Ui.type(detail, R.id.etPlotNo, "PL-310");
        // The edit form restores the earlier choice, so option row 1's radio button is checked.
        assertTrue(((CompoundButton) Host.row(detail.findViewById(R.id.rvNocOptions), 1).findViewById(R.id.chkNocOption)).isChecked());
        next(detail);
        for (int row = 0; row < 2; row++) { // the filed documents show as uploaded: each is deleted, then attached anew
            Ui.tap(Host.row(detail.findViewById(R.id.rvDocs), row).findViewById(R.id.imgDeleteDocument));
            // Each delete asks for confirmation in a dialog before the row can be attached again.
            Ui.clickInDialog(R.id.btnYesSureConfirm);
            attach(detail, row);
        }
        Ui.click(detail, R.id.btnSubmit);
        Host.run(12);
        // The first stored request is read again and must now carry the new plot number.
        assertEquals("PL-310", server.store().requests().get(0).getJSONObject("Form").optString("PlotNo"));
    }
}
