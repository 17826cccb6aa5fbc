/*
 * Applies a selection change at position i in NocInputFragment's nocOptions. Selecting clears and
 * hides txtError, the option's selected flag takes the new state, and only that row of
 * rvNocOptions is redrawn.
 */
package app.ui.screens;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import com.quasarex.view.customViews.MyTextViewRegular;

public final class OptionSelectionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> {
    public final NocOptionsObserver this$0;

    public OptionSelectionHandler(NocOptionsObserver nocOptionsObserver) {
        super(2);
        this.this$0 = nocOptionsObserver;
    }

    @Override
    public kotlin.Unit invoke(Integer obj, Boolean obj2) {
        // The index must be valid for nocOptions, or get throws before any row is refreshed.
        int i = ((Number) obj).intValue();
        boolean z = (Boolean) obj2;
        // Only selecting clears the error; deselecting leaves a shown error in place.
        if (z) {
            TextView textView = (MyTextViewRegular) NocInputFragment.rootViewFrom(this.this$0.fragment).findViewById(ResourceIds.txtError);
            p3.y.c.j.c(textView, "vi.txtError");
            p3.y.c.j.g(textView, "txt");
            textView.setText("");
            textView.setVisibility(8);
        }
        this.this$0.fragment.nocOptions.get(i).setSelected(z);
        RecyclerView recyclerView = (RecyclerView) NocInputFragment.rootViewFrom(this.this$0.fragment).findViewById(ResourceIds.rvNocOptions);
        p3.y.c.j.c(recyclerView, "vi.rvNocOptions");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // notifyItemChanged redraws just row i, so i = 3 rebinds only the fourth row. Without an
        // adapter the data still changes but nothing is redrawn.
        if (adapter != null) {
            adapter.notifyItemChanged(i);
        }
        return kotlin.Unit.INSTANCE;
    }
}
