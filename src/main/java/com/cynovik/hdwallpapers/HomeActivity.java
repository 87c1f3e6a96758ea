/*
 * Only inflates activity_home on creation; no views are wired and no state is kept.
 */
package com.cynovik.hdwallpapers;

import android.os.Bundle;

public class HomeActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
