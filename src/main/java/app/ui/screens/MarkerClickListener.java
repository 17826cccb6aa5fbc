/*
 * Handles taps on journey-planner map markers. Each tap first moves the map to the marker. If the
 * marker has a snippet, the snippet is split into a stop number and a route number, labelled in
 * the device locale, and shown in a map-location dialog. That dialog gets two local callbacks.
 * Each takes a chosen stop name, looks it up in journeyResults, and makes that stop the trip's
 * source or destination: it replaces the fragment's source or destination marker and redraws the
 * route. Both callbacks dismiss MessageDialogs.currentDialog when it is showing.
 */
package app.ui.screens;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quasarex.R;
import com.quasarex.model.JourneyPlannerResult;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.LocaleUtils;
import app.places.PlacesApi;
import app.ui.util.UiHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
  public final JourneyPlannerFragment fragment;
  /**
   * Stop results searched by exact stop name when the dialog reports a choice; only the first
   * match is used.
   */
  public final List journeyResults;

  public MarkerClickListener(JourneyPlannerFragment fragment, List journeyResults) {
    this.fragment = fragment;
    this.journeyResults = journeyResults;
  }

  @Override
  public final boolean onMarkerClick(Marker it) {
    p3.y.c.j.c(it, "it");
    // The map is moved at zoom 15 before anything else, so even markers with an empty snippet
    // recentre the map.
    JourneyPlannerFragment.moveMapTo(this.fragment, new LatLng(it.getPosition().latitude, it.getPosition().longitude), 15.0F);
    // Markers whose snippet is empty stop after the move, with no dialog.
    if (!p3.y.c.j.b(it.getSnippet(), "")) {
      Log.e(this.fragment.tag, UiHelper.newBuilder("getInfoContents: tmp=> ").append(it.getSnippet()).toString());
      String snippet = it.getSnippet();
      // The snippet holds the stop number and the route number separated by "//"
      List tmp;
      if (snippet != null) {
        // For example "12//34" splits into ["12", "34"]. A snippet with no separator, such as
        // "12", gives one element, so tmp.get(1) below throws IndexOutOfBoundsException; the catch
        // at the end handles it, and no dialog appears.
        tmp = kotlin.text.StringsKt.split(snippet, new String[]{"//"}, false, 0);
      } else {
        tmp = null;
      }
      Log.e(this.fragment.tag, "getInfoContents: tmp=> " + tmp);
      // Ref.ObjectRef holders let the labels be passed to the callback constructors as mutable
      // boxes.
      kotlin.jvm.internal.Ref.ObjectRef lblFrom = new kotlin.jvm.internal.Ref.ObjectRef();
      lblFrom.element = "";
      kotlin.jvm.internal.Ref.ObjectRef lblTo = new kotlin.jvm.internal.Ref.ObjectRef();
      lblTo.element = "";

      try {
        if (tmp != null && !tmp.isEmpty()) {
          String stopText;
          // An empty stop part yields an empty label rather than a bare "<stop_no>: " prefix.
          if (!p3.y.c.j.b((String) tmp.get(0), "")) {
            StringBuilder stopBuilder = new StringBuilder();
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context context = this.fragment.getContext();
            if (context == null) {
              p3.y.c.j.l();
              throw null;
            }
            p3.y.c.j.c(context, "context!!");
            // The label is the localized stop_no text, ": " and the stop part, e.g. "<stop_no>:
            // 12"; a missing context throws here.
            stopText = stopBuilder.append(localeUtils.getStringForDeviceLocale(context, R.string.stop_no)).append(": ")
                    .append((String) tmp.get(0)).toString();
          } else {
            stopText = "";
          }
          lblFrom.element = stopText;

          String routeText;
          // The route part is labelled the same way with route_no, and an empty part gives an
          // empty label.
          if (p3.y.c.j.b((String) tmp.get(1), "")) {
            routeText = "";
          } else {
            StringBuilder routeBuilder = new StringBuilder();
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context context = this.fragment.getContext();
            if (context == null) {
              p3.y.c.j.l();
              throw null;
            }
            p3.y.c.j.c(context, "context!!");
            routeText = routeBuilder.append(localeUtils.getStringForDeviceLocale(context, R.string.route_no)).append(": ")
                    .append((String) tmp.get(1)).toString();
          }
          lblTo.element = routeText;

          // Both flags come from the same test, so they are always equal: true whenever the
          // fragment already has route points.
          boolean isFromCurrentLocation = !this.fragment.routePoints.isEmpty();
          boolean isToCurrentLocation = !this.fragment.routePoints.isEmpty();
          MessageDialogs dialogs = MessageDialogs.instance;
          androidx.appcompat.app.AppCompatActivity hostActivity = this.fragment.getHostActivity();
          String title = it.getTitle();
          Collection points = this.fragment.routePoints;
          String fromText;
          // The stop and route labels reach the dialog only while routePoints is empty; with
          // points present both texts are blank.
          if (points == null || points.isEmpty()) {
            fromText = (String) lblFrom.element;
          } else {
            fromText = "";
          }

          Collection points1 = this.fragment.routePoints;
          String toText;
          if (points1 == null || points1.isEmpty()) {
            toText = (String) lblTo.element;
          } else {
            toText = "";
          }

          // Selecting the tapped stop as the trip's source
          final class MarkerClickListener2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            public MarkerClickListener2(List tmpList, kotlin.jvm.internal.Ref.ObjectRef fromRef, kotlin.jvm.internal.Ref.ObjectRef toRef, Marker marker) {
              super(1);
            }

            @Override
            public Object invoke(Object o) {
              // The argument is the stop name picked in the dialog; it must match getStopName
              // exactly to select anything.
              String it = (String) o;
              p3.y.c.j.g(it, "it");
              Iterable list = MarkerClickListener.this.journeyResults;
              ArrayList destination = new ArrayList();
              for (Object element : list) {
                if (p3.y.c.j.b(((JourneyPlannerResult) element).getStopName(), it)) {
                  destination.add(element);
                }
              }

              // With no match, nothing changes except dismissing the dialog below.
              if (!destination.isEmpty()) {
                fragment.routePoints.clear();
                fragment.isSourceMode = true;
                // A missing or empty from-ID is filled with the stop's to-ID, so the stop still
                // carries an id when used as a source.
                if (((JourneyPlannerResult) destination.get(0)).getStopFromID() == null
                        || p3.y.c.j.b(((JourneyPlannerResult) destination.get(0)).getStopFromID(), "")) {
                  ((JourneyPlannerResult) destination.get(0))
                          .setStopFromID(((JourneyPlannerResult) destination.get(0)).getStopToID());
                }

                fragment.sourceStop = (JourneyPlannerResult) destination.get(0);
                Log.e(fragment.tag, UiHelper.newBuilder("showMarkersOnMap: 4 selectedFrom=> ").append(fragment.sourceStop).toString());
                if (fragment.sourceStop != null) {
                  // The previous source marker is removed first, so at most one source marker
                  // stays on the map.
                  Marker oldMarker = fragment.sourceMarker;
                  if (oldMarker != null) {
                    oldMarker.remove();
                  }

                  GoogleMap map = fragment.googleMap;
                  Marker newMarker;
                  if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    JourneyPlannerResult result = fragment.sourceStop;
                    Double lat = (result != null ? result.getLatitude() : null);
                    // The stop must have coordinates; a null latitude or longitude throws, and the
                    // marker is not added.
                    if (lat == null) {
                      p3.y.c.j.l();
                      throw null;
                    }
                    double latitude = lat;
                    result = fragment.sourceStop;
                    Double lng = (result != null ? result.getLongitude() : null);
                    if (lng == null) {
                      p3.y.c.j.l();
                      throw null;
                    }
                    double longitude = lng;
                    MarkerOptions positioned = options.position(new LatLng(latitude, longitude));
                    // The marker title is whatever txtFromValue currently shows, not the stop name
                    // passed to invoke.
                    AppCompatTextView fromView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(fragment).findViewById(ResourceIds.txtFromValue);
                    p3.y.c.j.c(fromView, "rootView.txtFromValue");
                    MarkerOptions titled = positioned.title(fromView.getText().toString());
                    StringBuilder snippetBuilder = new StringBuilder();
                    JourneyPlannerResult stop = fragment.sourceStop;
                    // The snippet starts with the stop number and "//", matching the form
                    // onMarkerClick splits, and the route number is passed to UiHelper.setSnippet
                    // with it.
                    StringBuilder withStop = snippetBuilder.append(stop != null ? stop.getStopNumber() : null).append("//");
                    stop = fragment.sourceStop;
                    MarkerOptions withSnippet = UiHelper.setSnippet(withStop, (stop != null ? stop.getRouteNumber() : null), titled);
                    PlacesApi placesHelper = PlacesApi.INSTANCE;
                    newMarker = UiHelper.addMarkerAndReturn(withSnippet, placesHelper.getStartPointIcon(), false, map);
                  } else {
                    newMarker = null;
                  }

                  fragment.sourceMarker = newMarker;
                }

                // The route is redrawn with the new source and the current destination,
                // lastResult.
                JourneyPlannerFragment.updateLocationOnMap(fragment, fragment.sourceStop, fragment.lastResult, false, true, false, false, false, false, 212);
              }

              try {
                // Closing the dialog is best effort: any exception while checking or dismissing is
                // ignored.
                if (MessageDialogs.currentDialog != null) {
                  Dialog dialog = MessageDialogs.currentDialog;
                  if (dialog == null) {
                    p3.y.c.j.l();
                    throw null;
                  }
                  if (dialog.isShowing()) {
                    Dialog current = MessageDialogs.currentDialog;
                    if (current != null) {
                      current.dismiss();
                    }
                  }
                }
              } catch (Exception e) {
              }

              return kotlin.Unit.INSTANCE;
            }
          }

          // Selecting the tapped stop as the trip's destination
          final class NameNVLoadOnMap extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            public NameNVLoadOnMap(List tmpList, kotlin.jvm.internal.Ref.ObjectRef fromRef, kotlin.jvm.internal.Ref.ObjectRef toRef, Marker marker) {
              super(1);
            }

            @Override
            public Object invoke(Object o) {
              String it = (String) o;
              p3.y.c.j.g(it, "it1");
              MarkerClickListener listener = MarkerClickListener.this;
              // Destination mode is set before the lookup, so it stays on even when no stop
              // matches.
              listener.fragment.isSourceMode = false;
              Iterable list = listener.journeyResults;
              ArrayList destination = new ArrayList();
              for (Object element : list) {
                if (p3.y.c.j.b(((JourneyPlannerResult) element).getStopName(), it)) {
                  destination.add(element);
                }
              }

              if (!destination.isEmpty()) {
                fragment.routePoints.clear();
                // Mirrors the source case: a missing or empty to-ID is filled from the from-ID.
                if (((JourneyPlannerResult) destination.get(0)).getStopToID() == null
                        || p3.y.c.j.b(((JourneyPlannerResult) destination.get(0)).getStopToID(), "")) {
                  ((JourneyPlannerResult) destination.get(0))
                          .setStopToID(((JourneyPlannerResult) destination.get(0)).getStopFromID());
                }
                fragment.lastResult = (JourneyPlannerResult) destination.get(0);
                if (fragment.lastResult != null) {
                  // The previous destination marker is removed first, so at most one destination
                  // marker remains.
                  Marker oldMarker = fragment.destMarker;
                  if (oldMarker != null) {
                    oldMarker.remove();
                  }

                  GoogleMap map = fragment.googleMap;
                  Marker newMarker;
                  if (map != null) {
                    MarkerOptions options = new MarkerOptions();
                    JourneyPlannerResult jpr = fragment.lastResult;
                    Double lat = (jpr != null ? jpr.getLatitude() : null);
                    if (lat == null) {
                      p3.y.c.j.l();
                      throw null;
                    }
                    double latitude = lat;
                    jpr = fragment.lastResult;
                    Double lng = (jpr != null ? jpr.getLongitude() : null);
                    if (lng == null) {
                      p3.y.c.j.l();
                      throw null;
                    }
                    double longitude = lng;
                    MarkerOptions positioned = options.position(new LatLng(latitude, longitude));
                    // The title comes from the txtToValue label, and the marker uses the
                    // drop-point icon instead of the start-point icon.
                    AppCompatTextView toView = (MyTextViewRegular) JourneyPlannerFragment.getRootView(fragment).findViewById(ResourceIds.txtToValue);
                    p3.y.c.j.c(toView, "rootView.txtToValue");
                    MarkerOptions titled = positioned.title(toView.getText().toString());
                    StringBuilder snippetBuilder = new StringBuilder();
                    JourneyPlannerResult stop = fragment.lastResult;
                    StringBuilder withStop = snippetBuilder.append(stop != null ? stop.getStopNumber() : null).append("//");
                    stop = fragment.lastResult;
                    MarkerOptions withSnippet = UiHelper.setSnippet(withStop, (stop != null ? stop.getRouteNumber() : null), titled);
                    PlacesApi placesHelper = PlacesApi.INSTANCE;
                    newMarker = UiHelper.addMarkerAndReturn(withSnippet, placesHelper.getDropPointIcon(), false, map);
                  } else {
                    newMarker = null;
                  }

                  fragment.destMarker = newMarker;
                }

                Log.e(fragment.tag, UiHelper.newBuilder("showMarkersOnMap:  5 selectedTo=> ").append(fragment.lastResult).toString());
                JourneyPlannerFragment.updateLocationOnMap(fragment, fragment.sourceStop, fragment.lastResult, false, false, false, false, false, false, 244);
                // When the trip neither uses the current location nor has sourceLatLng set, a
                // progress dialog is shown and bus stops are requested via callBusStopsFrom.
                if (!JourneyPlannerFragment.useCurrentSource && JourneyPlannerFragment.sourceLatLng == null) {
                  ProgressDialogs.showProgress(fragment.getHostActivity());
                  JourneyPlannerFragment.callBusStopsFrom(fragment);
                }
              }

              try {
                if (MessageDialogs.currentDialog != null) {
                  Dialog dialog = MessageDialogs.currentDialog;
                  if (dialog == null) {
                    p3.y.c.j.l();
                    throw null;
                  }
                  if (dialog.isShowing()) {
                    Dialog current = MessageDialogs.currentDialog;
                    if (current != null) {
                      current.dismiss();
                    }
                  }
                }
              } catch (Exception e) {
              }

              return kotlin.Unit.INSTANCE;
            }
          }

          // The first callback handles choosing the stop as the source and the second as the
          // destination.
          dialogs.showMapLocationDialog(hostActivity, title, fromText, toText, isFromCurrentLocation, isToCurrentLocation,
                  new MarkerClickListener2(tmp, lblFrom, lblTo, it), new NameNVLoadOnMap(tmp, lblFrom, lblTo, it));
        }
        return true;
      } catch (Throwable e) {
        d4.v.w.V(e);
        return true;
      }
    }

    return true;
  }
}
