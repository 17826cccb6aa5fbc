/*
 * Click handler for a DashboardActivity that opens a follow-up screen and passes a localized title
 * under the extra key "Title"; the kind given at construction picks the screen. Kinds 0, 1 and 2
 * open DashboardOptionActivity with the NOC, license and truck permission titles, and the title is
 * the only extra passed. Kind 3 opens MyFinesActivity with the fines title. Any other kind throws
 * a NullPointerException on click.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.quasarex.R;
import com.quasarex.view.DashboardActivity;
import com.quasarex.view.DashboardOptionActivity;
import com.quasarex.view.MyFinesActivity;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;

public final class DashboardClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public DashboardClickListener(int i, Object obj) {
      this.kind = i;
      this.target = obj;
   }

   @Override
   public final void onClick(View view) {
      int i = this.kind;
      if (i != 0) {
         if (i != 1) {
            if (i != 2) {
               if (i != 3) {
                  // Kind values outside 0 to 3 end here with a NullPointerException.
                  throw null;
               }
               Activity activity = (DashboardActivity) this.target;
               // The title is looked up on each click, so it follows the activity's resources at
               // that moment.
               String string = activity.getString(R.string.fines_dashboard);
               Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.fines_dashboard)");
               Intrinsics.checkParameterIsNotNull(activity, "act");
               Intrinsics.checkParameterIsNotNull(string, "strTitle");
               // Anko builds an Intent for the given class, adds each Pair as an extra, and starts
               // it from this activity.
               AnkoInternals.internalStartActivity(activity, MyFinesActivity.class, new Pair[]{new Pair<>("Title", string)});
               return;
            }
            Activity activity2 = (DashboardActivity) this.target;
            String string2 = activity2.getString(R.string.truck_permission_dashboard);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.truck_permission_dashboard)");
            Intrinsics.checkParameterIsNotNull(activity2, "act");
            Intrinsics.checkParameterIsNotNull(string2, "strTitle");
            AnkoInternals.internalStartActivity(activity2, DashboardOptionActivity.class, new Pair[]{new Pair<>("Title", string2)});
            return;
         }
         Activity activity3 = (DashboardActivity) this.target;
         String string3 = activity3.getString(R.string.license_dashboard);
         Intrinsics.checkExpressionValueIsNotNull(string3, "getString(R.string.license_dashboard)");
         Intrinsics.checkParameterIsNotNull(activity3, "act");
         Intrinsics.checkParameterIsNotNull(string3, "strTitle");
         AnkoInternals.internalStartActivity(activity3, DashboardOptionActivity.class, new Pair[]{new Pair<>("Title", string3)});
         return;
      }
      Activity activity4 = (DashboardActivity) this.target;
      String string4 = activity4.getString(R.string.noc_dashboard);
      Intrinsics.checkExpressionValueIsNotNull(string4, "getString(R.string.noc_dashboard)");
      Intrinsics.checkParameterIsNotNull(activity4, "act");
      Intrinsics.checkParameterIsNotNull(string4, "strTitle");
      // Kind 0 reaches this point and opens the option screen with the NOC title.
      AnkoInternals.internalStartActivity(activity4, DashboardOptionActivity.class, new Pair[]{new Pair<>("Title", string4)});
   }
}
