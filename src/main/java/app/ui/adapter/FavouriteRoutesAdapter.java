package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.databinding.FavouriteRowBinding;

import com.quasarex.model.MyFavouriteRoutesResult;

import java.util.ArrayList;

import kotlin.Unit;
import p3.y.c.j;

/**
 *  An adapter for the list of favourite routes.
 *
 *  @param act          the activity to inflate the layout for individual items.
 *  @param arrayOfFavRoutes The list of route.
 *  @param onDelete   a callback function invoked with the position of the route to delete.
 *  @param redirect   a callback function invoked with the clicked route and its position.
 */
public final class FavouriteRoutesAdapter extends RecyclerView.Adapter<FavouriteRoutesAdapter.RouteViewHolder> {

    /**
     * The list is kept by reference, not copied, so changes made through it show up on the next
     * bind. Positions index straight into it.
     */
    public final Activity act;
    public final ArrayList<MyFavouriteRoutesResult> arrayOfFavRoutes;
    public final kotlin.jvm.functions.Function1<Integer, Unit> onDelete;
    public final kotlin.jvm.functions.Function2<MyFavouriteRoutesResult, Integer, Unit> onRedirect;

    public FavouriteRoutesAdapter(Activity act, ArrayList<MyFavouriteRoutesResult> arrayOfFavRoutes, kotlin.jvm.functions.Function1<? super Integer, Unit> onDelete, kotlin.jvm.functions.Function2<? super MyFavouriteRoutesResult, ? super Integer, Unit> redirect) {
        j.g(act, "act");
        j.g(arrayOfFavRoutes, "arrayOfFavRoutes");
        j.g(onDelete, "onDelete");
        j.g(redirect, "redirect");

        this.act = act;
        this.arrayOfFavRoutes = arrayOfFavRoutes;
        // The wildcard types are narrowed by an unchecked cast so the fields can be invoked
        // directly with Integer and MyFavouriteRoutesResult arguments.
        this.onDelete = (kotlin.jvm.functions.Function1<Integer, Unit>) onDelete;
        this.onRedirect = (kotlin.jvm.functions.Function2<MyFavouriteRoutesResult, Integer, Unit>) redirect;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.g(parent, "parent");

        FavouriteRowBinding binding = FavouriteRowBinding.inflate(LayoutInflater.from(act), parent, false);
        j.c(binding, "RowFavouriteBinding.infl\u2026from(act), parent, false)");
        return new RouteViewHolder(binding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        j.g(holder, "holder");
        // The position must lie within arrayOfFavRoutes. Any change to the list has to be reported
        // to the adapter before the next layout pass.
        MyFavouriteRoutesResult model = arrayOfFavRoutes.get(position);
        j.c(model, "arrayOfFavRoutes[position]");
        holder.bindView(model, position);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return arrayOfFavRoutes.size();
    }

    /**
     *  A viewHolder for the route items in the list.
     *
     * @param binding the binding object for the view.
     */
    public final class RouteViewHolder extends RecyclerView.ViewHolder {
        public final FavouriteRowBinding binding;
        // the adapter that created this holder, read by FavouriteRouteClickListener
        final FavouriteRoutesAdapter outer = FavouriteRoutesAdapter.this;

        public RouteViewHolder(FavouriteRowBinding binding) {
            super(binding.getRoot());
            j.g(binding, "binding");

            this.binding = binding;
        }

        /**
         *  Helper function to bind data to the route item view.
         *
         * @param model the model for the route item.
         * @param position position of the route item
         */
        public final void bindView(MyFavouriteRoutesResult model, int position) {
            j.g(model, "model");

            TextView textView = binding.txtFromValue;
            j.c(textView, "binding.txtFromValue");

            textView.setText(model.getRouteStartName());
            TextView textView2 = binding.txtToValue;
            j.c(textView2, "binding.txtToValue");

            textView2.setText(model.getRouteEndName());

            // The from-row gets its own listener. A tap there goes to FavouriteRouteClickListener,
            // not to the whole-row redirect set below.
            binding.linSourceDestination.setOnClickListener(new FavouriteRouteClickListener(this, model));

            TextView textView3 = binding.durationTxt;
            j.c(textView3, "binding.durationTxt");

            textView3.setText(model.getDurationVehicle());

            LinearLayout linearLayout = binding.durationLay;
            j.c(linearLayout, "binding.durationLay");

            // The value is 0 (VISIBLE) when every vehicle-duration check passes and 4 (INVISIBLE)
            // otherwise, so the hidden block still keeps its space in the row.
            linearLayout.setVisibility(model.getDurationVehicle() != null && !j.b(model.getDurationVehicle(), "null") && !j.b(model.getDurationVehicle(), "") ? 0 : 4);

            TextView textView4 = binding.walkDurationTxt;
            j.c(textView4, "binding.walkDurationTxt");

            textView4.setText(model.getDurationSteps());

            LinearLayout linearLayout2 = binding.walkPathView;
            j.c(linearLayout2, "binding.walkPathView");

            // The walk block uses the same three checks as the vehicle block, applied to the step
            // duration.
            linearLayout2.setVisibility(model.getDurationSteps() != null && !j.b(model.getDurationSteps(), "null") && !j.b(model.getDurationSteps(), "") ? 0 : 4);

            LinearLayout linearLayout3 = binding.bottomView;
            j.c(linearLayout3, "binding.bottomView");

            // The value is 8 (GONE) only when both duration checks fail, which collapses the
            // bottom strip. Keep these conditions in step with the two lines above.
            linearLayout3.setVisibility((model.getDurationVehicle() == null || j.b(model.getDurationVehicle(), "null") || j.b(model.getDurationVehicle(), "")) && (model.getDurationSteps() == null || j.b(model.getDurationSteps(), "null") || j.b(model.getDurationSteps(), "")) ? 8 : 0);

            // The position is captured at bind time and passed with the model, so it is only as
            // current as the last bind.
            this.itemView.setOnClickListener(new RouteClickListener2(FavouriteRoutesAdapter.this, model, position));

            View view = this.itemView;

            j.c(view, "holder.itemView");

            // The delete icon is looked up by id on itemView rather than through the binding. Its
            // listener gets this bind's position.
            ImageView imageView = view.findViewById(ResourceIds.imgDeleteFav);
            imageView.setOnClickListener(new TripItemClickListener(FavouriteRoutesAdapter.this, position));

        }

    }

}
