/*
 * Holds the public transport schedule row binding. Of the thirteen views its constructor receives,
 * it keeps only the two shimmer layouts as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

public abstract class RowBusSchedulePtBaseBinding extends ViewDataBinding {
  public final ShimmerFrameLayout firstShimmer;

  public final ShimmerFrameLayout secondShimmer;

  public RowBusSchedulePtBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyTextViewRegular directTxt, MyTextViewRegular durationAndSteps,
      MyTextViewRegular durationTxt, ImageView imgArrow, RecyclerView routeRecycler,
      ShimmerFrameLayout shimmerLayout, ShimmerFrameLayout t2Shimmer, LinearLayout trakLay,
      MyTextViewBold txtArrivalTime, MyTextViewBold txtDepartTime, MyTextViewRegular txtFarePrice,
      ImageView walkIcon, LinearLayout walkPathView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The shimmerLayout argument becomes firstShimmer and the t2Shimmer argument becomes
    // secondShimmer, so swapping the two arguments swaps the fields.
    this.firstShimmer = shimmerLayout;
    this.secondShimmer = t2Shimmer;
  }
}
