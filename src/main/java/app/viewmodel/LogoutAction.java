/*
 * Background block, run with an AnkoAsyncContext receiver, that posts the username to the logout
 * endpoint and returns without waiting for the answer. BooleanResponseHandler and LogoutObserver
 * both receive this action and reach the SplashViewModel and context through its fields. The
 * receiver itself is not used.
 */
package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;

/**
 * Sends the logout request for the given username.
 */
public final class LogoutAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<Context>, kotlin.Unit> {
    public final SplashViewModel viewModel;
    public final String username;
    public final Context context;

    public LogoutAction(SplashViewModel splashViewModel, String username, Context context) {
        super(1);
        this.viewModel = splashViewModel;
        this.username = username;
        this.context = context;
    }

    @Override
    public kotlin.Unit invoke(org.jetbrains.anko.AnkoAsyncContext<Context> receiver) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Username", username);
        // LogoutObserver takes no CompositeDisposable, so this subscription is not added to any
        // composite.
        ApiClient.INSTANCE.makeCallPost("https://mobile.transport.example/Live/V1/Logout?", "LogOut", hashMap, true, context)
                .map(new BooleanResponseHandler<>(this, "LogOut"))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new LogoutObserver(this, "LogOut"));
        return kotlin.Unit.INSTANCE;
    }
}
