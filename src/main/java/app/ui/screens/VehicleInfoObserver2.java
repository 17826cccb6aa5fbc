/*
 * Passes each non-null VehicleInfoModel from the observed LiveData to VehicleDetailBinder.invoke;
 * null values are skipped without any update.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import com.quasarex.model.VehicleInfoModel;

public final class VehicleInfoObserver2<T> implements Observer<VehicleInfoModel> {
    public final VehicleDetailBinder presenter;

    public VehicleInfoObserver2(VehicleDetailBinder vehicleDetailBinder) {
        this.presenter = vehicleDetailBinder;
    }

    @Override
    public final void onChanged(VehicleInfoModel vehicleInfoModel) {
        if (vehicleInfoModel != null) {
            this.presenter.invoke(vehicleInfoModel);
        }
    }
}
