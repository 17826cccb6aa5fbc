/*
 * Passes each non-null DriverInfoModel emitted by a LiveData to DriverInfoBinder2.bindDriver; a
 * null emission is ignored, so nothing is rebound.
 */
package app.ui.screens;

import com.quasarex.model.DriverInfoModel;

public final class DriverDetailsObserver<T> implements androidx.lifecycle.Observer {
    public final DriverInfoBinder2 $target;

    public DriverDetailsObserver(DriverInfoBinder2 driverInfoBinder2) {
        this.$target = driverInfoBinder2;
    }

    @Override
    public void onChanged(Object obj) {
        DriverInfoModel driverInfoModel = (DriverInfoModel) obj;
        if (driverInfoModel != null) {
            this.$target.bindDriver(driverInfoModel);
        }
    }
}
