/*
 * Handles one tapped drawer item once NavItemClickHandler's delay has passed. It reads the item's
 * title and checks it with j.b against a series of localized strings, each fetched with
 * LocaleUtils.getStringForDeviceLocale from the application context. The first check that passes
 * wins. Branches can ask to confirm log-out, start one of several activities through Anko, switch
 * the bottom navigation, click the news view-all link, call w0.k with the store URL, or open
 * trips. A title that matches none of them shows a feature-in-progress message.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quasarex.R;
import com.quasarex.model.NavDrawerModel;
import com.quasarex.model.UserModel;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.LoginActivity;
import com.quasarex.view.MyComlaintsActivity;
import com.quasarex.view.PaymentsActivity;
import com.quasarex.view.SettingsActivity;
import com.quasarex.view.SocialMediaActivity;
import com.quasarex.view.TermsActivity;
import com.quasarex.view.TripPlannerHomeActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.ActivityNavigator;
import app.places.LocaleUtils;
import app.places.SessionStore;
import app.viewmodel.LogoutAction;
import app.viewmodel.SplashViewModel;

import p3.y.c.j;

public final class NavItemClickRunnable implements Runnable {
    /**
     * owner.owner.activity is the DashboardActivity every branch works on, reached through the
     * handler and its NavDrawerObserver.
     */
    public final NavItemClickHandler owner;
    /**
     * Index into owner.navItems. A position outside the list throws inside run's try, so the tap
     * then does nothing.
     */
    public final int position;

    public NavItemClickRunnable(NavItemClickHandler navItemClickHandler, int i) {
        this.owner = navItemClickHandler;
        this.position = i;
    }

    @Override
    public final void run() {
        // The outer catch swallows every exception raised while matching or starting a screen, so
        // a failing branch leaves the tap silently unhandled. The log-out listener body runs
        // later, when the button is clicked, and so is outside this try.
        try {
            // Matching is by displayed title, not by position. A title whose text differs from
            // what getStringForDeviceLocale returns for every resource below falls through to the
            // feature-in-progress message.
            String strTitle = ((NavDrawerModel) this.owner.navItems.get(this.position)).getStrTitle();
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            // Each check fetches the application context and its localized string again. The order
            // of the checks sets priority if two resources resolve to the same text.
            Context applicationContext = this.owner.owner.activity.getApplicationContext();
            j.c(applicationContext, "applicationContext");
            // The log-out branch only shows a confirmation dialog; the actual log-out happens in
            // the click listener passed to showConfirmDialog.
            if (j.b(strTitle, localeUtils.getStringForDeviceLocale(applicationContext, R.string.nav_option_log_out))) {
                MessageDialogs messageDialogs = MessageDialogs.instance;
                DashboardActivity dashboardActivity = this.owner.owner.activity;
                LocaleUtils localeUtils2 = LocaleUtils.INSTANCE;
                Context applicationContext2 = this.owner.owner.activity.getApplicationContext();
                j.c(applicationContext2, "applicationContext");
                MessageDialogs.showConfirmDialog(messageDialogs, dashboardActivity, localeUtils2.getStringForDeviceLocale(applicationContext2, R.string.confirm_log_out), R.drawable.ic_confirm_log_out, "", new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The confirmation dialog is closed first if it is still showing. Any
                        // error while doing so is ignored, so the log-out still goes ahead.
                        try {
                            if (MessageDialogs.currentDialog != null) {
                                Dialog currentDialog = MessageDialogs.currentDialog;
                                if (currentDialog == null) {
                                    j.l();
                                    throw null;
                                } else if (currentDialog.isShowing()) {
                                    Dialog dialog = MessageDialogs.currentDialog;
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                        // A progress dialog is shown before the log-out work is queued, so the
                        // user sees activity while it runs in the background.
                        ProgressDialogs.showProgress(NavItemClickRunnable.this.owner.owner.activity);
                        // The user is read once from the current value of UserModel's shared
                        // LiveData, at the moment of confirmation.
                        UserModel userModel = (UserModel) UserModel.Companion.getLiveDataUserModel().getValue();
                        DashboardActivity activity = NavItemClickRunnable.this.owner.owner.activity;
                        SplashViewModel viewModel = activity.viewModel;
                        // A null view model or a null user throws from the listener. The
                        // listener's own try covers only the dialog dismissal, and run's try has
                        // already finished, so nothing here catches it.
                        if (viewModel == null) {
                            j.m("viewModel");
                            throw null;
                        } else if (userModel == null) {
                            j.l();
                            throw null;
                        } else {
                            // LogoutAction receives the view model, this email and the activity;
                            // nothing else about the user is passed.
                            String userEmail = userModel.getUserEmail();
                            j.g(activity, "context");
                            j.g(userEmail, "userEmail");
                            // doAsync runs LogoutAction on a background thread, with the dashboard
                            // as the receiver context.
                            org.jetbrains.anko.AsyncKt.doAsync(activity, null, new LogoutAction(viewModel, userEmail, activity));
                        }
                    }
                }, null, false, null, null, 480);
            } else {
                LocaleUtils localeUtils3 = LocaleUtils.INSTANCE;
                Context applicationContext3 = this.owner.owner.activity.getApplicationContext();
                j.c(applicationContext3, "applicationContext");
                // Login starts LoginActivity with the extra IS_FINISH set to false. The dashboard
                // is not finished here, so it stays on the back stack.
                if (j.b(strTitle, localeUtils3.getStringForDeviceLocale(applicationContext3, R.string.login))) {
                    DashboardActivity dashboardActivity2 = this.owner.owner.activity;
                    j.g(dashboardActivity2, "act");
                    kotlin.Pair<String, ? extends Object>[] extras = new kotlin.Pair[1];
                    extras[0] = new kotlin.Pair<>("IS_FINISH", Boolean.FALSE);
                    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(dashboardActivity2, LoginActivity.class, extras);
                    return;
                }
                LocaleUtils localeUtils4 = LocaleUtils.INSTANCE;
                Context applicationContext4 = this.owner.owner.activity.getApplicationContext();
                j.c(applicationContext4, "applicationContext");
                // Settings starts SettingsActivity with no extras.
                if (j.b(strTitle, localeUtils4.getStringForDeviceLocale(applicationContext4, R.string.nav_option_settings))) {
                    DashboardActivity dashboardActivity3 = this.owner.owner.activity;
                    j.g(dashboardActivity3, "act");
                    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(dashboardActivity3, SettingsActivity.class, new kotlin.Pair[0]);
                    return;
                }
                LocaleUtils localeUtils5 = LocaleUtils.INSTANCE;
                Context applicationContext5 = this.owner.owner.activity.getApplicationContext();
                j.c(applicationContext5, "applicationContext");
                // About us starts no activity; it works through the dashboard's bottom navigation
                // instead.
                if (j.b(strTitle, localeUtils5.getStringForDeviceLocale(applicationContext5, R.string.str_about_us))) {
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) this.owner.owner.activity.findViewById(ResourceIds.bottomNavView);
                    j.c(bottomNavigationView, "bottomNavView");
                    // The item is selected only when it is not already selected, so a second tap
                    // on About us does not select it again.
                    if (bottomNavigationView.getSelectedItemId() != R.id.itemAboutUs) {
                        BottomNavigationView bottomNavigationView2 = (BottomNavigationView) this.owner.owner.activity.findViewById(ResourceIds.bottomNavView);
                        j.c(bottomNavigationView2, "bottomNavView");
                        bottomNavigationView2.setSelectedItemId(R.id.itemAboutUs);
                        return;
                    }
                    return;
                }
                LocaleUtils localeUtils6 = LocaleUtils.INSTANCE;
                Context applicationContext6 = this.owner.owner.activity.getApplicationContext();
                j.c(applicationContext6, "applicationContext");
                // Latest news clicks the dashboard's view-all text view in code, so whatever that
                // view's click listener does happens here too.
                if (j.b(strTitle, localeUtils6.getStringForDeviceLocale(applicationContext6, R.string.nav_option_latest_news))) {
                    ((MyTextViewRegular) this.owner.owner.activity.findViewById(ResourceIds.txtViewAll)).performClick();
                    return;
                }
                LocaleUtils localeUtils7 = LocaleUtils.INSTANCE;
                Context applicationContext7 = this.owner.owner.activity.getApplicationContext();
                j.c(applicationContext7, "applicationContext");
                // Terms and conditions starts TermsActivity with the extra ComingFrom set to the
                // Integer 1.
                if (j.b(strTitle, localeUtils7.getStringForDeviceLocale(applicationContext7, R.string.nav_option_terms_conditions))) {
                    DashboardActivity dashboardActivity4 = this.owner.owner.activity;
                    j.g(dashboardActivity4, "act");
                    kotlin.Pair<String, ? extends Object>[] extras2 = new kotlin.Pair[1];
                    extras2[0] = new kotlin.Pair<>("ComingFrom", 1);
                    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(dashboardActivity4, TermsActivity.class, extras2);
                    return;
                }
                LocaleUtils localeUtils8 = LocaleUtils.INSTANCE;
                Context applicationContext8 = this.owner.owner.activity.getApplicationContext();
                j.c(applicationContext8, "applicationContext");
                if (j.b(strTitle, localeUtils8.getStringForDeviceLocale(applicationContext8, R.string.nav_option_social_media))) {
                    DashboardActivity dashboardActivity5 = this.owner.owner.activity;
                    j.g(dashboardActivity5, "act");
                    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(dashboardActivity5, SocialMediaActivity.class, new kotlin.Pair[0]);
                    return;
                }
                LocaleUtils localeUtils9 = LocaleUtils.INSTANCE;
                Context applicationContext9 = this.owner.owner.activity.getApplicationContext();
                j.c(applicationContext9, "applicationContext");
                // Rate app passes SessionStore.playStoreUrl to w0.k. Its exceptions are caught and
                // logged under ExceptionPlayStore here, so they never reach the outer catch.
                if (j.b(strTitle, localeUtils9.getStringForDeviceLocale(applicationContext9, R.string.nav_option_rate_app))) {
                    DashboardActivity dashboardActivity6 = this.owner.owner.activity;
                    j.g(dashboardActivity6, "act");
                    try {
                        p3.a.a.a.g1.l.w0.k(dashboardActivity6, SessionStore.playStoreUrl, false, 2);
                        return;
                    } catch (Exception e) {
                        Log.d("ExceptionPlayStore", "" + e);
                        return;
                    }
                } else {
                    // The remaining checks sit in the else of the rate-app check. They keep the
                    // same first-match, return-on-success order as the checks above.
                    LocaleUtils localeUtils10 = LocaleUtils.INSTANCE;
                    Context applicationContext10 = this.owner.owner.activity.getApplicationContext();
                    j.c(applicationContext10, "applicationContext");
                    // My payments, my complaints and journey planner each start their activity
                    // with no extras.
                    if (j.b(strTitle, localeUtils10.getStringForDeviceLocale(applicationContext10, R.string.my_payments))) {
                        DashboardActivity dashboardActivity7 = this.owner.owner.activity;
                        j.g(dashboardActivity7, "act");
                        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(dashboardActivity7, PaymentsActivity.class, new kotlin.Pair[0]);
                        return;
                    }
                    LocaleUtils localeUtils11 = LocaleUtils.INSTANCE;
                    Context applicationContext11 = this.owner.owner.activity.getApplicationContext();
                    j.c(applicationContext11, "applicationContext");
                    if (j.b(strTitle, localeUtils11.getStringForDeviceLocale(applicationContext11, R.string.my_complaints))) {
                        DashboardActivity dashboardActivity8 = this.owner.owner.activity;
                        j.g(dashboardActivity8, "act");
                        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(dashboardActivity8, MyComlaintsActivity.class, new kotlin.Pair[0]);
                        return;
                    }
                    LocaleUtils localeUtils12 = LocaleUtils.INSTANCE;
                    Context applicationContext12 = this.owner.owner.activity.getApplicationContext();
                    j.c(applicationContext12, "applicationContext");
                    if (j.b(strTitle, localeUtils12.getStringForDeviceLocale(applicationContext12, R.string.journey_planner))) {
                        DashboardActivity dashboardActivity9 = this.owner.owner.activity;
                        j.g(dashboardActivity9, "act");
                        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(dashboardActivity9, TripPlannerHomeActivity.class, new kotlin.Pair[0]);
                        return;
                    }
                    LocaleUtils localeUtils13 = LocaleUtils.INSTANCE;
                    Context applicationContext13 = this.owner.owner.activity.getApplicationContext();
                    j.c(applicationContext13, "applicationContext");
                    // My trips goes through ActivityNavigator.openMyTrips rather than starting an
                    // activity directly.
                    if (j.b(strTitle, localeUtils13.getStringForDeviceLocale(applicationContext13, R.string.nav_option_my_trips))) {
                        ActivityNavigator.openMyTrips(ActivityNavigator.instance, this.owner.owner.activity, null, 2);
                    } else {
                        // Reached only when no title check above passes; it shows the localized
                        // feature-in-progress text with no further action.
                        MessageDialogs messageDialogs2 = MessageDialogs.instance;
                        DashboardActivity dashboardActivity10 = this.owner.owner.activity;
                        LocaleUtils localeUtils14 = LocaleUtils.INSTANCE;
                        Context applicationContext14 = this.owner.owner.activity.getApplicationContext();
                        j.c(applicationContext14, "applicationContext");
                        messageDialogs2.showMessage(dashboardActivity10, localeUtils14.getStringForDeviceLocale(applicationContext14, R.string.feature_in_progress), null);
                    }
                }
            }
        } catch (Exception unused) {
        }
    }
}
