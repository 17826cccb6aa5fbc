/*
 * LiveData observer that forwards each non-null FineModel to the FineDetailsBinder's bindFine.
 * Null values are dropped, so the bound details keep the last fine.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import com.quasarex.model.FineModel;

public final class FineObserver<T> implements Observer {
    public final FineDetailsBinder handler;

    @Override
    public void onChanged(Object value) {
        FineModel fineModel = (FineModel) value;
        if (fineModel != null) {
            handler.bindFine(fineModel);
        }
    }

    public FineObserver(FineDetailsBinder fineDetailsBinder) {
        this.handler = fineDetailsBinder;
    }
}
