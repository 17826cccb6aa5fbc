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

public final class LoginViewModel extends d4.q.b0 {

    public static final p3.a.k[] delegatedProperties = {p3.y.c.y.d(new p3.y.c.s(p3.y.c.y.a(LoginViewModel.class), "isApiResponseArrived",
            "isApiResponseArrived()Landroidx/lifecycle/MutableLiveData;")),
            p3.y.c.y.d(new p3.y.c.s(p3.y.c.y.a(LoginViewModel.class), "isEncryptionApiResponseArrived",
            "isEncryptionApiResponseArrived()Landroidx/lifecycle/MutableLiveData;"))};

    public final p3.f isApiResponseArrived$delegate;

    public final d4.q.t<String> errorMessage;

    public final p3.f isEncryptionApiResponseArrived$delegate;

    public final d4.q.t<String> encryptionErrorMessage;

    public final d4.q.t<String> encryptionMessage;

    public final d4.q.t<String> outputText;

    public static final d4.q.t access$apiResponseArrivedOf(LoginViewModel viewModel) {
        return viewModel.getIsApiResponseArrived();
    }

    public static final d4.q.t access$encryptionResponseArrivedOf(LoginViewModel viewModel) {
        return viewModel.getIsEncryptionApiResponseArrived();
    }

    public final d4.q.t<Boolean> getIsApiResponseArrived() {
        p3.f delegate = this.isApiResponseArrived$delegate;
        p3.a.k property = delegatedProperties[0];
        return (d4.q.t) delegate.getValue();
    }

    public final d4.q.t<Boolean> getIsEncryptionApiResponseArrived() {
        p3.f delegate = this.isEncryptionApiResponseArrived$delegate;
        p3.a.k property = delegatedProperties[1];
        return (d4.q.t) delegate.getValue();
    }

    public final void login(f4.a.f.a disposables, final HashMap<String, String> hashParams, final Context context, final boolean rememberMe, final String userPassword, final boolean showUserNotification) {
        p3.y.c.j.g(hashParams, "hashParams");
        p3.y.c.j.g(context, "context");
        p3.y.c.j.g(userPassword, "userPassword");
        this.getIsApiResponseArrived().j(false);
        this.errorMessage.j("");
        ApiClient.postWithDefaults$default(ApiClient.INSTANCE, "https://mobileapp.transit.example/Live/V2/Login", "Login", hashParams, false, context, 8).c(new f4.a.h.c() {
            @Override
            public Object apply(Object o) {
                JSONObject json = (JSONObject) o;
                p3.y.c.j.g(json, "json");
                try {
                    LoginViewModel.access$apiResponseArrivedOf(LoginViewModel.this).k(true);
                    Log.d("Rx-Resp-" + "Login", "response received");
                    if (ApiClient.INSTANCE.isStatusCode("Login", json)) {
                        JSONObject jsonResult = json.getJSONObject("Result");
                        ApiClient apiClient = ApiClient.INSTANCE;
                        p3.y.c.j.c(jsonResult, "jsonResult");
                        apiClient.saveAccessToken(jsonResult, context);
                        JSONObject jsonUserInfo = jsonResult.getJSONObject("UserInfo");
                        ApiClient userApiClient = ApiClient.INSTANCE;
                        p3.y.c.j.c(jsonUserInfo, "jsonUserInfo");
                        UserModel userModelApi = userApiClient.parseUser(jsonUserInfo);
                        userModelApi.setUserRememberMe(rememberMe);
                        if (rememberMe) {
                            userModelApi.setUserPassword(userPassword);
                        }
                        userModelApi.setUserShowNotifications(showUserNotification);
                        UserModel.Companion.storeLocalUserModel(context, userModelApi);
                    }
                    else {
                        LoginViewModel.this.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                    }
                }
                catch (Exception exception) {
                    UiHelper.logDebugException("", exception, UiHelper.newBuilder("Rx-Exc-").append("Login").toString());
                    LoginViewModel.this.errorMessage.k(ApiClient.INSTANCE.getStatusDescription(context, json));
                }
                return UserModel.Companion.getLiveDataUserModel();
            }
        }).d(f4.a.k.a.b_4).g(new f4.a.c() {
            @Override
            public void b(f4.a.f.b d) {
                p3.y.c.j.g(d, "d");
                if (disposables != null) {
                    disposables.d(d);
                }
            }

            @Override
            public void c(Throwable e) {
                p3.y.c.j.g(e, "e");
                LoginViewModel.this.errorMessage.k(LocaleUtils.getStringForDeviceLocale(context, R.string.err_general_msg));
                LoginViewModel.this.getIsApiResponseArrived().k(true);
                ApiClient.INSTANCE.logError("Login", e);
            }

            @Override
            public void onComplete() {
                Log.i("Rx-Complete", "Login");
                LoginViewModel.access$apiResponseArrivedOf(LoginViewModel.this).k(true);
            }

            @Override
            public void d(Object userModel) {
                p3.y.c.j.g((LiveData) userModel, "userModel");
            }
        });
    }

    public LoginViewModel() {
        this.isApiResponseArrived$delegate = d4.v.w.R1(LiveDataInitializer.apiInstance);
        this.errorMessage = new d4.q.t<>();
        this.isEncryptionApiResponseArrived$delegate = d4.v.w.R1(LiveDataInitializer.encryptionInstance);
        this.encryptionErrorMessage = new d4.q.t<>();
        this.encryptionMessage = new d4.q.t<>();
        this.outputText = new d4.q.t<>();
    }
}
