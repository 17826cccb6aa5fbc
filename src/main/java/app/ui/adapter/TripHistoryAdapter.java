/*
 * Shows route search history rows built with data binding: start and end names, a favourite icon,
 * a duration line and a walking steps line. Each bind sets the texts, picks the filled or outline
 * favourite drawable, and shows the duration and walk sections only when their strings hold a real
 * value. The favourite icon uses FavouriteClickListener, which calls onAddRemoveFavourite and
 * flips the model's flag. The card and the source/destination area each get a
 * RouteHistoryClickListener built with this adapter. The list is read on every bind and for the
 * row count.
 */
package app.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quasarex.R;
import com.quasarex.model.JourneyPlannerRouteHistoryResult;

import java.util.ArrayList;

import app.ResourceIds;
import app.databinding.HistoryRowBinding;
import unnamed.RouteHistoryClickListener;

public final class TripHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Called with the tapped route and its current adapter position, before the route's favourite
     * flag is flipped.
     */
    public final kotlin.jvm.functions.Function2<JourneyPlannerRouteHistoryResult, Integer, kotlin.Unit> onAddRemoveFavourite;
    /**
     * Not called in this file; listeners built with this adapter can reach it.
     */
    public final kotlin.jvm.functions.Function2<JourneyPlannerRouteHistoryResult, Integer, kotlin.Unit> onRedirect;

    /**
     * Keeps the generated binding, so most row views are reached without findViewById; only the
     * card and the source/destination layout are looked up by id.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final HistoryRowBinding binding;
        // the adapter that created this holder
        final TripHistoryAdapter adapter = TripHistoryAdapter.this;

        public HistoryViewHolder(HistoryRowBinding rowHistoryBinding) {
            super(rowHistoryBinding.getRoot());
            p3.y.c.j.g(rowHistoryBinding, "binding");
            this.binding = rowHistoryBinding;
        }
    }


    public final Activity activity;
    public final ArrayList<JourneyPlannerRouteHistoryResult> history;


    public TripHistoryAdapter(Activity activity, ArrayList<JourneyPlannerRouteHistoryResult> arrayOfHistory, kotlin.jvm.functions.Function2<? super JourneyPlannerRouteHistoryResult, ? super Integer, kotlin.Unit> addRemoveFav, kotlin.jvm.functions.Function2<? super JourneyPlannerRouteHistoryResult, ? super Integer, kotlin.Unit> redirect) {
        p3.y.c.j.g(activity, "act");
        p3.y.c.j.g(arrayOfHistory, "arrayOfHistory");
        p3.y.c.j.g(addRemoveFav, "addRemoveFav");
        p3.y.c.j.g(redirect, "redirect");

        this.activity = activity;
        this.history = arrayOfHistory;
        // The casts narrow the wildcard types the constructor accepts to the field types. Because
        // Function2 is generic, the casts are unchecked and change only the static type.
        this.onAddRemoveFavourite = (kotlin.jvm.functions.Function2<JourneyPlannerRouteHistoryResult, Integer, kotlin.Unit>) addRemoveFav;
        this.onRedirect = (kotlin.jvm.functions.Function2<JourneyPlannerRouteHistoryResult, Integer, kotlin.Unit>) redirect;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        p3.y.c.j.g(viewGroup, "parent");
        // Inflates through the generated binding with attach set to false, leaving attachment to
        // RecyclerView.
        HistoryRowBinding inflate = HistoryRowBinding.inflate(LayoutInflater.from(this.activity), viewGroup, false);
        p3.y.c.j.c(inflate, "RowHistoryBinding.inflat…from(act), parent, false)");
        return new HistoryViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.g
    public int getItemCount() {
        return this.history.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {

        HistoryViewHolder historyViewHolder = (HistoryViewHolder) d0Var;
        p3.y.c.j.g(historyViewHolder, "holder");
        Object obj = this.history.get(i);
        p3.y.c.j.c(obj, "arrayOfHistory[position]");
        JourneyPlannerRouteHistoryResult journeyPlannerRouteHistoryResult = (JourneyPlannerRouteHistoryResult) obj;
        p3.y.c.j.g(journeyPlannerRouteHistoryResult, "model");
        HistoryRowBinding rowHistoryBinding = historyViewHolder.binding;
        TextView textView = rowHistoryBinding.fromText;
        p3.y.c.j.c(textView, "txtFromValue");
        textView.setText(journeyPlannerRouteHistoryResult.getRouteStartName());
        TextView textView2 = rowHistoryBinding.toText;
        p3.y.c.j.c(textView2, "txtToValue");
        textView2.setText(journeyPlannerRouteHistoryResult.getRouteEndName());

        // The drawable is set on both branches because holders are reused; the icon must follow
        // the model's flag on every bind.
        rowHistoryBinding.iconImage.setImageResource(journeyPlannerRouteHistoryResult.getIsFavouriteRoute() ? R.drawable.ic_favourite_fill : R.drawable.ic_favourite);

        TextView textView3 = rowHistoryBinding.titleText;
        p3.y.c.j.c(textView3, "durationTxt");
        textView3.setText(journeyPlannerRouteHistoryResult.getDuration());
        Log.e("TripHistoryAdapter", "bind: duration=> " + journeyPlannerRouteHistoryResult.getDuration());

        LinearLayout linearLayout = rowHistoryBinding.contentLayout;
        p3.y.c.j.c(linearLayout, "durationView");
        String duration = journeyPlannerRouteHistoryResult.getDuration();
        // A duration counts as present only if it is non-null, is not the text null and is not
        // empty. Otherwise its section becomes INVISIBLE (4) and keeps its space. Example: a
        // duration equal to the string null hides the line.
        linearLayout.setVisibility(duration != null && !p3.y.c.j.b(journeyPlannerRouteHistoryResult.getDuration(), "null") && !p3.y.c.j.b(journeyPlannerRouteHistoryResult.getDuration(), "") ? 0 : 4);
        Log.e("TripHistoryAdapter", "bind: walkStepAndDuration=> " + journeyPlannerRouteHistoryResult.getWalkStepAndDuration());

        TextView textView4 = rowHistoryBinding.valueText;
        p3.y.c.j.c(textView4, "walkDurationTxt");
        textView4.setText(journeyPlannerRouteHistoryResult.getWalkStepAndDuration());
        LinearLayout linearLayout2 = rowHistoryBinding.footerLayout;
        p3.y.c.j.c(linearLayout2, "walkPathView");
        String walkStepAndDuration = journeyPlannerRouteHistoryResult.getWalkStepAndDuration();
        // The walk text follows the same rule; a value such as a single space still counts as
        // present, since only exact matches are rejected.
        linearLayout2.setVisibility(walkStepAndDuration != null && !p3.y.c.j.b(journeyPlannerRouteHistoryResult.getWalkStepAndDuration(), "null") && !p3.y.c.j.b(journeyPlannerRouteHistoryResult.getWalkStepAndDuration(), "") ? 0 : 4);

        RelativeLayout relativeLayout = rowHistoryBinding.headerLayout;
        p3.y.c.j.c(relativeLayout, "bottomView");


        // The enclosing section is GONE (8) only when both values are absent, and VISIBLE when
        // either is present. Example: a present duration with an empty walk text gives a visible
        // section with an invisible walk line.
        relativeLayout.setVisibility(
                (journeyPlannerRouteHistoryResult.getWalkStepAndDuration() != null && !p3.y.c.j.b(journeyPlannerRouteHistoryResult.getWalkStepAndDuration(), "null") && !p3.y.c.j.b(journeyPlannerRouteHistoryResult.getWalkStepAndDuration(), ""))
                        ||
                        journeyPlannerRouteHistoryResult.getDuration() != null && !p3.y.c.j.b(journeyPlannerRouteHistoryResult.getDuration(), "null") && !p3.y.c.j.b(journeyPlannerRouteHistoryResult.getDuration(), "") ? 0 : 8);



        // The listener keeps the holder rather than the index, so the position it reports is read
        // at tap time.
        rowHistoryBinding.iconImage.setOnClickListener(new FavouriteClickListener(historyViewHolder, journeyPlannerRouteHistoryResult));

        // The card and the source/destination layout get separate listeners that differ only in
        // their first argument, 0 or 1. Both listeners keep the bind-time index i.
        View view = historyViewHolder.itemView;
        p3.y.c.j.c(view, "holder.itemView");
        ((CardView) view.findViewById(ResourceIds.historyCard)).setOnClickListener(new RouteHistoryClickListener(0, i, this, journeyPlannerRouteHistoryResult));
        View view2 = historyViewHolder.itemView;
        p3.y.c.j.c(view2, "holder.itemView");
        ((LinearLayout) view2.findViewById(ResourceIds.linSourceDestination)).setOnClickListener(new RouteHistoryClickListener(1, i, this, journeyPlannerRouteHistoryResult));
    }


}
