package app.viewmodel;

import android.content.Context;
import android.util.Log;

import com.quasarex.R;
import com.quasarex.model.MyRequestModel;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

/**
 * Fetches the details of a request.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.MyRequestViewModel$fastFetchRequestDetails$1", f = "MyRequestViewModel.kt", l = {}, m = "invokeSuspend")
public final class FastFetchRequestDetailsCoroutine extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final MyRequestViewModel viewModel;
    public final String ticketId;
    public final String followUpId;
    public final Context context;
    public final MyRequestModel model;
    public final f4.a.f.a disposable;

    public FastFetchRequestDetailsCoroutine(MyRequestViewModel myRequestViewModel, String ticketId, String followUpId,
            Context context, MyRequestModel myRequestModel, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = myRequestViewModel;
        this.ticketId = ticketId;
        this.followUpId = followUpId;
        this.context = context;
        this.model = myRequestModel;
        this.disposable = disposable;
    }

    @Override
    public final Object h(Object obj) {
        final String tag = "MyReqDetais";
        HashMap map = UiHelper.emptyMapFor(obj);
        map.put("TicketID", ticketId);
        map.put("SRTAFollowUpID", followUpId);
        viewModel.errorMessage.k("");
        ApiClient.INSTANCE.makeCallPost("https://mobile.transport.example/Live/V1/MyRequestDetails", tag, map, true, context).c(new f4.a.h.c<JSONObject, JSONObject>() {
            @Override
            public JSONObject apply(JSONObject json) {
                try {
                    Log.d("RxResp-" + tag, "" + json);
                    if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                        JSONObject jsonResult = json.getJSONObject("Result");
                        viewModel.toastMessage.k(jsonResult.toString());
                        d4.q.t<MyRequestModel> request = viewModel.request;
                        MyRequestViewModel.parseRequest(viewModel, jsonResult, model);
                        request.k(model);
                        String mode = jsonResult.optString("Mode", "");
                        MyRequestViewModel myRequestViewModel = viewModel;
                        Context context = FastFetchRequestDetailsCoroutine.this.context;
                        List detailList = MyRequestViewModel.buildDetailList(myRequestViewModel, context, jsonResult, mode, followUpId);
                        d4.q.t details = viewModel.details;
                        details.k(detailList);
                    } else {
                        d4.q.t<String> errorMessage = viewModel.errorMessage;
                        ApiClient instance = ApiClient.INSTANCE;
                        Context appContext = context;
                        errorMessage.k(instance.getStatusDescription(appContext, json));
                    }
                } catch (Exception e) {
                    UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(tag).toString());
                    d4.q.t<String> errorMessage = viewModel.errorMessage;
                    ApiClient instance = ApiClient.INSTANCE;
                    Context appContext = context;
                    errorMessage.k(instance.getStatusDescription(appContext, json));
                }
                return json;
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
                ApiClient.INSTANCE.logError(tag, error);
                viewModel.errorMessage.k(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
            }

            @Override
            public void d(Object result) {
                // The details are delivered through the view model's LiveData.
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
        return ((FastFetchRequestDetailsCoroutine) (Object) f(obj, (p3.w.d) obj2)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        FastFetchRequestDetailsCoroutine fastFetchRequestDetails = new FastFetchRequestDetailsCoroutine(viewModel, ticketId, followUpId, context, model, disposable, completion);
        fastFetchRequestDetails.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) fastFetchRequestDetails;
    }
}
