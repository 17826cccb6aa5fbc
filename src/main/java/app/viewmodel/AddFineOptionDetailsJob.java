package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Posts json to AddMyFineOptionDetails. On a success status the reply's Result object goes to
 * fineOptionDetails; otherwise the status description goes to errorMessage.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.FineEnquiryViewModel$fatchAddMyFineOptionDetails$1", f = "FineEnquiryViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddFineOptionDetailsJob extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final FineEnquiryViewModel viewModel;
    public final JSONObject json;
    public final Context context;
    public final f4.a.f.a disposables;

    public final class AddFineOptionObs implements f4.a.c {
        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "AddMyFineOptionDetails");
        }

        @Override
        public void c(Throwable th) {
            p3.y.c.j.g(th, "e");
            AddFineOptionDetailsJob addFineOptionDetailsJob = AddFineOptionDetailsJob.this;
            // A failed request has no reply to read a description from, so the generic message
            // from resources is used instead.
            addFineOptionDetailsJob.viewModel.errorMessage.k(addFineOptionDetailsJob.context.getString(R.string.err_general_msg));
            AddFineOptionDetailsJob.this.viewModel.listLoading.k(Boolean.TRUE);
            ApiClient.INSTANCE.logError("AddMyFineOptionDetails", th);
        }

        @Override
        public void d(Object obj) {
            p3.y.c.j.g((LiveData) obj, "userModel");
        }

        @Override
        public void b(f4.a.f.b bVar) {
            p3.y.c.j.g(bVar, "d");
            // disposables may be null; in that case the subscription handle is not kept anywhere.
            f4.a.f.a disposables = AddFineOptionDetailsJob.this.disposables;
            if (disposables != null) {
                disposables.d(bVar);
            }
        }
    }

    public AddFineOptionDetailsJob(FineEnquiryViewModel fineEnquiryViewModel, JSONObject jSONObject, Context context, f4.a.f.a disposables, p3.w.d dVar) {
        super(2, dVar);
        this.viewModel = fineEnquiryViewModel;
        this.json = jSONObject;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> dVar) {
        p3.y.c.j.g(dVar, "completion");
        // Each call makes a new instance with the same view model, body, context and container.
        // Only scope differs.
        AddFineOptionDetailsJob addFineOptionDetailsJob = new AddFineOptionDetailsJob(this.viewModel, this.json, this.context, this.disposables, dVar);
        addFineOptionDetailsJob.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) addFineOptionDetailsJob;
    }

    @Override
    public final Object d(Object obj, Object dVar) {
        return ((AddFineOptionDetailsJob) (Object) f(obj, (p3.w.d) dVar)).h(p3.r.a);
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        this.viewModel.errorMessage.k("");
        AddFineOptionObs addFineOptionObs = new AddFineOptionObs();
        ApiClient.INSTANCE.makeCallPostJson("https://mobileapp.cityservice.example/Live/V2/AddMyFineOptionDetails", "AddMyFineOptionDetails", this.json, true, this.context).c(new f4.a.h.c() {
            @Override
            public Object apply(Object response) {
                JSONObject jSONObject = (JSONObject) response;
                p3.y.c.j.g(jSONObject, "json");
                try {
                    // listLoading receives TRUE before the status check. Success, an error status
                    // and the observer's failure path therefore all give it the same value.
                    AddFineOptionDetailsJob.this.viewModel.listLoading.k(Boolean.TRUE);
                    if (ApiClient.INSTANCE.isStatusCode("AddMyFineOptionDetails", jSONObject)) {
                        // getJSONObject throws when Result is missing or is not an object. The
                        // catch only logs, so neither fineOptionDetails nor errorMessage is
                        // updated then.
                        JSONObject result = jSONObject.getJSONObject("Result");
                        AddFineOptionDetailsJob.this.viewModel.fineOptionDetails.k(result);
                    } else {
                        AddFineOptionDetailsJob.this.viewModel.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(AddFineOptionDetailsJob.this.context, jSONObject));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Rx-Exc-").append("AddMyFineOptionDetails").toString());
                }
                // The mapping returns addFineOptionLiveData, not the reply, and the observer
                // ignores it.
                return AddFineOptionDetailsJob.this.viewModel.addFineOptionLiveData;
            }
        }).d(f4.a.k.a.b_4).g(addFineOptionObs);
        return p3.r.a;
    }
}
