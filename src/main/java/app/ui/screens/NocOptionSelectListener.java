/*
 * Single-choice click handler for the NOC option list, invoked with the tapped position. It marks
 * only the option at that position as selected and clears and hides the txtError view when it
 * does. In nocMode 7 it also resets every sub-option unless the picked option's id is 26. It ends
 * by refreshing the rvNocOptions adapter so the list redraws the new state.
 */
package app.ui.screens;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.NocOptionModel;
import com.quasarex.model.NocSubOptionModel;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.Iterator;
import java.util.List;

import app.ResourceIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NocOptionSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final List options;
    public final NocOptionsObserver owner;

    @Override
    public Unit invoke(Integer position) {
        int intValue = ((Number) position).intValue();
        int i = 0;
        for (NocOptionModel nocOptionModel : (List<NocOptionModel>) this.options) {
            // Every option is rewritten, so an earlier selection is cleared. The position must lie
            // within the list: otherwise no option is selected, and the options.get in nocMode 7
            // throws IndexOutOfBoundsException.
            nocOptionModel.setSelected(i == intValue);
            if (nocOptionModel.isSelected()) {
                TextView textView = (MyTextViewRegular) NocInputFragment.rootViewFrom(owner.fragment).findViewById(ResourceIds.txtError);
                textView.setText("");
                textView.setVisibility(8);
            }
            i++;
        }
        // nocMode is read from the fragment held by the owning NocOptionsObserver.
        if (owner.fragment.nocMode == 7) {
            Integer id = ((NocOptionModel) options.get(intValue)).getId();
            NocInputFragment.Companion factory = NocInputFragment.Companion;
            // sub-options are cleared unless option 26 is picked
            if (id == null || id.intValue() != 26) {
                // This clears the sub-options of every option, not just the picked one's. A null
                // id also lands here.
                Iterator it = options.iterator();
                while (it.hasNext()) {
                    NocOptionModel option = (NocOptionModel) it.next();
                    if (option.getArrayNocSubOptions() != null) {
                        Iterable<NocSubOptionModel> arrayNocSubOptions = option.getArrayNocSubOptions();
                        if (arrayNocSubOptions != null) {
                            for (NocSubOptionModel nocSubOptionModel : arrayNocSubOptions) {
                                nocSubOptionModel.setSelected(false);
                            }
                        }
                    }
                }
            }
        }
        // The whole list is refreshed because the previously selected row also needs redrawing.
        // With no adapter attached, the models change but nothing redraws.
        RecyclerView recyclerView = (RecyclerView) NocInputFragment.rootViewFrom(owner.fragment).findViewById(ResourceIds.rvNocOptions);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    public NocOptionSelectListener(NocOptionsObserver nocOptionsObserver, List list) {
        super(1);
        this.owner = nocOptionsObserver;
        this.options = list;
    }
}
