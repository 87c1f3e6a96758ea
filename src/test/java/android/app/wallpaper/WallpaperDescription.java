package android.app.wallpaper;

/**
 * A fix to the test host, not app code: Robolectric 4.18.1's WallpaperManager shadow names this
 * Android 16 class, which the SDK 35 jar lacks.
 */
public final class WallpaperDescription {
}
