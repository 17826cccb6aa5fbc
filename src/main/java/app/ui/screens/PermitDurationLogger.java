/*
 * Observer that logs every PermitDurationModel in each non-null list it receives at debug level
 * under tag "PermitDurModel_", offered as one shared instance; a null list logs nothing.
 */
package app.ui.screens;

import android.util.Log;

import com.quasarex.model.PermitDurationModel;

import java.util.List;

public final class PermitDurationLogger<T> implements androidx.lifecycle.Observer {
    public static final PermitDurationLogger instance = new PermitDurationLogger<>();

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        List it = (List) o;
        if (it != null) {
            for (Object durationModel : it) {
                Log.d("PermitDurModel_", String.valueOf((PermitDurationModel) durationModel));
            }
        }
    }
}
