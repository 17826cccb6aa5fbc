/*
 * No-argument Kotlin action that clears the vehicle type chosen on an AddVehicleFragment. It nulls
 * the fragment's vehicleTypeLicense, then empties the txtVehicleType label found in the fragment's
 * root view vi.
 */
package app.ui.screens;

import android.view.View;
import android.widget.TextView;

import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;

public final class ClearVehicleTypeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
   public final AddVehicleFragment fragment;

   public ClearVehicleTypeAction(AddVehicleFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   public final void clearVehicleType() {
      AddVehicleFragment fragment = this.fragment;
      fragment.vehicleTypeLicense = null;
      View vi = fragment.vi;
      // This runs after vehicleTypeLicense is already nulled, so when vi is not set the method
      // throws with the field cleared but the label unchanged.
      if (vi == null) {
         p3.y.c.j.m("vi");
         throw null;
      }
      TextView view = (MyTextViewRegular) vi.findViewById(ResourceIds.txtVehicleType);
      p3.y.c.j.c(view, "vi.txtVehicleType");
      view.setText("");
   }

   @Override
   public kotlin.Unit invoke() {
      this.clearVehicleType();
      return kotlin.Unit.INSTANCE;
   }
}
