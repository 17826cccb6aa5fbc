/*
 * Takes the first StateModel of a loaded state list as the default choice on the fine-enquiry
 * screen. It writes that state's name into three place-of-issue text views and stores its code as
 * the activity's selected value. It then asks the view model to fetch plate codes for that same
 * code, passing the activity's disposables and application context. The other entries in the list
 * are not used here.
 */
package app.ui;

import android.content.Context;

import app.ResourceIds;
import app.viewmodel.FineEnquiryViewModel;

import com.quasarex.model.StateModel;
import com.quasarex.view.FineEnquiryActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.List;

import androidx.lifecycle.Observer;
import p3.y.c.j;

public final class FineEnquiryStateObserver<T> implements Observer {
    public final FineEnquiryActivity activity;

    public FineEnquiryStateObserver(FineEnquiryActivity fineEnquiryActivity) {
        this.activity = fineEnquiryActivity;
    }

    @Override
    public final void onChanged(Object o) {
        List<StateModel> list = (List<StateModel>) o;
        // A null or empty list leaves the labels and the selection untouched and starts no fetch.
        if (list != null && (!list.isEmpty())) {
            String stateName = list.get(0).getStateName();
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.activity.findViewById(ResourceIds.txtPlaceOfIssue);
            j.c(myTextViewRegular, "txtPlaceOfIssue");
            myTextViewRegular.setText(stateName);
            MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) this.activity.findViewById(ResourceIds.txtPlaceOfIssueLicense);
            j.c(myTextViewRegular2, "txtPlaceOfIssueLicense");
            myTextViewRegular2.setText(stateName);
            MyTextViewRegular myTextViewRegular3 = (MyTextViewRegular) this.activity.findViewById(ResourceIds.txtPlaceOfIssuePlate);
            j.c(myTextViewRegular3, "txtPlaceOfIssuePlate");
            myTextViewRegular3.setText(stateName);
            // The selected value and the plate-code fetch both use list.get(0).getStateCode(), so
            // the stored selection and the requested codes refer to the same state.
            this.activity.setSelectedValue(list.get(0).getStateCode());
            FineEnquiryViewModel viewModel = this.activity.getViewModel();
            FineEnquiryActivity fineEnquiryActivity = this.activity;
            io.reactivex.disposables.CompositeDisposable disposables = fineEnquiryActivity.getDisposables();
            Context applicationContext = fineEnquiryActivity.getApplicationContext();
            j.c(applicationContext, "applicationContext");
            // The activity's CompositeDisposable is passed along so the fetch's subscriptions can
            // be grouped with the activity's other ones.
            viewModel.fastFetchPlateCodes(disposables, applicationContext, list.get(0).getStateCode());
        }
    }
}
