/*
 * Acts as a one-argument Kotlin function that reacts to text typed into a
 * SharjahRegistrationFragment held in target, and always returns Unit. Type 0 trims the input and
 * calls triggerEmailCheck only when it is non-blank and matches Patterns.EMAIL_ADDRESS. Type 1
 * calls triggerTrafficCheck for any non-blank input.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

import app.ui.screens.SharjahRegistrationFragment;

public final class ValidationWatcher extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final int type;
    public final Object target;

    public ValidationWatcher(int i, Object obj) {
        // The 1 passed up is the function's arity, matching its single String parameter.
        super(1);
        this.type = i;
        this.target = obj;
    }

    @Override
    public final kotlin.Unit invoke(String str) {
        // i serves as the non-blank flag and i2 as the email-match flag; both are reset on each
        // call.
        int i = 1;
        int i2 = 0;
        switch (this.type) {
            case 0:
                String inputEmail = str;
                p3.y.c.j.g(inputEmail, "inputEmail");
                String obj = kotlin.text.StringsKt.trim(inputEmail).toString();
                if (!(obj.length() > 0)) {
                    i = 0;
                }
                if (i != 0) {
                    p3.y.c.j.c(Pattern.compile("^[a-zA-Z ]*$"), "Pattern.compile(\"^[a-zA-Z ]*$\")");
                    Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$");
                    Pattern.compile("^[0-9]{7}$");
                    Pattern.compile("^[1-9][0-9]{5}$");
                    String email = kotlin.text.StringsKt.trim(inputEmail).toString();
                    p3.y.c.j.g(email, "email");
                    if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        i2 = 1;
                    }
                    if (i2 != 0) {
                        SharjahRegistrationFragment.triggerEmailCheck((SharjahRegistrationFragment) this.target);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                String inputTrafficCodeNo = str;
                p3.y.c.j.g(inputTrafficCodeNo, "inputTrafficCodeNo");
                String obj2 = kotlin.text.StringsKt.trim(inputTrafficCodeNo).toString();
                if (!(obj2.length() > 0)) {
                    i = 0;
                }
                if (i != 0) {
                    // Only emptiness is tested here; the traffic code's content is not checked
                    // before the call.
                    SharjahRegistrationFragment.triggerTrafficCheck((SharjahRegistrationFragment) this.target);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Only types 0 and 1 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
