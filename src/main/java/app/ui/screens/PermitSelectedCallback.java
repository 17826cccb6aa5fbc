/*
 * Callback for the permit-type picker dialog. Given the chosen index into the fragment's
 * companyActivities, it puts that permit's name in the selection field, stores its permit type id
 * as a string in registrationType, then closes the dialog.
 */
package app.ui.screens;

import android.app.Dialog;
import android.widget.TextView;

import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;

public final class PermitSelectedCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
   public final SharjahRegistrationFragment fragment;
   public final Dialog dialog;

   public PermitSelectedCallback(SharjahRegistrationFragment fragment, Dialog dialog) {
      super(1);
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public kotlin.Unit invoke(Integer o) {
      // The index must be valid for companyActivities; an out-of-range index throws before
      // dismiss, so the dialog stays open.
      int index = ((Number) o).intValue();
      TextView permitView = (MyTextViewRegular) this.fragment.findCachedView(ResourceIds.etPermitTypeSelection);
      p3.y.c.j.c(permitView, "etPermitTypeSelection");
      permitView.setText(this.fragment.companyActivities.get(index).getPermitName());
      SharjahRegistrationFragment fragment = this.fragment;
      // The id is kept as text, e.g. permit type id 3 is stored as "3".
      fragment.registrationType = String.valueOf(fragment.companyActivities.get(index).getPermitTypeId());
      this.dialog.dismiss();
      return kotlin.Unit.INSTANCE;
   }
}
