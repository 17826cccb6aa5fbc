/*
 * Passes each non-null FineModel from the observed LiveData to FineDetailBinder.bindFine; null
 * values are ignored.
 */
package app.ui.screens;

import androidx.lifecycle.Observer;

import com.quasarex.model.FineModel;

public final class FineModelObserver<T> implements Observer<FineModel> {
    public final FineDetailBinder presenter;

    public FineModelObserver(FineDetailBinder fineDetailBinder) {
        this.presenter = fineDetailBinder;
    }

    @Override
    public final void onChanged(FineModel fineModel) {
        if (fineModel != null) {
            this.presenter.bindFine(fineModel);
        }
    }
}
