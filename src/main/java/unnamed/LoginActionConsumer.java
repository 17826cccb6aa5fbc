/*
 * RxJava consumer holding the LoginActivity, where mode picks the login screen action run on each
 * emission. Mode 0 validates the user name and password fields and, when both are non-blank and
 * the device is online, starts the encryption request whose result feeds the LoginViewModel; mode
 * 1 opens RegisterActivity, mode 2 opens ForgotPassActivity, and mode 3 flips the remember-me flag
 * and reapplies password visibility. Validation failures and the request outcome are reported
 * through the txtError view and the view model, not by a return value.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasarex.R;
import com.quasarex.view.ForgotPassActivity;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.RegisterActivity;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.HashMap;

import app.api.ApiClient;
import app.dialog.MessageDialogs;
import app.places.LocaleUtils;
import app.places.ConnectivityLiveData;
import app.places.PasswordFieldUtils;
import app.viewmodel.LoadStateObserver;
import app.viewmodel.LoginResponseMapper;
import app.viewmodel.LoginViewModel;
import kotlin.Pair;
import kotlin.text.StringsKt;
import org.jetbrains.anko.internals.AnkoInternals;

public final class LoginActionConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    // Selects which of the login screen actions this instance runs
    public final int mode;
    public final Object host;

    public LoginActionConsumer(int mode, Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                LoginActivity loginActivity = (LoginActivity) this.host;
                AnkoInternals.internalStartActivity(loginActivity, RegisterActivity.class, new Pair[]{new Pair<>("HashParams", null)});
            } else if (i == 2) {
                LoginActivity loginActivity = (LoginActivity) this.host;
                AnkoInternals.internalStartActivity(loginActivity, ForgotPassActivity.class, new Pair[0]);
            } else if (i == 3) {
                LoginActivity loginActivity = (LoginActivity) this.host;
                // The flag is inverted before it is read back, so togglePasswordVisibility gets
                // the new value: false becomes true and true is passed.
                loginActivity.setRememberMeChecked(!loginActivity.getRememberMeChecked());
                ImageView imageView = (ImageView) loginActivity.findViewById(R.id.imgPassword);
                MyEditTextRegular passwordField = (MyEditTextRegular) ((LoginActivity) this.host).findViewById(R.id.etPassword);
                PasswordFieldUtils.INSTANCE.togglePasswordVisibility(imageView, passwordField, ((LoginActivity) this.host).getRememberMeChecked());
            } else {
                // Any mode other than 0 to 3 throws a NullPointerException.
                throw null;
            }
        } else {
            MyEditTextRegular userNameField = (MyEditTextRegular) ((LoginActivity) this.host).findViewById(R.id.etUserName);
            // Trimming makes input of only spaces count as empty, and the trimmed text is what
            // goes into the request.
            String userName = StringsKt.trim(String.valueOf(userNameField.getText())).toString();
            if (userName.length() == 0) {
                TextView textView = (MyTextViewRegular) ((LoginActivity) this.host).findViewById(R.id.txtError);
                String message = LocaleUtils.INSTANCE.getStringForDeviceLocale(((LoginActivity) this.host).getApplicationContext(), R.string.please_enter_email_or_mobile);
                // 0 is View.VISIBLE; this consumer only ever shows txtError and never hides it.
                textView.setVisibility(0);
                textView.setText(StringsKt.trim(message).toString());
            } else {
                MyEditTextRegular passwordField = (MyEditTextRegular) ((LoginActivity) this.host).findViewById(R.id.etPassword);
                // Only the check below trims this value, and only the user name goes into the
                // request map, so the password text is not sent by this call.
                String password = String.valueOf(passwordField.getText());
                // A password that gives an empty string after StringsKt.trim is rejected the same way
                // as an empty one.
                if (StringsKt.trim(password).toString().length() == 0) {
                    TextView errorView = (MyTextViewRegular) ((LoginActivity) this.host).findViewById(R.id.txtError);
                    String errorMessage = LocaleUtils.INSTANCE.getStringForDeviceLocale(((LoginActivity) this.host).getApplicationContext(), R.string.err_login_password_empty);
                    errorView.setVisibility(0);
                    errorView.setText(StringsKt.trim(errorMessage).toString());
                } else {
                    LoginActivity loginActivity = (LoginActivity) this.host;
                    if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                        // The request body holds a single "Text" entry with the trimmed user name.
                        HashMap map = new HashMap<>();
                        map.put("Text", userName);
                        LoginViewModel loginViewModel = loginActivity.loginViewModel;
                        io.reactivex.disposables.CompositeDisposable compositeDisposable = loginActivity.disposables;
                        Context applicationContext = loginActivity.getApplicationContext();
                        // The arrival flag and error message are reset before subscribing, so
                        // observers do not see an earlier request's outcome as this one's.
                        loginViewModel.getIsApiResponseArrived().setValue(Boolean.FALSE);
                        loginViewModel.errorMessage.setValue("");
                        // Sends the entered user name to the encryption endpoint
                        ApiClient.postWithDefaults(ApiClient.INSTANCE, "https://api.transit.example/Live/V1/Encrypt", "EmailEncryption", map,
                                false, applicationContext, 8).map(new LoginResponseMapper<>(loginViewModel, "EmailEncryption", applicationContext))
                                .observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new LoadStateObserver(loginViewModel, "EmailEncryption", compositeDisposable, applicationContext));
                    } else {
                        // With no connection no request is made and only the connection error
                        // dialog is shown.
                        MessageDialogs.instance.showConnectionError(loginActivity, null);
                    }
                }
            }
        }
    }
}
