/*
 * Loads the image at AppConfig.selectedImageUrl with Glide, previews it and sets it as the system
 * wallpaper on tap. The Glide target stores the decoded image in the bitmap field, and the set
 * button's delayed runnable reads that field, so setting works only after the load has finished.
 * The Lottie loading view is shown while the image loads and again while it is being set. onResume
 * adds a banner ad.
 */
package com.cynovik.hdwallpapers;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ads.AdsActivity;

import java.io.IOException;

public class SetWallpaperActivity extends BaseActivity {

    public LottieAnimationView loadingView;
    public ImageView wallpaperImage;
    public TextView setButton;
    public Bitmap bitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);
        // This permits every operation on the main thread, including disk and network access. It
        // stays in force for the thread after this screen is gone.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        ImageView ivback = findViewById(R.id.ivback);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadingView = findViewById(R.id.lotti_view);
        wallpaperImage = findViewById(R.id.iv_wallpaper);
        setButton = findViewById(R.id.tv_setwallpaper);

        // onResourceReady hides the loading view. onLoadFailed is not overridden, so after a
        // failed load the view stays visible.
        loadingView.setVisibility(View.VISIBLE);
        final RequestBuilder<Bitmap> requestBuilder = Glide.with(SetWallpaperActivity.this)
                .asBitmap().load(AppConfig.selectedImageUrl);

        // The no-argument CustomTarget requests the original image size, so the wallpaper gets a
        // full-resolution bitmap. Glide.with(this activity) ties the load to this activity's
        // lifecycle.
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                wallpaperImage.setImageBitmap(resource);
                // This is the only place the field is assigned, and the set button's runnable
                // depends on it.
                bitmap = resource;
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public final void onLoadCleared(Drawable placeholder) {

            }
        });

        setButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingView.setVisibility(View.VISIBLE);
                // Each tap posts its own runnable, so repeated taps set the wallpaper repeatedly,
                // one second after each tap.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the image has come there is nothing to set; the loading view
                        // stays until it comes.
                        if (bitmap == null) return;
                        // Uses the activity as context, whereas the color screen passes the
                        // application context.
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(SetWallpaperActivity.this);
                        try {
                            wallpaperManager.setBitmap(bitmap);
                            Toast.makeText(SetWallpaperActivity.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(SetWallpaperActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
                        }
                        // Reached after success or an IOException; the early return on a null
                        // bitmap skips it.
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
                SetWallpaperActivity.this, findViewById(R.id.ll_ad_container));
    }
}
