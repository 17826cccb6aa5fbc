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

/** Job 30: the settings screen's notification switch and language change. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {

    SettingsActivity settings;

    @Before
    public void signedInSettings() {
        Locale.setDefault(Locale.ENGLISH);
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
        CompoundButton toggle = settings.findViewById(R.id.switchSettingsNotification);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        Host.run(4);
        assertFalse(PrefsHelper.getBoolean("USER_SHOW_NOTIFICATIONS"));
    }

    @Test
    public void arabicAsksFirstThenRestartsTheAppInArabic() {
        settings.findViewById(R.id.rbArabic).performClick();
        MessageDialogs.currentDialog.findViewById(R.id.btnCancelSureConfirm).performClick();
        assertTrue(((CompoundButton) settings.findViewById(R.id.rbEnglish)).isChecked());
        assertEquals("en", Locale.getDefault().getLanguage());

        settings.findViewById(R.id.rbArabic).performClick();
        MessageDialogs.currentDialog.findViewById(R.id.btnYesSureConfirm).performClick();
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
        Locale.setDefault(new Locale("ar"));
        SettingsActivity arabic = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        Host.run(4);
        arabic.findViewById(R.id.rbEnglish).performClick();
        MessageDialogs.currentDialog.findViewById(R.id.btnYesSureConfirm).performClick();
        assertEquals("en", Locale.getDefault().getLanguage());
    }
}
