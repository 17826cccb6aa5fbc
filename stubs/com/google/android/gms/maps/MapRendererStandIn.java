// The project's stand-in for the Google Maps renderer, which comes with Google Play services and
// is not here: install() gives the real BitmapDescriptorFactory a factory that wraps what it is
// asked for (a bitmap, a resource, a hue) as the descriptor, so the screens' marker icons are built
// as on a device. Called by StubRouting.install, for the start and the tests.
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.reflect.Proxy;

public final class MapRendererStandIn {
    private MapRendererStandIn() {
    }

    public static void install() {
        BitmapDescriptorFactory.zza((zze) Proxy.newProxyInstance(zze.class.getClassLoader(), new Class<?>[]{zze.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? null
                        : ObjectWrapper.wrap(args == null || args.length == 0 ? "default" : args[0])));
    }
}
