/*
 * Binds a list of AlternativeRoute items into the rows of a RecyclerView. onCreateViewHolder
 * inflates one row layout per holder, and onBindViewHolder fills that row's from and to stop
 * names, blanks its two duration texts and attaches a click listener for the position. The routes
 * list is held by reference and its size is the item count, so changes to it show only after the
 * usual RecyclerView notify calls.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.AlternativeRoute;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import p3.y.c.j;

public final class AlternativeRouteAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public List<AlternativeRoute> routes;
    /**
     * Callback taking a position and a route. The adapter itself is handed to each
     * RouteClickListener, so this callback can be reached from there.
     */
    public Function2<? super Integer, ? super AlternativeRoute, Unit> onItemClick;

    public AlternativeRouteAdapter(Activity activity, List<AlternativeRoute> arrayModel, Function2<? super Integer, ? super AlternativeRoute, Unit> onClickItem) {
        super();
        j.g(activity, "act");
        j.g(arrayModel, "arrayModel");
        j.g(onClickItem, "onClickItem");
        this.activity = activity;
        this.routes = arrayModel;
        this.onItemClick = onClickItem;
    }

    @Override
    public int getItemCount() {
        return this.routes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a RouteViewHolder.
        RouteViewHolder holder = (RouteViewHolder) viewHolder;
        j.g(holder, "holder");
        View vi = holder.itemView;
        j.c(vi, "holder.itemView");
        AlternativeRoute layoutModel = this.routes.get(i);
        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) vi.findViewById(ResourceIds.txtFromValue);
        j.c(myTextViewRegular, "vi.txtFromValue");
        myTextViewRegular.setText(layoutModel.getStopFromName());
        MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) vi.findViewById(ResourceIds.txtToValue);
        j.c(myTextViewRegular2, "vi.txtToValue");
        myTextViewRegular2.setText(layoutModel.getStopToName());
        MyTextViewRegular myTextViewRegular3 = (MyTextViewRegular) vi.findViewById(ResourceIds.curToSourceDurationTxt);
        j.c(myTextViewRegular3, "vi.curToSourceDurationTxt");
        // Both duration texts are set to empty on every bind, so a recycled row never shows text
        // left over from an earlier item.
        myTextViewRegular3.setText("");
        MyTextViewRegular myTextViewRegular4 = (MyTextViewRegular) vi.findViewById(ResourceIds.sourceToDestDurTxt);
        j.c(myTextViewRegular4, "vi.sourceToDestDurTxt");
        myTextViewRegular4.setText("");
        // A new listener is made on each bind. It captures this adapter, the bound position i and
        // the route object read for it.
        vi.setOnClickListener(new RouteClickListener(this, i, layoutModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.g(viewGroup, "parent");
        View vi = UiHelper.inflateView(this.activity, R.layout.layout_item_alternate_schedule, viewGroup, false, "LayoutInflater.from(act)\u2026_schedule, parent, false)");
        return new RouteViewHolder(vi);
    }

    public final static class RouteViewHolder extends RecyclerView.ViewHolder {
        public RouteViewHolder(View itemView) {
            super(itemView);
            j.g(itemView, "itemView");
        }
    }
}
