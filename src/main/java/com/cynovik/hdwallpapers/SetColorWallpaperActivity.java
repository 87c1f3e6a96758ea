/*
 * Previews the color in AppConfig.selectedColor and, on tap, builds a screen-sized bitmap filled
 * with it and sets that as the system wallpaper. The screen size is read once in onCreate and
 * captured by the click listener. The bitmap is drawn at once on the main thread, while the
 * WallpaperManager call runs from a Handler one second later, with the Lottie loading view shown
 * in between. onResume adds a banner ad.
 */
package com.cynovik.hdwallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;

import app.ads.AdsActivity;

import java.io.IOException;

public class SetColorWallpaperActivity extends BaseActivity {

    public LottieAnimationView loadingView;
    public ImageView wallpaperImage;
    public TextView setButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_color_wallpaper);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The default display's pixel size is read once here. The click listener captures these
        // values for the bitmap size.
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        loadingView = findViewById(R.id.lotti_view);
        wallpaperImage = findViewById(R.id.iv_wallpaper);
        setButton = findViewById(R.id.tv_setwallpaper);

        ImageView ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // AppConfig.selectedColor holds a color resource id and is used directly as the image
        // resource, so the preview is that flat color.
        wallpaperImage.setImageResource(AppConfig.selectedColor);

        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.setVisibility(View.VISIBLE);
                int bgbitmapwidth = width; //background image setting
                int bgbitmapheight = height; //background image setting

                int bgcolor = AppConfig.selectedColor; //background color setting
                // Resolves the resource id into the packed ARGB value that the Paint needs.
                int bgcolor2 = getResources().getColor(bgcolor); // background color

                // ARGB_8888 uses 4 bytes per pixel, so a 1080 x 2340 screen takes about 10 MB,
                // allocated again on every tap.
                Bitmap bitmap = Bitmap.createBitmap(bgbitmapwidth, bgbitmapheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint();
                paint.setColor(bgcolor2);
                // The rectangle covers every pixel; a new bitmap starts transparent, so no corner
                // is left unpainted.
                canvas.drawRect(0, 0, bgbitmapwidth, bgbitmapheight, paint);
                Handler handler = new Handler();
                // Because of the one-second delay, the loading view can be drawn before setBitmap
                // runs. That call runs on the main thread through this Handler, which is bound to
                // the main thread's Looper.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(SetColorWallpaperActivity.this.getApplicationContext());
                        try {
                            wallpaperManager.setBitmap(bitmap);
                            Toast.makeText(SetColorWallpaperActivity.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(SetColorWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                        }
                        // Hidden after success and after IOException alike; other exceptions are
                        // not caught here.
                        loadingView.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();
        AdsActivity.showBannerAds(
                SetColorWallpaperActivity.this, findViewById(R.id.ll_ad_container));
    }
}
