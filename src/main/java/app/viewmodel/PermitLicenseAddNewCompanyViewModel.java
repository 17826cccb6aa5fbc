package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.reference.ReferenceDataRepository;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.CompanyInformationModel;
import com.quasarex.model.PassengerTypeModel;
import com.quasarex.model.PermitDurationModel;
import com.quasarex.model.StateModel;
import com.quasarex.model.VehicleInformationModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * ViewModel for adding new company vehicle permit details.
 */
public final class PermitLicenseAddNewCompanyViewModel extends d4.q.b0 {
    public final ReferenceDataRepository repository = new ReferenceDataRepository();
    public final d4.q.t<List<PermitDurationModel>> permitDurations = new d4.q.t<>();
    public final d4.q.t<List<PassengerTypeModel>> passengerTypes = new d4.q.t<>();
    public final d4.q.t<List<StateModel>> states = new d4.q.t<>();
    public final d4.q.t<VehicleInformationModel> vehicleInfo = new d4.q.t<>();
    public final d4.q.t<CompanyInformationModel> companyInfo = new d4.q.t<>();
    public final d4.q.t<String> permitResult = new d4.q.t<>();

    /**
     * Adds vehicle permission to the company.
     * 
     * @param disposable Request disposable, may be null
     * @param context Application context
     * @param hashMap Request parameters
     * @param hashMapFiles File parameters
     * @param isResultInStructure Whether the result is an object holding the RequestPermitID
     */
    public final void addVehiclePermission(final f4.a.f.a disposable, final Context context, HashMap<String, String> hashMap, HashMap<String, File> hashMapFiles, final boolean isResultInStructure) {
        final String tag = "AddVehPerm";
        ApiClient.INSTANCE.makeCallUploadFiles("https://mobile.transport.example/Live/V1/AddVehiclePermission", tag, hashMap, true, hashMapFiles).c(new f4.a.h.c<JSONObject, d4.q.t<String>>() {
            @Override
            public d4.q.t<String> apply(JSONObject json) {
                try {
                    Log.d("Rx-Resp-" + tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        if (isResultInStructure) {
                            JSONObject result = json.optJSONObject("Result");
                            if (result != null) {
                                String permitId = result.optString("RequestPermitID", "");
                                d4.q.t<String> liveData = PermitLicenseAddNewCompanyViewModel.this.permitResult;
                                liveData.k("Success_" + permitId);
                            }
                        } else {
                            String permitId = json.optString("Result", "");
                            d4.q.t<String> liveData = PermitLicenseAddNewCompanyViewModel.this.permitResult;
                            liveData.k("Success_" + permitId);
                        }
                    } else {
                        d4.q.t<String> liveData = PermitLicenseAddNewCompanyViewModel.this.permitResult;
                        ApiClient instance = ApiClient.INSTANCE;
                        liveData.k(instance.getStatusDescription(context, json));
                    }
                } catch (Exception e) {
                    String prefix = "Rx-Exc-";
                    StringBuilder builder = UiHelper.newBuilder(prefix);
                    builder.append(tag);
                    UiHelper.logDebugException("", e, builder.toString());
                    d4.q.t<String> liveData = PermitLicenseAddNewCompanyViewModel.this.permitResult;
                    ApiClient instance = ApiClient.INSTANCE;
                    liveData.k(instance.getStatusDescription(context, json));
                }
                return PermitLicenseAddNewCompanyViewModel.this.permitResult;
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {

            @Override
            public void b(f4.a.f.b d) {
                if (disposable != null) {
                    disposable.d(d);
                }
            }

            @Override
            public void c(Throwable error) {
                PermitLicenseAddNewCompanyViewModel.this.permitResult.k(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                ApiClient.INSTANCE.logError(tag, error);
            }

            @Override
            public void d(Object result) {
                // The result is delivered through permitResult.
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
    }
}
