package app.ui.screens;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.model.CustomAddressModel;

import java.util.ArrayList;

/**
 * Callback taking a query string, a ProgressWheel, a flag and a receiver for the loaded address
 * list; super(4) matches those four inputs.
 */
public final class AddressLoadCallback extends p3.y.c.k
        implements p3.y.b.r<String, ProgressWheel, Boolean, p3.y.b.l<? super ArrayList<CustomAddressModel>, ? extends p3.r>, p3.r> {
   public final PlaceSearchFragment fragment;

   public AddressLoadCallback(PlaceSearchFragment fragment) {
      super(4);
      this.fragment = fragment;
   }
}
