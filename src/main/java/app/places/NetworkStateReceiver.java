/*
 * Receives network-change broadcasts and forwards a single connected or not-connected flag to
 * ConnectivityLiveData.
 */
package app.places;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;

/**
 * Network state changed event.
 * Passes whether the network is connected on to {@link ConnectivityLiveData}.
 */

public final class NetworkStateReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {

        p3.y.c.j.g(context, "_context");

        p3.y.c.j.g(intent, "intent");
        Bundle bundle = intent.getExtras();

        NetworkInfo networkInfo = null;
        if (bundle != null) {
            networkInfo = (NetworkInfo) bundle.getParcelable("networkInfo");
        }
        // A missing extras bundle, a missing networkInfo parcelable, or any state other than
        // CONNECTED (CONNECTING, for example) reports false.
        ConnectivityLiveData.INSTANCE.setNetworkConnected((networkInfo != null ? networkInfo.getState() : null) == NetworkInfo.State.CONNECTED);
    }


}
