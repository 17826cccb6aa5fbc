// Small replacement for Fast Android Networking (com.androidnetworking), written for this project.
package com.androidnetworking.internal;

import okhttp3.OkHttpClient;

/** Holds the shared OkHttpClient. */
public final class InternalNetworking {

    private static OkHttpClient client;

    private InternalNetworking() {
    }

    /** The client set by AndroidNetworking.initialize, or a plain one when none was set. */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static synchronized void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }
}
