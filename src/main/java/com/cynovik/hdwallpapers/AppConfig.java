/*
 * Holds selections that pass between screens in static fields, which live for the process and are
 * not reset by this class.
 */
package com.cynovik.hdwallpapers;

/**
 * The choices one screen hands to the next. Every field is static, so the value set before
 * startActivity is the one the opened screen reads in onCreate.
 */
public final class AppConfig {

    /**
     * A color resource id, not a resolved color value.
     */
    public static int selectedColor;

    /**
     * Category name, set by CategoriesCallback.onItemClick.
     */
    public static String selectedCategory;

    /**
     * Full image URL of the tapped wallpaper, set by WallpaperAdapter.
     */
    public static String selectedImageUrl;

    public static int pageNumber;

    /**
     * Position in SimpleWallpaperActivity's category list whose wallpapers are shown.
     */
    public static int categoryIndex;
}
