/*
 * Signs in, opens SettingsActivity, and checks the notification switch and the language radio
 * buttons. The switch starts on, and tapping it stores false under USER_SHOW_NOTIFICATIONS.
 * Choosing a language asks for confirmation in MessageDialogs.currentDialog. Cancel keeps English
 * checked and leaves the default locale alone. Confirm sets the default locale, restarts at
 * SplashActivity, and finishes settings, after which a new start shows dashboard labels from the
 * Arabic resources.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;

import com.quasarex.view.SettingsActivity;
import com.quasarex.view.SplashActivity;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import app.dialog.MessageDialogs;
import app.places.PrefsHelper;

/** The settings screen's notification switch and language change. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {

    SettingsActivity settings;

    @Before
    public void signedInSettings() {
        // Locale.setDefault is JVM-wide and persists between tests in one process. So each test
        // starts from US, and the @After puts English back.
        Locale.setDefault(Locale.US); // the device's own locale
        Host.device();
        Host.signIn(Host.server(), true);
        settings = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        Host.run(4);
    }

    @org.junit.After
    public void english() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void theNotificationSwitchIsKeptInTheUsersPreferences() {
        // The switch starts checked for a user signed in with true.
        CompoundButton toggle = settings.findViewById(R.id.switchSettingsNotification);
        assertTrue(toggle.isChecked());
        Ui.tap(toggle);
        Host.run(4);
        assertFalse(PrefsHelper.getBoolean("USER_SHOW_NOTIFICATIONS"));
    }

    @Test
    public void arabicAsksFirstThenRestartsTheAppInArabic() {
        Ui.click(settings, R.id.rbArabic);
        // Cancelling must also revert the radio choice: English stays checked and the locale is
        // unchanged.
        Ui.tap(MessageDialogs.currentDialog.findViewById(R.id.btnCancelSureConfirm));
        assertTrue(((CompoundButton) settings.findViewById(R.id.rbEnglish)).isChecked());
        assertEquals("en", Locale.getDefault().getLanguage());

        Ui.click(settings, R.id.rbArabic);
        // Confirming changes the default locale at once, then starts SplashActivity and finishes
        // the settings screen.
        Ui.tap(MessageDialogs.currentDialog.findViewById(R.id.btnYesSureConfirm));
        assertEquals("ar", Locale.getDefault().getLanguage());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // the app started again reads in Arabic: the dashboard's labels come from values-ar
        assertEquals("\u0627\u062d\u062c\u0632 \u0633\u064a\u0627\u0631\u0629 \u0623\u062c\u0631\u0629", // "Book a taxi"
                Ui.text(Host.next(Host.start()), R.id.txtDashTaxiBookHeader));
    }

    @Test
    public void englishCanBeChosenAgainAfterArabic() {
        // the user had chosen English on the first start
        SplashActivity first = LanguageChoiceTest.launch();
        // English is chosen on the first start's language screen and continued. The settings field
        // is then rebuilt on top of that state.
        LanguageChoiceTest.click(first, R.id.txtLangEnglish);
        LanguageChoiceTest.click(first, R.id.btnContinue);
        settings = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        Host.run(4);
        Ui.click(settings, R.id.rbArabic);
        Ui.tap(MessageDialogs.currentDialog.findViewById(R.id.btnYesSureConfirm));
        assertEquals("\u0639\u0631\u0636 \u0627\u0644\u0643\u0644", // the app started again reads in Arabic: "View all"
                Ui.text(Host.next(Host.start()), R.id.txtViewAll));
        // A second settings screen is opened while Arabic is active, to switch back to English.
        SettingsActivity arabic = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        Host.run(4);
        Ui.click(arabic, R.id.rbEnglish);
        Ui.tap(MessageDialogs.currentDialog.findViewById(R.id.btnYesSureConfirm));
        assertEquals("en", Locale.getDefault().getLanguage());
        // the app started again reads in English, whether a label is read for the device's locale or as the screen's own
        android.app.Activity dashboard = Host.next(Host.start());
        // Both the view texts and getString are checked, so the dashboard's views and its
        // resources must each resolve in English.
        assertEquals("Book a taxi", Ui.text(dashboard, R.id.txtDashTaxiBookHeader));
        assertEquals("View all", Ui.text(dashboard, R.id.txtViewAll));
        assertEquals("View all", dashboard.getString(R.string.str_view_all));
    }
}
