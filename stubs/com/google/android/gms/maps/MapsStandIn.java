// Host stand-in for the part of Google Play services that a device brings to the Maps SDK, written
// for this project: there is no Play services APK here, so MapsInitializer cannot load the
// renderer's factories. install() hands BitmapDescriptorFactory and CameraUpdateFactory factories
// that wrap what they are given (a bitmap, a resource, a camera target) as the renderer would.
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.reflect.Proxy;
import java.util.Arrays;

public final class MapsStandIn {
    private MapsStandIn() {
    }

    /** What a device's Play services sets up when a map screen first loads. */
    public static void install() {
        BitmapDescriptorFactory.zza(wrapping(com.google.android.gms.internal.maps.zze.class));
        CameraUpdateFactory.zza(wrapping(ICameraUpdateFactoryDelegate.class));
    }

    /** A factory whose every call answers the call's name and arguments, wrapped. */
    private static <T> T wrapping(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
                method.getName().equals("asBinder") ? null
                        : ObjectWrapper.wrap(method.getName() + Arrays.toString(args == null ? new Object[0] : args))));
    }
}
