package app.ui;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Empties three text views and two edit texts held by the observer's references. Each reference
 * must already hold its view, or the setText call throws.
 */
public final class FormClearRunnable implements Runnable {
    public final FinesSearchObserver holder;

    public FormClearRunnable(FinesSearchObserver finesSearchObserver) {
        this.holder = finesSearchObserver;
    }

    @Override
    public final void run() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) this.holder.firstTextRef.f;
        appCompatTextView.setText("");
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.holder.firstEditRef.f;
        appCompatEditText.setText("");
        appCompatTextView = (AppCompatTextView) this.holder.secondTextRef.f;
        appCompatTextView.setText("");
        appCompatEditText = (AppCompatEditText) this.holder.secondEditRef.f;
        appCompatEditText.setText("");
        appCompatTextView = (AppCompatTextView) this.holder.thirdTextRef.f;
        appCompatTextView.setText("");
    }
}
