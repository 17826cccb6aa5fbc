package app.viewmodel;

import android.content.Context;

import java.util.HashMap;

import app.api.ApiClient;

/**
 * Sends the logout request for the given username.
 */
public final class LogoutAction extends p3.y.c.k implements p3.y.b.l<l4.a.a.a<Context>, p3.r> {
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
                .d(f4.a.k.a.b_4)
                .g(new LogoutObserver(this, "LogOut"));
        return p3.r.a;
    }
}
