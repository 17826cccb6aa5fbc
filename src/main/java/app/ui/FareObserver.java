/*
 * Shows the taxi fare on TripBusSchedule when vehicle-type data arrives from observed live data.
 * Only the first model's fare is used. Its "AED" text is removed and the result is trimmed, then
 * it is written into the cached taxiFarePrice view after an "AED " prefix. After that the
 * date-time layout is made visible.
 */
package app.ui;

import android.util.Log;
import android.widget.LinearLayout;

import com.quasarex.model.VehicleTypeModel;
import com.quasarex.view.TripBusSchedule;
import com.quasarex.view.customViews.MyTextViewRegular;
import app.ResourceIds;
import app.ui.util.UiHelper;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import p3.y.c.j;

import java.util.List;

public final class FareObserver<T> implements Observer {
    public final TripBusSchedule schedule;

    public FareObserver(TripBusSchedule tripBusSchedule) {
        this.schedule = tripBusSchedule;
    }

    @Override
    public final void onChanged(Object obj) {
        List<VehicleTypeModel> list = (List<VehicleTypeModel>) obj;
        String fare;
        Log.e(this.schedule.tag, "keepObserving: arrayVehicleTypeModel=> " + list);
        // A null or empty list leaves both views as they were.
        if (!(list == null || list.isEmpty())) {
            String vehicleFare = list.get(0).getVehicleFare();
            if (vehicleFare != null) {
                // For example, "AED 25.50" becomes "25.50"; the replace is case-sensitive, so "aed
                // 25.50" is left whole.
                fare = StringsKt.trim(StringsKt.replace(vehicleFare, "AED", "", false)).toString();
            } else {
                fare = null;
            }
            Log.e(this.schedule.tag, "keepObserving: farePrice=> " + fare);
            MyTextViewRegular myTextViewRegular = (MyTextViewRegular) this.schedule.getCachedView(ResourceIds.taxiFarePrice);
            StringBuilder appendedBuilder = UiHelper.appendedBuilder(myTextViewRegular, "taxiFarePrice", "AED ");
            if (fare != null) {
                fare = StringsKt.trim(fare).toString();
            }
            // A null fare is appended as the text "null".
            myTextViewRegular.setText(appendedBuilder.append(fare).toString());
            LinearLayout linearLayout = (LinearLayout) this.schedule.getCachedView(ResourceIds.layDateTime);
            j.c(linearLayout, "layDateTime");
            linearLayout.setVisibility(0);
        }
    }
}
