// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.config;

import com.androidnetworking.internal.InternalNetworking;

import okhttp3.OkHttpClient;

/**
 * The OkHttpClient for direction requests. Without a custom one, the client set through
 * AndroidNetworking.initialize is used, so one setting covers all of the app's HTTP traffic.
 */
public final class GoogleDirectionConfiguration {

    private static final GoogleDirectionConfiguration INSTANCE = new GoogleDirectionConfiguration();

    private OkHttpClient customClient;

    private GoogleDirectionConfiguration() {
    }

    public static GoogleDirectionConfiguration getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomClient(OkHttpClient client) {
        customClient = client;
    }

    public synchronized OkHttpClient getCustomClient() {
        return customClient;
    }

    /** The custom client, else the shared networking client. */
    public synchronized OkHttpClient getClient() {
        return customClient != null ? customClient : InternalNetworking.getClient();
    }
}
