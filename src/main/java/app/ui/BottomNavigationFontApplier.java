/*
 * Restyles every item title in a bottom navigation bar with a font loaded from the app assets,
 * using the Arabic font when the locale check reports Arabic and the regular font otherwise. The
 * activity is used only to supply the application context that reaches the assets. As a
 * one-argument Kotlin function object, invoke forwards to applyNavFont and returns Unit, so this
 * class can be passed wherever a callback taking the view is expected.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.view.DashboardActivity;

import app.places.FontStyleSpan;
import app.places.LocaleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import p3.y.c.j;
import kotlin.jvm.internal.Lambda;

public final class BottomNavigationFontApplier extends Lambda<Unit> implements Function1<BottomNavigationView, Unit> {
    public final DashboardActivity activity;

    public BottomNavigationFontApplier(DashboardActivity dashboardActivity) {
        // Arity 1 matches the single BottomNavigationView argument of invoke.
        super(1);
        this.activity = dashboardActivity;
    }

    /**
     * The typeface and the span are created once per call, and that one span is then attached to
     * each item's title.
     */
    public final void applyNavFont(BottomNavigationView bottomNavigationView) {
        j.g(bottomNavigationView, "bottomNavView");
        Context applicationContext = this.activity.getApplicationContext();
        j.c(applicationContext, "applicationContext");
        j.g(applicationContext, "context");
        Typeface createFromAsset = Typeface.createFromAsset(applicationContext.getAssets(), LocaleUtils.INSTANCE.isArabicLocale() ? "fonts/arabic_font_new_medium.otf" : "fonts/prometo_regular.ttf");
        j.c(createFromAsset, "Typeface.createFromAsset…IC_FONT else NORMAL_FONT)");
        FontStyleSpan fontStyleSpan = new FontStyleSpan("", createFromAsset);
        int size = bottomNavigationView.getMenu().size();
        for (int i = 0; i < size; i++) {
            MenuItem item = bottomNavigationView.getMenu().getItem(i);
            j.c(item, "menuItem");
            CharSequence title = item.getTitle();
            // Each title is copied into a new SpannableStringBuilder so the span can cover the
            // whole existing text, and the styled copy replaces the plain title.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
            // Flag 33 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted later at either end of
            // the title would also take the font.
            spannableStringBuilder.setSpan(fontStyleSpan, 0, spannableStringBuilder.length(), 33);
            item.setTitle(spannableStringBuilder);
        }
    }

    @Override
    public Unit invoke(BottomNavigationView obj) {
        applyNavFont((BottomNavigationView) obj);
        return Unit.INSTANCE;
    }
}
