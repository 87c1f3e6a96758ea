package com.cynovik.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a7.AppConfig;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void categoryTileListsThatCategorysWallpapers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_nature).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryWallpaperActivity.class.getName(), next.getComponent().getClassName());
        CategoryWallpaperActivity screen = Robolectric.buildActivity(CategoryWallpaperActivity.class, next).setup().get();
        TestServer.waitFor(() -> screen.wallpapers.size() == 2);
        assertEquals("Nature", AppConfig.selectedCategory);
        assertEquals(2, screen.wallpaperRecycler.getAdapter().getItemCount());
        assertEquals("Nature Wallpaper", ((android.widget.TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
