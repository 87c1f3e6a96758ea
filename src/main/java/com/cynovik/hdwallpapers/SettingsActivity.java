/*
 * Builds a settings screen whose rows open the store page, share the app with its icon, open a
 * more-apps or privacy link, and show an in-house apps screen. onCreate binds all views and click
 * handlers, and onResume fills an ad container each time the screen returns. The share handler
 * writes the launcher icon to a temporary PNG through createShareImageFile and exposes it through
 * a FileProvider. openUrl shows a toast when no app can open a link.
 */
package com.cynovik.hdwallpapers;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.moreccanmainlib.AppsScreen;

import app.ads.AdManager;
import app.ads.AdsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingsActivity extends BaseActivity {

    public ImageView appAdImage;
    public LinearLayout rateLayout, shareLayout, moreLayout,privacyLayout,updateLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        rateLayout = findViewById(R.id.llrate);
        shareLayout = findViewById(R.id.llshare);
        moreLayout = findViewById(R.id.llmore);
        privacyLayout = findViewById(R.id.llprivacy);
        updateLayout = findViewById(R.id.llupdate);


        appAdImage = findViewById(R.id.btnappad);
        // Opens the AppsScreen activity from the imported library.
        appAdImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                Intent intent = new Intent(SettingsActivity.this,AppsScreen.class);
                startActivity(intent);

            }
        });
        // Shows the ad button only when the network is up and the ad config reports a true status
        // with at least one entry; any exception while reading the config hides it.
        try {
            if (AdManager.isNetworkAvailable(this))
            {if(AdsActivity.adConfig.getStatus() && AdsActivity.adConfig.getData().size() > 0) {
                appAdImage.setVisibility(View.VISIBLE);
            }
                else {

                appAdImage.setVisibility(View.GONE);
            }
        }
        }
        catch (Exception e)
        {
            appAdImage.setVisibility(View.GONE);
        }
        // The zoom-in animation starts whatever the visibility outcome above.
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomin);
        appAdImage.startAnimation(myAnim);

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A market: link needs a store app; openUrl shows a toast if none can handle it.
                String url = "market://details?id=" + getPackageName();
                openUrl(url);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replace the VM policy with an empty one before sharing the image file
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

                // Decodes the launcher icon to use as the shared image.
                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.ic_launcher);

                File imgFile = null;
                try {
                    // On IOException imgFile stays null, so the FileOutputStream below throws and
                    // the catch keeps imgFile null.
                    imgFile = createShareImageFile();
                } catch (IOException e) {

                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(imgFile);
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();

                } catch (Exception e) {
                    // No image could be written, so the text is shared alone.
                    imgFile = null;
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                if (imgFile != null) {
                    // The authority is the package name plus ".provider", which must match the
                    // FileProvider declared for this app; a file outside that provider's
                    // configured paths makes getUriForFile throw.
                    Uri imgUri = FileProvider.getUriForFile(SettingsActivity.this, getPackageName() + ".provider", imgFile);
                    share.putExtra(Intent.EXTRA_STREAM, imgUri);
                }
                share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Download from there : https://play.google.com/store/apps/details?id=" + getPackageName());
                // The chooser lets the user pick the target app each time instead of using a saved
                // default.
                SettingsActivity.this.startActivity(Intent.createChooser(share, "Share App"));

            }
        });

        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A missing connection and a null moreUrl show the same toast.
                if (AdManager.isNetworkAvailable(SettingsActivity.this)) {

                    if (AdManager.moreUrl != null) {
                        String url = AdManager.moreUrl;
                        openUrl(url);
                    } else {
                        Toast.makeText(SettingsActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SettingsActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                if (AdManager.isNetworkAvailable(SettingsActivity.this)) {
                    // privacyUrl is read from AdManager at tap time, so a value set after onCreate
                    // is still used.
                    if(AdManager.privacyUrl != null){

                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(AdManager.privacyUrl));
                        startActivity(intent);
                    }
                    else{
                        Toast.makeText( getApplicationContext(),
                                "Please Check Internet Connection",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText( getApplicationContext(),
                            "Please Check Internet Connection",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String url = "market://details?id=" + getPackageName();
                openUrl(url);
            }
        });

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Looked up on every resume, so the ad call runs each time the screen comes back.
        LinearLayout adContainer = findViewById(R.id.ll_ad_container);

        AdsActivity.showNativeAds(SettingsActivity.this, adContainer);
    }

    public final File createShareImageFile() throws IOException {
        // Create an image file name
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "PNG_" + timeStamp + "_";
        // This app-specific external pictures directory needs no storage permission; if
        // getExternalFilesDir returns null, createTempFile falls back to the system temp
        // directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    public final void openUrl(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        try {
            // Only ActivityNotFoundException is caught, and it is raised when no installed app
            // handles the URI's scheme.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(SettingsActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
