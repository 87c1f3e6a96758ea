/*
 * Extends CategoriesCallback for SimpleWallpaperActivity, where the category strip and the
 * wallpaper grid share one screen. The strip fills first, then loadWallpapers shows the category
 * at AppConfig.categoryIndex.
 */
package callbacks;

import com.cynovik.hdwallpapers.AppConfig;
import com.cynovik.hdwallpapers.SimpleWallpaperActivity;

import app.network.CategoryListResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fills SimpleWallpaperActivity's category strip, then loads the wallpapers of
 * AppConfig.categoryIndex. A tap in the strip loads that category's wallpapers instead.
 */
public final class CategoryCallback extends CategoriesCallback {

    public final SimpleWallpaperActivity screen;

    public CategoryCallback(SimpleWallpaperActivity activity) {
        super(activity, activity.categories, activity.categoryRecycler);
        this.screen = activity;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        super.onResponse(call, response);
        // The check is on the list, not on the response, so a failed answer still loads wallpapers
        // if categories were filled earlier.
        if (!categories.isEmpty()) {
            SimpleWallpaperActivity.loadWallpapers(screen);
        }
    }

    @Override
    public void onItemClick(int pos) {
        AppConfig.categoryIndex = pos;
        SimpleWallpaperActivity.loadWallpapers(screen);
    }
}
