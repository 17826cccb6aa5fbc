/*
 * Observes String messages for a TripBusSchedule screen. Kind 1 only logs a favourites message.
 * Kind 0 logs the message and then checks AppSession.journeyMode. When the mode is 1, it shows the
 * empty title and hides the progress wheel and the list. Otherwise it switches the mode to 1 and
 * calls callApiBusSchedule again. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.AppSession;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.view.TripBusSchedule;
import com.quasarex.view.customViews.MyTextViewBold;

import kotlin.jvm.internal.Intrinsics;

public final class TripScheduleObserver<T> implements Observer<T> {
   public final int kind;
   public final Object target;

   public TripScheduleObserver(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onChanged(T t) {
      int i = this.kind;
      if (i != 0) {
         if (i == 1) {
            Log.e(((TripBusSchedule) this.target).tag, "keepObserving: getFav msg=> " + ((String) t));
            return;
         }
         throw null;
      } else {
         String str = (String) t;
         Log.e(((TripBusSchedule) this.target).tag, "keepObserving: msg=>  " + str);
         // journeyMode is compared as text, so only a value whose string form is "1" matches.
         // Because the else branch sets it to 1, a second kind 0 message shows the empty state
         // instead of calling the API again, so the retry happens once.
         if (Intrinsics.areEqual(String.valueOf(AppSession.journeyMode), "1")) {
            MyTextViewBold myTextViewBold = (MyTextViewBold) ((TripBusSchedule) this.target)._$_findCachedViewById(ResourceIds.txtEmptyTitle);
            Intrinsics.checkExpressionValueIsNotNull(myTextViewBold, "txtEmptyTitle");
            // 0 is View.VISIBLE and 8 is View.GONE, so the empty title takes the place of both the
            // spinner and the list.
            myTextViewBold.setVisibility(0);
            ProgressWheel progressWheel = (ProgressWheel) ((TripBusSchedule) this.target)._$_findCachedViewById(ResourceIds.progressWheelSearchLocation);
            Intrinsics.checkExpressionValueIsNotNull(progressWheel, "progressWheelSearchLocation");
            progressWheel.setVisibility(8);
            RecyclerView recyclerView = (RecyclerView) ((TripBusSchedule) this.target)._$_findCachedViewById(ResourceIds.tripBusScheduleRecyclerview);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "tripBusScheduleRecyclerview");
            recyclerView.setVisibility(8);
         } else {
            AppSession appSession = AppSession.instance;
            AppSession.journeyMode = 1;
            ((TripBusSchedule) this.target).callApiBusSchedule();
         }
      }
   }
}
