/*
 * Observes a list of ComplaintModel entries and decides which one the activity's vehicle-type text
 * view starts on. When the activity reports JSON inputs, it scans for the first entry whose
 * complaint id passes j.b against the activity's vehicle type id. It then selects that index with
 * the final flag false. Otherwise it selects index 0 with the flag true.
 */
package app.ui;

import android.util.Log;

import app.ResourceIds;
import app.ui.util.UiHelper;

import com.quasarex.model.ComplaintModel;
import com.quasarex.view.ComplaintInputsActivity;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.Observer;
import p3.y.c.j;

public final class ComplaintListObserver<T> implements Observer {
    public final ComplaintInputsActivity activity;

    public ComplaintListObserver(ComplaintInputsActivity complaintInputsActivity) {
        this.activity = complaintInputsActivity;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        // A null or empty list changes nothing, so any earlier selection stays as it was.
        if (list != null && !list.isEmpty()) {
            if (this.activity.hasJsonInputs()) {
                // i counts every entry visited, matched or not, so selectVehicleType gets the
                // entry's position in the original list; for example, a match on the third entry
                // passes 2.
                int i = 0;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ComplaintModel complaintModel = (ComplaintModel) it.next();
                    StringBuilder append = UiHelper.newBuilder("").append(complaintModel.getComplaintId()).append(" - ");
                    ComplaintInputsActivity complaintInputsActivity = this.activity;
                    Log.d("ComplaintId_VehTypeId", append.append(complaintInputsActivity.getVehicleTypeId()).toString());
                    if (j.b(complaintModel.getComplaintId(), this.activity.getVehicleTypeId())) {
                        ComplaintInputsActivity complaintInputsActivity2 = this.activity;
                        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) complaintInputsActivity2.findViewById(ResourceIds.txtVehicleType);
                        j.c(myTextViewRegular, "txtVehicleType");
                        complaintInputsActivity2.selectVehicleType(list, i, myTextViewRegular, false);
                        // Returning here stops at the first match, so later entries carrying the
                        // same id are never considered.
                        return;
                    }
                    i++;
                }
                // If no entry matches, nothing is selected, unlike the non-JSON path, which always
                // selects index 0.
                return;
            }
            ComplaintInputsActivity complaintInputsActivity3 = this.activity;
            MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) complaintInputsActivity3.findViewById(ResourceIds.txtVehicleType);
            j.c(myTextViewRegular2, "txtVehicleType");
            complaintInputsActivity3.selectVehicleType(list, 0, myTextViewRegular2, true);
        }
    }
}
