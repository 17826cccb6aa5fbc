/*
 * Drives the splash screen's first-run language picker under Robolectric. Each test builds the
 * launcher activity, taps views by id, then checks view visibility, the "LanguageSelectionDone"
 * flag in "App_Settings" and the default Locale. Only the first test calls Host.server() before
 * launching, so it can follow the flow on to the dashboard, and it calls Host.stopServer() before
 * it relaunches. The last test presets the flag and checks that the picker stays hidden.
 */
package com.quasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quasarex.view.SplashActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The first-run language choice on the splash screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LanguageChoiceTest {

    /**
     * Runs before every test, so each one starts from the same Host.device() setup.
     */
    @org.junit.Before
    public void device() {
        Host.device();
    }

    static SplashActivity launch() {
        // The MAIN/LAUNCHER intent starts the activity as the home screen would; setup() takes it
        // through create, start and resume, and then Host.run(40) lets the queued work settle.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Host.run(40);
        return activity;
    }

    /**
     * Taps the view and then advances Host by 8, so the tap's effects have landed before the
     * caller's next assertion.
     */
    static void click(SplashActivity activity, int id) {
        Ui.tap(activity.findViewById(id));
        Host.run(8);
    }

    @Test
    public void firstStartShowsThePickerAndArabicSwitchesTheLocale() {
        // English is forced first, so the later check for "ar" proves that the Arabic choice
        // changed the default.
        Locale.setDefault(Locale.ENGLISH);
        Host.server();
        SplashActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relSelectLanguage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.relMainSplash).getVisibility());

        // The language is chosen before Continue; the flag and the Locale are checked only after
        // Continue.
        click(activity, R.id.txtLangArabic);
        click(activity, R.id.btnContinue);

        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("App_Settings", Context.MODE_PRIVATE)
                .getBoolean("LanguageSelectionDone", false));
        assertEquals("ar", Locale.getDefault().getLanguage());
        // the app goes on to the dashboard, whose labels are Arabic
        Host.until(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("\u0627\u062d\u062c\u0632 \u0633\u064a\u0627\u0631\u0629 \u0623\u062c\u0631\u0629", // "Book a taxi"
                Ui.text(Host.next(activity), R.id.txtDashTaxiBookHeader));
        Host.stopServer();
        // the next start shows the app in Arabic, with the labels of values-ar
        assertEquals("\u0645\u062a\u0627\u0628\u0639\u0629",
                ((TextView) launch().findViewById(R.id.btnContinue)).getText().toString());
    }

    @Test
    public void englishStaysEnglish() {
        Locale.setDefault(Locale.ENGLISH);
        // This test has no Host.server() call: the English path is checked only as far as the
        // Locale, and never reaches a dashboard.
        SplashActivity activity = launch();
        click(activity, R.id.txtLangEnglish);
        click(activity, R.id.btnContinue);
        assertEquals("en", Locale.getDefault().getLanguage());
    }

    @Test
    public void aStartWithTheChoiceMadeSkipsThePicker() {
        // commit() writes synchronously, so the flag is stored before launch() builds the
        // activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("App_Settings", Context.MODE_PRIVATE)
                .edit().putBoolean("LanguageSelectionDone", true).commit();
        SplashActivity activity = launch();
        assertEquals(View.GONE, activity.findViewById(R.id.relSelectLanguage).getVisibility());
    }
}
