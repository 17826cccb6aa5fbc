package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.model.ComplaintModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiClient;
import app.api.ModelParser;
import app.ui.util.UiHelper;

/**
 * Fetches the list of complaints from the API.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.ComplaintInputsActivityViewModel$fastFetchComplaintListTransport$1", f = "ComplaintInputsActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchComplaintListCoroutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final ComplaintSubmitViewModel viewModel;
    public final int mode;
    public final Context context;
    public final f4.a.f.a disposable;

    public FastFetchComplaintListCoroutine(ComplaintSubmitViewModel complaintSubmitViewModel, int mode, Context context,
            f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = complaintSubmitViewModel;
        this.mode = mode;
        this.context = context;
        this.disposable = disposable;
    }

    @Override
    public final Object h(Object obj) {
        final String tag = "ComplaintList";
        HashMap map = UiHelper.emptyMapFor(obj);
        map.put("Mode", "" + mode);
        ApiClient.INSTANCE.makeCallPost("https://mobile.transport.example/Live/V1/TaxiType", tag, map, true, context).c(new f4.a.h.c<JSONObject, d4.q.t<List<ComplaintModel>>>() {
            @Override
            public d4.q.t<List<ComplaintModel>> apply(JSONObject json) {
                try {
                    viewModel.isSuccessLiveData.k(true);
                    Log.d("Rx-Resp-" + tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        ArrayList arrayList = new ArrayList();
                        JSONArray jsonArray = json.getJSONArray("Result");
                        List<Object> list = (List) ModelParser.listAdapter(ComplaintModel.class).fromJson("" + jsonArray);
                        if (list != null) {
                            arrayList.addAll((ArrayList) list);
                        }
                        viewModel.complaintsLiveData.k(arrayList);
                    }
                } catch (Exception e) {
                    String prefix = "Rx-Exc-";
                    StringBuilder builder = UiHelper.newBuilder(prefix);
                    builder.append(tag);
                    UiHelper.logDebugException("", e, builder.toString());
                }
                return viewModel.complaintsLiveData;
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
                viewModel.isSuccessLiveData.k(true);
                ApiClient.INSTANCE.logError(tag, error);
            }

            @Override
            public void d(Object result) {
                // The result is delivered through complaintsLiveData.
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", tag);
            }
        });
        return p3.r.a;
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((FastFetchComplaintListCoroutine) (Object) f(obj, (p3.w.d) obj2)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        FastFetchComplaintListCoroutine fastFetchComplaintListTransport = new FastFetchComplaintListCoroutine(viewModel, mode, context, disposable, completion);
        fastFetchComplaintListTransport.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) fastFetchComplaintListTransport;
    }
}
