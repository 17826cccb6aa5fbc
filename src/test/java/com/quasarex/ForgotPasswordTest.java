/*
 * Walks the forgot-password path through the app's own screens against the inherited stub server.
 * forgot() goes from the login screen to the e-mail form and submits an address, and typePin()
 * fills the four code boxes. The first test follows the success panel to the reset screen and
 * enters the code the server stored for the address. It then checks that only the new password now
 * logs in. The second test checks that an unknown address leaves the first panel showing along
 * with the server's message.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quasarex.view.ChangePassActivity;
import com.quasarex.view.ForgotPassActivity;
import com.quasarex.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A forgotten password is replaced with the code the server e-mails. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ForgotPasswordTest extends ServedTest {
    static final String EMAIL = "sara.ahmed@example.com";

    static ForgotPassActivity forgot(String email) {
        LoginActivity login = LoginTest.logIn("", "", false);
        Ui.click(login, R.id.txtForgotPass);
        ForgotPassActivity forgot = (ForgotPassActivity) Ui.follow(login);
        Ui.type(forgot, R.id.etEmail, email);
        Ui.click(forgot, R.id.btnSubmit);
        // Each step idles the main looper for 250 ms of app time and sleeps 50 ms of wall time, so
        // 12 steps give the server's answer 3 s of app time and about 0.6 s of real time.
        Host.run(12);
        return forgot;
    }

    static void typePin(android.app.Activity screen, String code) {
        int[] boxes = {R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4};
        for (int i = 0; i < 4; i++) {
            // The code must have at least four characters, or substring throws. Only the first
            // four are typed.
            Ui.type(screen, boxes[i], code.substring(i, i + 1));
        }
    }

    @Test
    public void theEmailedCodeSetsANewPasswordAndOnlyThatOneLogsIn() {
        ForgotPassActivity forgot = forgot(EMAIL);
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.linForgotPass2).getVisibility());
        Ui.click(forgot, R.id.btnOk);
        ChangePassActivity reset = (ChangePassActivity) Ui.follow(forgot);
        // On this path the reset screen hides the current-password row, since the e-mailed code
        // takes its place.
        assertEquals(View.GONE, reset.findViewById(R.id.relCurPass).getVisibility());

        // The code comes from the server's store, not from an e-mail, and is the latest one issued
        // for this address.
        typePin(reset, server.store().lastOtpFor(EMAIL));
        Ui.type(reset, R.id.etNewPass, "Fresh#Pass9");
        Ui.type(reset, R.id.etConfNewPass, "Fresh#Pass9");
        Ui.click(reset, R.id.btnSubmit);
        Host.run(12);
        assertTrue(Ui.dialog(), Ui.dialog().contains("Your password has been successfully updated!"));
        Ui.clickInDialog(R.id.btnSuccessOk);
        assertTrue(Ui.follow(reset) instanceof LoginActivity);

        LoginTest.logIn(EMAIL, "Passw0rd!", false);
        // The old password no longer logs in, so no user id is saved.
        assertEquals("", LoginTest.prefs().getString("USER_ID", ""));
        LoginTest.logIn(EMAIL, "Fresh#Pass9", false);
        assertEquals("1001", LoginTest.prefs().getString("USER_ID", ""));
    }

    @Test
    public void anUnknownEmailShowsTheServersMessageAndStaysOnTheForm() {
        ForgotPassActivity forgot = forgot("nobody@example.com");
        assertTrue(Ui.dialog(), Ui.dialog().contains("This e-mail address is not registered."));
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.linForgotPass1).getVisibility());
    }
}
