// Small stand-in for the Places SDK for Android (com.google.android.libraries.places), written
// for this project.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

/** Holds the API key and language; hands out clients that answer over the Places web service. */
public final class Places {

    private static String apiKey;
    private static Locale locale;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        initialize(context, key, Locale.getDefault());
    }

    public static synchronized void initialize(Context context, String key, Locale language) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API key must not be empty");
        }
        apiKey = key;
        locale = language != null ? language : Locale.getDefault();
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new WebPlacesClient(context.getApplicationContext(), apiKey, locale);
    }
}
