package com.quasarex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 18: a registered company adds a vehicle and sees it in its vehicle list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PermitVehicleTest extends ServedTest {

    @Test
    public void aVehicleAddedIsListed() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        server.store().addCompany("1001", new JSONObject().put("CompanyNameEnglish", "Gulf Coaches")
                .put("TrafficCodeNo", "445566").put("TrafficIssuePlace", "Dubai"));
        Activity form = PermitCompanyTest.permitForm(server, 2);
        PermitCompanyTest.dump("FORM", form);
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
        PermitCompanyTest.pickDocument(PermitCompanyTest.shown(form), 101);
        PermitCompanyTest.dump("FILLED", form);
        Ui.click(form, R.id.btnSave);
        Host.run(20);
        PermitCompanyTest.dump("AFTER", form);
        System.out.println("DBG " + server.store().vehicles() + " " + Ui.dialog());
    }
}
