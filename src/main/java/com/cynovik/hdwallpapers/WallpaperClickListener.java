/*
 * Forwards a tap on a row's view to the adapter's current listener, with the position fixed when
 * this listener was created.
 */
package com.cynovik.hdwallpapers;

import android.view.View;

public final class WallpaperClickListener implements View.OnClickListener {
    
    public final ColorWallpaperAdapter adapter;
    
    public final int position;
    
    public WallpaperClickListener(final ColorWallpaperAdapter adapter, final int pos) {
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(final View view) {
        this.adapter.listener.onItemClick(this.position);
    }
}
