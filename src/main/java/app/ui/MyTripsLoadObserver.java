/*
 * Observes a Boolean signal for MyTripsActivity. When the signal is true and the view model holds
 * no trips yet, it puts the screen into its loading state and asks TaxiBookingViewModel to fetch
 * trips. Null and false signals are ignored. Once trips are present, a true signal starts no new
 * fetch.
 */
package app.ui;

import android.content.Context;

import com.quasarex.view.MyTripsActivity;
import app.places.ScreenHelper;
import app.viewmodel.TaxiBookingViewModel;
import androidx.lifecycle.Observer;
import p3.y.c.j;

/**
 * On a true signal, starts loading trips unless myTripsLiveData.getValue() already returns a value.
 */
public final class MyTripsLoadObserver<T> implements Observer {
    public final MyTripsActivity activity;

    public MyTripsLoadObserver(MyTripsActivity myTripsActivity) {
        this.activity = myTripsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null && j.b(bool, Boolean.TRUE)) {
            TaxiBookingViewModel taxiBookingViewModel = this.activity.viewModel;
            // A null viewModel on the activity ends in throw null at either check.
            if (taxiBookingViewModel != null) {
                if (taxiBookingViewModel.myTripsLiveData.getValue() == null) {
                    // The shimmer is shown and the empty layout hidden before the request starts,
                    // so the screen shows loading rather than an empty state while trips are
                    // fetched.
                    this.activity.showShimmer();
                    ScreenHelper.hideEmptyLayout(this.activity, null);
                    MyTripsActivity myTripsActivity = this.activity;
                    TaxiBookingViewModel tripsViewModel = myTripsActivity.viewModel;
                    if (tripsViewModel != null) {
                        io.reactivex.disposables.CompositeDisposable mCompositeDisposable = myTripsActivity.getCompositeDisposable();
                        Context applicationContext = myTripsActivity.getApplicationContext();
                        j.c(applicationContext, "applicationContext");
                        // The fetch is tied to the activity's CompositeDisposable and is given the
                        // application context.
                        tripsViewModel.fetchMyTrips(mCompositeDisposable, applicationContext);
                    } else {
                        j.m("viewModel");
                        throw null;
                    }
                }
            } else {
                j.m("viewModel");
                throw null;
            }
        }
    }
}
