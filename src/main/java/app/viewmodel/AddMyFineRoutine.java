package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.quasarex.R;

import org.json.JSONObject;

import app.api.ApiClient;
import app.ui.util.UiHelper;

/**
 * Add my fine route
 */
@SuppressWarnings({"ClassCanBeRecord", "ClassEscapesDefinedScope"})
@p3.w.j.a.e(c = "com.quasarex.viewmodel.FineEnquiryViewModel$addMyFine$1", f = "FineEnquiryViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddMyFineRoutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final FineEnquiryViewModel viewModel;
    public final JSONObject params;
    public final Context context;
    public final f4.a.f.a disposables;

    // All four values go unchanged into every copy that f makes, so each run uses the arguments
    // given here.
    public AddMyFineRoutine(FineEnquiryViewModel viewModel, JSONObject params, Context context, f4.a.f.a disposables, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.params = params;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public Object d(Object scope, Object completion) {
        // Makes a copy bound to completion and runs its body with p3.r.a. The result is p3.r.a
        // once the request chain is set up.
        return ((AddMyFineRoutine) (Object) f(scope, (p3.w.d) completion)).h(p3.r.a);
    }

    @Override
    public p3.w.d<p3.r> f(Object object, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        AddMyFineRoutine fastAddMyFine = new AddMyFineRoutine(this.viewModel, params, context, disposables, completion);
        fastAddMyFine.scope = (w3.a.a0) object;
        return (p3.w.d<p3.r>) (p3.w.d) fastAddMyFine;
    }

    @Override
    public Object h(Object object) {
        d4.v.w.i3(object);
        // errorMessage is given an empty string before the request. After this, only the failure
        // callback below gives it text.
        this.viewModel.errorMessage.k("");
        final String tag = "PaymentReference";
        ApiClient.INSTANCE.makeCallPostJson("https://mobileapp.transport.example/Live/V2/AddMyFineOption",
                        tag, this.params, true, this.context)
                .c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object userModel) {
                        JSONObject json = (JSONObject) userModel;
                        p3.y.c.j.g(json, "json");
                        try {
                            // selectedState is written only when the status check passes. On any
                            // other status it keeps its earlier value, and no error text is set.
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                viewModel.selectedState.k(json.optString("StatusDescription"));
                            }
                        } catch (Exception ex) {
                            // Failures while reading the response are logged and swallowed, so
                            // they never reach c below.
                            UiHelper.logDebugException("", ex, UiHelper.newBuilder("Rx-Exc-").append(tag).toString());
                        }

                        // Returns the selectedState holder, not the JSON. d below casts its
                        // argument to LiveData and depends on this.
                        return viewModel.selectedState;
                    }
                })
                .d(f4.a.k.a.b_4)
                .g(new f4.a.c() {
                    @Override
                    public void b(f4.a.f.b disposable) {
                        p3.y.c.j.g(disposable, "d");
                        // The handle is kept only when a container was supplied.
                        if (disposables != null) disposables.d(disposable);
                    }

                    @Override
                    public void c(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        viewModel.errorMessage.k(context.getString(R.string.err_general_msg));
                        // A failure puts the general error text in errorMessage and TRUE in
                        // listLoading.
                        viewModel.listLoading.k(Boolean.TRUE);
                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void d(Object userModel) {
                        p3.y.c.j.g((LiveData) userModel, "userModel");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        return p3.r.a;
    }
}
