package app.ui.screens;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.ResourceIds;

import java.util.HashMap;

/**
 * Scrolls the trip-detail scroll view down, looking the view up through the fragment's id cache.
 */
public final class ScrollDownRunnable implements Runnable {
   public final TripDetailFragment fragment;

   public ScrollDownRunnable(TripDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      TripDetailFragment fragment = this.fragment;
      int scrollViewId = ResourceIds.nestedScrollView;
      if (fragment.viewCache == null) {
         fragment.viewCache = new HashMap();
      }

      View view = (View) fragment.viewCache.get(scrollViewId);
      // A view is cached only when the root view exists; without one this run scrolls nothing and
      // the lookup is retried on the next run.
      if (view == null) {
         View root = fragment.getView();
         if (root == null) {
            return;
         } else {
            view = root.findViewById(scrollViewId);
            fragment.viewCache.put(scrollViewId, view);
         }
      }

      // 130 is View.FOCUS_DOWN
      ((NestedScrollView) view).fullScroll(130);
   }
}
