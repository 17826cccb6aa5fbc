/*
 * Reacts to a Boolean toggle on the fines list: when it turns on and the view model has no
 * issued-states value yet, it asks the view model to fetch them, using the activity's disposables
 * and application context.
 */
package app.ui;

import android.content.Context;

import app.viewmodel.FineEnquiryViewModel;

import com.quasarex.view.MyFinesListActivity;

public final class MyFinesToggleObserver<T> implements androidx.lifecycle.Observer {
    public final MyFinesListActivity activity;

    public MyFinesToggleObserver(final MyFinesListActivity myFinesListActivity) {
        this.activity = myFinesListActivity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean isOn = (Boolean) o;

        p3.y.c.j.c(isOn, "isOn");
        // Once the issued states hold a value, later toggles to on do not fetch again.
        if (isOn && activity.getViewModel().issuedStates.getValue() == null) {
            FineEnquiryViewModel viewModel = activity.getViewModel();
            final MyFinesListActivity finesActivity = activity;
            io.reactivex.disposables.CompositeDisposable disposables = finesActivity.disposables;
            Context applicationContext = finesActivity.getApplicationContext();
            p3.y.c.j.c(applicationContext, "applicationContext");
            viewModel.fastFetchIssuedStates(disposables, applicationContext);
        }
    }
}
