/*
 * Shows the wallpapers of the category held in AppConfig.selectedCategory in a two-column grid.
 * The title and the network request are both built from that static value, so a caller must set it
 * before starting this screen, as MainActivity's category tiles do. The response goes to a
 * WallpaperFilesCallback that holds this activity, and onResume adds a banner ad.
 */
package com.cynovik.hdwallpapers;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moreccanmainlib.MyApplication;

import app.ads.AdsActivity;

import app.network.RetrofitClient;
import app.network.WallpaperApi;
import app.network.WallpaperFile;

import callbacks.WallpaperFilesCallback;

import java.util.ArrayList;

public class CategoryWallpaperActivity extends BaseActivity {

    public RecyclerView wallpaperRecycler;

    public ArrayList<WallpaperFile> wallpapers = new ArrayList<>();

    public MyApplication app;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_wallpaper);

        app = (MyApplication) getApplication();

        ImageView ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tv_title = findViewById(R.id.tv_title);
        // String concatenation turns "Nature" into "Nature Wallpaper", and an unset null value
        // into "null Wallpaper".
        tv_title.setText(AppConfig.selectedCategory + " Wallpaper");

        wallpapers.clear();
        wallpaperRecycler = findViewById(R.id.rv_wallpaper);
        wallpaperRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));

        WallpaperApi apiService = RetrofitClient.getClient(app.stringFromJNIServerPath()).create(WallpaperApi.class);
        // The category filter is the same static value used for the title. The call is enqueued,
        // so results come after onCreate has returned.
        apiService.getWallpaperFileData("Wallpaper", AppConfig.selectedCategory)
                .enqueue(new WallpaperFilesCallback(CategoryWallpaperActivity.this));

    }

    @Override
    public final void onResume() {
        super.onResume();
        AdsActivity.showBannerAds(
                CategoryWallpaperActivity.this, findViewById(R.id.ll_ad_container));
    }
}
