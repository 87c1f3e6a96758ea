/*
 * Receives the server's category list and also acts as the tap listener of the adapter it builds.
 * onResponse appends the categories to a list the screen owns and sets a new CategoryAdapter on
 * the screen's recycler, passing itself as the listener. onItemClick then maps a tapped position
 * back into that same list, stores the category name in AppConfig and opens the category's
 * wallpaper screen.
 */
package callbacks;

import com.cynovik.hdwallpapers.AppConfig;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovik.hdwallpapers.AllCategoriesActivity;
import com.cynovik.hdwallpapers.CategoryAdapter;
import com.cynovik.hdwallpapers.CategoryWallpaperActivity;
import com.cynovik.hdwallpapers.ColorWallpaperAdapter;

import app.ads.AdsActivity;
import app.network.CategoryListResponse;
import app.network.WallpaperCategory;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills a screen's category list with the server's categories and shows it in the screen's
 * recycler. A tap on one opens its wallpapers. A failed or empty answer leaves the list empty.
 */
public class CategoriesCallback implements Callback<CategoryListResponse>, ColorWallpaperAdapter.ItemClickListener {

    public final Activity activity;
    public final ArrayList<WallpaperCategory> categories;
    public final RecyclerView recycler;

    public CategoriesCallback(AllCategoriesActivity activity) {
        // Takes the list and recycler straight from AllCategoriesActivity, while subclasses pass
        // another screen's list and recycler through the second constructor.
        this(activity, activity.categories, activity.categoryRecycler);
    }

    public CategoriesCallback(Activity activity, ArrayList<WallpaperCategory> categories, RecyclerView recycler) {
        this.activity = activity;
        this.categories = categories;
        this.recycler = recycler;
    }

    @Override
    public void onResponse(Call<CategoryListResponse> call, Response<CategoryListResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getCategoryDetails() != null) {
            // Entries are appended rather than swapped in, so the list keeps whatever it held
            // before the response.
            categories.addAll(response.body().getCategoryDetails());
            recycler.setAdapter(new CategoryAdapter(activity, this, categories));
        }
    }

    @Override
    public void onFailure(Call<CategoryListResponse> call, Throwable throwable) {
    }

    @Override
    public void onItemClick(int pos) {
        // CategoryWallpaperActivity reads the category in onCreate, so it is set first.
        AppConfig.selectedCategory = categories.get(pos).getCategory_name();
        activity.startActivity(new Intent(activity, CategoryWallpaperActivity.class));
        // The interstitial is asked for only after the new screen has been started.
        AdsActivity.showInterstitial(activity);
    }
}
