/*
 * Holds the bus schedule row binding. Of the fourteen views its constructor receives, it keeps
 * only the shimmer layout as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class RowBusScheduleBaseBinding extends ViewDataBinding {
  /**
   * The only one of the fourteen constructor views that this type keeps.
   */
  public final ShimmerFrameLayout shimmerLayout;

  public RowBusScheduleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextViewRegular directTxt, MyTextViewRegular durationAndSteps,
      MyTextViewRegular durationTxt, MyTextViewRegular firstWalkTxt, ImageView imgArrow,
      LinearLayout rootViewSecond, MyTextViewRegular routeNoTwoTxt, MyTextViewRegular routeNoTxt,
      ShimmerFrameLayout shimmerLayout, LinearLayout trakLay, MyTextViewBold txtArrivalTime,
      MyTextViewBold txtDepartTime, MyTextViewRegular txtFarePrice,
      LinearLayout walkPathViewSingle) {
    // The other view arguments go no further than this call; only shimmerLayout is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
