/*
 * Lists a fixed palette of color resources in a two-column grid and opens the solid-color
 * wallpaper screen for the tapped one. The adapter gets this activity as its click listener.
 * onItemClick stores the chosen resource id in the static AppConfig.selectedColor, which
 * SetColorWallpaperActivity reads when it starts, so that field must be set before startActivity.
 */
package com.cynovik.hdwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsActivity;

public class AllColorActivity extends BaseActivity implements ColorWallpaperAdapter.ItemClickListener{

    /**
     * Color resource ids in grid order, 58 entries in all (color31 to color39 are not in the
     * list). onItemClick indexes this array with the adapter position, so every position must be
     * below its length.
     */
    public int[] colorIds = {R.color.color1, R.color.color2, R.color.color3, R.color.color4,
            R.color.color5, R.color.color6, R.color.color7, R.color.color8, R.color.color9, R.color.color10,
            R.color.color11, R.color.color12, R.color.color13, R.color.color14, R.color.color15,
            R.color.color16, R.color.color17, R.color.color18, R.color.color19, R.color.color20,
            R.color.color21, R.color.color22, R.color.color23, R.color.color24, R.color.color25,
            R.color.color26, R.color.color27, R.color.color28, R.color.color29, R.color.color30,
            R.color.color40, R.color.color41, R.color.color42, R.color.color43, R.color.color44,
            R.color.color45, R.color.color46, R.color.color47, R.color.color48, R.color.color49,
            R.color.color50, R.color.color51, R.color.color52, R.color.color53, R.color.color54,
            R.color.color55, R.color.color56, R.color.color57, R.color.color58, R.color.color59,
            R.color.color60, R.color.color61, R.color.color62, R.color.color63, R.color.color64,
            R.color.color65, R.color.color66, R.color.color67};

    public RecyclerView colorRecycler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_color);

        ImageView ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        colorRecycler = findViewById(R.id.rv_color);
        colorRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        // The adapter gets mode 1 here, while MainActivity passes 0 for its horizontal strip; both
        // activities act as the click listener.
        ColorWallpaperAdapter colorAdapter = new ColorWallpaperAdapter(this, this,
                colorIds, 1);
        colorRecycler.setAdapter(colorAdapter);
    }

    @Override
    public final void onItemClick(int position) {
        // The value is passed through a static field, not an Intent extra. For example, tapping
        // position 30 stores R.color.color40, because indexes 0 to 29 hold color1 to color30.
        AppConfig.selectedColor = colorIds[position];
        Intent intent = new Intent(AllColorActivity.this, SetColorWallpaperActivity.class);
        startActivity(intent);
        // The interstitial is requested only after the next screen has been started.
        AdsActivity.showInterstitial(this);
    }
}
