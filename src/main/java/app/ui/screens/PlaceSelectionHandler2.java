/*
 * Callback for a place picked on TripFavouriteFragment. It closes the shared progress dialog,
 * stores the place's coordinates on the fragment and rebuilds the favourite routes adapter. Then,
 * for every saved favourite, it starts two Google Directions requests: driving from the
 * favourite's start to its end, and walking from the picked location to that start. Both callbacks
 * receive the favourite's index and a shared string holder, so results arriving asynchronously can
 * be matched back to the right row.
 */
package app.ui.screens;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ResourceIds;
import app.places.ConnectivityLiveData;
import app.ui.adapter.FavouriteRoutesAdapter;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.quasarex.model.MyFavouriteRoutesResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PlaceSelectionHandler2 extends Lambda implements Function1 {
  public final TripFavouriteFragment owner;

  @Override
  public Object invoke(Object obj) {
    Place place = (Place) obj;
    // A null place returns at once and leaves any progress dialog open.
    if (place != null) {
      try {
        Dialog dialog = ProgressDialogs.progressDialog;
        if (dialog != null) {
          dialog.dismiss();
        }
        ProgressDialogs.progressDialog = null;
      } catch (Exception unused) {
          ProgressDialogs.progressDialog = null;
      }
      this.owner.location = place.getLatLng();
      TripFavouriteFragment routeListFragment = this.owner;
      // A place whose LatLng is null stops here, after the dialog is closed; no adapter is rebuilt
      // and no route is requested.
      if (routeListFragment.location != null) {
        // The adapter is built over the fragment's favouriteRoutes list, with delete and selection
        // callbacks that both hold this handler.
        routeListFragment.adapter = new FavouriteRoutesAdapter(routeListFragment.getHostActivity(), this.owner.favouriteRoutes, new FavouriteDeleteConfirm(this), new FavouriteRouteSelectedFunction(this));
        View view = this.owner.rootView;
        if (view != null) {
          RecyclerView recyclerView = (RecyclerView) view.findViewById(ResourceIds.favouriteRecyclerview);
          if (recyclerView != null) {
            recyclerView.setAdapter(TripFavouriteFragment.getAdapter(this.owner));
          }
        }
        View view2 = this.owner.rootView;
        if (view2 != null) {
          RecyclerView recyclerView2 = (RecyclerView) view2.findViewById(ResourceIds.favouriteRecyclerview);
          if (recyclerView2 != null) {
            recyclerView2.setAnimation(null);
          }
        }
        List<MyFavouriteRoutesResult> list2 = this.owner.favouriteRoutes;
        // size is the last index: an empty list gives -1 and skips the loop, while three
        // favourites run i = 0, 1, 2 and break once i equals 2.
        int size = list2.size() - 1;
        if (size >= 0) {
          int i = 0;
          // For each favourite: request its driving route and the walking leg from the picked place to its start
          while (true) {
            MyFavouriteRoutesResult myFavouriteRoutesResult = list2.get(i);
            TripFavouriteFragment routeListFragment2 = this.owner;
            LatLng latLng = new LatLng(myFavouriteRoutesResult.getRouteStartLatitude(), myFavouriteRoutesResult.getRouteStartLongitude());
            LatLng latLng2 = new LatLng(myFavouriteRoutesResult.getRouteEndLatitude(), myFavouriteRoutesResult.getRouteEndLongitude());
            // A new holder is made for each favourite and passed to both of its callbacks, so the
            // driving and walking responses for one row share it.
            Ref.ObjectRef xVar = new Ref.ObjectRef();
            xVar.element = "";
            // Connectivity is checked per favourite, so while offline the connection error dialog
            // is shown once for each saved route.
            if (ConnectivityLiveData.INSTANCE.isNetworkConnected()) {
              AppCompatActivity activity = routeListFragment2.mActivity;
              com.akexorcist.googledirection.request.DirectionRequest directionRequest = new com.akexorcist.googledirection.request.DirectionRequest(activity.getString(com.quasarex.R.string.google_maps_key), latLng, latLng2, null);
              directionRequest.transportMode("driving");
              directionRequest.execute(new DirectionCallback4(routeListFragment2, false, xVar, i));
              Log.e(routeListFragment2.tag, "initDirections: dest=> " + latLng2);
              Ref.ObjectRef xVar2 = new Ref.ObjectRef();
              xVar2.element = "";
              AppCompatActivity activity2 = routeListFragment2.mActivity;
              String key = activity2.getString(com.quasarex.R.string.google_maps_key);
              LatLng location = routeListFragment2.location;
              // The walking leg starts at the location stored above, which is why the loop only
              // runs once that location is non-null.
              com.akexorcist.googledirection.request.DirectionRequest directionRequest2 = new com.akexorcist.googledirection.request.DirectionRequest(key, location, latLng, null);
              directionRequest2.transportMode("walking");
              directionRequest2.execute(new FavouriteRouteDirectionCallback(routeListFragment2, xVar, xVar2, i));
            } else {
              MessageDialogs messageDialogs = MessageDialogs.instance;
              AppCompatActivity activity3 = routeListFragment2.mActivity;
              messageDialogs.showConnectionError(activity3, null);
            }
            String str2 = (String) xVar.element;
            if (i == size) {
              break;
            }
            i++;
          }
        }
      }
    }
    return Unit.INSTANCE;
  }

  public PlaceSelectionHandler2(TripFavouriteFragment routeListFragment) {
    super(1);
    this.owner = routeListFragment;
  }
}
