/*
 * Fetches a trip's job details for TripDetailFragment, either when run as a no-argument function
 * or when RefreshObserver calls refreshWithDelay. Each run fetches at once, but only if the view
 * model holds no job yet, and then schedules a second fetch 1200 ms later. Both fetches use the
 * fragment's view model, its CompositeDisposable, its jobNo and the application context of its
 * activity.
 */
package app.ui.screens;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import app.viewmodel.TaxiBookingViewModel;

public final class DelayedStartAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    /**
     * The fragment whose view model, disposables, activity and jobNo every fetch reads.
     */
    public final TripDetailFragment this$0;

    public DelayedStartAction(TripDetailFragment tripDetailFragment) {
        super(0);
        this.this$0 = tripDetailFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        refreshWithDelay();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, and the delayed run happens on that same thread.
     */
    public final void refreshWithDelay() {
        // The immediate fetch is skipped once jobModelLiveData has a value, so a later trigger
        // only queues the delayed fetch.
        if (TripDetailFragment.getTripViewModelOf(this.this$0).jobModelLiveData.getValue() == null) {
            TaxiBookingViewModel viewModel = TripDetailFragment.getTripViewModelOf(this.this$0);
            TripDetailFragment fragment = this.this$0;
            io.reactivex.disposables.CompositeDisposable disposables = fragment.disposables;
            Activity act = fragment.activity;
            // With no activity the method throws before fetching, so the delayed fetch is never
            // queued either.
            if (act == null) {
                p3.y.c.j.m("act");
                throw null;
            }
            Context applicationContext = act.getApplicationContext();
            p3.y.c.j.c(applicationContext, "act.applicationContext");
            TaxiBookingViewModel.fetchJobDetails$default(viewModel, disposables, applicationContext, this.this$0.jobNo, 1, false, 16);
        }
        // Fetch the job details a second time after a short delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Fragment state is read again when the callback fires 1200 ms later, and any
                // exception thrown there is caught and ignored.
                try {
                    TaxiBookingViewModel viewModel = TripDetailFragment.getTripViewModelOf(DelayedStartAction.this.this$0);
                    io.reactivex.disposables.CompositeDisposable disposables = DelayedStartAction.this.this$0.disposables;
                    Context applicationContext = TripDetailFragment.getActivityOf(DelayedStartAction.this.this$0).getApplicationContext();
                    p3.y.c.j.c(applicationContext, "act.applicationContext");
                    // Differs from the immediate fetch only in the fourth argument, which is 2
                    // instead of 1.
                    TaxiBookingViewModel.fetchJobDetails$default(viewModel, disposables, applicationContext, DelayedStartAction.this.this$0.jobNo, 2, false, 16);
                } catch (Exception unused) {
                }
            }
        }, 1200L);
    }
}
