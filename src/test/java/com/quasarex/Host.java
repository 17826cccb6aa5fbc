package com.quasarex;

import android.app.Application;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/**
 * What the host provides around the app's start, as a device would. Robolectric's device has no
 * ANDROID_ID, which every real device has, and it does not start the manifest's content providers,
 * among them Firebase's init provider; tests run with a lazily created application and do both.
 * Robolectric keeps static fields between tests, so each test's device starts from a clean one.
 */
final class Host {
    private Host() {
    }

    static Application device() {
        // the app keeps its settings handle in a static field; a new device starts without one
        app.places.PrefsHelper.prefs = null;
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        return app;
    }

    /** Lets the main looper and the app's background work (image loading, network) run. */
    static void run(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // ---- the replacement server and a signed-in user (issue 5)

    private static stubserver.StubServer server;

    /** A fresh replacement server for this test (the previous one stops); the app's HTTP goes to it. */
    static stubserver.StubServer server() {
        if (server != null) {
            server.stop();
        }
        server = stubserver.StubServer.start();
        stubserver.StubRouting.install(RuntimeEnvironment.getApplication(), server.port());
        // the app caches the token in a static field; a new server knows none of the old ones
        app.places.SessionStore.setAccessToken("");
        // the device is online: Android's sticky connectivity broadcast reaches each receiver registered for it
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra("networkInfo", network.getActiveNetworkInfo()));
        return server;
    }

    /** Signs the data file's user in through the app's own LoginViewModel, as LoginActivity does. */
    static void signIn(stubserver.StubServer server, boolean showNotifications) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("Username", server.store().encrypt("sara.ahmed@example.com"));
        params.put("Password", server.store().encrypt("Passw0rd!"));
        new app.viewmodel.LoginViewModel().login(null, params, RuntimeEnvironment.getApplication(), false, "", showNotifications);
        for (int i = 0; i < 40 && app.places.PrefsHelper.getString("USER_ID").isEmpty(); i++) {
            run(1);
        }
    }
}
