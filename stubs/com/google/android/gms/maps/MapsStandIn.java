// Host stand-in for the part of Google Play services that a device brings to the Maps SDK, written
// for this project: there is no Play services APK here, so the SDK cannot load its renderer.
// install() hands the SDK a renderer (its creator) that draws nothing: a map fragment gets a plain
// view and, when asked, a map (GoogleMap on a delegate that takes every call and answers with
// defaults), so the screens' own onMapReady code runs; the factories wrap what they are given
// (a bitmap, a camera target).
package com.google.android.gms.maps;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zze;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

public final class MapsStandIn {
    private MapsStandIn() {
    }

    /** What a device's Play services provides before a map screen loads. */
    public static void install(Context context) {
        try {
            Field creator = zzbz.class.getDeclaredField("zzcl");
            creator.setAccessible(true);
            creator.set(null, renderer(zze.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MapsInitializer.initialize(context);
    }

    /** A renderer part: the fragment gets a plain view, map requests get a map at once, the rest defaults. */
    private static <T> T renderer(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            if (method.getName().equals("onCreateView")) {
                Context c = ((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0])).getContext();
                return ObjectWrapper.wrap(new FrameLayout(c));
            }
            if (method.getName().equals("getMapAsync")) {
                ((zzap) args[0]).zza(renderer(IGoogleMapDelegate.class));
                return null;
            }
            if (r == IObjectWrapper.class) {
                return ObjectWrapper.wrap(method.getName() + Arrays.toString(args == null ? new Object[0] : args));
            }
            if (r.isInterface() && !method.getName().equals("asBinder")) {
                return renderer(r);
            }
            if (r == boolean.class) {
                return method.getName().equals("isReady");
            }
            if (r.isPrimitive() && r != void.class) {
                return r == float.class ? 0f : r == double.class ? 0d : r == long.class ? 0L : 0;
            }
            return null;
        }));
    }
}
