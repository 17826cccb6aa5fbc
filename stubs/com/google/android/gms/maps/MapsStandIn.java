package com.google.android.gms.maps;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Host stand-in for the device's Google Maps module (a part of Play services, which this host
 * lacks): the map renderer draws nothing, but a SupportMapFragment gets a view and hands its
 * GoogleMap to the screen's onMapReady, markers and camera moves are accepted, and bitmap
 * descriptors and camera updates are plain wrappers. install() plays the module being present.
 */
public final class MapsStandIn implements InvocationHandler {

    public static void install() {
        try {
            Field creator = zzbz.class.getDeclaredField("zzcl");
            creator.setAccessible(true);
            creator.set(null, of(com.google.android.gms.maps.internal.zze.class));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BitmapDescriptorFactory.zza(of(com.google.android.gms.internal.maps.zze.class));
        CameraUpdateFactory.zza(of(ICameraUpdateFactoryDelegate.class));
    }

    static <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(MapsStandIn.class.getClassLoader(), new Class<?>[]{type}, new MapsStandIn()));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> type = method.getReturnType();
        switch (name) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return method.getDeclaringClass().getSimpleName() + " stand-in";
            case "onCreateView":
                LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return ObjectWrapper.wrap(new FrameLayout(inflater.getContext()));
            case "getMapAsync":
                try {
                    ((zzap) args[0]).zza(of(IGoogleMapDelegate.class));
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
                return null;
            case "isReady":
                return true;
            default:
                break;
        }
        if (type == IObjectWrapper.class) {
            return ObjectWrapper.wrap(args == null || args.length == 0 ? name : args[0]);
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class || type == long.class || type == float.class || type == double.class) {
            return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : type == float.class ? (Object) 0f : (Object) 0d;
        }
        if (type.isInterface() && type.getName().startsWith("com.google.android.gms.")) {
            return Proxy.newProxyInstance(MapsStandIn.class.getClassLoader(), new Class<?>[]{type}, this);
        }
        return null;
    }
}
