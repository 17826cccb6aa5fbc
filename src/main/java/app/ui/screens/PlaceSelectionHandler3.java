/*
 * Handles a place picked by the user: it stores the place's position on the owning fragment and,
 * when there are route items and a network connection, asks for a walking route. The other end of
 * the route is the picked source address if there is one. Otherwise it is the latitude and
 * longitude of the first result of the first route item. Shared state comes from the static route
 * items on TripPlannerBusScheduleActivity and from fields on the fragment. The fragment's stored
 * position is written first and read back later when the request is built.
 */
package app.ui.screens;

import android.app.Activity;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.quasarex.model.BusScheduleDetailsResult;
import com.quasarex.view.TripPlannerBusScheduleActivity;

import app.directions.model.DirectionRequest;
import app.places.ConnectivityLiveData;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

/**
 * Stores the picked place's position and, when online, requests a walking route
 * between it and the picked source address or the first schedule stop.
 */
public final class PlaceSelectionHandler3 extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Place, kotlin.Unit> {
   /**
    * Dialog action whose owner's fragment receives the picked position and supplies the activity,
    * source address and callback target.
    */
   public final ActivityDialogAction this$0;

   public PlaceSelectionHandler3(ActivityDialogAction action) {
      // Passes arity 1 to the Kotlin Lambda base, matching the single Place parameter of invoke.
      super(1);
      this.this$0 = action;
   }

   @Override
   public kotlin.Unit invoke(Place o) {
      Place place = (Place) o;
      if (place != null) {
         // Written before any other check, so even a pick that ends without a request still
         // replaces the fragment's stored position.
         this.this$0.owner.fragment.mapLatLng = place.getLatLng();
         // A place without a position ends the call here with no request made.
         if (this.this$0.owner.fragment.mapLatLng != null) {
            TripPlannerBusScheduleActivity activity = TripPlannerBusScheduleActivity.nullInstance;
            Collection routeItems = TripPlannerBusScheduleActivity.routeItems;
            boolean routesEmpty;
            // A null route item collection is treated the same as an empty one.
            if (routeItems != null && !routeItems.isEmpty()) {
               routesEmpty = false;
            } else {
               routesEmpty = true;
            }

            // XOR with true is plain negation, so this branch runs only when route items exist.
            if (routesEmpty ^ true) {
               activity = TripPlannerBusScheduleActivity.nullInstance;
               Collection results = CollectionsKt.firstOrNull(TripPlannerBusScheduleActivity.routeItems).getResult();
               boolean resultsEmpty;
               if (results != null && !results.isEmpty()) {
                  resultsEmpty = false;
               } else {
                  resultsEmpty = true;
               }

               // Continues if the first route item has results or a source address was picked, so
               // either of them can supply the route's other end.
               if (resultsEmpty ^ true || this.this$0.owner.fragment.sourceAddressPicked != null) {
                  BusScheduleDetailFragment fragment = this.this$0.owner.fragment;
                  if (fragment == null) {
                     // Throwing null raises a NullPointerException.
                     throw null;
                  }

                  String apiKey;
                  // Offline, nothing is requested and the call just returns Unit.
                  if (ConnectivityLiveData.isNetworkConnected()) {
                     Activity act = fragment.act;
                     // A missing activity ends in a thrown NullPointerException after the call to
                     // p3.y.c.j.m with the field name.
                     if (act == null) {
                        p3.y.c.j.m("act");
                        throw null;
                     }

                     apiKey = act.getString(com.quasarex.R.string.google_maps_key);
                     LatLng pickedLatLng = fragment.mapLatLng;
                     LatLng routeLatLng;
                     // A picked source address takes priority over the schedule stop even when
                     // route results exist.
                     if (fragment.sourceAddressPicked != null) {
                        routeLatLng = app.places.ScreenHelper.instance.parseLatLng(fragment.sourceAddressPicked);
                        if (routeLatLng != null) {
                           // Builds a fresh LatLng with the parsed coordinates; an unparsable
                           // address throws instead.
                           routeLatLng = new LatLng(routeLatLng.latitude, routeLatLng.longitude);
                        } else {
                           p3.y.c.j.m("sourceAddressPicked");
                           throw null;
                        }
                     } else {
                        TripPlannerBusScheduleActivity scheduleActivity = TripPlannerBusScheduleActivity.nullInstance;
                        ArrayList<BusScheduleDetailsResult> latitudeResults = CollectionsKt.firstOrNull(TripPlannerBusScheduleActivity.routeItems).getResult();
                        Double latitude = null;
                        if (latitudeResults != null) {
                           BusScheduleDetailsResult firstResult = CollectionsKt.firstOrNull(latitudeResults);
                           if (firstResult != null) {
                              String latitudeText = firstResult.getLatitude();
                              if (latitudeText != null) {
                                 // Double.parseDouble throws NumberFormatException on non-numeric
                                 // text; for example "12.5" gives 12.5.
                                 latitude = Double.parseDouble(latitudeText);
                              }
                           }
                        }

                        // A missing first result or missing latitude text ends in a thrown
                        // NullPointerException.
                        if (latitude == null) {
                           p3.y.c.j.l();
                           throw null;
                        }

                        double latitudeValue = latitude;
                        activity = TripPlannerBusScheduleActivity.nullInstance;
                        ArrayList<BusScheduleDetailsResult> longitudeResults = CollectionsKt.firstOrNull(TripPlannerBusScheduleActivity.routeItems).getResult();
                        Double longitude = null;
                        if (longitudeResults != null) {
                           BusScheduleDetailsResult firstResult = CollectionsKt.firstOrNull(longitudeResults);
                           if (firstResult != null) {
                              String longitudeText = firstResult.getLongitude();
                              if (longitudeText != null) {
                                 longitude = Double.parseDouble(longitudeText);
                              }
                           }
                        }

                        // Longitude is read through the same chain as latitude and fails the same
                        // way when absent.
                        if (longitude == null) {
                           p3.y.c.j.l();
                           throw null;
                        }

                        routeLatLng = new LatLng(latitudeValue, longitude.doubleValue());
                     }

                     // The picked position and the chosen route position are passed in that order,
                     // together with the key read from the activity's string resources.
                     DirectionRequest request = new DirectionRequest(apiKey, pickedLatLng, routeLatLng, null);
                     request.params.mode = "walking";
                     // The route result goes to a RouteDurationCallback bound to the same
                     // fragment.
                     request.execute(new RouteDurationCallback(fragment));
                  }
               }
            }
         }
      }

      // Every path that does not throw ends here, including a null place.
      return kotlin.Unit.INSTANCE;
   }
}
