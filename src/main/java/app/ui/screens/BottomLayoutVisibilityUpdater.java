/*
 * Runnable that shows or hides the fine screen's bottom layout based on the shared
 * FinePaymentActivity.savedFines list: an empty list hides it and any other size shows it. The
 * list is read when run() executes, so the result reflects the list at that moment, not when the
 * runnable was created.
 */
package app.ui.screens;

import android.widget.LinearLayout;

import app.ResourceIds;
import com.quasarex.view.FinePaymentActivity;

public final class BottomLayoutVisibilityUpdater implements Runnable {
   public final FineEnquiryObserver owner;

   public BottomLayoutVisibilityUpdater(FineEnquiryObserver fineEnquiryObserver2) {
      this.owner = fineEnquiryObserver2;
   }

   @Override
   public final void run() {
      FinePaymentActivity.Companion finePaymentActivityInstance = FinePaymentActivity.Companion;
      if (FinePaymentActivity.savedFines.size() == 0) {
         LinearLayout bottomLayout = (LinearLayout)FineEnquiryFragment2.getRootView(this.owner.fragment).findViewById(ResourceIds.bottomLayout);
         p3.y.c.j.c(bottomLayout, "vi.bottomLayout");
         // 8 is View.GONE, so the layout takes no space. The 0 below is View.VISIBLE.
         bottomLayout.setVisibility(8);
      } else {
         LinearLayout bottomLayout = (LinearLayout)FineEnquiryFragment2.getRootView(this.owner.fragment).findViewById(ResourceIds.bottomLayout);
         p3.y.c.j.c(bottomLayout, "vi.bottomLayout");
         bottomLayout.setVisibility(0);
      }

   }
}
