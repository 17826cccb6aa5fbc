/*
 * Handles the result of a directions request for the taxi butler screen. On success it draws the
 * first route as a patterned polyline, moves the camera to the route bounds, and shows a card with
 * time and distance text written for Arabic or for other locales. Both callbacks first dismiss the
 * shared progress dialog. When the response is not OK, or contains no routes, the distance card is
 * hidden and a localized "route map not available" error is shown. After a successful render, the
 * card's close button is set to clear the route, and a background station-name lookup is started.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.akexorcist.googledirection.model.Bound;
import com.akexorcist.googledirection.model.Coordination;
import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Info;
import com.akexorcist.googledirection.model.Leg;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasarex.R;
import com.quasarex.view.TaxiButlerActivity;
import com.quasarex.view.customViews.MyTextViewBold;
import com.quasarex.view.customViews.MyTextViewRegular;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ResourceIds;
import app.dialog.MessageDialogs;
import app.dialog.ProgressDialogs;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;
import p3.y.c.j;
import kotlin.text.StringsKt;

public final class DirectionCallback2 implements com.akexorcist.googledirection.DirectionCallback {
    public final TaxiButlerActivity activity;

    public DirectionCallback2(TaxiButlerActivity taxiButlerActivity) {
        this.activity = taxiButlerActivity;
    }

    @Override
    public void onDirectionFailure(Throwable t) {
        // A failure only closes the dialog and logs the throwable; the map and the distance card
        // are left as they were.
        j.g(t, "t");
        try {
            if (ProgressDialogs.progressDialog != null) {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        UiHelper.logDebugThrowable("", t, "DirectionFailure");
    }

    @Override
    public void onDirectionSuccess(Direction direction, String rawBody) {
        j.g(direction, "direction");
        j.g(rawBody, "rawBody");
        // The progress dialog is dismissed before any result handling so it never stays up. If
        // dismiss throws, the static reference is still cleared.
        try {
            if (ProgressDialogs.progressDialog != null) {
                Dialog dialog = ProgressDialogs.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            ProgressDialogs.progressDialog = null;
        } catch (Exception unused) {
            ProgressDialogs.progressDialog = null;
        }
        // The raw body is logged at debug level before the status is checked, so failed responses
        // are logged too.
        Log.d("RawBody", rawBody);
        if (direction.isOK()) {
            List<Route> routeList = direction.getRouteList();
            // This starts as a flag meaning "mode is not 0" and is later overwritten with the
            // string resource id for the card title.
            int titleRes = 1;
            // The branch is taken when the route list is non-null and holds at least one route.
            // Only the first route and its first leg are used, and the code assumes that leg list
            // has at least one entry.
            if ((routeList == null || routeList.size() <= 0 ? 1 : 0) == 0) {
                Route route = (Route) direction.getRouteList().get(0);
                j.c(route, "route");
                Leg leg = (Leg) route.getLegList().get(0);
                j.c(leg, "route.legList[0]");
                Info duration = leg.getDuration();
                j.c(duration, "route.legList[0].duration");
                // Duration and distance are read as the service's display text rather than as
                // numbers; the locale branches below rewrite that text.
                String timeToWalk = duration.getText();
                Leg leg2 = (Leg) route.getLegList().get(0);
                j.c(leg2, "route.legList[0]");
                Info distanceInfo = leg2.getDistance();
                j.c(distanceInfo, "route.legList[0].distance");
                String distance = distanceInfo.getText();
                Log.d("TimeToWalk", timeToWalk);
                leg = (Leg) route.getLegList().get(0);
                j.c(leg, "route.legList[0]");
                ArrayList<LatLng> directionPoint = leg.getDirectionPoint();
                // The leg's points, a width argument of 2 and the dark grey colour go into the
                // helper, and the resulting options receive the activity's pattern items.
                PolylineOptions polylineOptions = d4.v.w.a0(this.activity.getApplicationContext(), directionPoint, 2, androidx.core.content.ContextCompat.getColor(this.activity, R.color.colorMainDarkGrey)).pattern(this.activity.getPatternItems());
                TaxiButlerActivity taxiButlerActivity = this.activity;
                GoogleMap googleMap = taxiButlerActivity.getGoogleMap();
                // If the map is not ready yet, the stored route polyline is set to null and
                // nothing is drawn.
                taxiButlerActivity.setRoutePolyline(googleMap != null ? googleMap.addPolyline(polylineOptions) : null);
                TaxiButlerActivity taxiButlerActivity2 = this.activity;
                if (taxiButlerActivity2 == null) {
                    throw null;
                }
                Bound bound = route.getBound();
                j.c(bound, "route.bound");
                Coordination southwestCoordination = bound.getSouthwestCoordination();
                j.c(southwestCoordination, "route.bound.southwestCoordination");
                LatLng coordination = southwestCoordination.getCoordination();
                bound = route.getBound();
                j.c(bound, "route.bound");
                Coordination northeastCoordination = bound.getNortheastCoordination();
                j.c(northeastCoordination, "route.bound.northeastCoordination");
                // The camera fits the route's south-west and north-east corners with 100 pixels of
                // padding.
                LatLngBounds latLngBounds = new LatLngBounds(coordination, northeastCoordination.getCoordination());
                GoogleMap googleMap2 = taxiButlerActivity2.getGoogleMap();
                if (googleMap2 != null) {
                    googleMap2.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
                }
                TaxiButlerActivity taxiButlerActivity3 = this.activity;
                j.c(distance, "distance");
                j.c(timeToWalk, "timeToWalk");
                CardView cardView = (CardView) taxiButlerActivity3.findViewById(ResourceIds.cardDistanceTime);
                j.c(cardView, "cardDistanceTime");
                // 0 is View.VISIBLE. The card is made visible first, then the slide-in-from-bottom
                // animation plays.
                cardView.setVisibility(0);
                ((CardView) taxiButlerActivity3.findViewById(ResourceIds.cardDistanceTime)).startAnimation(AnimationUtils.loadAnimation(taxiButlerActivity3.getApplicationContext(), R.anim.slide_in_bottom));
                if (LocaleUtils.INSTANCE.isArabicLocale()) {
                    // Translate the English time units returned by the directions service
                    String w = StringsKt.replace(timeToWalk, "hours", "ساعات", true);
                    // Plural units are replaced before their singular stems, so "hours" is matched
                    // as a whole word; the reverse order would leave a stray "s" after the
                    // singular replacement. Matching ignores case.
                    w = StringsKt.replace(w, "hour", "ساعه", true);
                    w = StringsKt.replace(w, "mins", "دقائق", true);
                    w = StringsKt.replace(w, "min", "دقيقة", true);
                    w = StringsKt.replace(w, "days", "أيام", true);
                    w = StringsKt.replace(w, "day", "يوم", true);
                    MyTextViewRegular myTextViewRegular = (MyTextViewRegular) taxiButlerActivity3.findViewById(ResourceIds.txtDuration);
                    j.c(myTextViewRegular, "txtDuration");
                    String str4 = " سير ";
                    myTextViewRegular.setText(w + str4);
                    MyTextViewBold myTextViewBold = (MyTextViewBold) taxiButlerActivity3.findViewById(ResourceIds.txtDistance);
                    j.c(myTextViewBold, "txtDistance");
                    Locale locale = Locale.ENGLISH;
                    j.c(locale, "Locale.ENGLISH");
                    // Distance is lower-cased with the English locale before "km" is replaced, so
                    // the result does not depend on the device locale.
                    String lowerCase = distance.toLowerCase(locale);
                    j.e(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringsKt.replace(lowerCase, "km", "كيلومتر", true));
                    stringBuilder.append(" بعيدا ");
                    myTextViewBold.setText(stringBuilder.toString());
                } else {
                    MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) taxiButlerActivity3.findViewById(ResourceIds.txtDuration);
                    j.c(myTextViewRegular2, "txtDuration");
                    StringBuilder durationBuilder = new StringBuilder();
                    Locale locale2 = Locale.ENGLISH;
                    j.c(locale2, "Locale.ENGLISH");
                    // Locale.ENGLISH keeps the lower-casing independent of the device locale. For
                    // example, "5 Mins" becomes "5 mins walk".
                    String lowerCase2 = timeToWalk.toLowerCase(locale2);
                    j.e(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
                    durationBuilder.append(lowerCase2);
                    durationBuilder.append(" walk");
                    myTextViewRegular2.setText(durationBuilder.toString());
                    MyTextViewBold myTextViewBold2 = (MyTextViewBold) taxiButlerActivity3.findViewById(ResourceIds.txtDistance);
                    j.c(myTextViewBold2, "txtDistance");
                    StringBuilder stringBuilder2 = new StringBuilder();
                    Locale locale3 = Locale.ENGLISH;
                    j.c(locale3, "Locale.ENGLISH");
                    String lowerCase3 = distance.toLowerCase(locale3);
                    j.e(lowerCase3, "(this as java.lang.String).toLowerCase(locale)");
                    stringBuilder2.append(lowerCase3);
                    stringBuilder2.append(" away");
                    myTextViewBold2.setText(stringBuilder2.toString());
                }
                MyTextViewBold myTextViewBold3 = (MyTextViewBold) taxiButlerActivity3.findViewById(ResourceIds.txtTitleInfoDialog);
                j.c(myTextViewBold3, "txtTitleInfoDialog");
                LocaleUtils instance = LocaleUtils.INSTANCE;
                Context applicationContext = taxiButlerActivity3.getApplicationContext();
                j.c(applicationContext, "applicationContext");
                // Mode 0 selects the taxi butler title; any other mode selects the bus shelter
                // title.
                if (taxiButlerActivity3.getMode() == 0) {
                    titleRes = 0;
                }
                if (titleRes != 0) {
                    titleRes = R.string.bus_shelter_location_selected;
                } else {
                    titleRes = R.string.taxi_butler_location_selected;
                }
                myTextViewBold3.setText(instance.getStringForDeviceLocale(applicationContext, titleRes));
                ((ImageView) taxiButlerActivity3.findViewById(ResourceIds.imgCloseInfo)).setOnClickListener(new RouteClearClickListener(taxiButlerActivity3));
                // The station name is looked up off the main thread through anko's doAsync. The
                // return then skips the error handling below.
                org.jetbrains.anko.AsyncKt.doAsync(taxiButlerActivity3, null, new TaxiButlerStationNameLookup(taxiButlerActivity3));
                return;
            }
            // This point is reached when the status is OK but no route came back.
            TaxiButlerActivity.hideDistanceCard(this.activity);
            MessageDialogs messageDialogs = MessageDialogs.instance;
            Activity currentActivity = this.activity;
            LocaleUtils localeUtils = LocaleUtils.INSTANCE;
            Context applicationContext2 = this.activity.getApplicationContext();
            j.c(applicationContext2, "applicationContext");
            messageDialogs.showGeneralError(currentActivity, localeUtils.getStringForDeviceLocale(applicationContext2, R.string.route_map_not_available));
            return;
        }
        // This point is reached when the status is not OK, and it is handled the same way as the
        // empty-route case.
        TaxiButlerActivity.hideDistanceCard(this.activity);
        MessageDialogs messageDialogs2 = MessageDialogs.instance;
        Activity currentActivity2 = this.activity;
        LocaleUtils localeUtils2 = LocaleUtils.INSTANCE;
        Context applicationContext3 = this.activity.getApplicationContext();
        j.c(applicationContext3, "applicationContext");
        messageDialogs2.showGeneralError(currentActivity2, localeUtils2.getStringForDeviceLocale(applicationContext3, R.string.route_map_not_available));
    }
}
