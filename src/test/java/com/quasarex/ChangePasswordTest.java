/*
 * Tests for changing the password, from Settings and when the server demands it at log-in. The
 * server field comes from ServedTest, and its store is both seeded and inspected. logInRemembered
 * signs in with remember-me so the app keeps the password in preferences. fromSettings builds on
 * that to reach the change screen, and change fills all three fields and submits. Each test then
 * checks the dialog text, the server's copy of the password and the kept preference.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quasarex.view.ChangePassActivity;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Change the password from Settings, or when the server asks for it at log-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangePasswordTest extends ServedTest {
    /**
     * Log-ins and every store lookup use this address, so a user with this address and the
     * password used below must exist on the server.
     */
    static final String EMAIL = "sara.ahmed@example.com";

    /** Logs in with remember-me, so the app keeps the password. */
    static LoginActivity logInRemembered() {
        LoginActivity login = Ui.open(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("IS_FINISH", true));
        Ui.type(login, R.id.etUserName, EMAIL);
        Ui.type(login, R.id.etPassword, "Passw0rd!");
        // Ticking remember-me makes the app keep PASSWORD in preferences, and the first test
        // asserts it is non-empty before the change.
        Ui.click(login, R.id.chkRememberMe);
        Ui.click(login, R.id.btnLogin);
        // Lets the log-in request finish before the caller opens the next screen.
        Host.run(20);
        return login;
    }

    static ChangePassActivity fromSettings() {
        logInRemembered();
        SettingsActivity settings = Ui.open(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        Ui.click(settings, R.id.txtSettingsChangePass);
        // Ui.follow gives the activity Settings started, and the cast throws if the tap opened any
        // other screen.
        return (ChangePassActivity) Ui.follow(settings);
    }

    static void change(ChangePassActivity screen, String current, String fresh) {
        Ui.type(screen, R.id.etCurPass, current);
        Ui.type(screen, R.id.etNewPass, fresh);
        // The confirmation always equals the new password here, so only the current password and
        // the screen's rule decide the outcome.
        Ui.type(screen, R.id.etConfNewPass, fresh);
        Ui.click(screen, R.id.btnSubmit);
        // Gives the submit request time to answer before the dialog or the store is read.
        Host.run(12);
    }

    @Test
    public void fromSettingsTheNewPasswordIsSetTheStoredOneClearedAndLoginFollows() {
        ChangePassActivity screen = fromSettings();
        assertFalse(LoginTest.prefs().getString("PASSWORD", "").isEmpty());
        change(screen, "Passw0rd!", "Fresh#Pass9");
        assertTrue(Ui.dialog(), Ui.dialog().contains("Your password has been successfully updated!"));
        assertEquals("Fresh#Pass9", server.store().passwordOf(EMAIL));
        // The default "x" tells a stored empty string apart from a missing key. The change must
        // leave PASSWORD present and empty.
        assertEquals("", LoginTest.prefs().getString("PASSWORD", "x"));
        Ui.clickInDialog(R.id.btnSuccessOk);
        assertTrue(Ui.follow(screen) instanceof LoginActivity);
    }

    @Test
    public void aWrongCurrentPasswordShowsTheServersMessage() {
        ChangePassActivity screen = fromSettings();
        change(screen, "Not-my-pass1", "Fresh#Pass9");
        assertTrue(Ui.dialog(), Ui.dialog().contains("The current password is not correct."));
        assertEquals("Passw0rd!", server.store().passwordOf(EMAIL));
    }

    @Test
    public void aNewPasswordThatBreaksTheRuleOrDiffersFromItsConfirmationIsRefusedOnTheScreen() {
        ChangePassActivity screen = fromSettings();
        Ui.type(screen, R.id.etCurPass, "Passw0rd!");
        Ui.type(screen, R.id.etNewPass, "Fresh#Pass9");
        // The confirmation differs from the new password by one character, so the screen refuses
        // before sending anything and shows the mismatch message.
        Ui.type(screen, R.id.etConfNewPass, "Fresh#Pass8");
        Ui.click(screen, R.id.btnSubmit);
        assertEquals("The new password and its confirmation do not match.", Ui.text(screen, R.id.txtError));
        // A password the screen's rule rejects. The error view must be visible with the
        // login-password message, and the server's copy stays as it was.
        change(screen, "Passw0rd!", "weakpass");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtError).getVisibility());
        assertEquals(screen.getString(R.string.err_login_password), Ui.text(screen, R.id.txtError));
        assertEquals("Passw0rd!", server.store().passwordOf(EMAIL));
    }

    @Test
    public void aLoginThatMustChangeThePasswordOpensTheChangeScreen() {
        // The store flags the user for a forced change, so the log-in that follows opens the
        // change screen.
        server.store().requirePasswordChange(EMAIL);
        LoginActivity login = LoginTest.logIn(EMAIL, "Passw0rd!", false);
        ChangePassActivity screen = (ChangePassActivity) Ui.follow(login);
        // With a default of true, this passes only if IsResetPass is present and set to false.
        assertFalse(screen.getIntent().getBooleanExtra("IsResetPass", true));
        change(screen, "Passw0rd!", "Fresh#Pass9");
        Ui.clickInDialog(R.id.btnSuccessOk);
        assertTrue(Ui.follow(screen) instanceof LoginActivity);
        // A successful change clears the store's IsPasswordForceUpdate flag for the user.
        assertFalse(server.store().user(EMAIL).optBoolean("IsPasswordForceUpdate"));
    }
}
