package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Task that posts a taxi booking to the dispatch endpoint; the job number goes to statusLiveData,
 * any message to messageLiveData.
 */
@p3.w.j.a.e(c = "com.quasarex.viewmodel.TaxiBookingViewModel$fastBookTaxi$1", f = "TaxiBookingViewModel.kt", l = {}, m = "invokeSuspend")
public final class BookTaxiTask extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
    public w3.a.a0 scope;
    public final TaxiBookingViewModel viewModel;
    public final Context context;
    public final HashMap params;
    public final f4.a.f.a disposable;

    public BookTaxiTask(TaxiBookingViewModel taxiBookingViewModel, Context context, HashMap hashMap, f4.a.f.a disposable, p3.w.d completion) {
        super(2, completion);
        this.viewModel = taxiBookingViewModel;
        this.context = context;
        this.params = hashMap;
        this.disposable = disposable;
    }

    @Override
    public final Object d(w3.a.a0 coroutineScope, p3.w.d<? super p3.r> completion) {
        return ((BookTaxiTask) (Object) f(coroutineScope, completion)).h(p3.r.a);
    }

    @Override
    public final p3.w.d<p3.r> f(Object obj, p3.w.d<?> completion) {
        p3.y.c.j.g(completion, "completion");
        BookTaxiTask bookTaxiTask = new BookTaxiTask(this.viewModel, this.context, this.params, this.disposable, completion);
        bookTaxiTask.scope = (w3.a.a0) obj;
        return (p3.w.d<p3.r>) (p3.w.d) bookTaxiTask;
    }

    @Override
    public final Object h(Object obj) {
        d4.v.w.i3(obj);
        this.viewModel.messageLiveData.k("");
        // Uses postTaxiWithDefaults against the dispatch host, not makeCallPost against Live/V1.
        ApiClient.postTaxiWithDefaults(ApiClient.INSTANCE, "https://ebooking.transit.example:9101/taxidispatch/book", "BookTaxi", this.params, false, this.context, 8).c(new ResponseMapper()).d(f4.a.k.a.b_4).g(new ResponseObserver());
        return p3.r.a;
    }

    public final class ResponseMapper implements f4.a.h.c {

        @Override
        public Object apply(Object obj) {
            JSONObject json = (JSONObject) obj;
            p3.y.c.j.g(json, "json");
            try {
                Log.d("RxResp-" + "BookTaxi", "" + json);
                // Success here is judged by isSuccessResult, not the isStatusCode check used by
                // the Live/V1 replies.
                if (ApiClient.INSTANCE.isSuccessResult("BookTaxi", json)) {
                    // A successful reply without jobNo yields an empty string rather than an
                    // error.
                    BookTaxiTask.this.viewModel.statusLiveData.k(json.optString("jobNo", ""));
                } else {
                    // Any unsuccessful reply shows one fixed localized text; the server's own
                    // message is not used on this path.
                    BookTaxiTask.this.viewModel.messageLiveData.k(LocaleUtils.getStringForDeviceLocale(BookTaxiTask.this.context, R.string.err_taxi_booking_not_available_msg));
                }
            } catch (Exception e) {
                UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("BookTaxi").toString());
                BookTaxiTask bookTaxiTask = BookTaxiTask.this;
                // Only the exception path derives the message from the reply, through
                // getErrorMessage.
                bookTaxiTask.viewModel.messageLiveData.k(ApiClient.INSTANCE.getErrorMessage(bookTaxiTask.context, json, false));
            }
            return json;
        }
    }

    public final class ResponseObserver implements f4.a.c {

        @Override
        public void onComplete() {
            Log.i("Rx-Complete", "BookTaxi");
        }

        @Override
        public void c(Throwable th) {
            p3.y.c.j.g(th, "e");
            BookTaxiTask bookTaxiTask = BookTaxiTask.this;
            // Stream errors pick the general message when the device reports a connection, and the
            // connection message when it does not.
            bookTaxiTask.viewModel.messageLiveData.k(LocaleUtils.getStringForDeviceLocale(bookTaxiTask.context, ConnectivityLiveData.isNetworkConnected() ? R.string.err_general_msg : R.string.err_connection));
            ApiClient.INSTANCE.logError("BookTaxi", th);
        }

        @Override
        public void d(Object obj) {
            p3.y.c.j.g((JSONObject) obj, "t");
        }

        @Override
        public void b(f4.a.f.b d) {
            p3.y.c.j.g(d, "d");
            f4.a.f.a disposable = BookTaxiTask.this.disposable;
            if (disposable != null) {
                disposable.d(d);
            }
        }
    }
}
