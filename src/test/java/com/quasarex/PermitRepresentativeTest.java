/*
 * Adds a representative through the permits service, checks the stored record and the listed row,
 * then asks a permission for it. It reuses openPermitService, attach and shown from the driver
 * test and choose and today from the company test. Unlike the driver form, both the add form and
 * the permission form need a request type as well as a permit duration.
 */
package com.quasarex;

import static com.quasarex.PermitDriverTest.attach;
import static com.quasarex.PermitCompanyTest.choose;
import static com.quasarex.PermitDriverTest.shown;
import static com.quasarex.PermitCompanyTest.today;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RepresentativeInformationBaseBinding;

import com.quasarex.view.PermitLicenseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A registered company adds a representative, sees it listed and asks a permission for it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermitRepresentativeTest extends ServedTest {

    @Test
    public void anAddedRepresentativeIsListedAndGetsAPermission() throws Exception {
        // Row 4 of the permit categories opens the add-representative form, as the header check
        // confirms.
        PermitLicenseActivity permit = PermitDriverTest.openPermitService(server, 4);
        assertEquals(permit.getString(R.string.add_new_representative), Ui.text(permit, R.id.txtToolbarHeader));
        Ui.type(permit, R.id.etRepresentativeNameArabic, "مريم حسن");
        Ui.type(permit, R.id.etRepresentativeNameEnglish, "Mariam Hassan");
        choose(permit, R.id.txtRepresentativeNationality, 0);
        attach(permit, R.id.txtAttachmentRepresentativePersonalPic, "rep-photo.jpg");
        Ui.type(permit, R.id.etSponsor, "Gulf Movers LLC");
        Ui.type(permit, R.id.etProfession, "Accountant");
        today(permit, R.id.txtVisaIssueDate);
        today(permit, R.id.txtVisaExpiryDate);
        choose(permit, R.id.txtRepresentativePlaceOfIssue, 0);
        Ui.type(permit, R.id.etIdNumber, "784198512345672");
        attach(permit, R.id.txtAttachmentPassportCopy, "rep-passport.jpg");
        attach(permit, R.id.txtAttachmentDriverResidenceCopy, "rep-residence.jpg");
        choose(permit, R.id.txtPermitDuration, 0);
        choose(permit, R.id.txtRequestType, 0);
        Ui.click(permit, R.id.btnSave);
        Host.run(12);
        JSONObject rep = server.store().representatives().get(0);
        assertEquals("Mariam Hassan", rep.getString("RepresentativeName"));
        // The success page shows the server's RepId for the new record.
        assertEquals(rep.getString("RepId"), shown(permit, R.id.txtComplaintNumberValue));

        // OK leads to the company's representatives
        Ui.click(permit, R.id.btnOk);
        Host.run(12);
        // The representatives list uses the same rvDriverInfo id as the driver list, but its rows
        // bind a representative layout.
        View row = Host.row((RecyclerView) permit.findViewById(R.id.rvDriverInfo), 0);
        RepresentativeInformationBaseBinding listed = DataBindingUtil.getBinding(row);
        assertEquals("Mariam Hassan", listed.repNameText.getText().toString());

        // a new permission for the representative: its details, a duration and a request type, save
        Ui.tap(row.findViewById(R.id.btnNewPermission));
        Host.run(12);
        List<String> texts = new ArrayList<>();
        ProgramStart.collect(Host.row((RecyclerView) permit.findViewById(R.id.rvInfo), 0), texts);
        assertEquals(List.of(permit.getString(R.string.representative_name), "Mariam Hassan"), texts);
        // The errors are checked in order: with neither value set, the duration error shows first,
        // and once the duration is chosen the request type error follows. Only the third save
        // sends a request.
        Ui.click(permit, R.id.btnSave);
        assertEquals(permit.getString(R.string.err_msg_permit_duration), shown(permit, R.id.txtError));
        choose(permit, R.id.txtPermitDuration, 0);
        Ui.click(permit, R.id.btnSave);
        assertEquals(permit.getString(R.string.err_msg_request_type), shown(permit, R.id.txtError));
        choose(permit, R.id.txtRequestType, 0);
        Ui.click(permit, R.id.btnSave);
        Host.run(8);
        JSONObject asked = server.store().permissions().get(0);
        // The stored request points back to the representative through "RepID".
        assertEquals(rep.getString("RepId"), asked.getString("RepID"));
        assertEquals(asked.getString("RequestNo"), shown(permit, R.id.txtComplaintNumberValue));
    }
}
