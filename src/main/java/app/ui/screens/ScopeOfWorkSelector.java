/*
 * Function2 that runs when a scope-of-work option is checked or unchecked. It records the new
 * state on the option at that index and refreshes that one row in rvScopeOfWork. It then shows the
 * free-text field etOtherScopeWork only while a selected option's id equals the fragment's
 * maxApiLevel. Hiding that field also blanks and hides txtError.
 */
package app.ui.screens;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import com.quasarex.model.NocOptionModel;
import com.quasarex.view.customViews.MyEditTextRegular;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ScopeOfWorkSelector extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Integer, Boolean, kotlin.Unit> {
    public final ScopeOfWorkObserver owner;
    /**
     * Indexed by the position passed to invoke. A position outside the list makes get throw
     * IndexOutOfBoundsException.
     */
    public final ArrayList options;

    public ScopeOfWorkSelector(ScopeOfWorkObserver owner, ArrayList arrayList) {
        super(2);
        this.owner = owner;
        this.options = arrayList;
    }

    @Override
    public kotlin.Unit invoke(Integer o, Boolean o2) {
        invoke(((Number) o).intValue(), ((Boolean) o2).booleanValue());
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(int index, boolean checked) {
        ((NocOptionModel) this.options.get(index)).setSelected(checked);
        RecyclerView rvScopeOfWork = (RecyclerView) NocInputFragment.rootViewFrom(owner.fragment).findViewById(ResourceIds.rvScopeOfWork);
        // If the recycler view or its adapter is missing, the row is not refreshed, but the
        // selection and field visibility are still updated.
        if (rvScopeOfWork != null) {
            RecyclerView.Adapter adapter = rvScopeOfWork.getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
        }
        ArrayList arrayList = this.options;
        // The free-text field is shown only while the "other" option is selected
        boolean showOther = false;
        // For an empty list the scan is skipped and the field stays hidden. Otherwise the loop
        // stops at the first match.
        if (!(arrayList instanceof Collection) || !arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                NocOptionModel option = (NocOptionModel) it.next();
                if (option.isSelected()) {
                    Integer id = option.getId();
                    int maxApiLevel = owner.fragment.maxApiLevel;
                    // An option with a null id never matches.
                    if (id != null && id.intValue() == maxApiLevel) {
                        showOther = true;
                        break;
                    }
                }
            }
        }
        MyEditTextRegular etOtherScopeWork = (MyEditTextRegular) NocInputFragment.rootViewFrom(owner.fragment).findViewById(ResourceIds.etOtherScopeWork);
        p3.y.c.j.c(etOtherScopeWork, "vi.etOtherScopeWork");
        etOtherScopeWork.setVisibility(showOther ? View.VISIBLE : View.GONE);
        // txtError is reset only when the field is hidden. Showing the field leaves its current
        // text as it is.
        if (!showOther) {
            TextView txtError = (MyTextViewRegular) NocInputFragment.rootViewFrom(owner.fragment).findViewById(ResourceIds.txtError);
            p3.y.c.j.c(txtError, "vi.txtError");
            p3.y.c.j.g(txtError, "txt");
            txtError.setText("");
            txtError.setVisibility(View.GONE);
        }
    }
}
