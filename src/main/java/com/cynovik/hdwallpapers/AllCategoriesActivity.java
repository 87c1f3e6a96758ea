/*
 * Shows the wallpaper categories in a two-column grid filled by an asynchronous network request.
 * onCreate clears the list, sets up the recycler, resets the shared page counter in AppConfig and
 * enqueues a category request. The result goes to a CategoriesCallback that holds this activity.
 * onResume places a banner ad in the ad container.
 */
package com.cynovik.hdwallpapers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moreccanmainlib.MyApplication;

import app.ads.AdsActivity;

import app.network.RetrofitClient;
import app.network.WallpaperApi;
import app.network.WallpaperCategory;

import callbacks.CategoriesCallback;

import java.util.ArrayList;

public class AllCategoriesActivity extends BaseActivity {

    public RecyclerView categoryRecycler;

    public ArrayList<WallpaperCategory> categories = new ArrayList<>();

    public MyApplication app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_categories);

        ImageView ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        app = (MyApplication) getApplication();

        categories.clear();
        categoryRecycler = findViewById(R.id.rv_category);
        categoryRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        // Resets the static page counter shared through AppConfig to zero before the category
        // request is sent.
        AppConfig.pageNumber = 0;
        // The base URL comes from the application's stringFromJNIServerPath, so the cast to
        // MyApplication above must succeed first.
        WallpaperApi apiService = RetrofitClient.getClient(app.stringFromJNIServerPath()).create(WallpaperApi.class);
        // The request is enqueued, so onCreate returns before any response arrives and the grid
        // starts out empty.
        apiService.getWallpaperCategoryData("Wallpaper").enqueue(new CategoriesCallback(AllCategoriesActivity.this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdsActivity.showBannerAds(
                AllCategoriesActivity.this, findViewById(R.id.ll_ad_container));
    }
}
