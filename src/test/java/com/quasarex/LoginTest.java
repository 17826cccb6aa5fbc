/*
 * Exercises the login screen against the served backend from ServedTest. A helper opens
 * LoginActivity with an IS_FINISH extra, types the credentials and taps Login. Tests then read
 * USER_ID and USER_NAME from "App_Settings", the next started activity and whether the screen is
 * finishing. The cases are a good login that opens the dashboard, a rejected password, empty-field
 * checks that must not reach the server, a login reached from a gated dashboard menu item,
 * IS_FINISH=true closing without navigating, and a mobile number keyed in Arabic digits.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.quasarex.view.DashboardActivity;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.NotificationListingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** Log in with e-mail or mobile and password. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest extends ServedTest {

    /**
     * Opens the screen with the given IS_FINISH flag, fills both fields and taps Login, then
     * advances Host by 20 so the login reply is handled before the caller inspects the activity
     * and the preferences.
     */
    static LoginActivity logIn(String user, String password, boolean finish) {
        LoginActivity login = Ui.open(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("IS_FINISH", finish));
        Ui.type(login, R.id.etUserName, user);
        Ui.type(login, R.id.etPassword, password);
        Ui.click(login, R.id.btnLogin);
        Host.run(20);
        return login;
    }

    /**
     * Read through the application context, so the values can be checked after the login activity
     * has finished.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("App_Settings", Context.MODE_PRIVATE);
    }

    @Test
    public void rightPasswordStoresTheUserAndOpensTheDashboard() {
        LoginActivity login = logIn("sara.ahmed@example.com", "Passw0rd!", false);
        assertEquals("1001", prefs().getString("USER_ID", ""));
        assertEquals("Sara Ahmed", prefs().getString("USER_NAME", ""));
        // With IS_FINISH=false, a successful login both starts the next screen and finishes
        // itself.
        Activity next = Ui.follow(login);
        assertTrue(next instanceof DashboardActivity);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNoUser() {
        LoginActivity login = logIn("sara.ahmed@example.com", "Wrong-pass1", false);
        // After a failed attempt, the password field must still mask its text.
        assertTrue(((TextView) login.findViewById(R.id.etPassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // The dialog text is also passed as the assertion message, so a mismatch shows what was
        // actually displayed.
        assertTrue(Ui.dialog(), Ui.dialog().contains("Invalid user name or password."));
        assertEquals("", prefs().getString("USER_ID", ""));
        // Null means no screen was launched for the rejected login.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheScreensOwnMessagesAndSendNothing() {
        LoginActivity login = logIn("", "", false);
        // When both fields are empty, only the user-name message appears; the password message is
        // reached once a user name has been typed.
        assertEquals("Please enter email or mobile", Ui.text(login, R.id.txtError));
        Ui.type(login, R.id.etUserName, "+971501234567");
        Ui.click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.err_login_password_empty), Ui.text(login, R.id.txtError));
        // Neither attempt may have sent a Login request, because validation stops both of them
        // first; on failure the recorded calls are printed.
        assertFalse(server.store().calls().toString(), server.store().calls().toString().contains("Login"));
    }

    @Test
    public void aGatedServiceOpensAfterLoginFromTheDashboard() {
        // Starts directly on the dashboard without logging in first, so the notifications item has
        // to go through login.
        Activity dashboard = Ui.open(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        shadowOf(dashboard).clickMenuItem(R.id.itemNotification);
        Host.run(4);
        LoginActivity login = (LoginActivity) Ui.follow(dashboard);
        // A login opened from the gated item carries IS_FINISH=false, so a successful login goes
        // on to another screen instead of only closing.
        assertFalse(login.getIntent().getBooleanExtra("IS_FINISH", true));
        Ui.type(login, R.id.etUserName, "+971501234567");
        Ui.type(login, R.id.etPassword, "Passw0rd!");
        Ui.click(login, R.id.btnLogin);
        Host.run(20);
        // The screen that login starts (home) must itself start the notification list; each hop
        // needs its own Host.run before it is followed.
        Activity home = Ui.follow(login);
        Host.run(4);
        assertTrue(Ui.follow(home) instanceof NotificationListingActivity);
    }

    @Test
    public void withIsFinishTheLoginOnlyCloses() {
        LoginActivity login = logIn("+971501234567", "Passw0rd!", true);
        assertEquals("1001", prefs().getString("USER_ID", ""));
        // With IS_FINISH=true the user is stored but no activity is started; the screen only
        // finishes.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aMobileTypedKeyByKeyInArabicDigitsKeepsItsOrderAndLogsIn() {
        LoginActivity login = Ui.open(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("IS_FINISH", false));
        TextView field = login.findViewById(R.id.etUserName);
        // The field takes focus first, so the input connection commits into this field.
        field.requestFocus();
        // an Arabic keyboard commits each key at the caret
        android.view.inputmethod.InputConnection keyboard = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        // Each key is committed with newCursorPosition 1, which leaves the caret just after it,
        // and Host.run(1) lets the field react before the next key; the field must end up holding
        // the Latin-digit number in typing order.
        for (char key : "+\u0669\u0667\u0661\u0665\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667".toCharArray()) {
            keyboard.commitText(String.valueOf(key), 1);
            Host.run(1);
        }
        Host.run(10);
        assertEquals("+971501234567", Ui.text(login, R.id.etUserName));
        Ui.type(login, R.id.etPassword, "Passw0rd!");
        Ui.click(login, R.id.btnLogin);
        Host.run(20);
        // The converted number logs in the same way as the Latin-digit number typed in
        // withIsFinishTheLoginOnlyCloses.
        assertEquals("1001", prefs().getString("USER_ID", ""));
        assertTrue(Ui.follow(login) instanceof DashboardActivity);
    }
}
