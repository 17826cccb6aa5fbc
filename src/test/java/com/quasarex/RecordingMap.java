package com.quasarex;

import android.location.Location;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsStandIn;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzax;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A GoogleMap on the Maps stand-in that keeps what a screen sets on it (its listeners, the markers
 * it shows), so that a test can report the device's location and tap a marker as the map would.
 */
final class RecordingMap implements InvocationHandler {
    final InvocationHandler standIn = new MapsStandIn();
    final Map<String, Object> listeners = new HashMap<>();
    final List<MarkerOptions> markers = new ArrayList<>();
    final List<zzt> shown = new ArrayList<>();
    final GoogleMap map = new GoogleMap((IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, this));

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (name.startsWith("setOn")) {
            listeners.put(name, args[0]);
        } else if (name.equals("clear")) {
            markers.clear();
            shown.clear();
        } else if (name.equals("addMarker")) {
            MarkerOptions options = (MarkerOptions) args[0];
            zzt marker = (zzt) proxy(zzt.class, (p, m, a) -> m.getName().equals("getPosition") ? options.getPosition()
                    : m.getName().equals("getTitle") ? options.getTitle() : standIn.invoke(p, m, a));
            markers.add(options);
            shown.add(marker);
            return marker;
        }
        return standIn.invoke(proxy, method, args);
    }

    /** The device reports where it is, as the map's my-location layer does. */
    void locate(double latitude, double longitude) throws Exception {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        ((zzax) listeners.get("setOnMyLocationChangeListener")).zza(ObjectWrapper.wrap(location));
    }

    /** The user taps the marker shown at this position. */
    boolean tap(int position) throws Exception {
        return ((zzar) listeners.get("setOnMarkerClickListener")).zza(shown.get(position));
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(RecordingMap.class.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
