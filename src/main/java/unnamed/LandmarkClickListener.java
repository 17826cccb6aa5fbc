/*
 * Handles clicks in a landmarks list. The holder is a LandmarkViewHolder and the landmark a
 * JourneyPlannerLandmarksResult. Type 0 opens the dialer for the landmark's phone. Type 1 hands
 * the landmark to the adapter's onLandmarkClick callback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.adapter.LandmarksAdapter;

import com.quasarex.model.JourneyPlannerLandmarksResult;

public final class LandmarkClickListener implements View.OnClickListener {
    public final int type;
    public final Object holder;
    public final Object landmark;

    public LandmarkClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.holder = obj;
        this.landmark = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                if (!p3.y.c.j.b(((JourneyPlannerLandmarksResult) this.landmark).getPhone(), "")) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // The phone is appended to the "tel:" scheme as is, so "065551234" becomes
                    // "tel:065551234".
                    intent.setData(Uri.parse("tel:" + ((JourneyPlannerLandmarksResult) this.landmark).getPhone()));
                    ((LandmarksAdapter.LandmarkViewHolder) this.holder).adapter.activity.startActivity(intent);
                    return;
                }
                return;
            case 1:
                ((LandmarksAdapter.LandmarkViewHolder) this.holder).adapter.onLandmarkClick.invoke((JourneyPlannerLandmarksResult) this.landmark);
                return;
            default:
                // Only types 0 and 1 are handled; any other type raises NullPointerException.
                throw null;
        }
    }
}
