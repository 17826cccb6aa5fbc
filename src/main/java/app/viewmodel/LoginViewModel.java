/*
 * Holds login screen state as LiveData and performs the login request. login clears the arrival
 * flag and the error text, posts the parameters through ApiClient, and maps the reply: on a good
 * status it saves the access token and stores the parsed user with the remember-me, password and
 * notification settings, and otherwise it posts an error. The observer adds the subscription to
 * the disposables, reports stream errors with a general message, and raises the arrival flag when
 * the stream ends. The encryption fields are written by LoginResponseMapper, which reaches its
 * flag through the static accessor.
 */
package app.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.api.ApiClient;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.model.UserModel;

import java.util.HashMap;

import org.json.JSONObject;

public final class LoginViewModel extends androidx.lifecycle.ViewModel {

    /**
     * Entry 0 describes isApiResponseArrived and entry 1 describes isEncryptionApiResponseArrived;
     * each getter reads the entry that matches its field.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class), "isApiResponseArrived",
            "isApiResponseArrived()Landroidx/lifecycle/MutableLiveData;")),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class), "isEncryptionApiResponseArrived",
            "isEncryptionApiResponseArrived()Landroidx/lifecycle/MutableLiveData;"))};

    /**
     * Lazy holder of the login arrival flag; getIsApiResponseArrived reads it through getValue.
     */
    public final kotlin.Lazy isApiResponseArrived$delegate;

    /**
     * Empty string means no error; login resets it to "" on every call before sending the request.
     */
    public final androidx.lifecycle.MutableLiveData<String> errorMessage;

    public final kotlin.Lazy isEncryptionApiResponseArrived$delegate;

    public final androidx.lifecycle.MutableLiveData<String> encryptionErrorMessage;

    public final androidx.lifecycle.MutableLiveData<String> encryptionMessage;

    public final androidx.lifecycle.MutableLiveData<String> outputText;

    /**
     * Static accessors let the anonymous mapper and LoginResponseMapper reach the lazy flags.
     */
    public static final androidx.lifecycle.MutableLiveData access$apiResponseArrivedOf(LoginViewModel viewModel) {
        return viewModel.getIsApiResponseArrived();
    }

    public static final androidx.lifecycle.MutableLiveData access$encryptionResponseArrivedOf(LoginViewModel viewModel) {
        return viewModel.getIsEncryptionApiResponseArrived();
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getIsApiResponseArrived() {
        kotlin.Lazy delegate = this.isApiResponseArrived$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (androidx.lifecycle.MutableLiveData) delegate.getValue();
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getIsEncryptionApiResponseArrived() {
        kotlin.Lazy delegate = this.isEncryptionApiResponseArrived$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[1];
        return (androidx.lifecycle.MutableLiveData) delegate.getValue();
    }

    /**
     * disposables may be null, in which case the subscription is not tracked. userPassword is
     * stored only when rememberMe is true, and showUserNotification is always copied onto the
     * stored user.
     */
    public final void login(io.reactivex.disposables.CompositeDisposable disposables, final HashMap<String, String> hashParams, final Context context, final boolean rememberMe, final String userPassword, final boolean showUserNotification) {
        p3.y.c.j.g(hashParams, "hashParams");
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(userPassword, "userPassword");
        // setValue is the main-thread LiveData setter, so login must be called on the main thread;
        // observers see false here and true once a reply, an error or completion arrives.
        this.getIsApiResponseArrived().setValue(false);
        this.errorMessage.setValue("");
        ApiClient.postWithDefaults(ApiClient.INSTANCE, "https://mobileapp.transit.example/Live/V2/Login", "Login", hashParams, false, context, 8).map(new io.reactivex.functions.Function() {
            @Override
            public Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                p3.y.c.j.g(json, "json");
                try {
                    // Raised for every parsed reply before its status is checked, and raised again
                    // in onComplete, so observers can see true more than once.
                    LoginViewModel.access$apiResponseArrivedOf(LoginViewModel.this).postValue(true);
                    Log.d("Rx-Resp-" + "Login", "response received");
                    if (ApiClient.INSTANCE.isStatusCode("Login", json)) {
                        JSONObject jsonResult = json.getJSONObject("Result");
                        ApiClient apiClient = ApiClient.INSTANCE;
                        p3.y.c.j.c(jsonResult, "jsonResult");
                        // The token is saved before UserInfo is read, so a reply that lacks
                        // UserInfo leaves the token stored while the catch block posts an error.
                        apiClient.saveAccessToken(jsonResult, context);
                        JSONObject jsonUserInfo = jsonResult.getJSONObject("UserInfo");
                        ApiClient userApiClient = ApiClient.INSTANCE;
                        p3.y.c.j.c(jsonUserInfo, "jsonUserInfo");
                        UserModel userModelApi = userApiClient.parseUser(jsonUserInfo);
                        userModelApi.setUserRememberMe(rememberMe);
                        // When rememberMe is false, setUserPassword is not called at all.
                        if (rememberMe) {
                            userModelApi.setUserPassword(userPassword);
                        }
                        userModelApi.setUserShowNotifications(showUserNotification);
                        UserModel.Companion.storeLocalUserModel(context, userModelApi);
                    }
                    else {
                        LoginViewModel.this.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                }
                catch (Exception exception) {
                    UiHelper.logDebugException("", exception, UiHelper.newBuilder("Rx-Exc-").append("Login").toString());
                    LoginViewModel.this.errorMessage.postValue(ApiClient.INSTANCE.getStatusDescription(context, json));
                }
                // The returned LiveData is ignored by onNext; results reach the UI through the
                // stored user model and errorMessage.
                return UserModel.Companion.getLiveDataUserModel();
            }
        }).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                p3.y.c.j.g(d, "d");
                if (disposables != null) {
                    disposables.add(d);
                }
            }

            @Override
            public void onError(Throwable e) {
                p3.y.c.j.g(e, "e");
                // Stream errors show a localized general message instead of a server description,
                // and the flag is raised so the UI stops waiting.
                LoginViewModel.this.errorMessage.postValue(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                LoginViewModel.this.getIsApiResponseArrived().postValue(true);
                ApiClient.INSTANCE.logError("Login", e);
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "Login");
                // After normal completion the flag is raised once more, even though the mapper has
                // already raised it.
                LoginViewModel.access$apiResponseArrivedOf(LoginViewModel.this).postValue(true);
            }

            @Override
            public void onNext(Object userModel) {
                // Each item is only checked and then dropped.
                p3.y.c.j.g((LiveData) userModel, "userModel");
            }
        });
    }

    public LoginViewModel() {
        // Each flag is a kotlin.Lazy fed by its own LiveDataInitializer instance, and the getters
        // read the holder through getValue.
        this.isApiResponseArrived$delegate = d4.v.w.R1(LiveDataInitializer.apiInstance);
        this.errorMessage = new androidx.lifecycle.MutableLiveData<>();
        this.isEncryptionApiResponseArrived$delegate = d4.v.w.R1(LiveDataInitializer.encryptionInstance);
        this.encryptionErrorMessage = new androidx.lifecycle.MutableLiveData<>();
        this.encryptionMessage = new androidx.lifecycle.MutableLiveData<>();
        this.outputText = new androidx.lifecycle.MutableLiveData<>();
    }
}
