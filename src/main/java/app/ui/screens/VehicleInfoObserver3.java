/*
 * Passes each non-null VehicleInfoModel emitted by a LiveData to VehicleInfoBinder.bindVehicle; a
 * null emission is ignored, so nothing is rebound.
 */
package app.ui.screens;

import com.quasarex.model.VehicleInfoModel;

public final class VehicleInfoObserver3<T> implements androidx.lifecycle.Observer {
    public final VehicleInfoBinder $target;

    public VehicleInfoObserver3(VehicleInfoBinder vehicleInfoBinder) {
        this.$target = vehicleInfoBinder;
    }

    @Override
    public void onChanged(Object obj) {
        VehicleInfoModel vehicleInfoModel = (VehicleInfoModel) obj;
        if (vehicleInfoModel != null) {
            this.$target.bindVehicle(vehicleInfoModel);
        }
    }
}
