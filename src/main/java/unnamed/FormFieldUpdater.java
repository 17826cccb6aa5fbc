/*
 * RxJava consumer wired to the controls of a PermitAddCompanyFragment, one instance per control,
 * with the kind choosing the action and the emitted item ignored. Kinds 0 and 1 set addMoreCompany
 * and then call validateAndSubmit. Kind 2 goes back through the host activity. Kinds 3 to 7 open a
 * selection dialog for one text field, titled with a device-locale string. Kinds 8 to 10 open a
 * date picker for one date field. Each field is passed along with its own integer code.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.screens.PermitAddCompanyFragment;

import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import kotlin.jvm.internal.Intrinsics;

public final class FormFieldUpdater<T> implements io.reactivex.functions.Consumer<Object> {
   /**
    * Selects the action in accept; values 0 to 10 are handled, and any other value throws a
    * NullPointerException.
    */
   public final int kind;
   /**
    * The fragment this consumer acts on; it is cast to PermitAddCompanyFragment on every call, so
    * any other object fails with ClassCastException.
    */
   public final Object target;

   public FormFieldUpdater(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void accept(Object obj) {
      int i = this.kind;
      if (i == 0) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         // The flag is set before the call, so validateAndSubmit runs with addMoreCompany already
         // true; kind 1 takes the same path with false.
         fragment.addMoreCompany = true;
         PermitAddCompanyFragment.validateAndSubmit(fragment);
      } else if (i == 1) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         fragment.addMoreCompany = false;
         PermitAddCompanyFragment.validateAndSubmit(fragment);
      } else if (i == 2) {
         PermitAddCompanyFragment.activityOf((PermitAddCompanyFragment) this.target).onBackPressed();
      } else if (i == 3) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         // While isBusy is set, a tap on permit duration is ignored. Kind 8 uses the same guard
         // for the permit date, but kinds 4 to 7, 9 and 10 open their dialogs regardless.
         if (!fragment.isBusy) {
            View view = fragment.vi;
            // vi is read directly here rather than through rootViewOf, so an unset view fails with
            // UninitializedPropertyAccessException naming vi.
            if (view == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vi");
               throw null;
            }
            MyTextViewRegular textView = (MyTextViewRegular) view.findViewById(ResourceIds.txtPermitDuration);
            // A missing txtPermitDuration view fails right away with IllegalStateException, before
            // any dialog is built.
            Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtPermitDuration");
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            // The title comes from LocaleUtils.getStringForDeviceLocale using the application
            // context, not from the fragment's own resources.
            Context applicationContext = PermitAddCompanyFragment.activityOf((PermitAddCompanyFragment) this.target).getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
            // Selection code 1 pairs with permit duration. The other fields use 5 for passenger
            // type, 2 for place of issue, 3 for from and 4 for to.
            PermitAddCompanyFragment.showSelectionDialog(fragment, textView, localeUtils.getStringForDeviceLocale(applicationContext, R.string.permit_duration), 1);
         }
      } else if (i == 4) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         // rootViewOf supplies the fragment's root view for the lookup; kinds 5, 6, 7, 9 and 10
         // use the same route.
         MyTextViewRegular textView = (MyTextViewRegular) PermitAddCompanyFragment.rootViewOf(fragment)
               .findViewById(ResourceIds.txtPassengerType);
         Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtPassengerType");
         LocaleUtils localeUtils = LocaleUtils.INSTANCE;
         Context applicationContext = PermitAddCompanyFragment.activityOf((PermitAddCompanyFragment) this.target).getApplicationContext();
         Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
         PermitAddCompanyFragment.showSelectionDialog(fragment, textView, localeUtils.getStringForDeviceLocale(applicationContext, R.string.passenger_type), 5);
      } else if (i == 5) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         MyTextViewRegular textView = (MyTextViewRegular) PermitAddCompanyFragment.rootViewOf(fragment).findViewById(ResourceIds.txtPlaceIssue);
         Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtPlaceIssue");
         LocaleUtils localeUtils = LocaleUtils.INSTANCE;
         Context applicationContext = PermitAddCompanyFragment.activityOf((PermitAddCompanyFragment) this.target).getApplicationContext();
         Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
         PermitAddCompanyFragment.showSelectionDialog(fragment, textView, localeUtils.getStringForDeviceLocale(applicationContext, R.string.fine_enquiry_place_of_issue), 2);
      } else if (i == 6) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         MyTextViewRegular textView = (MyTextViewRegular) PermitAddCompanyFragment.rootViewOf(fragment).findViewById(ResourceIds.txtFrom);
         Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtFrom");
         LocaleUtils localeUtils = LocaleUtils.INSTANCE;
         Context applicationContext = PermitAddCompanyFragment.activityOf((PermitAddCompanyFragment) this.target).getApplicationContext();
         Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
         PermitAddCompanyFragment.showSelectionDialog(fragment, textView, localeUtils.getStringForDeviceLocale(applicationContext, R.string.bus_schedule_from), 3);
      } else if (i == 7) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         MyTextViewRegular textView = (MyTextViewRegular) PermitAddCompanyFragment.rootViewOf(fragment).findViewById(ResourceIds.txtTo);
         Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtTo");
         LocaleUtils localeUtils = LocaleUtils.INSTANCE;
         Context applicationContext = PermitAddCompanyFragment.activityOf((PermitAddCompanyFragment) this.target).getApplicationContext();
         Intrinsics.checkExpressionValueIsNotNull(applicationContext, "act.applicationContext");
         PermitAddCompanyFragment.showSelectionDialog(fragment, textView, localeUtils.getStringForDeviceLocale(applicationContext, R.string.bus_schedule_to), 4);
      } else if (i == 8) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         if (!fragment.isBusy) {
            View view = fragment.vi;
            if (view == null) {
               Intrinsics.throwUninitializedPropertyAccessException("vi");
               throw null;
            }
            MyTextViewRegular textView = (MyTextViewRegular) view.findViewById(ResourceIds.txtPermitDate);
            Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtPermitDate");
            // Date picker codes are 1 for the permit date, 2 for contract commencement and 3 for
            // contract expiry.
            PermitAddCompanyFragment.showDatePicker(fragment, textView, 1);
         }
      } else if (i == 9) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         MyTextViewRegular textView = (MyTextViewRegular) PermitAddCompanyFragment.rootViewOf(fragment)
               .findViewById(ResourceIds.txtContractCommenceDate);
         Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtContractCommenceDate");
         PermitAddCompanyFragment.showDatePicker(fragment, textView, 2);
      } else if (i == 10) {
         PermitAddCompanyFragment fragment = (PermitAddCompanyFragment) this.target;
         MyTextViewRegular textView = (MyTextViewRegular) PermitAddCompanyFragment.rootViewOf(fragment)
               .findViewById(ResourceIds.txtContractExpiryDate);
         Intrinsics.checkExpressionValueIsNotNull(textView, "vi.txtContractExpiryDate");
         PermitAddCompanyFragment.showDatePicker(fragment, textView, 3);
      } else {
         throw null;
      }
   }
}
