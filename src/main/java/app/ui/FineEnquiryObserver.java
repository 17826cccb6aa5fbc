/*
 * Starts a fetch of issued states on the fine enquiry screen when the observed flag is true. It
 * only does so while the view model holds no issued-states value, so further true values do not
 * refetch once data has arrived.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.viewmodel.FineEnquiryViewModel;
import com.quasarex.view.FineEnquiryActivity;

public final class FineEnquiryObserver<T> implements Observer<Boolean>
{
	public final FineEnquiryActivity activity;

	public FineEnquiryObserver(FineEnquiryActivity activity) {
		this.activity = activity;
	}

	@Override public void onChanged(Boolean isOn)
	{
		if (isOn)
			if (activity.getViewModel().issuedStates.getValue() == null) {
				FineEnquiryViewModel vm = activity.getViewModel();
				io.reactivex.disposables.CompositeDisposable disposables = activity.getDisposables();
				Context applicationContext = activity.getApplicationContext();

				vm.fastFetchIssuedStates(disposables, applicationContext);
			}
	}
}
