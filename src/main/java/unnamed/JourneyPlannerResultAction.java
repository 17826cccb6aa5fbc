/*
 * Kotlin callback that receives the stop picked on a JourneyPlannerSearchFragment and writes it
 * into the source side (mode 0) or the destination side (mode 1) of the search. Each mode stores
 * the result on the fragment, shows its stop name in the matching text field, posts a
 * TaxiSearchVisibilityRunnable to the main thread after 700 ms, and calls pushResultsToHost with
 * true for source or false for destination.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyEditTextRegular;

import app.ui.screens.JourneyPlannerSearchFragment;
import app.ui.screens.TaxiSearchVisibilityRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JourneyPlannerResultAction extends Lambda<kotlin.Unit> implements Function1<JourneyPlannerResult, Unit> {
    // 0 handles a picked source stop, 1 a picked destination stop
    public final int mode;
    public final Object owner;

    public JourneyPlannerResultAction(int mode, Object owner) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(JourneyPlannerResult obj) {
        // Fallback text when the picked stop has no name, so the field is emptied instead of
        // keeping the previous stop's name.
        String str = "";
        if (this.mode != 0) {
            if (this.mode == 1) {
                JourneyPlannerResult result = (JourneyPlannerResult) obj;
                JourneyPlannerSearchFragment fragment = (JourneyPlannerSearchFragment) this.owner;
                fragment.destinationResult = result;
                View vi = fragment.vi;
                EditText editText = (MyEditTextRegular) vi.findViewById(R.id.etToValue);
                String stopName = result.getStopName();
                editText.setText(stopName != null ? stopName : str);
                // The delayed runnable runs on the main looper only after pushResultsToHost below
                // has already returned.
                new Handler(Looper.getMainLooper()).postDelayed(new TaxiSearchVisibilityRunnable((JourneyPlannerSearchFragment) this.owner, false), 700L);
                JourneyPlannerSearchFragment.access$pushResultsToHost((JourneyPlannerSearchFragment) this.owner, false);
                return Unit.INSTANCE;
            }
            throw null;
        }
        JourneyPlannerResult result = (JourneyPlannerResult) obj;
        JourneyPlannerSearchFragment journeyPlannerSearchFragment = (JourneyPlannerSearchFragment) this.owner;
        new Handler(Looper.getMainLooper()).postDelayed(new TaxiSearchVisibilityRunnable(journeyPlannerSearchFragment, true), 700L);
        JourneyPlannerSearchFragment fragment = (JourneyPlannerSearchFragment) this.owner;
        fragment.sourceResult = result;
        View vi = fragment.vi;
        EditText editText = (MyEditTextRegular) vi.findViewById(R.id.etFromValue);
        String stopName = result.getStopName();
        editText.setText(stopName != null ? stopName : str);
        JourneyPlannerSearchFragment searchFragment = (JourneyPlannerSearchFragment) this.owner;
        // A new source clears any chosen destination, both the stored result and the To field, so
        // the host never gets the new source paired with the old destination.
        searchFragment.destinationResult = null;
        View searchView = searchFragment.vi;
        AppCompatEditText appCompatEditText = (MyEditTextRegular) searchView.findViewById(R.id.etToValue);
        Editable text = appCompatEditText.getText();
        // AppCompatEditText.getText may return null, so the clear is guarded.
        if (text != null) {
            text.clear();
        }
        JourneyPlannerSearchFragment.access$pushResultsToHost((JourneyPlannerSearchFragment) this.owner, true);
        return Unit.INSTANCE;
    }
}
