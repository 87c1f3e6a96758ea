package com.cynovik.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a7.AppConfig;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {

    private String server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Opens the screen that the activity started last, as Android would. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Taps the view of the given item, once the recycler has laid it out. */
    private static void tapItem(RecyclerView recycler, int position) throws Exception {
        recycler.scrollToPosition(position);
        TestServer.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int wallpaperPixel() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Context app = RuntimeEnvironment.getApplication();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals("Wallpaper set successfully!", ShadowToast.getTextOfLatestToast());
        return wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
    }

    @Test
    public void colourFromTheStripBecomesTheWallpaper() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapItem(main.colorRecycler, 3);
        assertEquals(R.color.color27, AppConfig.selectedColor);
        SetColorWallpaperActivity screen = follow(main, SetColorWallpaperActivity.class);
        screen.setButton.performClick();
        assertEquals(screen.getResources().getColor(R.color.color27), wallpaperPixel());
    }

    @Test
    public void allSolidColoursOpensTheTappedColour() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.solidColorText.performClick();
        AllColorActivity all = follow(main, AllColorActivity.class);
        assertEquals(58, all.colorRecycler.getAdapter().getItemCount());
        tapItem(all.colorRecycler, 30);
        assertEquals(R.color.color40, AppConfig.selectedColor);
        follow(all, SetColorWallpaperActivity.class);
    }

    @Test
    public void hdWallpaperTileShowsCategoriesAndTheirWallpapers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.hdWallpaperLayout.performClick();
        SimpleWallpaperActivity screen = follow(main, SimpleWallpaperActivity.class);
        TestServer.waitFor(() -> screen.wallpapers.size() == 2);
        assertEquals(6, screen.categoryRecycler.getAdapter().getItemCount());
        assertEquals(server + "wallpapers/Abstract/1.png", screen.wallpapers.get(0).getImage());

        tapItem(screen.categoryRecycler, 3);
        TestServer.waitFor(() -> screen.wallpapers.get(0).getImage().contains("/Nature/"));
        assertEquals(3, AppConfig.categoryIndex);
        tapItem(screen.wallpaperRecycler, 1);
        assertEquals(server + "wallpapers/Nature/2.png", AppConfig.selectedImageUrl);
        follow(screen, SetWallpaperActivity.class);
    }

    @Test
    public void categoryTileListsThatCategorysWallpapers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.musicLayout.performClick();
        CategoryWallpaperActivity screen = follow(main, CategoryWallpaperActivity.class);
        assertEquals("Music Wallpaper", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        TestServer.waitFor(() -> screen.wallpaperRecycler.getAdapter() != null);
        assertEquals(2, screen.wallpaperRecycler.getAdapter().getItemCount());
        assertEquals(server + "wallpapers/Music/1.png", screen.wallpapers.get(0).getThumb());
    }

    @Test
    public void allCategoriesGridOpensTheTappedCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.moreCategoryLayout.performClick();
        AllCategoriesActivity grid = follow(main, AllCategoriesActivity.class);
        TestServer.waitFor(() -> grid.categoryRecycler.getAdapter() != null);
        assertEquals(6, grid.categoryRecycler.getAdapter().getItemCount());
        tapItem(grid.categoryRecycler, 5);
        assertEquals("Rose", AppConfig.selectedCategory);
        follow(grid, CategoryWallpaperActivity.class);
    }

    @Test
    public void serverWallpaperBecomesTheWallpaper() throws Exception {
        AppConfig.selectedImageUrl = server + "wallpapers/Car/2.png";
        SetWallpaperActivity screen = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
        TestServer.waitFor(() -> screen.bitmap != null);
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        screen.setButton.performClick();
        assertEquals(0xFFB71C1C, wallpaperPixel());
    }

    @Test
    public void rateRowOpensTheStorePageOrToastsWhenNothingCan() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llrate).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cynovik.hdwallpapers", store.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.llrate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverTilesToastWhenOffline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        for (View tile : new View[]{main.hdWallpaperLayout, main.categoriesText, main.neonLayout}) {
            ShadowToast.reset();
            tile.performClick();
            assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void savedImagesAreGatheredAndHomeShowsItsLayout() throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "HD Wallpapers");
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "a.png").createNewFile());
        assertTrue(new File(folder, "b.png").createNewFile());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, MainActivity.savedImagePaths.size());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) home.findViewById(android.R.id.content)).getChildCount());
    }
}
