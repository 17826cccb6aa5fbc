/*
 * Runs the app's start in the test host: it starts the stub server, launches SplashActivity from a
 * launcher intent and follows each activity it opens until none follows. It then saves a PNG of
 * the last screen and its visible texts under target/start. The other tests reuse collect to read
 * a view's visible texts in on-screen order.
 */
package com.quasarex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasarex.view.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubRouting;
import stubserver.StubServer;

/**
 * The program's start in its host (the README's start command, not part of the test run): starts
 * the replacement server, lets Robolectric create MyApp and launch SplashActivity as Android would,
 * runs the main looper, and writes what the screen then shows to target/start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // The device setup runs before the server is installed into the application.
        Host.device();
        StubServer server = StubRouting.startAndInstall(RuntimeEnvironment.getApplication());
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            Host.run(40);
            // Follows the chain of started activities, so the screen written is the last one
            // reached, not the splash.
            for (Activity next = Host.next(activity); next != null; next = Host.next(activity)) {
                activity = next;
            }
            write(activity);
        } finally {
            server.stop();
        }
    }

    static void write(Activity activity) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Width and height are raised to at least 1, so a view that was never laid out still
        // yields a valid bitmap; createBitmap rejects zero sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        // The first line names the activity class, so the texts file shows which screen was
        // reached.
        texts.add("screen: " + activity.getClass().getName());
        collect(root, texts);
        Files.write(new File(dir, "texts.txt").toPath(), texts, StandardCharsets.UTF_8);
        texts.forEach(System.out::println);
    }

    static void collect(View view, List<String> texts) {
        // A hidden view ends the walk at once, so none of its children are read, even visible
        // ones.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones dropped, so padding and empty labels leave no
            // entries.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth-first in child order, which gives the stable order the
            // tests compare against.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
