/*
 * Parses a successful vehicle-types reply into VehicleTypeModel objects and marks the selected
 * entries. It then either publishes the list or hands it to a TaxiFareFetch task when fare
 * parameters were supplied. A failed status or any exception posts an error text instead, and the
 * JSON is returned unchanged for the observer.
 */
package app.viewmodel;

import android.util.Log;

import com.quasarex.model.VehicleTypeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;
import p3.a.a.a.g1.l.w0;
import p3.y.c.j;

public final class VehicleTypesHandler<T, R> implements io.reactivex.functions.Function<T, R> {
    public final FetchVehicleTypes parent;
    public final String tag;

    public VehicleTypesHandler(FetchVehicleTypes fetchVehicleTypes, String tag) {
        this.parent = fetchVehicleTypes;
        this.tag = tag;
    }

    @Override
    public Object apply(Object o) {
        JSONObject json = (JSONObject) o;
        j.g(json, "json");
        try {
            Log.d("RxResp-" + this.tag, "" + json);
            if (ApiClient.INSTANCE.isStatusCode(this.tag, json)) {
                ArrayList arrayList = new ArrayList<>();
                JSONArray jsonArray = json.getJSONArray("Result");
                // The Result array is turned back into text so the ModelParser list adapter can
                // read it. A null result leaves the list empty rather than failing.
                List parsed = (List) ModelParser.instance.listAdapter(VehicleTypeModel.class).fromJson("" + jsonArray);
                if (parsed != null) {
                    arrayList.addAll(parsed);
                }
                // With no requested id the first type is selected; for types A, B and C, only A.
                // With an empty list nothing is selected.
                if (this.parent.vehicleId == null) {
                    if (!arrayList.isEmpty()) {
                        ((VehicleTypeModel) arrayList.get(0)).setSelected(Boolean.TRUE);
                    }
                } else {
                    ArrayList arrayList2 = new ArrayList<>();
                    // Every entry for which j.b matches the requested id is selected. If none
                    // matches, no entry is selected, and no entry is deselected here.
                    for (Object next : arrayList) {
                        if (j.b(((VehicleTypeModel) next).getVehicleId(), this.parent.vehicleId)) {
                            arrayList2.add(next);
                        }
                    }
                    for (Object selected : arrayList2) {
                        ((VehicleTypeModel) selected).setSelected(Boolean.TRUE);
                    }
                }
                Log.d("ParamsFare", "" + String.valueOf(this.parent.hashParamsForFare));
                // Non-empty fare parameters defer publishing: the list goes to TaxiFareFetch with
                // the same context and disposable container, and vehicleTypesLiveData is not set
                // here.
                if (this.parent.hashParamsForFare.size() > 0) {
                    TaxiBookingViewModel viewModel = this.parent.viewModel;
                    w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), null, new TaxiFareFetch(viewModel, this.parent.context, this.parent.hashParamsForFare, arrayList, this.parent.request, null), 2, null);
                } else {
                    this.parent.viewModel.vehicleTypesLiveData.postValue(arrayList);
                }
            } else {
                // Passes true to getErrorMessage, whereas the job and trip handlers pass false.
                this.parent.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(this.parent.context, json, true));
            }
        } catch (Exception e) {
            UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(this.tag).toString());
            this.parent.viewModel.messageLiveData.postValue(ApiClient.INSTANCE.getErrorMessage(this.parent.context, json, true));
        }
        return json;
    }
}
