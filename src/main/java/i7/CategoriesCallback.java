package i7;

import a7.AppConfig;

import android.content.Intent;

import com.cynovik.hdwallpapers.AllCategoriesActivity;
import com.cynovik.hdwallpapers.CategoryAdapter;
import com.cynovik.hdwallpapers.CategoryWallpaperActivity;
import com.cynovik.hdwallpapers.ColorWallpaperAdapter;

import app.ads.AdsActivity;
import app.network.CategoryListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills AllCategoriesActivity's grid with the server's categories. A tap on one opens its
 * wallpapers. A failed or empty answer leaves the grid empty.
 */
public final class CategoriesCallback implements Callback<CategoryListResponse>, ColorWallpaperAdapter.ItemClickListener {

    public final AllCategoriesActivity activity;

    public CategoriesCallback(AllCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getCategoryDetails() != null) {
            activity.categories.addAll(response.body().getCategoryDetails());
            activity.categoryRecycler.setAdapter(new CategoryAdapter(activity, this, activity.categories));
        }
    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable throwable) {
    }

    @Override
    public void onItemClick(int pos) {
        // CategoryWallpaperActivity reads the category in onCreate, so it is set first.
        AppConfig.selectedCategory = activity.categories.get(pos).getCategory_name();
        activity.startActivity(new Intent(activity, CategoryWallpaperActivity.class));
        AdsActivity.showInterstitial(activity);
    }
}
