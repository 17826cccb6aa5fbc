// The map renderer's stand-in (host side, used by the start command and the tests). The Maps SDK
// asks Google Play services for its renderer (the "Creator"), which this host does not have; this
// stand-in is that Creator: SupportMapFragment and MapView get a plain view and hand the screen's
// own onMapReady a real GoogleMap whose markers, polylines, camera and listeners are kept in memory
// (nothing is drawn); its my-location layer reports the device's last known location. markers(), routes(), camera() read the map shown last; tap(), drag() and
// click() are what a finger on the map would do.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzz;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MapRenderer {

    private interface Calls {
        Object call(Object self, Method m, Object[] a) throws Exception;
    }

    private static final Object DEFAULT = new Object();

    /** One map: what is on it and the listeners the screen set. */
    private static final class MapState {
        final List<zzt> markers = new ArrayList<>();
        final List<zzz> polylines = new ArrayList<>();
        final Map<String, Object> listeners = new HashMap<>();
        LatLng target = new LatLng(0, 0);
        float zoom = 2;
        IGoogleMapDelegate delegate;
    }

    private static MapState last;
    private static Context device;

    private MapRenderer() {
    }

    /** Makes the stand-in the Maps SDK's renderer and initialises the SDK with it. */
    public static void install(Context context) {
        device = context.getApplicationContext();
        try {
            Field creator = zzbz.class.getDeclaredField("zzcl");
            creator.setAccessible(true);
            if (creator.get(null) == null) {
                creator.set(null, proxy(zze.class, MapRenderer::creator));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot install the map renderer", e);
        }
        MapsInitializer.initialize(context);
    }

    /** The markers on the map shown last. */
    public static List<Marker> markers() {
        List<Marker> out = new ArrayList<>();
        if (last != null) {
            for (zzt m : last.markers) {
                out.add(new Marker(m));
            }
        }
        return out;
    }

    /** The points of each polyline on the map shown last. */
    public static List<List<LatLng>> routes() {
        List<List<LatLng>> out = new ArrayList<>();
        if (last != null) {
            for (zzz p : last.polylines) {
                out.add(new Polyline(p).getPoints());
            }
        }
        return out;
    }

    /** Where the camera of the map shown last points. */
    public static LatLng camera() {
        return last == null ? null : last.target;
    }

    /**
     * A tap on a marker: its click listener, and when that does not take it, the info window
     * (from the screen's InfoWindowAdapter, if any); returns the info window's view or null.
     */
    public static View tap(Marker marker) throws Exception {
        zzt m = find(marker);
        Object click = last.listeners.get("setOnMarkerClickListener");
        if (click != null && ((com.google.android.gms.maps.internal.zzar) click).zza(m)) {
            return null;
        }
        m.showInfoWindow();
        Object adapter = last.listeners.get("setInfoWindowAdapter");
        if (adapter == null) {
            return null;
        }
        com.google.android.gms.maps.internal.zzh windows = (com.google.android.gms.maps.internal.zzh) adapter;
        View window = (View) ObjectWrapper.unwrap(windows.zzh(m));
        return window != null ? window : (View) ObjectWrapper.unwrap(windows.zzi(m));
    }

    /** A draggable marker dragged to a new place. */
    public static void drag(Marker marker, LatLng to) throws Exception {
        zzt m = find(marker);
        com.google.android.gms.maps.internal.zzat drag = (com.google.android.gms.maps.internal.zzat) last.listeners.get("setOnMarkerDragListener");
        if (drag != null) {
            drag.zzb(m);
        }
        m.setPosition(to);
        if (drag != null) {
            drag.zzd(m);
            drag.zzc(m);
        }
    }

    /** A tap on the map itself. */
    public static void click(LatLng at) throws Exception {
        Object click = last.listeners.get("setOnMapClickListener");
        if (click != null) {
            ((com.google.android.gms.maps.internal.zzaj) click).onMapClick(at);
        }
    }

    private static zzt find(Marker marker) {
        for (zzt m : last.markers) {
            if (new Marker(m).equals(marker)) {
                return m;
            }
        }
        throw new IllegalArgumentException("the marker is not on the map");
    }

    private static <T> T proxy(Class<T> type, Calls calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, a) -> {
            Object[] args = a == null ? new Object[0] : a;
            if (m.getDeclaringClass() == Object.class) {
                switch (m.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type.getSimpleName() + "@stand-in";
                }
            }
            if (m.getName().equals("asBinder")) {
                return null;
            }
            Object r = calls.call(self, m, args);
            return r != DEFAULT ? r : plain(m.getReturnType());
        }));
    }

    /** What a call nothing stands in for answers: nothing, zero, or another plain delegate. */
    private static Object plain(Class<?> t) {
        if (t == boolean.class) {
            return false;
        }
        if (t == int.class) {
            return 0;
        }
        if (t == float.class) {
            return 0f;
        }
        if (t == long.class) {
            return 0L;
        }
        if (t == double.class) {
            return 0d;
        }
        if (t == IObjectWrapper.class) {
            return ObjectWrapper.wrap(null);
        }
        if (t.isInterface() && IInterface.class.isAssignableFrom(t)) {
            return proxy(t, (s, m, a) -> DEFAULT);
        }
        return null;
    }

    private static Object creator(Object self, Method m, Object[] a) {
        Class<?> r = m.getReturnType();
        if (r == com.google.android.gms.maps.internal.IMapFragmentDelegate.class) {
            return holder(r, null);
        }
        if (r == IMapViewDelegate.class) {
            return holder(r, (Context) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
        }
        if (r == com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class) {
            return proxy(r, (s, c, args) -> ObjectWrapper.wrap(new Object[]{c.getName(), args}));
        }
        if (r == com.google.android.gms.internal.maps.zze.class) {
            return proxy(r, (s, c, args) -> ObjectWrapper.wrap(args.length > 0 ? args[0] : c.getName()));
        }
        return DEFAULT;
    }

    /** A map fragment's or map view's delegate: a plain view and one map. */
    private static Object holder(Class<?> type, Context viewContext) {
        MapState state = new MapState();
        state.delegate = proxy(IGoogleMapDelegate.class, (s, m, a) -> map(state, m, a));
        View[] view = {viewContext == null ? null : new FrameLayout(viewContext)};
        return proxy(type, (s, m, a) -> {
            switch (m.getName()) {
                case "onCreateView":
                    view[0] = new FrameLayout(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0])).getContext());
                    return ObjectWrapper.wrap(view[0]);
                case "getView":
                    return ObjectWrapper.wrap(view[0]);
                case "getMap":
                    return state.delegate;
                case "isReady":
                    return true;
                case "getMapAsync":
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            last = state;
                            ((zzap) a[0]).zza(state.delegate);
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    return null;
                default:
                    return DEFAULT;
            }
        });
    }

    private static Object map(MapState state, Method m, Object[] a) throws Exception {
        String name = m.getName();
        switch (name) {
            case "addMarker":
                zzt marker = proxy(zzt.class, shape(state.markers, markerFields((MarkerOptions) a[0])));
                state.markers.add(marker);
                return marker;
            case "addPolyline":
                // Only the points, color, width and visibility given at creation are kept. Other
                // options, such as pattern, geodesic or z-index, are dropped, so their getters
                // answer the plain default rather than the value the options set, as the Maps SDK
                // would.
                Map<String, Object> line = new HashMap<>();
                PolylineOptions o = (PolylineOptions) a[0];
                line.put("Points", new ArrayList<>(o.getPoints()));
                line.put("Color", o.getColor());
                line.put("Width", o.getWidth());
                line.put("Visible", o.isVisible());
                zzz polyline = proxy(zzz.class, shape(state.polylines, line));
                state.polylines.add(polyline);
                return polyline;
            case "clear":
                state.markers.clear();
                state.polylines.clear();
                return null;
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // The camera jumps at once and onFinish is posted right after. The Maps SDK
                // animates over time before calling onFinish.
                move(state, (Object[]) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                if (a[a.length - 1] instanceof zzc) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            ((zzc) a[a.length - 1]).onFinish();
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
                return null;
            case "getCameraPosition":
                // Tilt and bearing are always 0 here, whatever the camera update asked for,
                // whereas the Maps SDK reports the camera's actual tilt and bearing.
                return new CameraPosition(state.target, state.zoom, 0, 0);
            // Always 1 (GoogleMap.MAP_TYPE_NORMAL), even after setMapType, which here is only
            // recorded; the Maps SDK returns the type last set.
            case "getMapType":
                return 1;
            case "getMaxZoomLevel":
                // A fixed 21, whereas in the Maps SDK the maximum depends on the camera position
                // and the map type.
                return 21f;
            case "isMyLocationEnabled":
                return Boolean.TRUE.equals(state.listeners.get("setMyLocationEnabled"));
            case "getMyLocation":
                return Boolean.TRUE.equals(state.listeners.get("setMyLocationEnabled")) ? lastKnownLocation(device) : null;
            case "setMyLocationEnabled":
            case "setOnMyLocationChangeListener":
                state.listeners.put(name, a[0]);
                Object listener = state.listeners.get("setOnMyLocationChangeListener");
                Location here = lastKnownLocation(device);
                if (Boolean.TRUE.equals(state.listeners.get("setMyLocationEnabled")) && listener != null && here != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            ((com.google.android.gms.maps.internal.zzax) listener).zza(ObjectWrapper.wrap(here));
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
                return null;
            case "getUiSettings":
                return state.listeners.computeIfAbsent(name, k -> plain(m.getReturnType()));
            default:
                if (name.startsWith("set") && a.length == 1) {
                    state.listeners.put(name, a[0]);
                }
                // Other one-argument setters are only recorded, and other getters answer false,
                // zero or null. For example, isTrafficEnabled() still gives false after
                // setTrafficEnabled(true), while the Maps SDK applies and reports such settings.
                return DEFAULT;
        }
    }

    /** The device's newest last known location over its enabled providers, or null (also the Places stand-in's). */
    @SuppressLint("MissingPermission")
    public static Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Only a first argument that is a LatLng, LatLngBounds or CameraPosition moves the target. A
     * bounds update only centers the camera, without fitting the zoom, and zoom or scroll steps
     * leave the camera as it was, unlike the Maps SDK.
     */
    private static void move(MapState state, Object[] update) {
        String kind = (String) update[0];
        Object[] args = (Object[]) update[1];
        if (args.length > 0 && args[0] instanceof LatLng) {
            state.target = (LatLng) args[0];
        } else if (args.length > 0 && args[0] instanceof LatLngBounds) {
            state.target = ((LatLngBounds) args[0]).getCenter();
        } else if (args.length > 0 && args[0] instanceof CameraPosition) {
            state.target = ((CameraPosition) args[0]).target;
            state.zoom = ((CameraPosition) args[0]).zoom;
        }
        if (kind.equals("newLatLngZoom") || kind.equals("zoomTo")) {
            state.zoom = (Float) args[args.length - 1];
        }
    }

    private static Map<String, Object> markerFields(MarkerOptions o) {
        Map<String, Object> f = new HashMap<>();
        f.put("Position", o.getPosition());
        f.put("Title", o.getTitle());
        f.put("Snippet", o.getSnippet());
        f.put("Draggable", o.isDraggable());
        f.put("Visible", o.isVisible());
        f.put("Flat", o.isFlat());
        f.put("Rotation", o.getRotation());
        f.put("Alpha", o.getAlpha());
        f.put("ZIndex", o.getZIndex());
        f.put("InfoWindowShown", false);
        return f;
    }

    /** A marker's or polyline's delegate: its fields by name, set and read back; remove takes it off the map. */
    private static <T> Calls shape(List<T> on, Map<String, Object> f) {
        return (self, m, a) -> {
            String name = m.getName();
            switch (name) {
                case "remove":
                    on.remove(self);
                    return null;
                case "getId":
                    return "s" + System.identityHashCode(self);
                case "showInfoWindow":
                    f.put("InfoWindowShown", true);
                    return null;
                case "hideInfoWindow":
                    f.put("InfoWindowShown", false);
                    return null;
                case "zzj":
                case "zzb":
                    // equalsRemote(other) / hashCodeRemote()
                    return a.length == 1 ? (Object) (self == a[0]) : (Object) System.identityHashCode(self);
                case "zze":
                    f.put("Tag", a[0]);
                    return null;
                case "zzk":
                    return f.containsKey("Tag") ? f.get("Tag") : DEFAULT;
                default:
                    if (name.startsWith("set")) {
                        f.put(name.substring(3), a.length == 1 ? a[0] : a);
                        return null;
                    }
                    String key = name.startsWith("is") ? name.substring(2) : name.startsWith("get") ? name.substring(3) : name;
                    return f.get(key) != null ? f.get(key) : DEFAULT;
            }
        };
    }
}
