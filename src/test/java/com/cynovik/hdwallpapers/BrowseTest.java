/*
 * Drives the app's browsing screens end to end under Robolectric, against the local wallpaper
 * server that TestServer starts. Each test launches through the splash and clicks tiles or list
 * items. It then checks what AppConfig's static selection fields hold and which screen
 * TestServer.follow opens next. Server answers reach the main looper later, so tests poll with
 * TestServer.waitFor rather than assert at once. Wallpapers set through the shadow
 * WallpaperManager are read back as the centre pixel of the stored bitmap; native graphics mode is
 * what makes those bitmaps hold real pixels.
 */
package com.cynovik.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /**
     * The server's base URL, ending in a slash as the expected image URLs show (server +
     * "wallpapers/..."); it is set again before every test.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Taps the view of the given item, once the recycler has laid it out. */
    private static void tapItem(RecyclerView recycler, int position) throws Exception {
        // Scrolling makes the recycler bind the position, but the holder exists only after a
        // layout pass on the main looper, which waitFor runs.
        recycler.scrollToPosition(position);
        TestServer.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int wallpaperPixel() throws Exception {
        // A second of main-looper time lets the screen finish setting the wallpaper and show its
        // toast before both are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Context app = RuntimeEnvironment.getApplication();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals("Wallpaper set successfully!", ShadowToast.getTextOfLatestToast());
        // Only the centre pixel is compared, so each expected image needs its expected colour at
        // that point.
        return wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
    }

    @Test
    public void colourFromTheStripBecomesTheWallpaper() throws Exception {
        MainActivity main = TestServer.launch();
        // Position 3 of the home strip is color27. Tapping it stores the resource id, not the
        // colour value, in AppConfig.selectedColor.
        tapItem(main.colorRecycler, 3);
        assertEquals(R.color.color27, AppConfig.selectedColor);
        SetColorWallpaperActivity screen = TestServer.follow(main, SetColorWallpaperActivity.class);
        screen.setButton.performClick();
        // getColor resolves that resource id to an ARGB value, which the wallpaper's centre pixel
        // must equal.
        assertEquals(screen.getResources().getColor(R.color.color27), wallpaperPixel());
    }

    @Test
    public void allSolidColoursOpensTheTappedColour() throws Exception {
        MainActivity main = TestServer.launch();
        main.solidColorText.performClick();
        AllColorActivity all = TestServer.follow(main, AllColorActivity.class);
        assertEquals(58, all.colorRecycler.getAdapter().getItemCount());
        tapItem(all.colorRecycler, 30);
        assertEquals(R.color.color40, AppConfig.selectedColor);
        TestServer.follow(all, SetColorWallpaperActivity.class);
    }

    @Test
    public void hdWallpaperTileShowsCategoriesAndTheirWallpapers() throws Exception {
        MainActivity main = TestServer.launch();
        main.hdWallpaperLayout.performClick();
        SimpleWallpaperActivity screen = TestServer.follow(main, SimpleWallpaperActivity.class);
        // The first load on opening answers with two wallpapers of the Abstract category, as the
        // URL check below shows.
        TestServer.waitFor(() -> screen.wallpapers.size() == 2);
        assertEquals(6, screen.categoryRecycler.getAdapter().getItemCount());
        assertEquals(server + "wallpapers/Abstract/1.png", screen.wallpapers.get(0).getImage());

        tapItem(screen.categoryRecycler, 3);
        // Tapping a category starts a new load. Waiting on the first image's path, not on the list
        // size, tells when the Nature answer has replaced the old list.
        TestServer.waitFor(() -> screen.wallpapers.get(0).getImage().contains("/Nature/"));
        // categoryIndex holds the tapped position of the category list.
        assertEquals(3, AppConfig.categoryIndex);
        tapItem(screen.wallpaperRecycler, 1);
        assertEquals(server + "wallpapers/Nature/2.png", AppConfig.selectedImageUrl);
        TestServer.follow(screen, SetWallpaperActivity.class);
    }

    @Test
    public void categoryTileListsThatCategorysWallpapers() throws Exception {
        MainActivity main = TestServer.launch();
        main.musicLayout.performClick();
        CategoryWallpaperActivity screen = TestServer.follow(main, CategoryWallpaperActivity.class);
        assertEquals("Music Wallpaper", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The adapter is set only once the server's answer arrives, so a null adapter means the
        // list is still loading.
        TestServer.waitFor(() -> screen.wallpaperRecycler.getAdapter() != null);
        assertEquals(2, screen.wallpaperRecycler.getAdapter().getItemCount());
        assertEquals(server + "wallpapers/Music/1.png", screen.wallpapers.get(0).getThumb());
    }

    @Test
    public void allCategoriesGridOpensTheTappedCategory() throws Exception {
        MainActivity main = TestServer.launch();
        main.moreCategoryLayout.performClick();
        AllCategoriesActivity grid = TestServer.follow(main, AllCategoriesActivity.class);
        TestServer.waitFor(() -> grid.categoryRecycler.getAdapter() != null);
        assertEquals(6, grid.categoryRecycler.getAdapter().getItemCount());
        tapItem(grid.categoryRecycler, 5);
        // Position 5 of the six categories is Rose.
        assertEquals("Rose", AppConfig.selectedCategory);
        TestServer.follow(grid, CategoryWallpaperActivity.class);
    }

    @Test
    public void serverWallpaperBecomesTheWallpaper() throws Exception {
        // A tap before the image has come sets nothing.
        AppConfig.selectedImageUrl = server + "wallpapers/Car/missing.png";
        // No bitmap has arrived for this screen, so the click must set nothing and show no toast,
        // even after a second of main-looper time.
        SetWallpaperActivity early = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
        early.setButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowToast.getTextOfLatestToast());

        AppConfig.selectedImageUrl = server + "wallpapers/Car/2.png";
        SetWallpaperActivity screen = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
        // Loading ends with the bitmap field set and the loading view hidden; the button is only
        // clicked after that.
        TestServer.waitFor(() -> screen.bitmap != null);
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        screen.setButton.performClick();
        // 0xFFB71C1C is the pixel this test expects at the centre of Car/2.png as served.
        assertEquals(0xFFB71C1C, wallpaperPixel());
    }

    @Test
    public void rateRowOpensTheStorePageOrToastsWhenNothingCan() throws Exception {
        MainActivity main = TestServer.launch();
        main.findViewById(R.id.llrate).performClick();
        // Robolectric does not check by default whether anything resolves an intent, so the first
        // click records the market intent rather than failing.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cynovik.hdwallpapers", store.getDataString());

        // With checkActivities(true), startActivity throws ActivityNotFoundException for an intent
        // nothing resolves, so the second click takes the path that shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.llrate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverTilesToastWhenOffline() throws Exception {
        MainActivity main = TestServer.launch();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports that there is no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        for (View tile : new View[]{main.hdWallpaperLayout, main.categoriesText, main.neonLayout}) {
            // Resetting before each tile means the assertion sees that tile's toast, not one left
            // by the previous tile.
            ShadowToast.reset();
            tile.performClick();
            assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
            // Offline, no screen may open; getNextStartedActivity gives null when nothing was
            // started.
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void savedImagesAreGatheredAndHomeShowsItsLayout() throws Exception {
        // The app gathers saved images from DCIM/HD Wallpapers. Two empty files are enough,
        // because only their count is checked.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "HD Wallpapers");
        assertTrue(folder.mkdirs());
        assertTrue(new File(folder, "a.png").createNewFile());
        assertTrue(new File(folder, "b.png").createNewFile());
        TestServer.launch();
        // savedImagePaths is static and is filled while MainActivity starts during launch.
        assertEquals(2, MainActivity.savedImagePaths.size());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The content view holds exactly one child, the layout HomeActivity sets.
        assertEquals(1, ((ViewGroup) home.findViewById(android.R.id.content)).getChildCount());
    }
}
