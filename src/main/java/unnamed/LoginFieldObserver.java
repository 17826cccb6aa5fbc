/*
 * Observes three String LiveData streams of LoginActivity and drives the login in two steps. Kind
 * 2 stores the received text as the activity's inputText. It then posts the trimmed password field
 * to the encryption endpoint through ApiClient, after resetting the view model's arrival flag and
 * error text. Kind 1 takes the received string as the password and inputText as the user name. It
 * saves both in shared preferences and calls loginViewModel.login. Kind 0 shows a general error
 * dialog for any non-blank message.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.quasarex.model.UserModel;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.customViews.MyCheckboxRegular;
import com.quasarex.view.customViews.MyEditTextRegular;

import java.util.HashMap;

import com.quasarex.R;
import app.api.ApiClient;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.ConnectivityLiveData;
import app.places.PrefsHelper;
import app.viewmodel.LoginViewModel;
import app.viewmodel.OutputTextMapper;
import app.viewmodel.RegistrationErrorObserver;
import kotlin.text.StringsKt;

public final class LoginFieldObserver<T>
implements Observer {
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object object) {
        int n3 = this.kind;
        if (n3 != 0) {
            if (n3 != 1) {
                if (n3 != 2) {
                    throw null;
                }
                String text = (String)object;
                LoginActivity loginActivity = (LoginActivity)this.owner;
                // The observed text is kept in inputText, and kind 1 later sends it as the user
                // name. This branch therefore has to run before the login branch.
                loginActivity.setInputText(text);
                AppCompatEditText etPassword = (MyEditTextRegular)((LoginActivity)this.owner).findViewById(R.id.etPassword);
                // trim removes leading and trailing whitespace, so " abc " is sent as "abc".
                String password = StringsKt.trim(String.valueOf(etPassword.getText())).toString();
                LoginActivity activity = (LoginActivity)this.owner;
                // Without a network no request is made, and a connection error dialog is shown
                // instead.
                if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("Text", password);
                    LoginViewModel loginViewModel = activity.loginViewModel;
                    io.reactivex.disposables.CompositeDisposable disposables = activity.disposables;
                    Context context = activity.getApplicationContext();
                    // The arrival flag is set to false and the error text emptied before the
                    // request, so values from an earlier attempt are not left in place.
                    loginViewModel.getIsEncryptionApiResponseArrived().setValue(Boolean.FALSE);
                    loginViewModel.encryptionErrorMessage.setValue("");
                    // The response is mapped by OutputTextMapper and, after observeOn, handled on
                    // an RxJava io thread by RegistrationErrorObserver. The tag
                    // "PasswordEncryption" is passed to all three.
                    ApiClient.postWithDefaults(ApiClient.INSTANCE, "https://service.example/Live/V1/Encrypt", "PasswordEncryption", hashMap,
                            false, context, 8)
                            .map(new OutputTextMapper<>(loginViewModel, "PasswordEncryption", context)).observeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(new RegistrationErrorObserver(loginViewModel, "PasswordEncryption", disposables, context));
                } else {
                    MessageDialogs.instance.showConnectionError(activity, null);
                }
                return;
            }
            String encryptedPassword = (String)object;
            LoginActivity loginActivity = (LoginActivity)this.owner;
            // The user name comes from the inputText set by kind 2. If that branch never ran, it
            // is whatever inputText held before.
            String userName = loginActivity.getInputText();
            if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                // The progress dialog opens only when online. Offline, the user gets the
                // connection error instead.
                ProgressDialogs.showProgress(loginActivity);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("Username", userName);
                hashMap.put("Password", encryptedPassword);
                // PrefsHelper.prefs may be null. The value is then not saved, and login still goes
                // ahead.
                SharedPreferences prefs = PrefsHelper.prefs;
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("encryption_password", encryptedPassword);
                    // apply writes asynchronously and reports no failure.
                    editor.apply();
                }
                SharedPreferences prefs2 = PrefsHelper.prefs;
                if (prefs2 != null) {
                    SharedPreferences.Editor editor = prefs2.edit();
                    editor.putString("encryption_user_name", userName);
                    editor.apply();
                }
                LoginViewModel loginViewModel = loginActivity.loginViewModel;
                io.reactivex.disposables.CompositeDisposable disposables = loginActivity.disposables;
                Context context = loginActivity.getApplicationContext();
                // The Remember Me checkbox is read at call time and its state is passed to login.
                CheckBox checkBox = (MyCheckboxRegular)loginActivity.findViewById(R.id.chkRememberMe);
                boolean checked = checkBox.isChecked();
                UserModel userModel = loginActivity.userModel;
                // When userModel is null, the notification setting passed to login defaults to
                // true.
                loginViewModel.login(disposables, hashMap, context, checked, encryptedPassword, userModel != null ? userModel.getUserShowNotifications() : true);
            } else {
                MessageDialogs.instance.showConnectionError(loginActivity, null);
            }
            return;
        }
        String message = (String)object;
        // Concatenating with "" turns a null message into the text "null" for the log.
        Log.d("LiveMsg", "" + message);
        // A null message, or one whose StringsKt.trim result is empty, shows no dialog.
        if (message != null && StringsKt.trim(message).toString().length() > 0) {
            MessageDialogs.instance.showGeneralError((LoginActivity)this.owner, message);
        }
    }

    public LoginFieldObserver(int n, Object object) {
        this.kind = n;
        this.owner = object;
    }
}
