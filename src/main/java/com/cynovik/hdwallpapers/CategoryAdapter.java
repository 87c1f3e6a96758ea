/*
 * Binds a shared list of categories to a RecyclerView, one item_category row with a name label per
 * entry. The list is the caller's own instance, so changes the callbacks make to it show on the
 * next bind. Each tap passes the row's position to the listener, which looks it up in that same
 * list.
 */
package com.cynovik.hdwallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.WallpaperCategory;

import java.util.ArrayList;

/**
 * Shows each category's name, in AllCategoriesActivity's grid and SimpleWallpaperActivity's strip.
 * What a tap does is up to the listener.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public ArrayList<WallpaperCategory> categories;

    public ColorWallpaperAdapter.ItemClickListener listener;

    public CategoryAdapter(final Context context, final ColorWallpaperAdapter.ItemClickListener itemClickListener, final ArrayList<WallpaperCategory> categories) {
        this.context = context;
        this.categories = categories;
        this.listener = itemClickListener;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView name;

        public CategoryViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tv_category);
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.name.setText(this.categories.get(pos).getCategory_name());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos is captured when the row is bound, so if the list changes without a rebind
                // the listener receives the old position.
                listener.onItemClick(pos);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CategoryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_category, viewGroup, false));
    }
}
