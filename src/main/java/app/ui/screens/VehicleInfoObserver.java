/*
 * Fills the vehicle-information list on PermitAddCompanyFragment each time the observed vehicle
 * data changes. onChanged replaces its argument with viewModel.vehicleInfo's current value, turns
 * five vehicle fields into localized label/value rows, wraps them in a new PermitInfoAdapter and
 * attaches that adapter to rvVehicleInfo. The fragment's viewModel, act and vi fields must be set
 * before a change arrives, because each missing one throws UninitializedPropertyAccessException.
 */
package app.ui.screens;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mlsdev.animatedrv.AnimatedRecyclerView;
import com.quasarex.R;
import com.quasarex.model.TitleDescriptionModel;
import com.quasarex.model.VehicleInformationModel;

import java.util.ArrayList;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.adapter.PermitInfoAdapter;
import app.viewmodel.PermitLicenseAddNewCompanyViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleInfoObserver<T>
        implements Observer<VehicleInformationModel> {
    @Override
    public void onChanged(VehicleInformationModel vehicleDetails) {
        PermitLicenseAddNewCompanyViewModel viewModel = this.screen.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The delivered object is overwritten with the view model's value, so that value is what
        // gets displayed. A null value skips the update and leaves the previous adapter in place.
        vehicleDetails = viewModel.vehicleInfo.getValue();
        if (vehicleDetails != null) {

            ArrayList<TitleDescriptionModel> pd = new ArrayList<>();

            // act is read and checked again before every row because its application context
            // resolves each label for the device locale through LocaleUtils.
            AppCompatActivity act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            Context applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            String label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.vehicle_plate_no);
            String value = vehicleDetails.getPlateNumber();
            // Absent fields become empty strings, so all five rows are always added. For example,
            // a vehicle without a plate number still gets that row with a blank value.
            if (value == null) {
                value = "";
            }
            // Rows appear in the order they are added: plate number, plate issue place, plate
            // code, vehicle model, number of seats.
            pd.add(new TitleDescriptionModel(label, value, false, 4, null));

            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            // The issue-place and plate-code labels use the fine_enquiry string resources.
            label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_place_of_issue);
            value = vehicleDetails.getPlateIssuePlace();
            if (value == null) {
                value = "";
            }
            pd.add(new TitleDescriptionModel(label, value, false, 4, null));

            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_plate_code);
            value = vehicleDetails.getPlateCode();
            if (value == null) {
                value = "";
            }
            pd.add(new TitleDescriptionModel(label, value, false, 4, null));

            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.vehicle_model);
            value = vehicleDetails.getVehicleModel();
            if (value == null) {
                value = "";
            }
            pd.add(new TitleDescriptionModel(label, value, false, 4, null));

            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            applicationContext = act.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            label = LocaleUtils.INSTANCE.getStringForDeviceLocale(applicationContext, R.string.no_seats_passengers);
            // The seat count comes back as a string and is shown as given, with the same
            // empty-string fallback as the other rows.
            value = vehicleDetails.getNoOfSeats();
            if (value == null) {
                value = "";
            }
            pd.add(new TitleDescriptionModel(label, value, false, 4, null));

            act = this.screen.act;
            if (act == null) {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
            // A new adapter replaces any earlier one on every change, instead of the old one being
            // updated.
            PermitInfoAdapter adapter = new PermitInfoAdapter(act, pd);

            View vi = this.screen.vi;
            if (vi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vi");
                throw null;
            }
            // rvVehicleInfo must be an AnimatedRecyclerView in the layout, or the cast throws
            // ClassCastException.
            RecyclerView rvList = (AnimatedRecyclerView) vi.findViewById(ResourceIds.rvVehicleInfo);
            Intrinsics.checkExpressionValueIsNotNull(rvList, "vi.rvVehicleInfo");
            rvList.setAdapter(adapter);

        }
    }

    /**
     * Only the fragment reference is stored. Its viewModel, act and vi fields are read through it
     * on each change, so later assignments are seen.
     */
    public VehicleInfoObserver(PermitAddCompanyFragment screen) {
        this.screen = screen;
    }

    public final PermitAddCompanyFragment screen;
}
