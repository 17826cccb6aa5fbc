/*
 * Starts the shelter fetch when its Boolean source turns true, using the activity's disposables,
 * application context and current mode. Null or false values do nothing, and so does true once the
 * shelter LiveData already holds a value.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.quasarex.view.TaxiButlerActivity;

import app.viewmodel.TaxiButlerViewModel;

public final class TaxiButlerStateObserver<T> implements Observer<Boolean> {
    public final TaxiButlerActivity activity;

    public TaxiButlerStateObserver(TaxiButlerActivity taxiButlerActivity) {
        this.activity = taxiButlerActivity;
    }

    @Override
    public final void onChanged(Boolean it) {
        // Load the shelters once, when enabled and nothing is loaded yet
        if (it != null && it && TaxiButlerActivity.getViewModel(this.activity).getLiveDataTaxiButlers2().getValue() == null) {
            // Without a map nothing is fetched yet; a later true emission, while the data is still
            // null, tries again.
            if (this.activity.getGoogleMap() != null) {
                TaxiButlerViewModel viewModel = TaxiButlerActivity.getViewModel(this.activity);
                Context applicationContext = this.activity.getApplicationContext();
                viewModel.fetchTaxiButlersBusShelters(this.activity.getDisposables(), applicationContext, this.activity.getMode());
            }
        }
    }
}
