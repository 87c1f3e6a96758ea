/*
 * Shows wallpaper categories in a single horizontal row and wallpapers in a two-column grid, both
 * fetched over Retrofit. onCreate resets state and requests the category list with a
 * CategoryCallback bound to this activity. loadWallpapers then requests files for the category at
 * AppConfig.categoryIndex with a WallpaperFileCallback.
 */
package com.cynovik.hdwallpapers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsActivity;

import callbacks.CategoryCallback;
import callbacks.WallpaperFileCallback;

import com.moreccanmainlib.MyApplication;

import app.network.RetrofitClient;
import app.network.WallpaperApi;
import app.network.WallpaperCategory;
import app.network.WallpaperFile;

import java.util.ArrayList;

public class SimpleWallpaperActivity extends BaseActivity {

    public ArrayList<WallpaperCategory> categories = new ArrayList<>();
    public ArrayList<WallpaperFile> wallpapers = new ArrayList<>();

    public RecyclerView categoryRecycler;
    public RecyclerView wallpaperRecycler;
    public MyApplication app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_wallpaper);

        ImageView backBtn = findViewById(R.id.ivback);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleWallpaperActivity.this.finish();
            }
        });

        app = (MyApplication) getApplication();
        categories.clear();
        wallpapers.clear();
        categoryRecycler = findViewById(R.id.rv_category);
        categoryRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1, RecyclerView.HORIZONTAL, false));
        wallpaperRecycler = findViewById(R.id.rv_wallpaper);
        wallpaperRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false));

        // Resetting to 0 makes the first category the one loadWallpapers uses until the index
        // changes.
        AppConfig.categoryIndex = 0;
        // The server base URL comes from MyApplication.stringFromJNIServerPath().
        WallpaperApi api = RetrofitClient.getClient(app.stringFromJNIServerPath()).create(WallpaperApi.class);
        // The request is asynchronous, so onCreate returns before any category arrives.
        api.getWallpaperCategoryData("Wallpaper").enqueue(new CategoryCallback(SimpleWallpaperActivity.this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        LinearLayout adContainer = findViewById(R.id.ll_ad_container);
        // Runs on every resume, so the small ad is requested each time the screen is shown again.
        AdsActivity.showQrkaSmallAd(SimpleWallpaperActivity.this, adContainer);
    }

    /**
     * Static and given the activity explicitly. categories must already hold an entry at
     * AppConfig.categoryIndex, e.g. index 2 needs at least three categories, or get throws
     * IndexOutOfBoundsException.
     */
    public static void loadWallpapers(final SimpleWallpaperActivity activity) {
        WallpaperApi api = RetrofitClient.getClient(activity.app.stringFromJNIServerPath()).create(WallpaperApi.class);
        api.getWallpaperFileData("Wallpaper", activity.categories.get(AppConfig.categoryIndex).getCategory_name())
                .enqueue(new WallpaperFileCallback(activity));
    }
}
