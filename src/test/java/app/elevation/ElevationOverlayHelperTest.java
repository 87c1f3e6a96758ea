/*
 * Checks that ElevationOverlayHelper reads its overlay flag and surface colour from the theme it
 * is given. The app's theme gives no overlay and a surface of opaque white, while the Material
 * Components base theme turns the overlay on.
 */
package app.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import com.cynovik.hdwallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationOverlayHelperTest {

    @Test
    public void readsTheOverlayFlagAndColoursOfTheTheme() {
        Context app = RuntimeEnvironment.getApplication();
        ElevationOverlayHelper light = new ElevationOverlayHelper(new ContextThemeWrapper(app, R.style.AppTheme));
        assertFalse(light.overlayEnabled);
        assertEquals(0xFFFFFFFF, light.surfaceColor);

        // Theme_MaterialComponents is the library's dark base theme, whose attributes enable the
        // elevation overlay, so the same constructor must now report it on.
        ElevationOverlayHelper dark = new ElevationOverlayHelper(
                new ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents));
        assertTrue(dark.overlayEnabled);
    }
}
