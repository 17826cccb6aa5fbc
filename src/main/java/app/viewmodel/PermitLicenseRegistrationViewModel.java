/*
 * Holds the LiveData for the permit licence registration screen and starts its two requests as
 * tasks in viewModelScope. Each task gets this view model as its first argument, along with the
 * Context, the caller's parameters and the CompositeDisposable. Calls don't depend on each other,
 * so the permit-type load and the form submission can be started in either order.
 */
package app.viewmodel;

import com.quasarex.model.SharjahCompanyActivityModels;

import java.util.ArrayList;

public final class PermitLicenseRegistrationViewModel extends androidx.lifecycle.ViewModel {
   public final androidx.lifecycle.MutableLiveData<String> statusText = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<ArrayList<SharjahCompanyActivityModels>> companyActivities;

   public PermitLicenseRegistrationViewModel() {
      new androidx.lifecycle.MutableLiveData<>();
      companyActivities = new androidx.lifecycle.MutableLiveData<>();
   }

   /**
    * Loads the company activity (permit type) list into companyActivities.
    */
   public final void fastFetchPermitTypes(io.reactivex.disposables.CompositeDisposable disposables, android.content.Context context, java.util.HashMap<String, String> hashMap) {
      p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new FastFetchPermitTypesTask(this, context, hashMap, disposables, null), 3, null);
   }

   /**
    * Submits the registration form with its files; the outcome arrives in statusText.
    */
   public final void fastRegisterPermitLicense(io.reactivex.disposables.CompositeDisposable disposables, android.content.Context context, java.util.HashMap<String, String> params, ArrayList<com.quasarex.model.AttachmentModel> files) {
      // The attachment list is handed on with params, so the caller must keep it unchanged until
      // the task has used it.
      p3.a.a.a.g1.l.w0.i0(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new RegisterPermitLicenseCoroutine(this, context, params, files, disposables, null), 3, null);
   }
}
