/*
 * Builds the dashboard's navigation drawer entries and posts them to viewModel.navDrawerModels.
 * Each entry pairs a title, localized for the device through the activity, with an icon. When the
 * user is logged in, three entries come first and the last entry is log out; otherwise the leading
 * three are left out and the last entry is login. create builds a copy bound to a scope, and
 * invoke builds one and runs the body at once.
 */
package app.viewmodel;

import android.app.Activity;
import android.util.Log;

import app.places.LocaleUtils;

import com.quasarex.R;
import com.quasarex.model.NavDrawerModel;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.quasarex.viewmodel.DashboardActivityViewModel$loadNavDrawerOptions$1", f = "DashboardActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class NavDrawerLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public kotlinx.coroutines.CoroutineScope scope;
    public final DashboardActivityViewModel viewModel;
    // Decides both the three leading entries and the final account entry.
    public final boolean isLoggedIn;
    // Serves as the context for the localized strings and is held by the routine until its body
    // runs.
    public final Activity activity;

    @Override
    public final Object invokeSuspend(Object obj) {
        d4.v.w.i3(obj);
        Log.d("Filling", "NavDrawerOptions");
        // A new list is built on each run, so the posted value replaces the previous menu as a
        // whole.
        ArrayList<NavDrawerModel> menuOptions = new ArrayList<>();
        // Entries a logged-in user sees first: trips, complaints and journey planner, in that
        // order.
        if (this.isLoggedIn) {
            menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.nav_option_my_trips), R.drawable.ic_sidemenu_my_trips));
            menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.my_complaints), R.drawable.ic_my_complaints));
            menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.journey_planner), R.drawable.ic_my_trips));
        }

        // These six entries appear in every case, in this order, between the optional block and
        // the account entry.
        menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.nav_option_latest_news), R.drawable.ic_sidemenu_latest_news));
        menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.nav_option_about_us), R.drawable.ic_sidemenu_about_us));
        menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.nav_option_terms_conditions), R.drawable.ic_sidemenu_terms_conditions));
        menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.nav_option_settings), R.drawable.ic_sidemenu_settings));
        menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.nav_option_social_media), R.drawable.ic_sidemenu_social_media));
        menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.nav_option_rate_app), R.drawable.ic_sidemenu_rate_app));
        // Example: isLoggedIn true gives 3 + 6 + 1 = 10 entries ending with log out, while false
        // gives 6 + 1 = 7 entries ending with login.
        if (this.isLoggedIn) {
            menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.nav_option_log_out), R.drawable.ic_sidemenu_logout));
        } else {
            menuOptions.add(new NavDrawerModel(LocaleUtils.getStringForDeviceLocale(this.activity, R.string.login), R.drawable.ic_sidemenu_login));
        }

        // postValue lets the body run on any dispatcher; observers receive the list on the main
        // thread afterwards.
        this.viewModel.navDrawerModels.postValue(menuOptions);
        return kotlin.Unit.INSTANCE;
    }

    // The arity 2 matches Function2's scope and continuation.
    public NavDrawerLoader(DashboardActivityViewModel viewModel, boolean isLoggedIn, Activity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.isLoggedIn = isLoggedIn;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        p3.y.c.j.g(completion, "completion");
        // Copies the view model, login state and activity so each launch owns its own
        // continuation.
        NavDrawerLoader loader = new NavDrawerLoader(viewModel, isLoggedIn, activity, completion);
        loader.scope = (kotlinx.coroutines.CoroutineScope) value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) loader;
    }

    @Override
    public final Object invoke(kotlinx.coroutines.CoroutineScope source, kotlin.coroutines.Continuation<? super kotlin.Unit> e) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) e;
        p3.y.c.j.g(completion, "completion");
        NavDrawerLoader loader = new NavDrawerLoader(this.viewModel, this.isLoggedIn, this.activity, completion);
        loader.scope = (kotlinx.coroutines.CoroutineScope) source;
        // Runs the body on the fresh loader at once instead of returning a continuation.
        return loader.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
