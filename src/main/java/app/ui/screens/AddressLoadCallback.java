/*
 * Kotlin function object of arity four, taking a String, a ProgressWheel, a Boolean and a callback
 * over a list of CustomAddressModel; it keeps a reference to the PlaceSearchFragment it was built
 * for.
 */
package app.ui.screens;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.model.CustomAddressModel;

import java.util.ArrayList;

public final class AddressLoadCallback extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function4<String, ProgressWheel, Boolean, kotlin.jvm.functions.Function1<? super ArrayList<CustomAddressModel>, ? extends kotlin.Unit>, kotlin.Unit> {
   public final PlaceSearchFragment fragment;

   public AddressLoadCallback(PlaceSearchFragment fragment) {
      super(4);
      this.fragment = fragment;
   }
}
