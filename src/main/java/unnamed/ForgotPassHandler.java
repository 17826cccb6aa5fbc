/*
 * RxJava consumer driving the screens of a ForgotPassActivity, with the action chosen by the type
 * code. Type 0 only triggers the activity's back action. Type 1 validates the address typed into
 * etEmail and, if it passes and the device is online, shows the progress dialog and asks the
 * activity's UserProfileViewModel to encrypt it, handing over the activity's CompositeDisposable.
 * Type 2 returns the form to its first panel and opens ChangePassActivity in reset mode with the
 * entered address. Other type codes throw a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasarex.R;
import com.quasarex.view.ChangePassActivity;
import com.quasarex.view.ForgotPassActivity;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.places.ConnectivityLiveData;
import app.places.LocaleUtils;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.viewmodel.UserProfileViewModel;

import java.util.HashMap;
import java.util.regex.Pattern;

public final class ForgotPassHandler<T> implements io.reactivex.functions.Consumer<Object> {
    public final int type;
    public final Object target;

    public ForgotPassHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.type;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // Visibility 0 shows the first panel and 8 hides the second, so the form is
                    // back in its first state when this activity is shown again.
                    LinearLayout linearLayout = (LinearLayout) ((ForgotPassActivity) this.target).findCachedView(ResourceIds.linForgotPass1);
                    p3.y.c.j.c(linearLayout, "linForgotPass1");
                    linearLayout.setVisibility(0);
                    LinearLayout linearLayout2 = (LinearLayout) ((ForgotPassActivity) this.target).findCachedView(ResourceIds.linForgotPass2);
                    p3.y.c.j.c(linearLayout2, "linForgotPass2");
                    linearLayout2.setVisibility(8);
                    ForgotPassActivity forgotPassActivity = (ForgotPassActivity) this.target;
                    MyEditTextRegular myEditTextRegular = (MyEditTextRegular) forgotPassActivity.findCachedView(ResourceIds.etEmail);
                    p3.y.c.j.c(myEditTextRegular, "etEmail");
                    // The address is read from the field again here rather than reused from the
                    // type 1 check, and it is trimmed the same way.
                    String email = kotlin.text.StringsKt.trim(String.valueOf(myEditTextRegular.getText())).toString();
                    p3.y.c.j.g(forgotPassActivity, "act");
                    p3.y.c.j.g(email, "strEmail");
                    // Anko starts ChangePassActivity with two extras: IsResetPass set to true and
                    // Email holding the trimmed address.
                    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(forgotPassActivity, ChangePassActivity.class, new kotlin.Pair[]{new kotlin.Pair("IsResetPass", Boolean.TRUE), new kotlin.Pair("Email", email)});
                    return;
                }
                throw null;
            }
            MyEditTextRegular myEditTextRegular2 = (MyEditTextRegular) ((ForgotPassActivity) this.target).findCachedView(ResourceIds.etEmail);
            p3.y.c.j.c(myEditTextRegular2, "etEmail");
            String enteredEmail = kotlin.text.StringsKt.trim(String.valueOf(myEditTextRegular2.getText())).toString();
            // Two error texts share txtError: an empty field gets err_login_email_empty, while a
            // non-empty value that fails the address pattern gets err_login_email.
            if (enteredEmail.length() == 0) {
                TextView errorView = (MyTextViewRegular) ((ForgotPassActivity) this.target).findCachedView(ResourceIds.txtError);
                p3.y.c.j.c(errorView, "txtError");
                LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                Context applicationContext = ((ForgotPassActivity) this.target).getApplicationContext();
                p3.y.c.j.c(applicationContext, "applicationContext");
                // The message is resolved for the device locale through LocaleUtils from the
                // application context, then trimmed before it is shown.
                String message = localeUtils.getStringForDeviceLocale(applicationContext, R.string.err_login_email_empty);
                p3.y.c.j.g(errorView, "txt");
                p3.y.c.j.g(message, "strMsg");
                errorView.setVisibility(0);
                errorView.setText(kotlin.text.StringsKt.trim(message).toString());
            } else {
                p3.y.c.j.c(Pattern.compile("^[a-zA-Z ]*$"), "Pattern.compile(\"^[a-zA-Z ]*$\")");
                Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$");
                Pattern.compile("^[0-9]{7}$");
                Pattern.compile("^[1-9][0-9]{5}$");
                p3.y.c.j.g(enteredEmail, "email");
                // Android's Patterns.EMAIL_ADDRESS decides validity; text with no @ or no dotted
                // domain after it fails and shows the error without any network call.
                if (TextUtils.isEmpty(enteredEmail) || !Patterns.EMAIL_ADDRESS.matcher(enteredEmail).matches()) {
                    TextView errorView = (MyTextViewRegular) ((ForgotPassActivity) this.target).findCachedView(ResourceIds.txtError);
                    p3.y.c.j.c(errorView, "txtError");
                    LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                    Context applicationContext = ((ForgotPassActivity) this.target).getApplicationContext();
                    p3.y.c.j.c(applicationContext, "applicationContext");
                    String message = localeUtils.getStringForDeviceLocale(applicationContext, R.string.err_login_email);
                    p3.y.c.j.g(errorView, "txt");
                    p3.y.c.j.g(message, "strMsg");
                    errorView.setVisibility(0);
                    errorView.setText(kotlin.text.StringsKt.trim(message).toString());
                } else {
                    ForgotPassActivity forgotPassActivity2 = (ForgotPassActivity) this.target;
                    if (forgotPassActivity2 == null) {
                        throw null;
                    }
                    // Without a connection, only the connection-error dialog appears; no progress
                    // dialog or request is started.
                    if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
                        ProgressDialogs.showProgress(forgotPassActivity2);
                        // The request body is a single-entry map whose "Text" key holds the
                        // trimmed address.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("Text", enteredEmail);
                        UserProfileViewModel viewModel = forgotPassActivity2.viewModel;
                        if (viewModel == null) {
                            p3.y.c.j.m("viewModel");
                            throw null;
                        }
                        io.reactivex.disposables.CompositeDisposable disposables = forgotPassActivity2.disposables;
                        Context applicationContext = forgotPassActivity2.getApplicationContext();
                        p3.y.c.j.c(applicationContext, "applicationContext");
                        // The progress dialog opened above is not closed in this handler.
                        viewModel.encryptPassword(disposables, hashMap, applicationContext);
                    } else {
                        MessageDialogs.instance.showConnectionError(forgotPassActivity2, null);
                    }
                }
            }
        } else {
            ((ForgotPassActivity) this.target).onBackPressed();
        }
    }
}
