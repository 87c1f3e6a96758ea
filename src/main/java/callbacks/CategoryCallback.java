package callbacks;

import a7.AppConfig;

import com.cynovik.hdwallpapers.CategoryAdapter;
import com.cynovik.hdwallpapers.ColorWallpaperAdapter;
import com.cynovik.hdwallpapers.SimpleWallpaperActivity;

import app.network.CategoryListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills SimpleWallpaperActivity's category strip, then loads the wallpapers of
 * AppConfig.categoryIndex. A tap in the strip loads that category's wallpapers instead.
 */
public final class CategoryCallback implements Callback<CategoryListResponse>, ColorWallpaperAdapter.ItemClickListener {

    public final SimpleWallpaperActivity activity;

    public CategoryCallback(SimpleWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getCategoryDetails() != null) {
            activity.categories.addAll(response.body().getCategoryDetails());
            activity.categoryRecycler.setAdapter(new CategoryAdapter(activity, this, activity.categories));
            if (!activity.categories.isEmpty()) {
                SimpleWallpaperActivity.loadWallpapers(activity);
            }
        }
    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable throwable) {
    }

    @Override
    public void onItemClick(int pos) {
        AppConfig.categoryIndex = pos;
        SimpleWallpaperActivity.loadWallpapers(activity);
    }
}
