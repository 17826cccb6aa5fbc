/*
 * Zero-argument callback that reloads the notification list: it hides the empty-state layout,
 * shows the shimmer, then hands the activity's view model, application context and disposables to
 * a NotificationFetchJob. NotificationRetryObserver calls reload directly as well.
 */
package app.ui;

import android.content.Context;

import app.places.ScreenHelper;
import app.viewmodel.NotificationFetchJob;
import app.viewmodel.NotificationViewModel;

import com.quasarex.view.NotificationListingActivity;

public final class NotificationReloadAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NotificationListingActivity activity;

    public NotificationReloadAction(final NotificationListingActivity notificationListingActivity) {
        super(0);
        this.activity = notificationListingActivity;
    }

    @Override
    public kotlin.Unit invoke() {
        reload();
        return kotlin.Unit.INSTANCE;
    }

    public final void reload() {

        // The empty layout is hidden and the shimmer shown before the fetch starts, so the screen
        // shows loading rather than the old empty state.
        ScreenHelper.hideEmptyLayout(this.activity, null);
        NotificationListingActivity.Companion.showShimmer(this.activity);

        NotificationListingActivity listingActivity = this.activity;
        final NotificationViewModel vm = listingActivity.viewModel;
        // The view model must be set on the activity before reload runs; when it is null the
        // method does not go on to fetch.
        if (vm == null) {
            p3.y.c.j.m("viewModel");
            throw null;
        }

        io.reactivex.disposables.CompositeDisposable disposables = listingActivity.disposables;
        Context context = listingActivity.getApplicationContext();
        p3.y.c.j.c(context, "applicationContext");
        p3.y.c.j.g(context, "context");
        // start the notification fetch job for the view model
        p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlinx.coroutines.Dispatchers.getIO(), null, new NotificationFetchJob(vm, context, disposables, null), 2, null);
    }
}
