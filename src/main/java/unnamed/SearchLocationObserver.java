/*
 * Handles JSON results of location searches for JourneyPlannerSearchFragment, one kind per search
 * field. Kind 0 fills allStopsFrom and kind 1 fills allStopsTo from a JourneyPlannerAddressModel
 * parsed with Gson, then refreshes the matching adapter. Both kinds hide the progress wheel first
 * and stop on a null response or a failed status check. Any exception inside the try is logged,
 * not thrown. Kind 1 also moves focus to etToValue while that field is empty.
 */
package unnamed;

import android.text.Editable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.quasarex.model.JourneyPlannerAddressModel;
import com.quasarex.view.customViews.MyEditTextRegular;

import org.json.JSONObject;

import com.quasarex.R;
import app.api.ApiClient;
import app.ui.screens.JourneyPlannerSearchFragment;

public final class SearchLocationObserver
implements Observer {
    public final int kind;
    public final Object owner;

    @Override
    public final void onChanged(Object o) {
        // The cast runs before the kind check. A null value passes it and is handled inside each
        // branch.
        JSONObject jSONObject = (JSONObject)o;
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            // The wheel is hidden before parsing, so it goes away even when the response is null,
            // rejected or fails to parse.
            ProgressWheel progressWheel = (ProgressWheel)JourneyPlannerSearchFragment.access$getVi$p((JourneyPlannerSearchFragment)this.owner).findViewById(R.id.progressWheelSearchLocation);
            progressWheel.setVisibility(8);
            try {
                JourneyPlannerSearchFragment fragment = (JourneyPlannerSearchFragment)this.owner;
                // Every response is logged first, and concatenation prints a null one as "null".
                Log.e(fragment.logTag, "" + jSONObject);
                if (jSONObject == null) {
                    return;
                }
                String logTag = fragment.logTag;
                // A null logTag becomes an empty string for the status check. A response that
                // fails isStatusCode leaves the list and adapter as they were.
                if (!ApiClient.INSTANCE.isStatusCode(logTag == null ? "" : logTag, jSONObject)) {
                    return;
                }
                JourneyPlannerAddressModel model = new Gson().fromJson(jSONObject.toString(), JourneyPlannerAddressModel.class);
                // Clearing and then adding replaces the contents without appending and keeps the
                // same list object.
                fragment.allStopsTo.clear();
                fragment.allStopsTo.addAll(model.getResult());
                RecyclerView.Adapter searchAdapterTo = fragment.searchAdapterTo;
                // notifyDataSetChanged rebinds all rows, since the whole list was replaced.
                searchAdapterTo.notifyDataSetChanged();
                AppCompatEditText etToValue = (MyEditTextRegular)JourneyPlannerSearchFragment.access$getVi$p(fragment).findViewById(R.id.etToValue);
                Editable text = etToValue.getText();
                // A null Editable ends the branch without moving focus.
                if (text == null) {
                    return;
                }
                // Focus the destination field only while it is still empty
                if (text.toString().length() != 0) {
                    return;
                }
                ((MyEditTextRegular)JourneyPlannerSearchFragment.access$getVi$p(fragment).findViewById(R.id.etToValue)).requestFocus();
            }
            catch (Exception exception) {
                // A Gson failure, or a null result from getResult making addAll throw after clear,
                // is only logged. In the second case the list stays empty.
                Log.e(((JourneyPlannerSearchFragment)this.owner).logTag, "" + exception);
            }
            return;
        }
        // Kind 0 repeats the kind 1 steps for allStopsFrom and searchAdapterFrom, without the
        // focus step.
        ProgressWheel progressWheel = (ProgressWheel)JourneyPlannerSearchFragment.access$getVi$p((JourneyPlannerSearchFragment)this.owner).findViewById(R.id.progressWheelSearchLocation);
        progressWheel.setVisibility(8);
        try {
            JourneyPlannerSearchFragment fragment = (JourneyPlannerSearchFragment)this.owner;
            Log.e(fragment.logTag, "" + jSONObject);
            if (jSONObject == null) {
                return;
            }
            String logTag = fragment.logTag;
            if (!ApiClient.INSTANCE.isStatusCode(logTag == null ? "" : logTag, jSONObject)) {
                return;
            }
            JourneyPlannerAddressModel model = new Gson().fromJson(jSONObject.toString(), JourneyPlannerAddressModel.class);
            fragment.allStopsFrom.clear();
            fragment.allStopsFrom.addAll(model.getResult());
            RecyclerView.Adapter searchAdapterFrom = fragment.searchAdapterFrom;
            searchAdapterFrom.notifyDataSetChanged();
        }
        catch (Exception exception) {
            // Exceptions here are only logged, as in kind 1, so the list may be left cleared.
            Log.e(((JourneyPlannerSearchFragment)this.owner).logTag, "" + exception);
        }
    }

    public SearchLocationObserver(int n, Object object) {
        this.kind = n;
        this.owner = object;
    }
}
