package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.ui.util.UiHelper;

import org.json.JSONObject;

/**
 * Coroutine body that posts requestParams as JSON for the fine dashboard count and publishes the
 * Result object through lookupResult.
 */
public final class FineCountFetchJob extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {

    public final f4.a.f.a                 disposables;
    public w3.a.a0                        scope;

    public final Context                  context;

    public final JSONObject               requestParams;

    public final FineEnquiryViewModel     viewModel;

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        // Cleared before each request so an earlier "1" is not read as a failure of this one.
        viewModel.errorMessage.k("");
        String tag = "FineDashboardCount";
        ApiClient.INSTANCE.makeCallPostJson("https://gateway.example/Live/V2/FineDashboardCount", tag, requestParams, true, context).c(new f4.a.h.c() {
            @Override
            public Object apply(Object obj) {
                JSONObject json = (JSONObject) obj;
                p3.y.c.j.g(json, "json");
                try {
                    // listLoading receives true on every reply and on transport errors, before the
                    // status is checked.
                    viewModel.listLoading.k(true);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        JSONObject result = json.getJSONObject("Result");
                        viewModel.lookupResult.k(result);
                    } else {
                        // "1" is the failure marker. It is set alike on a failed status, a parse
                        // error and a transport error.
                        viewModel.errorMessage.k("1");
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.stringBuilderOf("Rx-Exc-").append(tag).toString());
                    viewModel.errorMessage.k("1");
                }
                // This value is what downstream receives. The Result itself goes out only through
                // lookupResult.
                return viewModel.fineList;
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override
            public void b(f4.a.f.b d) {
                p3.y.c.j.g(d, "d");
                f4.a.f.a apiRequest = disposables;
                if (apiRequest != null) {
                    apiRequest.d(d);
                }
            }

            @Override
            public void c(Throwable e) {
                p3.y.c.j.g(e, "e");
                viewModel.errorMessage.k("1");
                viewModel.listLoading.k(true);
                ApiClient.INSTANCE.logError(tag, e);
            }

            @Override
            public void d(Object o) {
                p3.y.c.j.g((LiveData) o, "userModel");
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
        return p3.r.a;
    }

    public FineCountFetchJob(FineEnquiryViewModel fineListViewModel, JSONObject requestJson, Context context,
                             f4.a.f.a apiRequest, p3.w.d continuation) {
        super(2, continuation);
        viewModel     = fineListViewModel;
        requestParams = requestJson;
        this.context  = context;
        this.disposables  = apiRequest;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((FineCountFetchJob) (Object) f(obj, (p3.w.d) obj2)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object value, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        FineCountFetchJob instance = new FineCountFetchJob(this.viewModel, this.requestParams, this.context,
                this.disposables, completion);
        instance.scope = (w3.a.a0) value;
        return (p3.w.d<p3.r>) (p3.w.d) instance;
    }
}
