/*
 * Installs an activity's toolbar as its support action bar, showing the title in the
 * txtToolbarHeader text view and leaving the built-in title blank. Several static entry points
 * funnel into setupToolbar$default, which may swap in the default back icon and then calls the
 * five-argument setupToolbar. That method sizes the header text, pads it through
 * adjustHeaderPadding, installs the toolbar and optionally enables the home indicator. Header
 * padding is derived from the theme's action bar height via getActionBarHeight.
 */
package app.places;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.ui.util.UiHelper;

import com.quasarex.R;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.SearchActivity;

public final class ToolbarHelper {
    public static final ToolbarHelper INSTANCE = new ToolbarHelper();
    /**
     * A second name for the same object as INSTANCE.
     */
    public static final ToolbarHelper instance = INSTANCE;

    /** Static form with the default icon (the standard back arrow), as the screens call it. */
    public static void setupToolbar(Toolbar toolbar, androidx.appcompat.app.AppCompatActivity activity, String title, boolean showBack) {
        // Mask 16 makes the icon argument 0 irrelevant, so the back-arrow drawable is always used.
        setupToolbar$default(INSTANCE, toolbar, activity, title, showBack, 0, 16);
    }

    /** The default-argument bridge under the names some callers use. */
    public static void setupToolbar(ToolbarHelper toolbarHelper, Toolbar toolbar, androidx.appcompat.app.AppCompatActivity activity, String title, boolean showBack, int navigationIcon, int mask) {
        setupToolbar$default(toolbarHelper, toolbar, activity, title, showBack, navigationIcon, mask);
    }

    public static void setupToolbarWithDefaults(ToolbarHelper toolbarHelper, Toolbar toolbar, androidx.appcompat.app.AppCompatActivity activity, String title, boolean showBack, int navigationIcon, int mask) {
        setupToolbar$default(toolbarHelper, toolbar, activity, title, showBack, navigationIcon, mask);
    }

    public static void setupToolbar$default(ToolbarHelper toolbarHelper, Toolbar toolbar, androidx.appcompat.app.AppCompatActivity activity, String title, boolean showBack, int navigationIcon, int mask) {
        // Only bit 16 is checked; with it clear, the caller's icon is used unchanged.
        if ((mask & 16) != 0) {
            navigationIcon = R.drawable.ic_back_navigation;
        }
        // The ToolbarHelper argument only selects the static method, and padding always goes
        // through INSTANCE.
        toolbarHelper.setupToolbar(toolbar, activity, title, showBack, navigationIcon);
    }

    public final int getActionBarHeight(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            Resources resources = context.getResources();
            int complexToDimensionPixelSize = TypedValue.complexToDimensionPixelSize(typedValue.data, resources.getDisplayMetrics());
            Log.d("Height_", "" + complexToDimensionPixelSize);
            return complexToDimensionPixelSize;
        }
        // 112 is returned as raw pixels when the theme does not resolve the attribute.
        return 112;
    }

    public static void setupToolbar(Toolbar toolbar, androidx.appcompat.app.AppCompatActivity activity, String title, boolean showBack, int navigationIcon) {
        toolbar.setTitle("");
        AppCompatTextView appCompatTextView = (AppCompatTextView) toolbar.findViewById(R.id.txtToolbarHeader);
        appCompatTextView.setText(title);
        // Long titles on the dashboard shrink to font_size_12, while titles in an Arabic locale
        // keep their size. Unit 0 is TypedValue.COMPLEX_UNIT_PX, since getDimension already
        // returns pixels.
        if ((activity instanceof DashboardActivity) && UiHelper.trimmedLength(title) > 15 && !LocaleUtils.INSTANCE.isArabicLocale()) {
            appCompatTextView.setTextSize(0, ((DashboardActivity) activity).getResources().getDimension(R.dimen.font_size_12));
        }
        if (activity instanceof SearchActivity) {
            // Removes the gap between the navigation icon and the title on the search screen.
            toolbar.setContentInsetStartWithNavigation(0);
        }
        INSTANCE.adjustHeaderPadding(activity, toolbar, false);
        // Must precede getSupportActionBar, which then returns the bar installed here.
        activity.setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("");
        }
        // With showBack false the action bar's home settings are not touched, so any earlier
        // setting stays.
        if (showBack) {
            if (supportActionBar != null) {
                supportActionBar.setDisplayShowHomeEnabled(true);
            }
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(showBack);
            }
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(navigationIcon);
            }
        }
    }

    public final void adjustHeaderPadding(androidx.appcompat.app.AppCompatActivity activity, Toolbar toolbar, boolean reduceEndPadding) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) toolbar.findViewById(R.id.txtToolbarHeader);
        if (activity instanceof DashboardActivity) {
            Context applicationContext = ((DashboardActivity) activity).getApplicationContext();
            // Padding is relative, so start and end flip in RTL. On the dashboard, start = height
            // / 3 and end is 0, e.g. a height of 168 gives 56.
            appCompatTextView.setPaddingRelative(getActionBarHeight(applicationContext) / 3, appCompatTextView.getPaddingTop(), 0, appCompatTextView.getPaddingBottom());
        } else if (reduceEndPadding) {
            Context applicationContext = activity.getApplicationContext();
            // End padding = height / 2 - 40, e.g. a height of 168 gives 44.
            appCompatTextView.setPaddingRelative(0, appCompatTextView.getPaddingTop(), (getActionBarHeight(applicationContext) / 2) - 40, appCompatTextView.getPaddingBottom());
        } else {
            Context applicationContext = activity.getApplicationContext();
            // End padding = height + 20, e.g. a height of 168 gives 188.
            appCompatTextView.setPaddingRelative(0, appCompatTextView.getPaddingTop(), getActionBarHeight(applicationContext) + 20, appCompatTextView.getPaddingBottom());
        }
    }
}
