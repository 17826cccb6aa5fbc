/*
 * Registers transport companies through the permits form on the stub server, covering both flows
 * the item list offers. permitForm signs in, goes to the More tile and the chosen item, and
 * follows its instructions to the form. The form shows its steps as fragments in frameContainer,
 * which shown reads, and documents are handed to that fragment directly through onActivityResult.
 * After saving, each test checks the server's company record. It then enters the OTP the server
 * sent to a given mobile, after which the company belongs to the user.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A company registers, from other emirates (with its OTP) or locally. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermitCompanyTest extends ServedTest {

    /** Signed in: dashboard, More, "Permits and licensing", the item, its instructions' start button. */
    static Activity permitForm(StubServer server, int item) {
        Host.rememberUser(server, "Passw0rd!");
        // More tile 9 is the permits list. The tests use item 0 for the other-emirates form and
        // item 1 for the local one.
        Activity permits = DashboardTest.moreTile(9);
        Ui.tap(Host.row((RecyclerView) permits.findViewById(R.id.rvNocCategories), item).findViewById(R.id.txtNocTitle));
        // Ui.follow moves to the screen each tap starts: first the instructions, then the form.
        Activity instructions = Ui.follow(permits);
        Ui.click(instructions, R.id.btnStartService);
        return Ui.follow(instructions);
    }

    /** The fragment the permit screen shows on top. */
    static Fragment shown(Activity screen) {
        // The result is null until a fragment has been placed in the container.
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.frameContainer);
    }

    /** What the document picker hands back: a PDF the user chose. */
    static void pickDocument(Fragment form, int requestCode) throws Exception {
        // Robolectric's MimeTypeMap starts with no mappings, so the pdf type is registered before
        // the file is handed back.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        File pdf = File.createTempFile("licence", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        // The result goes straight to the fragment under the given request code: 101 for the
        // licence, or 201 to 203 for the local documents. No picker activity is involved.
        form.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        Host.run(8);
    }

    /** Opens a picker by its field and takes the row at position. */
    static void choose(Activity screen, int field, int position) {
        Ui.click(screen, field);
        Ui.pick(position);
    }

    /** Opens the date picker by its field and takes the date it offers. */
    static void today(Activity screen, int field) {
        Ui.click(screen, field);
        // Confirming without changing anything keeps the date the dialog opened with.
        Ui.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Host.run(4);
    }

    @Test
    public void aCompanyFromAnotherEmirateRegistersWithItsCode() throws Exception {
        Activity form = permitForm(server, 0);
        Ui.type(form, R.id.etTradeLicenseNo, "TL-99881");
        choose(form, R.id.txtTradeLicenseIssuePlace, 1);
        today(form, R.id.txtTradeLicenseIssueDate);
        today(form, R.id.txtTradeLicenseExpiryDate);
        pickDocument(shown(form), 101);
        Ui.type(form, R.id.etCompanyNameEnglish, "Gulf Coaches");
        Ui.type(form, R.id.etCompanyNameArabic, "حافلات الخليج");
        Ui.tap(Host.row((RecyclerView) form.findViewById(R.id.rvCompanyActivity), 0).findViewById(R.id.txtChkItem));
        Ui.type(form, R.id.etPoliceTrafficCodeNo, "445566");
        Ui.type(form, R.id.etOwnerName, "Khalid Saeed");
        choose(form, R.id.txtPoliceCodeIssuePlace, 1);
        choose(form, R.id.txtMobileCodeOwner, 0);
        Ui.type(form, R.id.etMobileNumber, "5012345");
        Ui.type(form, R.id.etCompanyManager, "Huda Saeed");
        choose(form, R.id.txtMobileCodeManager, 0);
        Ui.type(form, R.id.etMobileNumberManager, "5054321");
        choose(form, R.id.txtPhoneCode, 0);
        Ui.type(form, R.id.etPhone, "5551234");
        Ui.type(form, R.id.etEmailAddress, "office@gulfcoaches.example");
        // the first tap starts the traffic code check the form still waits for; the second sends it
        Ui.click(form, R.id.btnSave);
        Host.run(20);
        Ui.click(form, R.id.btnSave);
        Host.run(20);
        JSONObject company = server.store().companies().get(0);
        assertEquals("Gulf Coaches", company.getString("CompanyNameEnglish"));
        // The mobile code chosen from picker row 0 and the typed 5012345 are joined with a dash
        // into "+97150-5012345".
        assertEquals("+97150-5012345", company.getString("OwnerMobileNo"));
        // Ticking company activity row 0 is stored as ActivityID 1.
        assertEquals(1, company.getJSONArray("CompanyActivities").getJSONObject(0).getInt("ActivityID"));
        // The single licence handed back with code 101 is the only stored file.
        assertTrue(company.getJSONArray("Files").length() == 1);

        // the code goes to the manager's mobile; with it the company is the user's
        assertTrue(shown(form) instanceof app.ui.screens.EnterOtpFragment);
        // The code is read from the server's last OTP for the manager's number. That number is the
        // chosen code followed by the typed 5054321, with no dash.
        RegisterTest.enterCode(form, server.store().lastOtpFor("+971505054321"));
        Host.run(20);
        String id = company.getString("CompanyID");
        assertEquals(id, server.store().user("1001").getString("CompanyID"));
        // The company id reaches the app's in-memory user model as well as the server's user
        // record.
        assertEquals(id, com.quasarex.model.UserModel.Companion.getLiveDataUserModel().getValue().getCompanyId());
        assertTrue(shown(form) instanceof app.ui.screens.ThankYouFragment);
    }

    @Test
    public void aLocalCompanyRegistersWithItsCode() throws Exception {
        Activity form = permitForm(server, 1);
        // Permit type picker row 1 is stored as PermitTypeId "12".
        choose(form, R.id.etPermitTypeSelection, 1);
        Ui.type(form, R.id.etCompanyNameEnglish, "Al Khan Limousine");
        Ui.type(form, R.id.etCompanyNameArabic, "ليموزين الخان");
        Ui.type(form, R.id.etTradeLicenseNo, "SHJ-7001");
        Ui.type(form, R.id.etPoliceTrafficCodeNo, "778899");
        Ui.type(form, R.id.etTradeLicenseOwnerName, "Omar Saif");
        choose(form, R.id.txtTelCodeCompany, 0);
        Ui.type(form, R.id.etCompanyTelephone, "5552233");
        choose(form, R.id.etMobileCodeOwner, 0);
        Ui.type(form, R.id.etMobileNumber, "5077777");
        Ui.type(form, R.id.etEmailAddress, "office@alkhan.example");
        Ui.type(form, R.id.etUaeIdNumber, "784-1985-1234567-1");
        // Request codes 201, 202 and 203 fill the three documents, which gives the three stored
        // files checked below.
        for (int document = 201; document <= 203; document++) {
            pickDocument(shown(form), document);
        }
        Ui.click(form, R.id.btnSaveSharjah);
        Host.run(20);
        JSONObject company = server.store().companies().get(0);
        assertEquals("Al Khan Limousine", company.getString("CompanyNameEnglish"));
        assertEquals("12", company.getString("PermitTypeId"));
        assertEquals(3, company.getJSONArray("Files").length());

        // the code goes to the owner's mobile; with it the company is the user's
        RegisterTest.enterCode(form, server.store().lastOtpFor("+971505077777"));
        assertEquals(company.getString("CompanyID"), server.store().user("1001").getString("CompanyID"));
        assertTrue(shown(form) instanceof app.ui.screens.ThankYouFragment);
    }

    @Test
    public void aRequiredFieldLeftEmptyShowsTheFormsMessage() {
        Activity form = permitForm(server, 0);
        Ui.click(form, R.id.btnSave);
        // On an empty form the trade licence number is reported first, so its message is the one
        // shown.
        assertEquals(form.getString(R.string.err_msg_enter_trade_license_no), Ui.text(form, R.id.txtError));
        // The call log holds method-and-path strings, and no registration POST may appear in it.
        assertFalse(server.store().calls().contains("POST /Live/V1/RegisterPermitLicense"));
    }
}
