/*
 * A callback that takes a device token and sends it with the current user's id, the device type
 * Android and a version number, as a POST under the event tag FCM_TO_SERVER. The answer passes
 * through LogResponseMapper2 and is observed on Schedulers.io() by a JsonLogObserver that receives
 * this sender.
 */
package app.viewmodel;

import android.content.Context;

import app.api.ApiClient;

import com.quasarex.model.UserModel;

import java.util.HashMap;

public final class DeviceTokenSender extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final Context context;
    public final io.reactivex.disposables.CompositeDisposable disposable;

    @Override
    public kotlin.Unit invoke(String value) {
        String token = (String) value;
        HashMap jsonReq = new HashMap();
        // An absent user model or user id is sent as the empty string rather than leaving the
        // field out.
        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
        String userId = userModel != null ? userModel.getUserId() : null;
        if(userId == null) {
            userId = "";
        }

        jsonReq.put("UserId", userId);
        jsonReq.put("DeviceType", "Android");
        String token1 = token;
        // A null token likewise becomes "", so all four request fields are always present.
        if(token == null) {
            token1 = "";
        }

        jsonReq.put("DeviceToken", token1);
        jsonReq.put("DeviceVersion", String.valueOf(11));
        ApiClient.INSTANCE.makeCallPost("https://api.transit.example/Live/V1/DeviceToken", "FCM_TO_SERVER", jsonReq, true, context).map(new LogResponseMapper2("FCM_TO_SERVER")).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new JsonLogObserver(this, "FCM_TO_SERVER"));
        return kotlin.Unit.INSTANCE;
    }

    public DeviceTokenSender(Context context, io.reactivex.disposables.CompositeDisposable disposable) {
        super(1);
        this.context = context;
        this.disposable = disposable;
    }
}
