/*
 * When a non-empty state list arrives, starts fetching plate codes for the first state's code
 * through the activity's FineEnquiryViewModel.
 */
package app.ui;

import android.content.Context;

import com.quasarex.model.StateModel;
import com.quasarex.view.MyFinesListActivity;

import java.util.List;

import app.viewmodel.FineEnquiryViewModel;

public final class FinesStateObserver<T> implements androidx.lifecycle.Observer<T> {
    public final MyFinesListActivity activity;

    public FinesStateObserver(MyFinesListActivity myFinesListActivity) {
        this.activity = myFinesListActivity;
    }

    @Override
    public void onChanged(T t) {
        List<StateModel> list = (List) t;
        // Only element 0 is used, and a null or empty list triggers no fetch; the activity's
        // CompositeDisposable and application context are passed along with the state code.
        if (list != null && !list.isEmpty()) {
            FineEnquiryViewModel viewModel = this.activity.getViewModel();
            MyFinesListActivity finesActivity = this.activity;
            io.reactivex.disposables.CompositeDisposable disposables = finesActivity.disposables;
            Context applicationContext = finesActivity.getApplicationContext();
            viewModel.fastFetchPlateCodes(disposables, applicationContext, ((StateModel) list.get(0)).getStateCode());
        }
    }
}
