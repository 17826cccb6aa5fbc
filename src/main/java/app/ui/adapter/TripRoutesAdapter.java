/*
 * Shows TripRoutesResult entries as data-bound route rows. Each bind hands the model to the
 * holder's setModel and attaches a TripRouteClickListener that reports the row's position to
 * onClick. setModel writes the route number, the start and end names and the normal fare as text.
 * It also picks the filled or outline favourite icon from the model and attaches
 * FavouriteClickListener2 with the holder and model. onFav is only stored here.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoutesRowBinding;
import app.ui.util.UiHelper;
import com.quasarex.R;
import com.quasarex.model.TripRoutesResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;

public final class TripRoutesAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClick;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onFav;
    public ArrayList<TripRoutesResult> routes;

    public TripRoutesAdapter(Activity act, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onClick,
            kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onFav, ArrayList<TripRoutesResult> arrayList) {
        this.activity = act;
        this.onClick = onClick;
        this.onFav = onFav;
        this.routes = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.routes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        TripRoutesViewHolder tripRoutesViewHolder = (TripRoutesViewHolder)d0Var;
        Object obj = this.routes.get(i);
        tripRoutesViewHolder.setModel((TripRoutesResult)obj);
        // A new listener is made on every bind and replaces the one on a recycled row, so the
        // reported position is the one from this bind.
        tripRoutesViewHolder.itemView.setOnClickListener(new TripRouteClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        Activity activity = this.activity;
        // The row is inflated with the activity's inflater and not attached, because RecyclerView
        // adds it itself; the view type n is ignored.
        RoutesRowBinding routesRowBinding = RoutesRowBinding.inflate(LayoutInflater.from(activity), viewGroup, false);
        return new TripRoutesViewHolder(routesRowBinding);
    }

    public final class TripRoutesViewHolder extends RecyclerView.ViewHolder {
        public final RoutesRowBinding binding;
        // the adapter that created this holder, read by the favourite icon's listener
        final TripRoutesAdapter adapter = TripRoutesAdapter.this;

        public TripRoutesViewHolder(RoutesRowBinding routesRowBinding) {
            super(routesRowBinding.getRoot());
            this.binding = routesRowBinding;
        }

        public final void setModel(TripRoutesResult tripRoutesResult) {
            RoutesRowBinding routesRowBinding = this.binding;
            MyTextViewRegular myTextViewRegular = routesRowBinding.routeTxt;
            // The route number is appended to the builder made with the "Route " prefix, so route
            // 12 reads Route 12.
            StringBuilder routeBuilder = UiHelper.appendedBuilder(myTextViewRegular, "binding.routeTxt", "Route ");
            routeBuilder.append(tripRoutesResult.getRouteNumber());
            myTextViewRegular.setText(routeBuilder.toString());
            TextView textView = this.binding.sourceTxt;
            // Start and end names are set as given, without trimming, and a null name clears the
            // text.
            textView.setText(tripRoutesResult.getRouteStartName());
            textView = this.binding.destTxt;
            textView.setText(tripRoutesResult.getRouteEndName());
            MyTextViewRegular myTextViewRegular2 = this.binding.farePriceTxt;
            // The fare follows the same pattern, with the normal fare after the "AED " prefix; a
            // fare of 5 reads AED 5.
            StringBuilder fareBuilder = UiHelper.appendedBuilder(myTextViewRegular2, "binding.farePriceTxt", "AED ");
            fareBuilder.append(tripRoutesResult.getTicketFare_Normal());
            myTextViewRegular2.setText(fareBuilder.toString());
            // Set both ways on every bind so a recycled row never keeps another route's favourite
            // state.
            this.binding.imgFav.setImageResource(tripRoutesResult.getIsFavouriteRoute() ? R.drawable.ic_favourite_fill : R.drawable.ic_favourite);
            // A new listener is made on each bind and holds this model, so a tap acts on the route
            // the row currently shows.
            this.binding.imgFav.setOnClickListener(new FavouriteClickListener2(this, tripRoutesResult));
        }
    }
}
