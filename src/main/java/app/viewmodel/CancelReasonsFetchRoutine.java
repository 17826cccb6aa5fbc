package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.CancelReasonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

@SuppressWarnings({"ClassEscapesDefinedScope", "UnnecessaryLocalVariable"})
@p3.w.j.a.e(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastFetchCancelReasons$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelReasonsFetchRoutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final TaxiBookingViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposables;

    // There is no params argument. The request body comes only from UiHelper.emptyMapFor.
    public CancelReasonsFetchRoutine(TaxiBookingViewModel viewModel, Context context, f4.a.f.a disposables, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public Object d(Object scope, Object completion) {
        // Makes a copy bound to completion and runs its body at once with p3.r.a.
        return ((CancelReasonsFetchRoutine) (Object) f(scope, (p3.w.d) completion)).h(p3.r.a);
    }

    @Override
    public p3.w.d<p3.r> f(Object object, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        CancelReasonsFetchRoutine fastFetchCancelReasons = new CancelReasonsFetchRoutine(this.viewModel, context, disposables, completion);
        fastFetchCancelReasons.scope = (w3.a.a0) object;
        return (p3.w.d<p3.r>) (p3.w.d) fastFetchCancelReasons;
    }

    @Override
    public Object h(Object object) {
        final HashMap<String, String> map = UiHelper.emptyMapFor(object);
        final String tag = "CancelReasons";
        // No error text is set anywhere in this routine. A failed status is ignored and errors are
        // only logged.
        ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/TaxiCancellation", tag, map, true, context)
                .c(new f4.a.h.c() {
                    @Override
                    public Object apply(Object object) {
                        final JSONObject json = (JSONObject) object;
                        p3.y.c.j.g(json, "json");
                        try {
                            Log.d("RxResp-" + tag, "" + json);
                            if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                                // getJSONArray throws when Result is missing or is not an array.
                                // The catch below then leaves cancelReasonsLiveData unchanged.
                                final JSONArray array = json.getJSONArray("Result");

                                // A new list is built on every call. If the adapter returns null,
                                // an empty list is written instead of null.
                                final ArrayList<CancelReasonModel> list = new ArrayList<>();
                                @SuppressWarnings("unchecked") final List<CancelReasonModel> response1 = (List<CancelReasonModel>) ModelParser.instance
                                        .listAdapter(CancelReasonModel.class).fromJson(array + "");
                                if (response1 != null) list.addAll(response1);
                                viewModel.cancelReasonsLiveData.k(list);
                            }
                        } catch (Exception ex) {
                            UiHelper.logDebugException("", ex, UiHelper.newBuilder("Exc_").append(tag).toString());
                        }

                        // The raw response is returned so that the cast to JSONObject in d below
                        // holds.
                        return json;
                    }
                })
                .d(f4.a.k.a.b_4)
                .g(new f4.a.c() {
                    @Override
                    public void b(f4.a.f.b disposable) {
                        p3.y.c.j.g(disposable, "d");
                        if (disposables != null) disposables.d(disposable);
                    }

                    @Override
                    public void c(Throwable e) {
                        p3.y.c.j.g(e, "e");
                        ApiClient.INSTANCE.logError(tag, e);
                    }

                    @Override
                    public void d(Object value) {
                        p3.y.c.j.g((JSONObject) value, "t");
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Rx-Complete", tag);
                    }
                });
        return p3.r.a;
    }
}
