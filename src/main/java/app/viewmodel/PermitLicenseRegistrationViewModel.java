package app.viewmodel;

import com.quasarex.model.SharjahCompanyActivityModels;

import java.util.ArrayList;

/**
 * Holds a status text and the company activity list.
 */
public final class PermitLicenseRegistrationViewModel extends d4.q.b0 {
   public final d4.q.t<String> statusText = new d4.q.t<>();
   public final d4.q.t<ArrayList<SharjahCompanyActivityModels>> companyActivities;

   public PermitLicenseRegistrationViewModel() {
      new d4.q.t<>();
      companyActivities = new d4.q.t<>();
   }
}
