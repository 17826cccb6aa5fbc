package com.quasarex;

import android.app.Activity;
import android.app.Application;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubRouting;
import stubserver.StubServer;

/**
 * What the host provides around the app's start, as a device would. Robolectric's device has no
 * ANDROID_ID, which every real device has, and it does not start the manifest's content providers,
 * among them Firebase's init provider; tests run with a lazily created application and do both.
 * Nor has it Google Play services, whose map renderer the Maps SDK asks for: MapRenderer stands in.
 * Robolectric keeps static fields between tests, so each test's device starts from a clean one.
 */
final class Host {
    private static StubServer server;

    /** While this holds, run() lets the app's answers come (see answered) before it moves the app's clock; null: never. */
    static java.util.function.BooleanSupplier holdClock;

    private Host() {
    }

    static Application device() {
        holdClock = null;
        // the app keeps its settings handle in a static field; a new device starts without one
        app.places.PrefsHelper.prefs = null;
        // and its Places client, made for an earlier device's application (and that one's location)
        app.places.PlacesApi.INSTANCE.setPlacesClient(null);
        // so does the permission library with its request under way; a new device has none
        try {
            java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
            dexter.setAccessible(true);
            dexter.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Application app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        com.google.android.gms.maps.MapRenderer.install(app);
        network(app);
        clearSession();
        return app;
    }

    /** What the app holds in memory for the session; a new device (a new process) has none of it. */
    static void clearSession() {
        app.places.SessionStore.setAccessToken("");
        com.quasarex.model.UserModel.Companion.getLiveDataUserModel().setValue(null);
        app.places.AppSession.instance.reset(); // e.g. a guest's "open the inbox after the log-in"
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
            if (holdClock != null) {
                answered(() -> !holdClock.getAsBoolean());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the looper in small steps until the condition holds (the app's answers come on other threads); says whether it does. */
    static boolean waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            run(1);
        }
        return condition.getAsBoolean();
    }

    /** waitFor, failing if the condition never holds. */
    static void until(java.util.function.BooleanSupplier condition) {
        org.junit.Assert.assertTrue(waitFor(condition));
    }

    /**
     * Waits on the clock of the wall, not the app's, for an answer from another thread: the main looper runs
     * what is due but its time stands, so timers (a poll that moves a taxi job on) don't fire while the
     * network is slow. Fails if the condition never holds.
     */
    static void answered(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    /** A fresh replacement server for this test (empty store but its seed), the app's traffic routed to it. */
    static StubServer server() {
        stopServer();
        server = StubRouting.startAndInstall(RuntimeEnvironment.getApplication());
        return server;
    }

    /** A start after the first-run language choice: SplashActivity as the launcher opens it. */
    static Activity start() {
        RuntimeEnvironment.getApplication().getSharedPreferences("App_Settings", Context.MODE_PRIVATE)
                .edit().putBoolean("LanguageSelectionDone", true).commit();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(com.quasarex.view.SplashActivity.class, launcher).setup().get();
        run(40);
        return splash;
    }

    /** Opens the screen that this one started last, with its Intent, as Android would; null if none. */
    static Activity next(Activity from) {
        Activity next = Ui.next(from);
        if (next != null) {
            run(28);
        }
        return next;
    }

    /** The row a list shows at this position, scrolled into view as a user would. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        run(2);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a login with "remember me" left on an earlier run: the user and its encrypted credentials. */
    static void rememberUser(StubServer server, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("App_Settings", Context.MODE_PRIVATE).edit()
                .putString("USER_ID", "1001").putString("USER_EMAIL", "sara.ahmed@example.com")
                .putString("PASSWORD", password).putBoolean("USER_REMEMBER_ME", true)
                .putString("encryption_user_name", server.store().encrypt("sara.ahmed@example.com"))
                .putString("encryption_password", server.store().encrypt(password)).commit();
    }

    static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Signs the data file's user in through the app's own LoginViewModel, as LoginActivity does. */
    static void signIn(stubserver.StubServer server, boolean showNotifications) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("Username", server.store().encrypt("sara.ahmed@example.com"));
        params.put("Password", server.store().encrypt("Passw0rd!"));
        new app.viewmodel.LoginViewModel().login(null, params, RuntimeEnvironment.getApplication(), false, "", showNotifications);
        // the user is stored on a background thread; its last step posts the live model
        waitFor(() -> com.quasarex.model.UserModel.Companion.getLiveDataUserModel().getValue() != null);
    }
}
