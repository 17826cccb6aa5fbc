/*
 * A one-argument Kotlin function bound to an OtherEmiratesTradeLicenseFragment. It takes the typed
 * email, trims it, and calls the fragment's sendEmailCheck only when the trimmed text matches
 * Android's Patterns.EMAIL_ADDRESS. Blank or non-matching input does nothing.
 */
package app.ui.screens;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class EmailValidator extends Lambda implements Function1 {
    public final OtherEmiratesTradeLicenseFragment owner;

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public EmailValidator(OtherEmiratesTradeLicenseFragment otherEmiratesTradeLicenseFragment) {
        // Arity 1 tells the Kotlin runtime this lambda takes one argument.
        super(1);
        this.owner = otherEmiratesTradeLicenseFragment;
    }

    public final void invoke(String str) {
        p3.y.c.j.g(str, "inputEmail");
        boolean z2 = true;
        // If StringsKt.trim(str) yields no characters, the method returns without any check.
        if (StringsKt.trim(str).toString().length() <= 0) {
            z2 = false;
        }
        if (!z2) {
            return;
        }
        Pattern alphaPattern = Pattern.compile("^[a-zA-Z ]*$");
        p3.y.c.j.c(alphaPattern, "Pattern.compile(\"^[a-zA-Z ]*$\")");
        Pattern passwordPattern = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-]).{8,}$");
        Pattern sevenDigitPattern = Pattern.compile("^[0-9]{7}$");
        Pattern sixDigitPattern = Pattern.compile("^[1-9][0-9]{5}$");
        String email = StringsKt.trim(str).toString();
        p3.y.c.j.g(email, "email");
        // Both checks must pass before the fragment is told to check the email.
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            OtherEmiratesTradeLicenseFragment.sendEmailCheck(this.owner);
        }
    }
}
