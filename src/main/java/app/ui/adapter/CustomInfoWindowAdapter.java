/*
 * Supplies the Google Maps info window for markers from one popup view that is inflated once and
 * refilled on every getInfoWindow call. A marker's snippet is split into parts that fill the stop
 * number and route number lines and decide whether the start-from and set-as-destination texts
 * show, while the title fills the stop name line. Labels are prefixed with strings resolved
 * through LocaleUtils for the device locale. Click listeners built from the parsed parts and the
 * marker are attached to the two action texts. Because the same view serves every marker, any
 * value not rewritten on a call stays from the previous one.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.quasarex.R;
import com.quasarex.view.customViews.MyTextViewRegular;

import app.ResourceIds;
import app.places.LocaleUtils;
import app.ui.util.UiHelper;

import java.util.List;

import kotlin.text.StringsKt;
import p3.y.c.j;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class CustomInfoWindowAdapter
        implements GoogleMap.InfoWindowAdapter {
    public Context context;
    public InfoWindowListener clickListener;
    /**
     * When false, both action texts are hidden for every marker with a non-empty snippet. When
     * true, they show only if the snippet's first part is non-empty.
     */
    public boolean showStartFrom;
    /**
     * Inflated with no parent and returned by both getters; it is the only view this adapter ever
     * hands out.
     */
    public final View popupView;
    public final String tag;

    public CustomInfoWindowAdapter(Context mContext, InfoWindowListener clickListener, boolean showStartFrom) {
        j.g(mContext, "context");
        j.g(clickListener, "click");
        this.context = mContext;
        this.clickListener = clickListener;
        this.showStartFrom = showStartFrom;
        this.popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_marker_popup, null, false);
        this.tag = "CustomInfoWindow";
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = this.popupView;
        j.c(view, "view");
        return view;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Stays null unless both the marker and its snippet are non-null, in which case it holds
        // the split parts. A null list skips all the filling below.
        List list = null;
        // A marker whose snippet is empty gets the popup with only its title, the other lines
        // and both actions cleared.
        if (!j.b(marker != null ? marker.getSnippet() : null, "")) {
            String tag = this.tag;
            UiHelper.logErrorBuilder(UiHelper.newBuilder("getInfoContents: tmp=> "), marker != null ? marker.getSnippet() : null, tag);
            // The snippet holds three parts separated by "//": start-from flag, stop number, route number
            if (marker != null) {
                String snippet = marker.getSnippet();
                if (snippet != null) {
                    // Splits on "//" case-sensitively with no limit, so "1//42//7" gives ["1",
                    // "42", "7"]. Adjacent separators give empty parts, so "//42//" gives ["",
                    // "42", ""].
                    list = StringsKt.split(snippet, new String[]{"//"}, false, 0);
                }
            }
            Log.e(this.tag, "getInfoContents: tmp=> " + list);
            // Each parsed value sits in a mutable ObjectRef, so the click listeners built below
            // receive the holders themselves rather than the strings.
            ObjectRef stopFromName = new ObjectRef<>();
            stopFromName.element = "";
            ObjectRef stopToName = new ObjectRef<>();
            stopToName.element = "";
            ObjectRef routeNo = new ObjectRef<>();
            routeNo.element = "";
            if (list != null) {
                try {
                    View view = this.popupView;
                    LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                    Context localeContext = this.context;
                    // Under an Arabic locale the three info lines get text direction 2, which is
                    // View.TEXT_DIRECTION_ANY_RTL.
                    if (localeUtils.isArabicLocale()) {
                        j.c(view, "view");
                        MyTextViewRegular myTextViewRegular = (MyTextViewRegular) view.findViewById(ResourceIds.stopNoTxt);
                        j.c(myTextViewRegular, "view.stopNoTxt");
                        myTextViewRegular.setTextDirection(2);
                        MyTextViewRegular myTextViewRegular2 = (MyTextViewRegular) view.findViewById(ResourceIds.routeNoTxt);
                        j.c(myTextViewRegular2, "view.routeNoTxt");
                        myTextViewRegular2.setTextDirection(2);
                        MyTextViewRegular myTextViewRegular3 = (MyTextViewRegular) view.findViewById(ResourceIds.stopNameTxt);
                        j.c(myTextViewRegular3, "view.stopNameTxt");
                        myTextViewRegular3.setTextDirection(2);
                    }
                    // Parts are read by index 0, 1 and 2. A snippet with fewer than three parts
                    // throws here, and the catch below skips the rest of the filling.
                    stopFromName.element = (String) list.get(0);
                    stopToName.element = (String) list.get(1);
                    String stopFromName2 = (String) list.get(2);
                    routeNo.element = stopFromName2;
                    // The route line shows only for a real value; a missing part, the literal text
                    // "null" or an empty string hides it. With "1//42//7" it reads the route_no
                    // string, then " : " and 7.
                    if (stopFromName2 != null && !j.b(stopFromName2, "null") && !j.b((String) routeNo.element, "")) {
                        j.c(view, "view");
                        MyTextViewRegular myTextViewRegular4 = (MyTextViewRegular) view.findViewById(ResourceIds.routeNoTxt);
                        j.c(myTextViewRegular4, "view.routeNoTxt");
                        myTextViewRegular4.setText(localeUtils.getStringForDeviceLocale(localeContext, R.string.route_no) + " : " + ((String) routeNo.element));
                        myTextViewRegular4.setVisibility(0);
                    } else {
                        j.c(view, "view");
                        MyTextViewRegular myTextViewRegular4 = (MyTextViewRegular) view.findViewById(ResourceIds.routeNoTxt);
                        j.c(myTextViewRegular4, "view.routeNoTxt");
                        myTextViewRegular4.setVisibility(8);
                    }
                    j.c(view, "view");
                    MyTextViewRegular myTextViewRegular4 = (MyTextViewRegular) view.findViewById(ResourceIds.stopNoTxt);
                    j.c(myTextViewRegular4, "view.stopNoTxt");
                    // The second part, held in stopToName, is what the stop number line shows. For
                    // "1//42//7" that is the stop_no string, " : " and 42.
                    myTextViewRegular4.setText(localeUtils.getStringForDeviceLocale(localeContext, R.string.stop_no) + " : " + ((String) stopToName.element));
                    MyTextViewRegular myTextViewRegular5 = (MyTextViewRegular) view.findViewById(ResourceIds.stopNameTxt);
                    j.c(myTextViewRegular5, "view.stopNameTxt");
                    // marker is non-null here because list is only set when both the marker and
                    // its snippet are non-null.
                    myTextViewRegular5.setText(localeUtils.getStringForDeviceLocale(localeContext, R.string.stop_name) + " : " + marker.getTitle());
                    if (this.showStartFrom) {
                        MyTextViewRegular myTextViewRegular6 = (MyTextViewRegular) view.findViewById(ResourceIds.startFromTxt);
                        j.c(myTextViewRegular6, "view.startFromTxt");
                        // Both action texts follow one rule: visible when the first part is
                        // non-empty and gone otherwise, so "//42//7" hides both.
                        myTextViewRegular6.setVisibility(!j.b((String) stopFromName.element, "") ? 0 : 8);
                        MyTextViewRegular myTextViewRegular7 = (MyTextViewRegular) view.findViewById(ResourceIds.setAsDestinationTxt);
                        j.c(myTextViewRegular7, "view.setAsDestinationTxt");
                        myTextViewRegular7.setVisibility(j.b((String) stopFromName.element, "") ? 8 : 0);
                    } else {
                        MyTextViewRegular myTextViewRegular6 = (MyTextViewRegular) view.findViewById(ResourceIds.startFromTxt);
                        j.c(myTextViewRegular6, "view.startFromTxt");
                        // showStartFrom is false in this branch, so both texts always resolve to
                        // 8, which is View.GONE.
                        myTextViewRegular6.setVisibility(this.showStartFrom ? 0 : 8);
                        MyTextViewRegular myTextViewRegular7 = (MyTextViewRegular) view.findViewById(ResourceIds.setAsDestinationTxt);
                        j.c(myTextViewRegular7, "view.setAsDestinationTxt");
                        myTextViewRegular7.setVisibility(this.showStartFrom ? 0 : 8);
                    }
                    ((MyTextViewRegular) view.findViewById(ResourceIds.startFromTxt)).setOnClickListener(new MarkerInfoClickListener(this, list, stopFromName, stopToName, routeNo, marker));
                    ((MyTextViewRegular) view.findViewById(ResourceIds.setAsDestinationTxt)).setOnClickListener(new MarkerRouteClickListener(this, list, stopFromName, stopToName, routeNo, marker));
                } catch (Throwable th) {
                    d4.v.w.V(th);
                }
            }
        } else {
            // Detaching the listeners here matters because the view is shared; without it, the
            // hidden texts would still carry the previous marker's listeners.
            View view = this.popupView;
            ((MyTextViewRegular) view.findViewById(ResourceIds.stopNameTxt)).setText(marker.getTitle());
            ((MyTextViewRegular) view.findViewById(ResourceIds.stopNoTxt)).setText("");
            ((MyTextViewRegular) view.findViewById(ResourceIds.routeNoTxt)).setVisibility(8);
            MyTextViewRegular startFromTxt = (MyTextViewRegular) view.findViewById(ResourceIds.startFromTxt);
            startFromTxt.setVisibility(8);
            startFromTxt.setOnClickListener(null);
            MyTextViewRegular setAsDestinationTxt = (MyTextViewRegular) view.findViewById(ResourceIds.setAsDestinationTxt);
            setAsDestinationTxt.setVisibility(8);
            setAsDestinationTxt.setOnClickListener(null);
        }
        return this.popupView;
    }

    /**
     * Callback for the two popup actions, each receiving two strings. The adapter only stores it
     * in clickListener.
     */
    public interface InfoWindowListener {
        void onStartFromSelected(String s1, String s2);

        void onSetAsDestination(String s1, String s2);
    }
}
