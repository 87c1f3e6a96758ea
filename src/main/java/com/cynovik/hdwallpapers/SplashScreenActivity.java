package com.cynovik.hdwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import app.ads.AdsActivity;

public class SplashScreenActivity extends AdsActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // After 2000 ms (2 s) opens MainActivity, unless the user has left the splash with Back.
        // finish() removes the splash so Back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
                finish();
            }
        }, 2000);

    }
}
