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

/**
 * Every holder is final and created in the initializer below, so none is null when a routine
 * writes to it.
 */
public final class PermitLicenseViewInfoViewModel extends d4.q.b0 {
    public final ReferenceDataRepository repository;
    public final d4.q.t<String> message;
    public final d4.q.t<List<PermissionListModel>> permissionList;
    public final d4.q.t<String> errorMessage;
    public final d4.q.t<List<DriverInformationModel>> driverList;
    public final d4.q.t<List<VehicleInformationModel>> vehicleList;
    public final d4.q.t<List<RepresentativeInformationModel>> representativeList;
    public final d4.q.t<List<PermitDurationModel>> permitDurationList;
    public final d4.q.t<DriverInformationModel> driverInfo;
    public final d4.q.t<RepresentativeInformationModel> representativeInfo;
    public final d4.q.t<List<RequestTypeModel>> requestTypeList;

    {
        repository = new ReferenceDataRepository();
        errorMessage = new d4.q.t<>();
        driverList = new d4.q.t<>();
        vehicleList = new d4.q.t<>();
        representativeList = new d4.q.t<>();
        permitDurationList = new d4.q.t<>();
        driverInfo = new d4.q.t<>();
        representativeInfo = new d4.q.t<>();
        requestTypeList = new d4.q.t<>();
        message = new d4.q.t<>();
        permissionList = new d4.q.t<>();
    }

    /**
     * disposable may be null. In that case PermissionListObserver keeps the request handle
     * nowhere.
     */
    public void fetchPermissionList(f4.a.f.a disposable, Context context, HashMap<String, String> params) {
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(params, "hashParams");
        // The routine is created with a null completion. f makes the copy that actually runs.
        p3.a.a.a.g1.l.w0.i0(c4.a.a.a.a.R(this), w3.a.k0.a, null, new PermissionListFetchRoutine(this, params, context, disposable, null), 2, null);
    }
}
