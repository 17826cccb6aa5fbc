/*
 * Holds LiveData fields for permit and license details and starts the permission-list fetch. Every
 * field is created once in the instance initializer, so none is null after construction.
 * fetchPermissionList hands viewModelScope, Dispatchers.Default and a new
 * PermissionListFetchRoutine with a null completion to the call below. That routine clears
 * errorMessage and, through its mapper and observer, fills permissionList or errorMessage.
 */
package app.viewmodel;

import android.content.Context;

import com.quasarex.model.DriverInformationModel;
import com.quasarex.model.PermissionListModel;
import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.RepresentativeInformationModel;
import com.quasarex.model.RequestTypeModel;
import com.quasarex.model.VehicleInformationModel;

import java.util.HashMap;
import java.util.List;

import app.reference.ReferenceDataRepository;

public final class PermitLicenseViewInfoViewModel extends androidx.lifecycle.ViewModel {
    public final ReferenceDataRepository repository;
    public final androidx.lifecycle.MutableLiveData<String> message;
    /**
     * Written by PermissionListMapper with items whose created dates are already reformatted for
     * display.
     */
    public final androidx.lifecycle.MutableLiveData<List<PermissionListModel>> permissionList;
    /**
     * Cleared to empty by PermissionListFetchRoutine before each fetch, then set by the mapper or
     * the observer on failure.
     */
    public final androidx.lifecycle.MutableLiveData<String> errorMessage;
    public final androidx.lifecycle.MutableLiveData<List<DriverInformationModel>> driverList;
    public final androidx.lifecycle.MutableLiveData<List<VehicleInformationModel>> vehicleList;
    public final androidx.lifecycle.MutableLiveData<List<RepresentativeInformationModel>> representativeList;
    public final androidx.lifecycle.MutableLiveData<List<PermitDurationModel>> permitDurationList;
    public final androidx.lifecycle.MutableLiveData<DriverInformationModel> driverInfo;
    public final androidx.lifecycle.MutableLiveData<RepresentativeInformationModel> representativeInfo;
    public final androidx.lifecycle.MutableLiveData<List<RequestTypeModel>> requestTypeList;

    {
        repository = new ReferenceDataRepository();
        errorMessage = new androidx.lifecycle.MutableLiveData<>();
        driverList = new androidx.lifecycle.MutableLiveData<>();
        vehicleList = new androidx.lifecycle.MutableLiveData<>();
        representativeList = new androidx.lifecycle.MutableLiveData<>();
        permitDurationList = new androidx.lifecycle.MutableLiveData<>();
        driverInfo = new androidx.lifecycle.MutableLiveData<>();
        representativeInfo = new androidx.lifecycle.MutableLiveData<>();
        requestTypeList = new androidx.lifecycle.MutableLiveData<>();
        message = new androidx.lifecycle.MutableLiveData<>();
        permissionList = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * The Rx subscription is tracked only through the given CompositeDisposable, which may be
     * null; nothing here ties it to viewModelScope.
     */
    public void fetchPermissionList(io.reactivex.disposables.CompositeDisposable disposable, Context context, HashMap<String, String> params) {
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(params, "hashParams");
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getDefault(), null, new PermissionListFetchRoutine(this, params, context, disposable, null), 2, null);
    }
}
