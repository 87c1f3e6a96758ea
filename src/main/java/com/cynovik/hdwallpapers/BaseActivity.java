package com.cynovik.hdwallpapers;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens that do not carry the ad setup of AdsActivity extend this.
 */
public class BaseActivity extends AppCompatActivity {
}
