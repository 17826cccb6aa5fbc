/*
 * Search button listener for the fines dialog. It reads the name field, the chosen state text and
 * the number field, then passes them with the dialog to MyFinesListActivity.searchFines. Each view
 * sits in a shared Ref.ObjectRef and is read only when clicked, so it uses the current text and
 * whichever view the ref holds at that moment.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.quasarex.view.MyFinesListActivity;

import kotlin.jvm.internal.Ref;

public final class FinesSearchClickListener implements View.OnClickListener {
    public final MyFinesListActivity activity;
    public final com.orhanobut.dialogplus.DialogPlus dialog;
    public final Ref.ObjectRef nameInputRef;
    public final Ref.ObjectRef numberInputRef;
    public final Ref.ObjectRef stateView;

    public FinesSearchClickListener(MyFinesListActivity myFinesListActivity, Ref.ObjectRef nameInputRef, Ref.ObjectRef stateView, Ref.ObjectRef numberInputRef, com.orhanobut.dialogplus.DialogPlus dialog) {
        this.activity = myFinesListActivity;
        this.nameInputRef = nameInputRef;
        this.stateView = stateView;
        this.numberInputRef = numberInputRef;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MyFinesListActivity myFinesListActivity = this.activity;
        // The Editable text is copied to a String here, so later edits in the field do not change
        // the values sent.
        String nameText = String.valueOf(((AppCompatEditText) this.nameInputRef.element).getText());
        String stateText = ((AppCompatTextView) this.stateView.element).getText().toString();
        String numberText = String.valueOf(((AppCompatEditText) this.numberInputRef.element).getText());
        MyFinesListActivity.searchFines(myFinesListActivity, nameText, stateText, numberText, this.dialog);
    }
}
