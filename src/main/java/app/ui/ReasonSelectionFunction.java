/*
 * A one-argument callback for the cancel-reason list. Given a tapped position, it clears every
 * reason's selected flag, marks only that reason, and refreshes the dialog's list. This leaves
 * exactly one reason marked, which is the case CancelReasonClickListener needs to find a reason
 * id.
 */
package app.ui;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.model.CancelReasonModel;

import java.util.ArrayList;
import java.util.Iterator;

import app.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReasonSelectionFunction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ArrayList reasons;
    public final Dialog dialog;

    @Override
    public Unit invoke(Integer o) {
        // A position outside the list makes get throw IndexOutOfBoundsException, after all flags
        // have already been cleared.
        int position = ((Number) o).intValue();
        Iterator iterator = reasons.iterator();
        while (iterator.hasNext()) {
            ((CancelReasonModel) iterator.next()).setSelected(Boolean.FALSE);
        }

        ((CancelReasonModel) reasons.get(position)).setSelected(Boolean.TRUE);

        // If the dialog has no such list, or the list has no adapter, the flags still change but
        // nothing is redrawn.
        RecyclerView rvList = (RecyclerView) dialog.findViewById(ResourceIds.rvCancelReasons);
        if (rvList != null) {
            RecyclerView.Adapter adapter = rvList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        return Unit.INSTANCE;
    }

    public ReasonSelectionFunction(ArrayList reasons, Dialog dialog) {
        super(1);
        this.reasons = reasons;
        this.dialog = dialog;
    }
}
