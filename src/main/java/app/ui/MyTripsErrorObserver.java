/*
 * Shows an error string from a LiveData source through MyTripsActivity.showErrorMessage. It acts
 * only when the value is non-null and has a positive trimmedStringLength; all other values are
 * ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.ui.util.UiHelper;

import com.quasarex.view.MyTripsActivity;

public final class MyTripsErrorObserver<T> implements Observer {
    public final MyTripsActivity activity;

    @Override
    public void onChanged(Object o) {
        String errorStatus = (String) o;
        if (errorStatus != null && UiHelper.trimmedStringLength(errorStatus) > 0) {
            MyTripsActivity.showErrorMessage(activity, errorStatus);
        }
    }

    public MyTripsErrorObserver(MyTripsActivity activity) {
        this.activity = activity;
    }
}
