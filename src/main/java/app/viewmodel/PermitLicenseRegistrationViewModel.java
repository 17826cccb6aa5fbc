package app.viewmodel;

import com.quasarex.model.SharjahCompanyActivityModels;

import java.util.ArrayList;

/**
 * Holds a status text and the company activity list.
 */
public final class PermitLicenseRegistrationViewModel extends androidx.lifecycle.ViewModel {
   public final androidx.lifecycle.MutableLiveData<String> statusText = new androidx.lifecycle.MutableLiveData<>();
   public final androidx.lifecycle.MutableLiveData<ArrayList<SharjahCompanyActivityModels>> companyActivities;

   public PermitLicenseRegistrationViewModel() {
      new androidx.lifecycle.MutableLiveData<>();
      companyActivities = new androidx.lifecycle.MutableLiveData<>();
   }
}
