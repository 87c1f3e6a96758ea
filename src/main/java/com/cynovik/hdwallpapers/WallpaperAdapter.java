/*
 * Binds a list of wallpapers to a RecyclerView of item_wallpaper cells, and each cell loads its
 * thumb URL with Glide. A tap stores the full image URL in AppConfig.selectedImageUrl, starts
 * SetWallpaperActivity and asks AdsActivity for an interstitial. The list is the caller's
 * instance, shared with WallpaperFilesCallback, which refills it.
 */
package com.cynovik.hdwallpapers;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.AdsActivity;
import app.network.WallpaperFile;

import java.util.ArrayList;

/**
 * Shows each wallpaper's thumb. A tap opens SetWallpaperActivity for the wallpaper's full image.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    public ArrayList<WallpaperFile> wallpapers;

    public WallpaperAdapter(final Activity activity, final ArrayList<WallpaperFile> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public WallpaperViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_thumb);
        }
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        // The entry is read once and captured by the click listener, so a tap uses the wallpaper
        // bound to this cell.
        final WallpaperFile wallpaper = this.wallpapers.get(pos);
        // Glide loads asynchronously and ties the request to the activity's lifecycle. A recycled
        // cell starts a new load into the same ImageView, and that load replaces the old one.
        Glide.with(this.activity).load(wallpaper.getThumb()).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SetWallpaperActivity reads this static field in onCreate.
                AppConfig.selectedImageUrl = wallpaper.getImage();
                activity.startActivity(new Intent(activity, SetWallpaperActivity.class));
                AdsActivity.showInterstitial(activity);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WallpaperViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_wallpaper, viewGroup, false));
    }
}
