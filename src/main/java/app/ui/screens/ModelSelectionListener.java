/*
 * Selection callback for the pickers on the add-vehicle screen: index says which picker it serves,
 * and the argument is the position picked. For each index from 1 to 8 it stores the element at
 * that position of the matching view model LiveData list in a host field. Index 1 also clears the
 * plate fields and requests plate data for the chosen traffic entry. Index 5 clears the vehicle
 * type and requests the types for the chosen maker. Afterwards the dialog closes and the text view
 * shows items at the same position.
 */
package app.ui.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.viewmodel.FastVehicleTypesCoroutine;
import app.viewmodel.PlateInfoFetch;
import app.viewmodel.VehicleViewModel;

import com.quasarex.model.PlateCategoryModel;
import com.quasarex.model.PlateCodeModel;
import com.quasarex.model.PlateIssuePlaceModel;
import com.quasarex.model.TrafficModel;
import com.quasarex.model.VehicleCategoryModel;
import com.quasarex.model.VehicleMakerModel;
import com.quasarex.model.VehiclePermitLicenseModel;
import com.quasarex.model.VehicleTypePermitLicenseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ModelSelectionListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    /**
     * items must hold display labels in the same order as the LiveData list that index picks,
     * because one position indexes both.
     */
    public ModelSelectionListener(AddVehicleFragment addVehicleFragment, int i, PlateFieldsClearer plateFieldsClearer, ClearVehicleTypeAction clearVehicleTypeAction, Dialog dialog, TextView textView, ArrayList arrayList) {
        super(1);
        this.host = addVehicleFragment;
        this.index = i;
        this.handler = plateFieldsClearer;
        this.refresher = clearVehicleTypeAction;
        this.dialog = dialog;
        this.textView = textView;
        this.items = arrayList;
    }

    @Override
    public Unit invoke(Integer obj) {
        // A position past the end of either the LiveData list or items throws
        // IndexOutOfBoundsException.
        int intValue = ((Number) obj).intValue();
        int i = this.index;
        VehiclePermitLicenseModel vehiclePermitLicenseModel = null;
        if (i == 1) {
            AddVehicleFragment addVehicleFragment = this.host;
            List list = (List) AddVehicleFragment.getViewModel(addVehicleFragment).trafficLiveData.getValue();
            // If the LiveData has no value yet, traffic becomes null instead of failing.
            addVehicleFragment.traffic = list != null ? (TrafficModel) list.get(intValue) : null;
            // traffic is stored before the plate fields are cleared and before the request below
            // reads host.traffic, so the request uses the entry just picked.
            this.handler.clearPlateFields();
            VehicleViewModel viewModelOf = AddVehicleFragment.getViewModel(this.host);
            io.reactivex.disposables.CompositeDisposable apiRequest = this.host.disposables;
            Activity activity = this.host.activity;
            if (activity != null) {
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair("CompanyId", this.host.companyId);
                String str = "";
                String str2 = "TrafficCode";
                // TrafficCode is the trimmed traffic number, or an empty string when traffic or
                // its number is null; " 42 " is sent as "42".
                TrafficModel trafficModel = this.host.traffic;
                if (trafficModel != null) {
                    String trafficNumber = trafficModel.getTrafficNumber();
                    if (trafficNumber != null) {
                        String trimmed = StringsKt.trim(trafficNumber).toString();
                        if (trimmed != null) {
                            str = trimmed;
                        }
                    }
                }
                pairs[1] = new Pair(str2, str);
                // The CompanyId and TrafficCode pairs become hashParams for the plate request.
                HashMap hashParams = d4.v.w.k1(pairs);
                if (viewModelOf != null) {
                    Intrinsics.checkParameterIsNotNull(applicationContext, "context");
                    Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
                    // PlateInfoFetch gets the view model, the host's disposables, the application
                    // context and hashParams. It is handed on with the view model's scope and
                    // Dispatchers.getDefault().
                    p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModelOf), kotlinx.coroutines.Dispatchers.getDefault(), null, new PlateInfoFetch(viewModelOf, apiRequest, applicationContext, hashParams, null), 2, null);
                } else {
                    // Throwing null raises a NullPointerException when the view model is missing.
                    throw null;
                }
            } else {
                // A null host activity fails here, after the selection has been stored and the
                // plate fields cleared.
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
        } else if (i == 2) {
            AddVehicleFragment addVehicleFragment2 = this.host;
            List list2 = (List) AddVehicleFragment.getViewModel(addVehicleFragment2).plateIssuePlaceLiveData.getValue();
            addVehicleFragment2.plateIssuePlace = list2 != null ? (PlateIssuePlaceModel) list2.get(intValue) : null;
        } else if (i == 3) {
            AddVehicleFragment addVehicleFragment3 = this.host;
            List list3 = (List) AddVehicleFragment.getViewModel(addVehicleFragment3).plateCodeLiveData.getValue();
            addVehicleFragment3.plateCode = list3 != null ? (PlateCodeModel) list3.get(intValue) : null;
        } else if (i == 4) {
            AddVehicleFragment addVehicleFragment4 = this.host;
            List list4 = (List) AddVehicleFragment.getViewModel(addVehicleFragment4).plateCategoryLiveData.getValue();
            addVehicleFragment4.plateCategory = list4 != null ? (PlateCategoryModel) list4.get(intValue) : null;
        } else if (i == 5) {
            AddVehicleFragment addVehicleFragment5 = this.host;
            List list5 = (List) AddVehicleFragment.getViewModel(addVehicleFragment5).vehicleMakerLiveData.getValue();
            addVehicleFragment5.vehicleMaker = list5 != null ? (VehicleMakerModel) list5.get(intValue) : null;
            // The old vehicle type is cleared because the types are re-requested for the maker
            // just picked.
            this.refresher.clearVehicleType();
            VehicleViewModel viewModelOf2 = AddVehicleFragment.getViewModel(this.host);
            io.reactivex.disposables.CompositeDisposable apiRequest2 = this.host.disposables;
            Activity activity2 = this.host.activity;
            if (activity2 != null) {
                Context applicationContext2 = activity2.getApplicationContext();
                Intrinsics.checkExpressionValueIsNotNull(applicationContext2, "act.applicationContext");
                // VehicleId defaults to an empty string and is replaced only when the picked maker
                // has a non-null id.
                Pair vehicleIdPair = new Pair("VehicleId", "");
                VehicleMakerModel vehicleMakerModel = this.host.vehicleMaker;
                if (vehicleMakerModel != null) {
                    String vehicleId = vehicleMakerModel.getVehicleId();
                    if (vehicleId != null) {
                        vehicleIdPair = new Pair("VehicleId", vehicleId);
                    }
                }
                HashMap hashParams = d4.v.w.k1(new Pair[]{vehicleIdPair});
                if (viewModelOf2 != null) {
                    Intrinsics.checkParameterIsNotNull(applicationContext2, "context");
                    Intrinsics.checkParameterIsNotNull(hashParams, "hashParams");
                    // Unlike the plate request, this one passes Dispatchers.getIO().
                    p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModelOf2), kotlinx.coroutines.Dispatchers.getIO(), null, new FastVehicleTypesCoroutine(viewModelOf2, hashParams, applicationContext2, apiRequest2, null), 2, null);
                } else {
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("act");
                throw null;
            }
        } else if (i == 6) {
            AddVehicleFragment addVehicleFragment6 = this.host;
            List list6 = (List) AddVehicleFragment.getViewModel(addVehicleFragment6).vehicleTypeLiveData.getValue();
            addVehicleFragment6.vehicleTypeLicense = list6 != null ? (VehicleTypePermitLicenseModel) list6.get(intValue) : null;
        } else if (i == 7) {
            AddVehicleFragment addVehicleFragment7 = this.host;
            List list7 = (List) AddVehicleFragment.getViewModel(addVehicleFragment7).vehiclePermitLiveData.getValue();
            if (list7 != null) {
                vehiclePermitLicenseModel = (VehiclePermitLicenseModel) list7.get(intValue);
            }
            // vehiclePermitLicense stays null when the LiveData holds no list.
            addVehicleFragment7.vehiclePermitLicense = vehiclePermitLicenseModel;
        } else if (i == 8) {
            AddVehicleFragment addVehicleFragment8 = this.host;
            List list8 = (List) AddVehicleFragment.getViewModel(addVehicleFragment8).vehicleCategoryLiveData.getValue();
            addVehicleFragment8.vehicleCategory = list8 != null ? (VehicleCategoryModel) list8.get(intValue) : null;
        }
        // Runs for every index, including values outside 1 to 8, which only close the dialog and
        // relabel the view.
        this.dialog.dismiss();
        this.textView.setText((CharSequence) this.items.get(intValue));
        return Unit.INSTANCE;
    }

    public final PlateFieldsClearer handler;
    public final int index;
    public final ArrayList items;
    public final AddVehicleFragment host;
    public final Dialog dialog;
    public final TextView textView;
    public final ClearVehicleTypeAction refresher;
}
