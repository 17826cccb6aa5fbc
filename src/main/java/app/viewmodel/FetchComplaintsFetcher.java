package app.viewmodel;

import android.content.Context;
import android.util.Log;

import app.api.ApiClient;
import app.api.ModelParser;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.MyRequestModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@p3.w.j.a.e(
   c = "com.quasarex.viewmodel.MyRequestViewModel$fastFetchMyComplaints$1",
   f = "MyRequestViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchComplaintsFetcher extends p3.w.j.a.h implements p3.y.b.p<w3.a.a0, p3.w.d<? super p3.r>, Object> {
   public w3.a.a0 scope;
   public final MyRequestViewModel $receiver;
   public final int $page;
   public final String $userId;
   public final Context $context;
   public final f4.a.f.a $callback;

   public FetchComplaintsFetcher(MyRequestViewModel receiver, int page, String userId, Context context, f4.a.f.a callback, p3.w.d completion) {
      super(2, completion);
      this.$receiver = receiver;
      this.$page = page;
      this.$userId = userId;
      this.$context = context;
      this.$callback = callback;
   }

   @Override
   public final p3.w.d<p3.r> f(Object scope, p3.w.d<?> completion) {
      p3.y.c.j.g(completion, "completion");
      FetchComplaintsFetcher fetcher = new FetchComplaintsFetcher(this.$receiver, this.$page, this.$userId, this.$context, this.$callback, completion);
      fetcher.scope = (w3.a.a0) scope;
      return (p3.w.d<p3.r>) (p3.w.d) fetcher;
   }

   @Override
   public final Object d(Object scope, Object completion) {
      return ((FetchComplaintsFetcher) (Object) this.f(scope, (p3.w.d) completion)).h(p3.r.a);
   }

   @Override
   public final Object h(Object result) {
      d4.v.w.i3(result);
      // The tag includes the page, e.g. page 3 gives "FetchMyRequests_3", so each page logs
      // separately.
      String tag = "FetchMyRequests_" + this.$page;
      HashMap map = new HashMap<>();
      map.put("UserID", this.$userId);
      map.put("PageNo", "" + this.$page);
      // Any earlier error is cleared before the new request.
      this.$receiver.errorMessage.k("");
      ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V2/MyComplaint", tag, map, true, this.$context).c(new f4.a.h.c() {
         @Override
         public Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");

            try {
               Log.d("RxResp-" + tag, "" + json);
               if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                  // A missing "Result" or "Data" throws into the outer catch.
                  JSONObject resultObject = json.getJSONObject("Result");

                  // Paging metadata is optional. A failure here is only logged, and the Data array
                  // is still read.
                  try {
                     if (resultObject.has("Metadata")) {
                        JSONArray metadata = resultObject.getJSONArray("Metadata");
                        if (metadata.length() > 0) {
                           JSONObject firstMetadata = metadata.getJSONObject(0);
                           // A MORERECORDPRESENT of 1 or more means more pages exist. A value of 0
                           // or no value means none.
                           FetchComplaintsFetcher.this.$receiver.hasMorePages.k(firstMetadata.optInt("MORERECORDPRESENT", 0) >= 1);
                        }
                     }
                  } catch (Exception pagingError) {
                     Log.d("Exc_Paging", "" + pagingError);
                  }

                  ArrayList list = new ArrayList<>();
                  JSONArray data = resultObject.getJSONArray("Data");
                  // Data is parsed again from its JSON text. A null result leaves requests
                  // unchanged.
                  List<Object> parsed = (List) ModelParser.instance.listAdapter(MyRequestModel.class).fromJson("" + data);
                  if (parsed != null) {
                     list.addAll((ArrayList) parsed);
                     // requests receives only this page's items, not a list built up across pages.
                     FetchComplaintsFetcher.this.$receiver.requests.k(list);
                  }
               } else if (FetchComplaintsFetcher.this.$page == 1) {
                  FetchComplaintsFetcher.this.$receiver.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(FetchComplaintsFetcher.this.$context, json));
               }
            } catch (Exception e) {
               UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(tag).toString());
               FetchComplaintsFetcher fetcher = FetchComplaintsFetcher.this;
               if (fetcher.$page == 1) {
                  fetcher.$receiver.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(fetcher.$context, json));
               }
            }

            return json;
         }
      }).d(f4.a.k.a.b_4).g(new f4.a.c() {
         @Override
         public void b(f4.a.f.b disposable) {
            p3.y.c.j.g(disposable, "d");
            f4.a.f.a callback = FetchComplaintsFetcher.this.$callback;
            if (callback != null) {
               callback.d(disposable);
            }

         }

         @Override
         public void c(Throwable e) {
            p3.y.c.j.g(e, "e");
            ApiClient.INSTANCE.logError(tag, e);
            FetchComplaintsFetcher fetcher = FetchComplaintsFetcher.this;
            if (fetcher.$page == 1) {
               fetcher.$receiver.errorMessage.k(LocaleUtils.INSTANCE.getStringForDeviceLocale(fetcher.$context, R.string.err_general_msg));
            }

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
