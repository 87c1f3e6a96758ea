/*
 * Reuses WallpaperFilesCallback unchanged, pointing it at SimpleWallpaperActivity's wallpaper list
 * and grid.
 */
package callbacks;

import com.cynovik.hdwallpapers.SimpleWallpaperActivity;

/**
 * Shows the wallpapers of the category picked in SimpleWallpaperActivity's strip.
 */
public final class WallpaperFileCallback extends WallpaperFilesCallback {

    public WallpaperFileCallback(SimpleWallpaperActivity activity) {
        super(activity, activity.wallpapers, activity.wallpaperRecycler);
    }
}
