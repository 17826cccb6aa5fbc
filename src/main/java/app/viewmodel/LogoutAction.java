package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;

/**
 * Sends the logout request for the given username.
 */
public final class LogoutAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<l4.a.a.a<Context>, kotlin.Unit> {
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
    public Object invoke(Object receiver) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Username", username);
        ApiClient.INSTANCE.makeCallPost("https://mobile.transport.example/Live/V1/Logout?", "LogOut", hashMap, true, context)
                .c(new BooleanResponseHandler<>(this, "LogOut"))
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .g(new LogoutObserver(this, "LogOut"));
        return kotlin.Unit.INSTANCE;
    }
}
