/*
 * Fills the request detail grid when its LiveData delivers a non-empty list. It hides the shimmer
 * placeholder and sets a new TitleDescriptionAdapter on the grid. Null or empty lists return
 * early, leaving the shimmer and any earlier adapter as they were.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.view.MyRequestDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.TitleDescriptionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RequestDetailObserver<T> implements Observer<List> {

    public final MyRequestDetailActivity activity;

    public RequestDetailObserver(MyRequestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        MyRequestDetailActivity.hideShimmer(activity);
        // The cast requires an ArrayList, and any other List implementation throws
        // ClassCastException; each change installs a fresh adapter.
        TitleDescriptionAdapter adapter = new TitleDescriptionAdapter(activity, (ArrayList) list);


        RecyclerView gridView = (RecyclerView) activity.findViewById(R.id.rvMyRequestDetailGrid);
        Intrinsics.checkExpressionValueIsNotNull(gridView, "rvMyRequestDetailGrid");

        gridView.setAdapter(adapter);
    }

}
