// Small replacement for Fast Android Networking (com.androidnetworking), written for this project.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.internal.InternalNetworking;

import okhttp3.OkHttpClient;

/** Entry point: sets the OkHttpClient through which every request of this library goes. */
public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** Uses a plain OkHttpClient. */
    public static void initialize(Context context) {
        InternalNetworking.setClient(new OkHttpClient());
    }

    /** Uses the given client for every request that does not bring its own. */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        InternalNetworking.setClient(okHttpClient);
    }
}
