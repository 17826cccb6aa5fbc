/*
 * Coroutine body that loads one page of complaint requests into MyRequestViewModel. invokeSuspend
 * clears errorMessage, posts the user id and page number, and maps the JSON reply. The Metadata
 * block's MORERECORDPRESENT drives hasMorePages, and the Data array is parsed into MyRequestModel
 * items posted to requests. Errors reach errorMessage only for page 1, so a failed later page
 * posts no error text. The Rx subscription joins the optional CompositeDisposable so the caller
 * can cancel it.
 */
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

@kotlin.coroutines.jvm.internal.DebugMetadata(
   c = "com.quasarex.viewmodel.MyRequestViewModel$fastFetchMyComplaints$1",
   f = "MyRequestViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class FetchComplaintsFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
   public kotlinx.coroutines.CoroutineScope scope;
   public final MyRequestViewModel $receiver;
   // Page number sent as PageNo; only page 1 may post error text.
   public final int $page;
   public final String $userId;
   public final Context $context;
   public final io.reactivex.disposables.CompositeDisposable $callback;

   public FetchComplaintsFetcher(MyRequestViewModel receiver, int page, String userId, Context context, io.reactivex.disposables.CompositeDisposable callback, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$receiver = receiver;
      this.$page = page;
      this.$userId = userId;
      this.$context = context;
      this.$callback = callback;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object scope, kotlin.coroutines.Continuation<?> completion) {
      p3.y.c.j.g(completion, "completion");
      // Copies the captured arguments into a new instance for each launch.
      FetchComplaintsFetcher fetcher = new FetchComplaintsFetcher(this.$receiver, this.$page, this.$userId, this.$context, this.$callback, completion);
      fetcher.scope = (kotlinx.coroutines.CoroutineScope) scope;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) fetcher;
   }

   @Override
   public final Object invoke(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
      return ((FetchComplaintsFetcher) (Object) this.create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      d4.v.w.i3(result);
      // The tag carries the page, e.g. page 2 gives FetchMyRequests_2, so log lines of different
      // page loads stay apart.
      String tag = "FetchMyRequests_" + this.$page;
      HashMap map = new HashMap<>();
      map.put("UserID", this.$userId);
      map.put("PageNo", "" + this.$page);
      // Cleared before the call so a message from an earlier request is not left in place.
      this.$receiver.errorMessage.postValue("");
      ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V2/MyComplaint", tag, map, true, this.$context).map(new io.reactivex.functions.Function() {
         @Override
         public Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");

            try {
               Log.d("RxResp-" + tag, "" + json);
               if (ApiClient.INSTANCE.isStatusCode(tag, json)) {
                  JSONObject resultObject = json.getJSONObject("Result");

                  // Paging metadata is read in its own try, so a malformed Metadata block is only
                  // logged and Data is still parsed.
                  try {
                     if (resultObject.has("Metadata")) {
                        JSONArray metadata = resultObject.getJSONArray("Metadata");
                        if (metadata.length() > 0) {
                           JSONObject firstMetadata = metadata.getJSONObject(0);
                           // A MORERECORDPRESENT of 1 or more means more pages. A missing key
                           // counts as 0 and gives false. An empty Metadata array posts nothing,
                           // leaving the previous value.
                           FetchComplaintsFetcher.this.$receiver.hasMorePages.postValue(firstMetadata.optInt("MORERECORDPRESENT", 0) >= 1);
                        }
                     }
                  } catch (Exception pagingError) {
                     Log.d("Exc_Paging", "" + pagingError);
                  }

                  // The posted list holds only this page's items.
                  ArrayList list = new ArrayList<>();
                  JSONArray data = resultObject.getJSONArray("Data");
                  // Data is turned back into a string and parsed with the ModelParser list
                  // adapter; a null result posts nothing.
                  List<Object> parsed = (List) ModelParser.instance.listAdapter(MyRequestModel.class).fromJson("" + data);
                  if (parsed != null) {
                     list.addAll((ArrayList) parsed);
                     FetchComplaintsFetcher.this.$receiver.requests.postValue(list);
                  }
               } else if (FetchComplaintsFetcher.this.$page == 1) {
                  FetchComplaintsFetcher.this.$receiver.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(FetchComplaintsFetcher.this.$context, json));
               }
            } catch (Exception e) {
               UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append(tag).toString());
               FetchComplaintsFetcher fetcher = FetchComplaintsFetcher.this;
               if (fetcher.$page == 1) {
                  fetcher.$receiver.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(fetcher.$context, json));
               }
            }

            // Emits the raw JSON; onNext takes no action on it.
            return json;
         }
      }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
         @Override
         public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            io.reactivex.disposables.CompositeDisposable callback = FetchComplaintsFetcher.this.$callback;
            if (callback != null) {
               callback.add(disposable);
            }

         }

         @Override
         public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            ApiClient.INSTANCE.logError(tag, e);
            FetchComplaintsFetcher fetcher = FetchComplaintsFetcher.this;
            if (fetcher.$page == 1) {
               fetcher.$receiver.errorMessage.postValue(LocaleUtils.INSTANCE.getStringForDeviceLocale(fetcher.$context, R.string.err_general_msg));
            }

         }

         @Override
         public void onNext(Object value) {
            p3.y.c.j.g((JSONObject) value, "t");
         }

         @Override
         public void onComplete() {
            Log.i("Rx-Complete", tag);
         }
      });
      // Returns right away; the request completes on Rx schedulers.
      return kotlin.Unit.INSTANCE;
   }
}
