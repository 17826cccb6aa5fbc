package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Posts the map from UiHelper.emptyMapFor and writes the text under Result.response into
 * serviceText.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.DashboardActivityViewModel$fastFetchSayerCard$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class SayerCardFetch extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final DashboardActivityViewModel viewModel;
    public final Context context;
    public final f4.a.f.a disposables;

    public SayerCardFetch(DashboardActivityViewModel viewModel, Context context, f4.a.f.a disposables, p3.w.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
        this.disposables = disposables;
    }

    // Unlike the other fetches, d builds the new instance itself instead of calling f. Keep both
    // in step if the constructor changes.
    @Override
    public final Object d(Object obj1, Object obj2) {
        p3.w.d completion = (p3.w.d) obj2;
        p3.y.c.j.g(completion, "completion");
        SayerCardFetch localAnnotation = new SayerCardFetch(viewModel, context, disposables, completion);
        localAnnotation.scope = (w3.a.a0) obj1;

        return localAnnotation.h(p3.r.a);
    }

    @Override
    public final Object h(Object arg1) {
        HashMap params1 = UiHelper.emptyMapFor(arg1);
        ApiClient.INSTANCE.makeCallPost("https://api.transport.example/Live/V1/SayerCard", "SayerCard", params1, true,
                        context)
                .c(new f4.a.h.c() {
                                @Override
                                public Object apply(Object arg1) {
                                    p3.y.c.j.g((JSONObject) arg1, "json");
                                    try {
                                        Log.d("Rx-Resp-" + "SayerCard", "" + arg1);
                                        // A non-success status leaves serviceText unchanged.
                                        if (ApiClient.INSTANCE.isStatusCode("SayerCard", (JSONObject) arg1)) {
                                            // "Result" must be an object, otherwise the catch sets
                                            // serviceText to "Failed". A missing "response" key
                                            // gives "" instead.
                                            JSONObject jsonResult1 = ((JSONObject) arg1).getJSONObject("Result");
                                            ApiClient apiClient = ApiClient.INSTANCE;
                                            String str = jsonResult1.optString("response", "");
                                            p3.y.c.j.c(str, "jsonResult.optString(\"response\", \"\")");
                                            String resultMessage =
                                                    apiClient.normalizeString(str);
                                            viewModel.serviceText.k(resultMessage);
                                        }
                                    } catch (Exception exc1) {
                                        UiHelper.logDebugException("", exc1, UiHelper.newBuilder("Rx-Exc-").append("SayerCard").toString());
                                        // "Failed" is the same text used for transport errors
                                        // below, so the two cases look alike to observers.
                                        viewModel.serviceText.k("Failed");
                                    }
                                    // The serviceText holder is emitted on every path.
                                    return viewModel.serviceText;
                                }
                              }).d(f4.a.k.a.b_4).g(new f4.a.c() {
                        @Override
                        public void b(f4.a.f.b disposable) {
                            p3.y.c.j.g(disposable, "d");
                            f4.a.f.a compositeDisposable = disposables;
                            if (compositeDisposable != null) {
                                compositeDisposable.d(disposable);
                            }
                        }

                        @Override
                        public void c(Throwable error) {
                            p3.y.c.j.g(error, "e");
                            // A transport error gives the same "Failed" text as a parse failure.
                            viewModel.serviceText.k("Failed");
                            ApiClient.INSTANCE.logError("SayerCard", error);
                        }

                        @Override
                        public void d(Object arg1) {
                            p3.y.c.j.g((LiveData) arg1, "userModel");
                        }

                        @Override
                        public void onComplete() {
                            Log.i("Rx-Complete", "SayerCard");
                        }
                });
        return p3.r.a;
    }

    @Override
    public final p3.w.d<p3.r> f(Object scopeObject, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        SayerCardFetch newInstance = new SayerCardFetch(viewModel, context, disposables, completion);
        newInstance.scope = (w3.a.a0) scopeObject;
        return (p3.w.d<p3.r>) (p3.w.d) newInstance;
    }
}
