/*
 * Fetches the two startup tokens and publishes each outcome through LiveData. fetchGuestToken
 * requests a guest token, stores it through SessionStore and posts it to guestToken.
 * fetchTaxiToken POSTs the caller's parameters, stores the returned access token in
 * SharedPreferences under TAXI_TOKEN and posts it to taxiToken. Both follow one pattern: a map
 * step handles the reply and the error LiveData, and an observer adds its Disposable to the
 * optional CompositeDisposable and turns stream errors into the generic message. The two calls are
 * independent of each other.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.PrefsHelper;
import app.places.SessionStore;
import app.ui.util.UiHelper;
import com.quasarex.R;

import java.util.HashMap;

import org.json.JSONObject;

public final class SplashViewModel extends androidx.lifecycle.ViewModel {
   /**
    * Receives the guest token only on a good status.
    */
   public final androidx.lifecycle.MutableLiveData<String> guestToken = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<String> taxiToken = new androidx.lifecycle.MutableLiveData<>();
   /**
    * Shared by both requests, so a message here may come from either call.
    */
   public final androidx.lifecycle.MutableLiveData<String> error = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<Boolean> success = new androidx.lifecycle.MutableLiveData<>();

   public final void fetchGuestToken(io.reactivex.disposables.CompositeDisposable disposables, Context context) {
      p3.y.c.j.g(context, "context");
      ApiClient.getWithDefaults(ApiClient.INSTANCE, "https://mobileapp.transport.example/Live/V1/GuestUser", "GUEST_USER_TOKEN", null, false, context,
            12).map(new io.reactivex.functions.Function() {
         @Override
         public Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");

            try {
               // The response carries the access token, so only its arrival is logged.
               Log.d("RxResp-" + "GUEST_USER_TOKEN", "response received");
               if (ApiClient.INSTANCE.isStatusCode("GUEST_USER_TOKEN", json)) {
                  // A missing Result yields an empty token, which is still stored and posted.
                  String token = json.optString("Result", "");
                  SessionStore sessionStore = SessionStore.INSTANCE;
                  // The token is stored before it is posted to guestToken.
                  SessionStore.saveAccessToken(context, token);
                  SplashViewModel.this.guestToken.postValue(token);
               } else {
                  SplashViewModel.this.error.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
               }
            } catch (Exception e) {
               UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("GUEST_USER_TOKEN").toString());
               // Reply-handling exceptions post the generic text, not the server description.
               SplashViewModel.this.error.postValue(context.getString(R.string.err_general_msg));
            }

            // Emits the guestToken holder; onNext takes no action on it.
            return SplashViewModel.this.guestToken;
         }
      }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
         @Override
         public void onNext(Object value) {
            p3.y.c.j.g((LiveData) value, "t");
         }

         @Override
         public void onComplete() {
            Log.i("Rx-Complete", "GUEST_USER_TOKEN");
         }

         @Override
         public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            io.reactivex.disposables.CompositeDisposable container = disposables;
            // When disposables is null the request cannot be cancelled from outside.
            if (container != null) {
               container.add(disposable);
            }

         }

         @Override
         public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Stream failures post the generic message from the Context and log the throwable
            // under the same tag.
            SplashViewModel.this.error.postValue(context.getString(R.string.err_general_msg));
            ApiClient.INSTANCE.logError("GUEST_USER_TOKEN", e);
         }
      });
   }

   public final void fetchTaxiToken(io.reactivex.disposables.CompositeDisposable disposables, Context context, HashMap<String, String> hashParams) {
      p3.y.c.j.g(context, "context");
      p3.y.c.j.g(hashParams, "hashParams");
      ApiClient.INSTANCE.makeCallPost("https://mobileapp.transport.example/Live/V1/TaxiToken", "GET_TAXI_TOKEN", hashParams, true, context)
            .map(new io.reactivex.functions.Function() {
         @Override
         public Object apply(Object response) {
            JSONObject json = (JSONObject) response;
            p3.y.c.j.g(json, "json");

            try {
               // The response carries the access token, so only its arrival is logged.
               Log.d("RxResp-" + "GET_TAXI_TOKEN", "response received");
               if (ApiClient.INSTANCE.isStatusCode("GET_TAXI_TOKEN", json)) {
                  SessionStore sessionStore = SessionStore.INSTANCE;
                  // optJSONObject gives null when Result is missing or not an object; the
                  // following optString call then throws and lands in the catch with the generic
                  // message.
                  String accessToken = json.optJSONObject("Result").optString("AccessToken");
                  if (accessToken != null) {
                     p3.y.c.j.g("TAXI_TOKEN", "key");
                     p3.y.c.j.g(accessToken, "value");
                     // Written only when PrefsHelper.prefs has been set; otherwise the token is
                     // posted but not stored.
                     SharedPreferences prefs = PrefsHelper.prefs;
                     if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        p3.y.c.j.c(editor, "editor");
                        editor.putString("TAXI_TOKEN", accessToken);
                        // apply writes in the background, so the stored value may land after
                        // taxiToken is posted.
                        editor.apply();
                     }
                  }

                  // A missing AccessToken key posts an empty string, since optString defaults to
                  // "".
                  SplashViewModel.this.taxiToken.postValue(json.optJSONObject("Result").optString("AccessToken"));
               } else {
                  SplashViewModel.this.error.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
               }
            } catch (Exception e) {
               UiHelper.logDebugException("", e, UiHelper.newBuilder("Exc_").append("GET_TAXI_TOKEN").toString());
               SplashViewModel.this.error.postValue(context.getString(R.string.err_general_msg));
            }

            // Emits the taxiToken holder; onNext takes no action on it.
            return SplashViewModel.this.taxiToken;
         }
      }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
         @Override
         public void onNext(Object value) {
            p3.y.c.j.g((LiveData) value, "t");
         }

         @Override
         public void onComplete() {
            Log.i("Rx-Complete", "GET_TAXI_TOKEN");
         }

         @Override
         public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            p3.y.c.j.g(disposable, "d");
            io.reactivex.disposables.CompositeDisposable container = disposables;
            if (container != null) {
               container.add(disposable);
            }

         }

         @Override
         public void onError(Throwable e) {
            p3.y.c.j.g(e, "e");
            // Same generic message and logging as the guest-token path, under the GET_TAXI_TOKEN
            // tag.
            SplashViewModel.this.error.postValue(context.getString(R.string.err_general_msg));
            ApiClient.INSTANCE.logError("GET_TAXI_TOKEN", e);
         }
      });
   }
}
