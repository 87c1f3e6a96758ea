/*
 * Builds the main screen: a horizontal strip of ten colors, shortcut tiles for five named
 * categories, and links to all categories, all colors, HD wallpapers, settings, rating and an
 * app-ad screen. The category tiles write a name into the static AppConfig.selectedCategory before
 * opening CategoryWallpaperActivity, and color taps write AppConfig.selectedColor before opening
 * SetColorWallpaperActivity; those screens read the statics. The tile and link listeners navigate
 * through openActivity, which also triggers an interstitial. onCreate fills the static
 * savedImagePaths from the app's folder under DCIM, and onResume reloads the ads and decides
 * whether the app-ad icon is shown.
 */
package com.cynovik.hdwallpapers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.moreccanmainlib.AppsScreen;

import app.ads.AdManager;
import app.ads.AdsActivity;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AdsActivity implements ColorWallpaperAdapter.ItemClickListener {

    /**
     * The ten strip colors in display order. onItemClick indexes this array with the adapter
     * position, so position 3 gives R.color.color27.
     */
    public int[] colorIds = {R.color.color2, R.color.color3, R.color.color4, R.color.color27,
            R.color.color30, R.color.color5, R.color.color6, R.color.color1, R.color.color66, R.color.color43};
    public TextView solidColorText, categoriesText;
    public RecyclerView colorRecycler;
    /**
     * Static, so it is shared process-wide and outlives this activity. onCreate clears and refills
     * it each time, so it holds only the absolute paths from the latest scan.
     */
    public static ArrayList<String> savedImagePaths = new ArrayList<String>();

    public RelativeLayout natureLayout, neonLayout, musicLayout, roseLayout, carLayout, moreCategoryLayout;
    public FrameLayout hdWallpaperLayout;
    public ImageView appAdIcon,settingsIcon;

    /**
     * Has no network check, because the palette screen it opens uses only local color resources.
     */
    class SolidColorClickListener implements View.OnClickListener {
        SolidColorClickListener() {
        }

        public void onClick(View view) {
            openActivity(MainActivity.this, AllColorActivity.class);
        }
    }

    /**
     * Opens the HD wallpaper screen only when AdManager reports a network; otherwise it shows a
     * toast and stays on this screen.
     */
    class HdWallpaperClickListener implements View.OnClickListener {
        HdWallpaperClickListener() {
        }

        public void onClick(View view) {
            if (AdManager.isNetworkAvailable(MainActivity.this)) {
                MainActivity.openActivity(MainActivity.this, SimpleWallpaperActivity.class);
                return;
            }
            Toast.makeText(MainActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Behaves exactly like MoreCategoryClickListener: both open AllCategoriesActivity behind the
     * same network check and differ only in the view they are attached to.
     */
    class CategoriesClickListener implements View.OnClickListener {
        CategoriesClickListener() {
        }

        public void onClick(View view) {
            if (AdManager.isNetworkAvailable(MainActivity.this)) {
                MainActivity.openActivity(MainActivity.this, AllCategoriesActivity.class);
                return;
            }
            Toast.makeText(MainActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    class MoreCategoryClickListener implements View.OnClickListener {
        MoreCategoryClickListener() {
        }

        public void onClick(View view) {
            if (AdManager.isNetworkAvailable(MainActivity.this)) {
                MainActivity.openActivity(MainActivity.this, AllCategoriesActivity.class);
                return;
            }
            Toast.makeText(MainActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passed as both value and mask, so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        AdManager.init(this);
        natureLayout = findViewById(R.id.ll_nature);
        neonLayout = findViewById(R.id.ll_neon);
        musicLayout = findViewById(R.id.ll_music);
        roseLayout = findViewById(R.id.ll_rose);
        carLayout = findViewById(R.id.ll_car);
        moreCategoryLayout = findViewById(R.id.ll_morecategory);
        hdWallpaperLayout = findViewById(R.id.fl_hdwall);
        settingsIcon = findViewById(R.id.ivsetting);
        solidColorText = findViewById(R.id.tv_allsolidcolor);
        categoriesText = findViewById(R.id.tv_allcategories);
        colorRecycler = findViewById(R.id.rv_color);
        LinearLayout llrate = findViewById(R.id.llrate);
        llrate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The market: URI targets the store app for this package. If no app can handle it,
                // startActivity throws ActivityNotFoundException, which is caught and shown as a
                // long toast.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        // With one span and horizontal orientation the grid is a single row, so the ten colors
        // scroll sideways.
        colorRecycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1, GridLayoutManager.HORIZONTAL, false));
        ColorWallpaperAdapter colorAdapter = new ColorWallpaperAdapter(this, this,
                colorIds, 0);
        colorRecycler.setAdapter(colorAdapter);

        try {
            savedImagePaths.clear();
            // listFiles returns null when the folder is missing or unreadable. files.length then
            // throws NullPointerException, which the catch absorbs, leaving the list empty because
            // it was cleared first.
            File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/" + getResources().getString(R.string.app_name)).listFiles();
            // adds the files in reverse listing order
            for (int i = files.length - 1; i >= 0; i--) {
                // listFiles guarantees no order, so the result is the listing reversed, not a date
                // order. For example, a listing a, b, c gives c, b, a.
                savedImagePaths.add(files[i].getAbsolutePath());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings opens with a plain startActivity rather than openActivity, but an
                // interstitial is still requested afterwards.
                Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                startActivity(intent);
                AdsActivity.showInterstitial(MainActivity.this);
            }
        });

        solidColorText.setOnClickListener(new SolidColorClickListener());
        hdWallpaperLayout.setOnClickListener(new HdWallpaperClickListener());
        categoriesText.setOnClickListener(new CategoriesClickListener());
        moreCategoryLayout.setOnClickListener(new MoreCategoryClickListener());
        // Each of the five tiles sets the category name before openActivity, because
        // CategoryWallpaperActivity reads it for its title and its request. With no network the
        // name is left unchanged.
        natureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkAvailable(MainActivity.this)) {
                    AppConfig.selectedCategory = "Nature";
                    openActivity(MainActivity.this, CategoryWallpaperActivity.class);
                    return;
                }
                Toast.makeText(MainActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
            }
        });

        neonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkAvailable(MainActivity.this)) {
                    AppConfig.selectedCategory = "Neon";
                    openActivity(MainActivity.this, CategoryWallpaperActivity.class);
                    return;
                }
                Toast.makeText(MainActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
            }
        });

        musicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkAvailable(MainActivity.this)) {
                    AppConfig.selectedCategory = "Music";
                    openActivity(MainActivity.this, CategoryWallpaperActivity.class);
                    return;
                }
                Toast.makeText(MainActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
            }
        });

        roseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkAvailable(MainActivity.this)) {
                    AppConfig.selectedCategory = "Rose";
                    openActivity(MainActivity.this, CategoryWallpaperActivity.class);
                    return;
                }
                Toast.makeText(MainActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
            }
        });

        carLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkAvailable(MainActivity.this)) {
                    AppConfig.selectedCategory = "Car";
                    openActivity(MainActivity.this, CategoryWallpaperActivity.class);
                    return;
                }
                Toast.makeText(MainActivity.this, "No internet connection!", Toast.LENGTH_SHORT).show();
            }
        });

        AdManager.init(this);
    }

    /**
     * Starts c with request code 101 and then requests an interstitial, so every caller makes an
     * ad attempt right after navigating.
     */
    public static void openActivity(MainActivity activity, Class<?> c) {
        activity.startActivityForResult(new Intent(activity, c), 101);
        AdsActivity.showInterstitial(activity);
    }

    @Override
    public final void onItemClick(int position) {
        // For example, position 7 stores R.color.color1. The value must be set before
        // startActivity, because the next screen reads it in onCreate.
        AppConfig.selectedColor = colorIds[position];
        Intent intent = new Intent(MainActivity.this, SetColorWallpaperActivity.class);
        startActivity(intent);
        AdsActivity.showInterstitial(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ads are requested on every resume, into two separate containers: native ads in one, a
        // banner in the other.
        AdsActivity.showNativeAds(
                MainActivity.this, findViewById(R.id.ll_ad_container));
        AdsActivity.showBannerAds(this, findViewById(R.id.ll_ad_container1));

        // The icon is looked up and its listener replaced on every resume. Tapping it opens
        // AppsScreen without an interstitial.
        appAdIcon=findViewById(R.id.btnappad);
        appAdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AppsScreen.class);
                startActivity(intent);

            }
        });

        try {
            // Visibility changes only when the network is available. Otherwise the icon keeps its
            // layout visibility. Any exception, for example from adConfig or adItems, hides it.
            if (AdManager.isNetworkAvailable(this)) {
                // The icon shows only when the status is true and there is at least one item; for
                // example, status true with zero items hides it.
                if (adConfig.getStatus() && adItems.size() > 0) {
                    appAdIcon.setVisibility(View.VISIBLE);
                } else {
                    appAdIcon.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            appAdIcon.setVisibility(View.GONE);
        }
        // The zoom-in animation restarts on each resume, whatever the icon's visibility.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        appAdIcon.startAnimation(animation);
    }

}
