/*
 * Shows an array of image resources in a RecyclerView and reports taps by position. Each bound
 * view gets a WallpaperClickListener that calls back into the listener field with the row's index,
 * and layoutType picks which item layout is inflated for every row.
 */
package com.cynovik.hdwallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ColorWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public Context context;
    
    public int[] colors;
    
    public ItemClickListener listener;
    
    public int layoutType;

    public ColorWallpaperAdapter(final Context context, final ItemClickListener itemClickListener, final int[] colors, final int layoutType) {
        this.context = context;
        this.colors = colors;
        this.listener = itemClickListener;
        this.layoutType = layoutType;
    }

    public interface ItemClickListener {

        void onItemClick(final int pos);

    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {
        
        public ImageView image;
        
        public ColorViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_color);

        }
    }

    @Override
    public int getItemCount() {
        // There is one row per entry in colors, so colors must not be null.
        return this.colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        // Each entry is used as a drawable resource id.
        holder.image.setImageResource(this.colors[pos]);
        // A new listener is attached on each bind so the reported position matches the row this
        // recycled holder currently shows.
        holder.image.setOnClickListener(new WallpaperClickListener(this, pos));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // 0 selects the home layout; any other value selects the standard one.
        if (this.layoutType == 0) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_color_wallpaper_home, viewGroup, false);
        } else {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_color_wallpaper, viewGroup, false);
        }

        return new ColorViewHolder(view);
    }
}
