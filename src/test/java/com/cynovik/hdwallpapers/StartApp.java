/*
 * A plain main method runs the app's launch as a JUnit run and exits with its outcome. main sets
 * the VM property and starts the server outside any sandbox. The server.path property it leaves is
 * what the app inside Robolectric reads. JUnitCore then runs the nested Launch class. Launch takes
 * its first activity from the manifest rather than naming it, then follows whichever activity the
 * splash starts. Finally it draws that screen's window into target/<Activity>.png.
 */
package com.cynovik.hdwallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's host, not a test: it starts the wallpaper server from stubs/, launches the
 * app under Robolectric through its launcher activity as Android does, lets the splash pass and
 * writes a picture of the screen it lands on.
 */
public final class StartApp {

    public static void main(String[] args) throws Exception {
        // The VM name Android reports, which Retrofit reads to answer on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        TestServer.start();
        // Robolectric builds its Android environment only through its runner, so the launch is run
        // as a one-test JUnit class from here.
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when the launch passed, so a calling script can tell a failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers fix a 360 by 800 dp screen at xhdpi, which is 2x density, so the window is
     * 720 by 1600 pixels wide and tall.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    public static final class Launch {

        @Test
        public void launch() throws Exception {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.cynovik.hdwallpapers");
            // The class comes from the manifest's launcher entry, so the run starts from whatever
            // activity the manifest declares.
            Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(first, launcher).setup().get();
            // Two seconds of main-looper time let the splash's pending work run, and that work is
            // what starts the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Robolectric records the started intent instead of opening the activity, so it is
            // built here from that intent with its extras.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Class<? extends Activity> landed = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(landed, next).setup().get();
            // Lets the server's answers and the images arrive.
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View decor = screen.getWindow().getDecorView();
            // With native graphics, draw writes real pixels into this ARGB_8888 bitmap at the
            // decor's laid-out size.
            Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(picture));
            // FileOutputStream creates no folders, so target must already exist.
            File file = new File("target", landed.getSimpleName() + ".png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless and ignores the quality value of 100.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + file);
        }
    }
}
