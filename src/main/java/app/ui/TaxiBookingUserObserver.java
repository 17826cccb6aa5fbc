/*
 * Copies every emitted UserModel, null included, into the taxi booking activity's userModel field.
 */
package app.ui;

import com.quasarex.model.UserModel;
import com.quasarex.view.TaxiBookingActivity;

public final class TaxiBookingUserObserver<T> implements androidx.lifecycle.Observer<T> {
    public final TaxiBookingActivity activity;

    public TaxiBookingUserObserver(TaxiBookingActivity taxiBookingActivity) {
        this.activity = taxiBookingActivity;
    }

    @Override
    public void onChanged(T t) {
        // Nothing else on the screen changes here.
        this.activity.userModel = (UserModel) t;
    }
}
