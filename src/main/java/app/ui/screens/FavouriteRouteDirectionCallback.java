/*
 * Direction callback for one favourite route. On success it closes the shared progress dialog and
 * reads the first leg of the first route. From that leg's duration and distance it builds a label
 * such as "12 mins/1123 steps", stores it on the favourite at index, and redraws that row of the
 * recycler view. durationHolder and stepsHolder are Ref.ObjectRef cells supplied by the creator,
 * so whoever else holds them sees the values written here. On failure it only closes the dialog
 * and logs the error.
 */
package app.ui.screens;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;
import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class FavouriteRouteDirectionCallback implements DirectionCallback {
    /**
     * Receives the first leg's duration text, for example "12 mins".
     */
    public final Ref.ObjectRef durationHolder;
    public final TripFavouriteFragment fragment;

    /**
     * Receives the finished label, or "" when no step count applies.
     */
    public final Ref.ObjectRef stepsHolder;
    /**
     * Position in fragment.favouriteRoutes and the adapter row redrawn after the label is set.
     */
    public final int index;

    public FavouriteRouteDirectionCallback(TripFavouriteFragment fragment, Ref.ObjectRef durationHolder, Ref.ObjectRef stepsHolder, int index) {
        this.fragment = fragment;
        this.durationHolder = durationHolder;
        this.stepsHolder = stepsHolder;
        this.index = index;
    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        Intrinsics.checkParameterIsNotNull(rawBody, "rawBody");
        View view = null;
        try {
            // The shared dialog is dismissed and the static field is set to null in both branches,
            // so a failing dismiss still leaves no stale dialog reference.
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }

        Object result;
        try {
            // Only the first route and its first leg are read. When the response is not OK or has
            // no routes, nothing is written and no row is redrawn.
            if (direction.isOK() && direction.isOK() && direction.getRouteList() != null && direction.getRouteList().size() > 0) {
                Route route = (Route) direction.getRouteList().get(0);
                Ref.ObjectRef durationHolder = this.durationHolder;
                Intrinsics.checkExpressionValueIsNotNull(route, "route");
                Object firstLeg = route.getLegList().get(0);
                Intrinsics.checkExpressionValueIsNotNull(firstLeg, "route.legList[0]");
                Info duration = ((Leg) firstLeg).getDuration();
                Intrinsics.checkExpressionValueIsNotNull(duration, "route.legList[0].duration");
                String durationText = duration.getText();
                Intrinsics.checkExpressionValueIsNotNull(durationText, "route.legList[0].duration.text");
                durationHolder.element = durationText;
                Object leg = route.getLegList().get(0);
                Intrinsics.checkExpressionValueIsNotNull(leg, "route.legList[0]");
                Info distance = ((Leg) leg).getDistance();
                Log.d("TimeToWalk", (String) this.durationHolder.element);
                Intrinsics.checkExpressionValueIsNotNull(distance, "distance");
                Log.d("distance", distance.getValue());
                boolean containsMin = StringsKt.contains((String) this.durationHolder.element, "min", false);
                // Steps are only shown for walks given in minutes only
                if (!containsMin && !StringsKt.contains((String) this.durationHolder.element, "mins", false)
                        || StringsKt.contains((String) this.durationHolder.element, "hours", false)
                        || StringsKt.contains((String) this.durationHolder.element, "hour", false)) {
                    // Example: "1 hour 5 mins" contains "hour", and "3 days" lacks "min", so both
                    // give an empty label.
                    this.stepsHolder.element = "";
                } else {
                    // Example: "12 mins" becomes "12 min,s", then "12 mins," and splits into
                    // "12 mins" and "", so the first part keeps the minute text.
                    List arr = StringsKt.split(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace((String) this.durationHolder.element, "hour",
                            "hour,", false), "hours", "hours,", false), "days", "days,", false), "min", "min,",
                            false), "min,s", "mins,", false), new String[]{","}, false, 0);
                    // Collects the split parts that mention minutes. For "12 mins" the parts are
                    // "12 mins" and "", so the list is ["12 mins"].
                    ArrayList minutes = new ArrayList<>();
                    Iterator iterator = arr.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        String part = (String) element;
                        if (StringsKt.contains(part, "mins", false) || StringsKt.contains(part, "min", false)) {
                            minutes.add(element);
                        }
                    }
                    // Only the digit characters of the first minute part are kept, so "12 mins"
                    // becomes "12". A part with no digits leaves an empty string, which parseInt
                    // rejects, and the catch below logs the error.
                    CharSequence minTime = (String) minutes.get(0);
                    StringBuilder digits = new StringBuilder();
                    int length = minTime.length();
                    for (int charIndex = 0; charIndex < length; charIndex++) {
                        char character = minTime.charAt(charIndex);
                        if (Character.isDigit(character)) {
                            digits.append(character);
                        }
                    }
                    String digitsText = digits.toString();
                    Intrinsics.checkNotNullExpressionValue(digitsText, "filterTo(StringBuilder(), predicate).toString()");
                    // Walks of 30 minutes or more get an empty label.
                    if (Integer.parseInt(digitsText) < 30) {
                        String value1 = distance.getValue();
                        Intrinsics.checkExpressionValueIsNotNull(value1, "meters");
                        double amount;
                        double stepsPerUnit;
                        // Both branches give 1.322 steps per unit of the distance value. For 850,
                        // that is 850 × 1.322 = 1123.7. For 1500, it is 1.5 × 1322 = 1983.
                        if (Double.parseDouble(value1) >= 1000.0) {
                            String meters = distance.getValue();
                            Intrinsics.checkExpressionValueIsNotNull(meters, "distance.value");
                            // parseInt needs a whole-number value. A value with a fraction throws
                            // here and is logged by the catch below, so no label is stored.
                            amount = Integer.parseInt(meters) / 1000.0;
                            stepsPerUnit = 1322;
                        } else {
                            amount = Double.parseDouble(value1);
                            stepsPerUnit = 1.322;
                        }
                        // The (int) cast truncates, so 1123.7 is shown as 1123.
                        double v = amount * stepsPerUnit;
                        // Example result: "12 mins/1123 steps". When the count is not positive,
                        // only the minute part is kept.
                        this.stepsHolder.element = new StringBuilder().append((String) arr.get(0))
                                .append(v > 0 ? "/" + (int) v + " steps" : "").toString();
                    } else {
                        this.stepsHolder.element = "";
                    }
                }

                // The label is stored before the redraw, so the adapter binds the new text.
                this.fragment.favouriteRoutes.get(this.index).setDurationSteps((String) this.stepsHolder.element);
                TripFavouriteFragment owner = this.fragment;
                int favouriteRecyclerview = ResourceIds.favouriteRecyclerview;
                // The view cache is created lazily and keyed by resource id. A miss looks the view
                // up in the fragment's view and caches it. With no fragment view, view stays null
                // and the check below throws into the catch.
                if (owner.viewCache == null) {
                    owner.viewCache = new HashMap<>();
                }
                View cachedView = (View) owner.viewCache.get(favouriteRecyclerview);
                if (cachedView == null) {
                    View fragmentView = owner.getView();
                    if (fragmentView != null) {
                        view = fragmentView.findViewById(favouriteRecyclerview);
                        owner.viewCache.put(favouriteRecyclerview, view);
                    }
                } else {
                    view = cachedView;
                }
                RecyclerView recyclerView = (RecyclerView) view;
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "favouriteRecyclerview");
                // Discarding pooled view holders prevents a recycled holder from being reused.
                // notifyItemChanged then rebinds only the row at index.
                recyclerView.getRecycledViewPool().clear();
                TripFavouriteFragment.getAdapter(this.fragment).notifyItemChanged(this.index);
            }
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            // Any throwable from the block above, including number parsing and cast failures,
            // stops here instead of leaving the callback.
            result = d4.v.w.V(error);
        }

        Throwable throwable = p3.k.a(result);
        // A non-null throwable is logged under the fragment's tag with an onDirectionSuccess
        // prefix.
        if (throwable != null) {
            String cn = this.fragment.tag;
            UiHelper.logErrorMessage(throwable, UiHelper.newStringBuilder("onDirectionSuccess: "), cn);
        }

    }

    @Override
    public void onDirectionFailure(Throwable t) {
        // The failure path leaves both holders and the favourite's label untouched.
        Intrinsics.checkParameterIsNotNull(t, "t");
        try {
            Dialog dialog = ProgressDialogs.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        UiHelper.logDebugThrowable("", t, "DirectionFailure");
    }
}
