/*
 * Shared helpers for the Robolectric tests. start sets the server.path system property that points
 * the app at the local server. launch opens the app from its launcher entry and returns
 * MainActivity, calling start itself first. follow turns the intent an activity recorded into the
 * next built activity. waitFor keeps the main looper running while answers posted from other
 * threads come in.
 */
package com.cynovik.hdwallpapers;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/**
 * Starts the wallpaper server from stubs/ once and points the app at it, opens screens as Android
 * would, and waits for the answers that reach the main looper.
 */
public final class TestServer {

    /**
     * The server stays up for the whole JVM and serves every Robolectric sandbox, whose classes
     * are their own, so the property that points the app at it also marks it as started.
     */
    public static synchronized String start() throws IOException {
        if (System.getProperty("server.path") == null) {
            // Port 0 lets the system pick a free port, and baseUrl then reports the port it chose.
            HttpServer server = WallpaperServer.start(Paths.get("stubs", "server"), 0);
            System.setProperty("server.path", WallpaperServer.baseUrl(server));
        }
        return System.getProperty("server.path");
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at the most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in wall-clock ms and is tested only after the condition. A condition
        // that turns true at 10.01 s still returns at its next check instead of timing out.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs only what is already queued. Answers posted from network threads arrive
            // later, so the 20 ms sleep between rounds gives them time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /**
     * Launches the app through the launcher activity of its manifest and lets the splash pass.
     */
    public static MainActivity launch() throws IOException {
        start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cynovik.hdwallpapers");
        // Fails at once if the manifest stops naming the splash as launcher, so the tests start
        // where the app does.
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // Two seconds let the splash's pending work run and start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return follow(splash, MainActivity.class);
    }

    /**
     * Opens the screen that the activity started last, as Android would.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns and gives null when none is left,
        // and then getComponent throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, with the intent's
        // extras available to it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
