package com.quasarex;

import android.app.Application;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubRouting;
import stubserver.StubServer;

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
        network(app);
        clearSession();
        return app;
    }

    /** What the app holds in memory for the session; a new device (a new process) has none of it. */
    static void clearSession() {
        app.places.SessionStore.setAccessToken("");
        com.quasarex.model.UserModel.Companion.getLiveDataUserModel().setValue(null);
    }

    /** Android keeps the last connectivity broadcast sticky, so a receiver registered later gets it at once. */
    static void network(Application app) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager)
                app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        app.sendStickyBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra("networkInfo", info));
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

    private static StubServer server;

    /** A fresh replacement server for this test (empty store but its seed), the app's traffic routed to it. */
    static StubServer server() {
        stopServer();
        server = StubRouting.startAndInstall(RuntimeEnvironment.getApplication());
        return server;
    }

    static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
