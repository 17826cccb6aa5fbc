/*
 * Observes list updates for a BusScheduleActivity and copies results into its fields, with the
 * kind given at construction choosing the reaction. Kind 0 hides the activity's shimmer and keeps
 * the whole list as stations, but only when scheduleType is 1. Kind 1 closes and clears the shared
 * progress dialog, then stores the list's first element as fromToModel. Any other kind throws a
 * NullPointerException on the first update.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.ProgressDialogs;

import com.quasarex.model.BusScheduleFromToModel;
import com.quasarex.view.BusScheduleActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BusScheduleObserver2<T> implements Observer<T> {
   public final int kind;
   public final Object target;

   public BusScheduleObserver2(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onChanged(T t) {
      int i = this.kind;
      if (i != 0) {
         if (i == 1) {
            List list = (List) t;
            try {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception unused) {
                ProgressDialogs.progressDialog = null;
            }
            // A null or empty list leaves fromToModel unchanged, so the activity keeps whatever
            // value it held before.
            if (list != null && (!list.isEmpty())) {
               BusScheduleActivity busScheduleActivity = (BusScheduleActivity) this.target;
               busScheduleActivity.fromToModel = (BusScheduleFromToModel) list.get(0);
               return;
            }
            return;
         }
         throw null;
      } else {
         Collection list2 = (List) t;
         BusScheduleActivity.hideShimmer((BusScheduleActivity) this.target);
         if (list2 != null && (!list2.isEmpty())) {
            BusScheduleActivity busScheduleActivity2 = (BusScheduleActivity) this.target;
            if (busScheduleActivity2.scheduleType == 1) {
               // The cast requires the observed list to be an ArrayList; any other List type would
               // fail here with ClassCastException.
               busScheduleActivity2.stations = (ArrayList) list2;
            }
         }
      }
   }
}
