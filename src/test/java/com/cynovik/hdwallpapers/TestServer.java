package com.cynovik.hdwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import server.WallpaperServer;

/**
 * Starts the wallpaper server from stubs/ once and points the app at it, and waits for the
 * answers that reach the main looper.
 */
public final class TestServer {

    private static HttpServer server;

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = WallpaperServer.start(Paths.get("stubs", "server"), 0);
            System.setProperty("server.path", WallpaperServer.baseUrl(server));
        }
        return WallpaperServer.baseUrl(server);
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at the most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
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
}
