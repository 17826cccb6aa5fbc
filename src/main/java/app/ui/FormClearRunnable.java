/*
 * Empties five fields of a fines search form, two text inputs and three labels, each read from the
 * element field of a holder on the FinesSearchObserver. The views are read when the runnable
 * executes, so it clears whatever views the holders point to at that moment, and a null element
 * there throws a NullPointerException.
 */
package app.ui;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public final class FormClearRunnable implements Runnable {
    public final FinesSearchObserver holder;

    public FormClearRunnable(FinesSearchObserver finesSearchObserver) {
        this.holder = finesSearchObserver;
    }

    @Override
    public final void run() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.holder.driverStateView.element;
        appCompatTextView.setText("");
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.holder.driverNumberInput.element;
        appCompatEditText.setText("");
        appCompatTextView = (AppCompatTextView) this.holder.nameView.element;
        appCompatTextView.setText("");
        appCompatEditText = (AppCompatEditText) this.holder.numberInput.element;
        appCompatEditText.setText("");
        appCompatTextView = (AppCompatTextView) this.holder.stateView.element;
        appCompatTextView.setText("");
    }
}
