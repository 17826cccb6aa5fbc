/*
 * Completes the registration form as a user would, then the code-entry screen it leads to, and
 * checks the stub server's user record and the saved preferences. register fills each field, picks
 * the first entry in the country code and nationality lists, ticks the terms, and submits.
 * enterCode types one character per box and confirms. The right code marks the server's user as
 * verified and stores its UserID as USER_ID. A wrong code or a password the form refuses leaves
 * nothing saved.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quasarex.view.DashboardActivity;
import com.quasarex.view.EnterOtpActivity;
import com.quasarex.view.RegisterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Register an account and confirm it with the code the server sends to the mobile. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterTest extends ServedTest {

    /** Fills the form as a user does (codes and nationality from the server's lists) and sends it. */
    static RegisterActivity register(String password) {
        // HashParams is put explicitly as null. The Serializable cast picks one putExtra overload,
        // because a bare null would match several.
        RegisterActivity form = Ui.open(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).putExtra("HashParams", (java.io.Serializable) null));
        Ui.type(form, R.id.etName, "Omar Khalid");
        Ui.click(form, R.id.txtMobileCountryCode);
        // The first code in the list, together with the mobile number typed next, gives
        // "+971507654321", the value the tests read on the code screen and on the server.
        Ui.pick(0);
        Ui.type(form, R.id.etMobileNumber, "7654321");
        Ui.type(form, R.id.etEmail, "omar.khalid@example.com");
        Ui.type(form, R.id.etPassword, password);
        Ui.click(form, R.id.txtNationality);
        Ui.pick(0);
        Ui.type(form, R.id.etAddress, "Al Nahda 1");
        Ui.click(form, R.id.chkTerms);
        Ui.click(form, R.id.btnRegister);
        Host.run(20);
        return form;
    }

    /**
     * The code must have at least four characters, one per box through substring(i, i + 1): "4821"
     * types 4, 8, 2, 1. A shorter code throws StringIndexOutOfBoundsException.
     */
    static void enterCode(Activity otp, String code) {
        int[] boxes = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4};
        for (int i = 0; i < 4; i++) {
            Ui.type(otp, boxes[i], code.substring(i, i + 1));
        }
        Ui.click(otp, R.id.btnConfirmOtp);
        Host.run(20);
    }

    @Test
    public void theRightCodeLogsTheNewUserInAndOpensTheDashboard() {
        // The user record exists as soon as the form is submitted, but it is unverified.
        // EmailOrPhone carries the full international number.
        EnterOtpActivity otp = (EnterOtpActivity) Ui.follow(register("Secret#12"));
        assertEquals("+971507654321", otp.getIntent().getStringExtra("EmailOrPhone"));
        JSONObject user = server.store().user("omar.khalid@example.com");
        assertEquals("Omar Khalid", user.optString("Name"));
        assertFalse(user.optBoolean("Verified"));

        // The code is read from what the stub last sent to that number, so the test does not rely
        // on a fixed value.
        enterCode(otp, server.store().lastOtpFor("+971507654321"));
        assertTrue(server.store().user("omar.khalid@example.com").optBoolean("Verified"));
        // USER_ID in the preferences must equal the server's UserID, which shows that confirming
        // also signs the user in.
        assertEquals(user.optString("UserID"), LoginTest.prefs().getString("USER_ID", ""));
        assertTrue(Ui.follow(otp) instanceof DashboardActivity);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        EnterOtpActivity otp = (EnterOtpActivity) Ui.follow(register("Secret#12"));
        String code = server.store().lastOtpFor("+971507654321");
        // This always yields a wrong code: "1111", or "2222" when the real code happens to be
        // "1111".
        enterCode(otp, code.equals("1111") ? "2222" : "1111");
        // The dialog text is also the assertion's failure message, so a mismatch shows what was
        // displayed.
        assertTrue(Ui.dialog(), Ui.dialog().contains("The code you entered is not correct."));
        assertEquals("", LoginTest.prefs().getString("USER_ID", ""));
        assertNull(shadowOf(otp).getNextStartedActivity());
    }

    /**
     * Unlike "Secret#12", "secret12" is refused on the device: the error view shows
     * err_login_password and the server holds no user for that email.
     */
    @Test
    public void aWeakPasswordIsRefusedByTheForm() {
        RegisterActivity form = register("secret12");
        assertEquals(form.getString(R.string.err_login_password), Ui.text(form, R.id.txtError));
        assertNull(server.store().user("omar.khalid@example.com"));
    }
}
