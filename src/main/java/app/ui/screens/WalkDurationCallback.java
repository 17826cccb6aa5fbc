/*
 * Direction result handler that turns one walking route into a duration-and-steps label for a row
 * of the trip history list. The caller passes the row position and a shared Ref.ObjectRef that
 * receives the label. On success the label is written into routeHistory at that position, and the
 * history adapter is told to redraw. showProgress controls whether a success first dismisses the
 * shared progress dialog; a failure always dismisses it and logs the error.
 */
package app.ui.screens;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.directions.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;

import java.util.ArrayList;
import java.util.List;

import app.ResourceIds;
import app.dialog.ProgressDialogs;
import app.ui.util.UiHelper;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class WalkDurationCallback implements DirectionCallback {
    public final TripHistoryFragment adapter;
    /**
     * Only onSuccess reads this flag; onFailure dismisses the dialog regardless.
     */
    public final boolean showProgress;
    /**
     * The label holder is overwritten on every usable response, including with an empty string,
     * before being copied into the history row.
     */
    public final Ref.ObjectRef walkStep;
    /**
     * This is the index into routeHistory. It is range-checked before use, so a list that has
     * shrunk meanwhile skips the write.
     */
    public final int position;

    public WalkDurationCallback(TripHistoryFragment tripHistoryFragment, boolean showProgress, Ref.ObjectRef walkStep, int position) {
        this.adapter = tripHistoryFragment;
        this.showProgress = showProgress;
        this.walkStep = walkStep;
        this.position = position;
    }

    @Override
    public void onSuccess(Direction direction, String rawBody) {
        if (this.showProgress) {
            try {
                Dialog progressDialog = ProgressDialogs.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ProgressDialogs.progressDialog = null;
            } catch (Exception ignored) {
                ProgressDialogs.progressDialog = null;
            }
        }
        // A non-OK or empty response is only logged: walkStep and the history row keep their
        // earlier values, and no refresh happens.
        if (!direction.isOK() || !direction.isOK() || direction.getRouteList() == null || direction.getRouteList().size() <= 0) {
            Log.e(this.adapter.logTag, "onDirectionSuccess:  failure==> " + direction);
            return;
        }
        Route route = (Route) direction.getRouteList().get(0);
        Leg leg = (Leg) route.getLegList().get(0);
        Info duration = leg.getDuration();
        String text = duration.getText();
        Info distance = leg.getDistance();
        Log.e(this.adapter.logTag, "onDirectionSuccess: duration=> " + text);
        // for walks under 30 minutes, appends an estimated step count derived from the distance
        if ((StringsKt.contains(text, "min", false) || StringsKt.contains(text, "mins", false)) && (!StringsKt.contains(text, "hours", false) && !StringsKt.contains(text, "hour", false))) {
            // Puts a comma after each unit word before splitting, e.g. "12 mins" becomes "12
            // min,s", then "12 mins," and splits into "12 mins" and "".
            List parts = StringsKt.split(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(text, "hour", "hour,", false), "hours", "hours,", false), "days", "days,", false), "min", "min,", false), "min,s", "mins,", false), new String[]{","}, false, 0);
            ArrayList minuteParts = new ArrayList();
            for (Object part : parts) {
                if (StringsKt.contains((String) part, "mins", false) || StringsKt.contains((String) part, "min", false)) {
                    minuteParts.add(part);
                }
            }
            // Text that passed the check holds "min", so at least one piece ends with that unit
            // and get(0) finds an entry.
            String minutePart = (String) minuteParts.get(0);
            StringBuilder sb = new StringBuilder();
            int length = minutePart.length();
            for (int i = 0; i < length; i++) {
                char charAt = minutePart.charAt(i);
                if (Character.isDigit(charAt)) {
                    sb.append(charAt);
                }
            }
            // Only digits are kept, so "1 min" gives "1". A piece with no digits would leave an
            // empty string, which Integer.parseInt rejects with NumberFormatException.
            String minutes = sb.toString();
            if (Integer.parseInt(minutes) < 30) {
                String value = distance.getValue();
                double distanceAmount;
                double stepFactor;
                // From 1000 up, the value is converted to kilometres and multiplied by 1322,
                // e.g. 1500 gives 1983 steps. Below that it is multiplied by
                // 1.322, e.g. 800 gives 1057.6.
                if (Double.parseDouble(value) >= 1000.0d) {
                    String meters = distance.getValue();
                    distanceAmount = Integer.parseInt(meters) / 1000.0d;
                    stepFactor = 1322;
                } else {
                    distanceAmount = Double.parseDouble(value);
                    stepFactor = 1.322d;
                }
                double steps = distanceAmount * stepFactor;
                Ref.ObjectRef stepRef = this.walkStep;
                StringBuilder stepText = new StringBuilder();
                // parts.get(0) is the first comma-separated piece, for example "12 mins", and the
                // step suffix goes right after it.
                stepText.append(parts.get(0));
                // The suffix joins '/', the step count truncated to int and " steps". For example,
                // 1057.6 becomes 1057, and a zero distance adds no suffix.
                stepText.append(steps > 0 ? UiHelper.appendIntAndString(UiHelper.charBuilder('/'), (int) steps, " steps") : "");
                stepRef.element = stepText.toString();
            } else {
                // Walks of 30 minutes or more get an empty label.
                this.walkStep.element = "";
            }
        } else {
            // Durations with an hour unit, such as "1 hour 5 mins", or without any minute unit
            // also get an empty label.
            this.walkStep.element = "";
        }
        if (this.position < this.adapter.routeHistory.size()) {
            this.adapter.routeHistory.get(this.position).setWalkStepAndDuration((String) this.walkStep.element);
            // The last row's result refreshes the list. Clearing the recycled view pool first
            // means pooled row views are not reused. Any other row's result refreshes its own row,
            // which may answer after the last one.
            if (this.adapter.routeHistory.size() - 1 == this.position) {
                RecyclerView recyclerView;
                View view = this.adapter.rootView;
                if (!(view == null || (recyclerView = (RecyclerView) view.findViewById(ResourceIds.favouriteRecyclerview)) == null)) {
                    RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
                    if (recycledViewPool != null) {
                        recycledViewPool.clear();
                    }
                }
                TripHistoryFragment.getHistoryAdapter(this.adapter).notifyDataSetChanged();
            } else {
                TripHistoryFragment.getHistoryAdapter(this.adapter).notifyItemChanged(this.position);
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Failure dismisses the dialog unconditionally and clears the shared reference even if
        // dismiss throws.
        try {
            Dialog progressDialog = ProgressDialogs.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception ignored) {
            ProgressDialogs.progressDialog = null;
        }
        UiHelper.logDebugThrowable("", t, "DirectionFailure");
    }
}
