/*
 * Fills the fines search form from a saved search held in a JSONObject. A SearchType of "Driver"
 * fills the licence fields; any other type fills the plate fields and then asks the view model to
 * fetch plate codes for the chosen state. Any exception in the handler is rethrown as the same
 * object.
 */
package app.ui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.viewmodel.FineEnquiryViewModel;

import com.quasarex.view.MyFinesListActivity;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class FinesSearchObserver<T> implements Observer<JSONObject> {
    public final MyFinesListActivity activity;
    public final Ref.ObjectRef driverNumberInput;
    public final Ref.ObjectRef driverStateView;
    public final Ref.ObjectRef nameView;
    public final Ref.ObjectRef numberInput;
    public final Ref.ObjectRef stateView;

    public FinesSearchObserver(MyFinesListActivity myFinesListActivity, Ref.ObjectRef driverStateView, Ref.ObjectRef driverNumberInput, Ref.ObjectRef nameView, Ref.ObjectRef numberInput, Ref.ObjectRef stateView) {
        this.activity = myFinesListActivity;
        this.driverStateView = driverStateView;
        this.driverNumberInput = driverNumberInput;
        this.nameView = nameView;
        this.numberInput = numberInput;
        this.stateView = stateView;
    }

    @Override
    public final void onChanged(JSONObject it) {
        try {
            // LiveData calls onChanged on the main thread, where runOnUiThread runs
            // FormClearRunnable at once, so it completes before the fields below are set.
            this.activity.runOnUiThread(new FormClearRunnable(this));
            // A missing key makes getString or getInt throw partway through, after the earlier
            // fields have already been set; nothing is rolled back.
            if (it.getString("SearchType").equals("Driver")) {
                MyFinesListActivity myFinesListActivity = this.activity;
                String string = it.getString("SearchState");
                myFinesListActivity.setLicenseNumber(string);
                ((AppCompatEditText) this.driverNumberInput.element).setText(String.valueOf(it.getInt("SearchNumber")));
                ((AppCompatTextView) this.driverStateView.element).setText(it.getString("SearchStateName"));
                // The driver branch stops here, so no plate code fetch happens.
                return;
            }
            ((AppCompatTextView) this.nameView.element).setText(it.getString("SearchCodeName"));
            ((AppCompatEditText) this.numberInput.element).setText(it.getString("SearchNumber"));
            ((AppCompatTextView) this.stateView.element).setText(it.getString("SearchStateName"));
            MyFinesListActivity myFinesListActivity2 = this.activity;
            String string2 = it.getString("SearchState");
            myFinesListActivity2.setPlateIssuedPlace(string2);
            FineEnquiryViewModel viewModel = this.activity.getViewModel();
            io.reactivex.disposables.CompositeDisposable disposables = this.activity.disposables;
            Context applicationContext = this.activity.getApplicationContext();
            String string3 = it.getString("SearchState");
            // The same SearchState code feeds both setPlateIssuedPlace and the plate code fetch,
            // which runs under the activity's disposables.
            viewModel.fastFetchPlateCodes(disposables, applicationContext, string3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast to E is erased, so the original throwable is thrown as is. The method
        // never returns; its RuntimeException return type only lets the caller write throw.
        throw (E) thrown;
    }
}
