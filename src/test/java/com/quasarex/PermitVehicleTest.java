/*
 * Covers the company's vehicles through the permits service. One test fills the add-vehicle form
 * (form 2 of permitForm) and checks both the POST the server received and the row shown under the
 * vehicle list (form 5). The other starts from a stored company and vehicle, asks a permission
 * from that vehicle's row, and then finds the request in the vehicle's permission list. Dropdown
 * values come from the stub's option lists through index-based choose calls, so the expected texts
 * depend on those lists.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A registered company adds a vehicle and sees it in its vehicle list; a vehicle gets a permission. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermitVehicleTest extends ServedTest {

    @Test
    public void aVehicleAddedIsListed() throws Exception {
        // The company is stored with a traffic code and issue place first, so the form's traffic
        // number list has an entry to choose at index 0.
        server.store().addCompany("1001", new JSONObject().put("CompanyNameEnglish", "Gulf Coaches")
                .put("TrafficCodeNo", "445566").put("TrafficIssuePlace", "Dubai"));
        Activity form = PermitCompanyTest.permitForm(server, 2);
        Ui.type(form, R.id.etVehiclePlateNo, "40123");
        PermitCompanyTest.choose(form, R.id.txtTrafficNumber, 0);
        PermitCompanyTest.choose(form, R.id.txtPlateIssuePlace, 0);
        PermitCompanyTest.choose(form, R.id.txtPlateCode, 1);
        PermitCompanyTest.choose(form, R.id.txtPlateCategory, 1);
        PermitCompanyTest.choose(form, R.id.txtVehicleMake, 0);
        PermitCompanyTest.choose(form, R.id.txtVehicleType, 1);
        PermitCompanyTest.choose(form, R.id.txtVehicleModel, 1);
        PermitCompanyTest.choose(form, R.id.txtVehicleCategory, 0);
        Ui.type(form, R.id.etNoOfSeats, "14");
        Ui.type(form, R.id.etChasisNumber, "JTG123456789");
        Ui.type(form, R.id.etEngineNumber, "2TR-998877");
        PermitCompanyTest.today(form, R.id.txtVehicleExpiryDate);
        // Picks a document for the form's attachment from the dialog-like screen shown now.
        PermitCompanyTest.pickDocument(PermitCompanyTest.shown(form), 101);
        Ui.click(form, R.id.btnSave);
        Host.run(20);
        assertTrue(server.store().calls().contains("POST /Live/V1/AddNewVehicle"));
        JSONObject vehicle = server.store().vehicles().get(0);
        assertEquals("40123", vehicle.getString("PlateNumber"));
        // "Toyota Hiace" is the make the stub's list holds at index 0, the one chosen above.
        assertEquals("Toyota Hiace", vehicle.getString("VehicleMake"));

        // "My vehicles" lists it
        Activity list = PermitCompanyTest.permitForm(server, 5);
        Host.run(20);
        RecyclerView rows = list.findViewById(R.id.rvDriverInfo);
        // Exactly one row shows, so the list holds only the vehicle just added.
        assertEquals(1, rows.getAdapter().getItemCount());
        List<String> texts = new ArrayList<>();
        ProgramStart.collect(Host.row(rows, 0), texts);
        // containsAll is used because the row also shows labels and other values; only these texts
        // are required, in any order.
        assertTrue(texts.containsAll(List.of("40123", "Sharjah", "Toyota Hiace", "2022", "14", "Public transport")));
    }

    @Test
    public void aVehicleGetsAPermission() throws Exception {
        String company = server.store().registeredCompany("1001", "Gulf Movers LLC", "TL-5521");
        String vehicle = server.store().companyVehicle(company, "48213", "Toyota Coaster");
        Activity form = PermitCompanyTest.permitForm(server, 5);
        Host.run(20);
        Ui.tap(Host.row((RecyclerView) form.findViewById(R.id.rvDriverInfo), 0).findViewById(R.id.btnNewPermission));
        Host.run(12);
        List<String> shown = new ArrayList<>();
        ProgramStart.collect(form.findViewById(R.id.rvCompanyInfo), shown);
        // The shown list is passed as the assertion message, so a failure prints what the company
        // info actually showed.
        assertTrue(shown.toString(), shown.containsAll(List.of("Dubai", "Passenger transport")));
        PermitCompanyTest.choose(form, R.id.relPermitDuration, 0);
        Ui.type(form, R.id.etHireTradeLicense, "TL-5521");
        PermitCompanyTest.choose(form, R.id.relPlaceIssue, 0);
        Ui.type(form, R.id.etCompanyNameArabic, "شركة الخليج");
        Ui.type(form, R.id.etCompanyNameEnglish, "Gulf Movers LLC");
        PermitCompanyTest.choose(form, R.id.relFrom, 0);
        // From and To take different indices, so the two places differ.
        PermitCompanyTest.choose(form, R.id.relTo, 1);
        PermitCompanyTest.choose(form, R.id.relPassengerType, 0);
        Ui.type(form, R.id.etNoOfPassengers, "12");
        PermitCompanyTest.today(form, R.id.txtContractCommenceDate);
        PermitCompanyTest.today(form, R.id.txtContractExpiryDate);
        Ui.click(form, R.id.txtAttachmentPathHireTradeLicense);
        PermitCompanyTest.pickDocument(PermitCompanyTest.shown(form), 101);
        Ui.click(form, R.id.txtAttachmentPathContract);
        PermitCompanyTest.pickDocument(PermitCompanyTest.shown(form), 101);
        // The vehicle permission form submits with Next, not Save.
        Ui.click(form, R.id.btnNext);
        Host.run(12);
        JSONObject asked = server.store().permissions().get(0);
        assertEquals(vehicle, asked.getString("VehicleID"));

        // the success page's OK, then the vehicle's permission list shows the request
        assertTrue(Ui.dialog(), Ui.dialog().startsWith(form.getString(R.string.success)));
        Ui.clickInDialog(R.id.btnSuccessOk);
        // The vehicle list is reopened through a fresh form 5 after the success dialog is closed.
        Activity list = PermitCompanyTest.permitForm(server, 5);
        Host.run(20);
        Ui.tap(Host.row((RecyclerView) list.findViewById(R.id.rvDriverInfo), 0).findViewById(R.id.btnPermissionList));
        Host.run(20);
        List<String> texts = new ArrayList<>();
        ProgramStart.collect(Host.row((RecyclerView) PermitCompanyTest.shown(list).requireView().findViewById(R.id.rvDriverInfo), 0), texts);
        assertTrue(texts.toString(), texts.containsAll(List.of(asked.getString("RequestNo"), "Submitted")));
        // The request date must appear as today in English "dd MMM yyyy" form: two-digit day,
        // short month name, four-digit year.
        assertTrue(texts.toString(), texts.toString().contains(new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date())));
    }
}
