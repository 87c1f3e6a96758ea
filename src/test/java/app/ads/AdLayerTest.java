/*
 * Robolectric tests for the ad layer, driving AdsActivity's static state through cached or served
 * configs. reset restores every static list, counter and offset and starts a local TestServer,
 * because those fields outlive a single test. load writes a JSON config into the splash activity's
 * preferences and parses it the way SettingsCallback does, and idle drains main-looper tasks so
 * that posted ad callbacks finish before the assertions. The tests cover parsing, the order in
 * which native, banner and interstitial slots try their priority digits, interstitial counting,
 * and the Settings rows.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynovik.hdwallpapers.MainActivity;
import com.cynovik.hdwallpapers.R;
import com.cynovik.hdwallpapers.SetColorWallpaperActivity;
import com.cynovik.hdwallpapers.SettingsActivity;
import com.cynovik.hdwallpapers.SimpleWallpaperActivity;
import com.cynovik.hdwallpapers.SplashScreenActivity;
import com.cynovik.hdwallpapers.TestServer;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.moreccanmainlib.AppsScreen;
import com.moreccanmainlib.MyIntAdActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    /** A config with ads on: ad_priority 0, the given priority text, rate and approvals. */
    private static String config(String priorityText, String rate, String approve0, String approve3) {
        // Section 0 carries Native, Interstitial and Banner units, and section 1 is approved but
        // has no adsdata. Section 2 has only a Native unit, and section 3 carries the myint flag
        // and the qrka link. approve0 and approve3 switch sections 0 and 3 on or off, and one
        // promoted app is listed with an empty banner_link.
        return "{\"status\":true,\"adsstatus\":true,\"ads_priority\":\"0\",\"ads_priority_text\":\"" + priorityText
                + "\",\"adsrates\":\"" + rate + "\",\"ac_link\":\"https://example.com/more\",\"adsdetails\":["
                + "{\"is_approve\":\"" + approve0 + "\",\"adsdata\":[{\"key\":\"Native\",\"value\":\"n1\"},"
                + "{\"key\":\"Interstitial\",\"value\":\"i1\"},{\"key\":\"Banner\",\"value\":\"b1\"}]},{\"is_approve\":\"1\"},"
                + "{\"is_approve\":\"1\",\"adsdata\":[{\"key\":\"Native\",\"value\":\"n2\"}]},"
                + "{\"is_approve\":\"" + approve3 + "\",\"adsdata\":[{\"key\":\"myint\",\"value\":\"yes\"},"
                + "{\"key\":\"qrka\",\"value\":\"https://example.com/qrka\"}]}],"
                + "\"data\":[{\"application_name\":\"Promo\",\"banner_link\":\"\",\"application_link\":\"market://details?id=com.example.promo\"}]}";
    }

    /**
     * The splash screen created fresh in reset, which load and most slot calls use as their
     * activity.
     */
    private SplashScreenActivity activity;
    /**
     * An unattached container that serves as the ad slot, whose children the tests count or
     * inspect.
     */
    private LinearLayout slot;

    @Before
    public void reset() throws Exception {
        TestServer.start();
        AdsActivity.adConfig = null;
        AdsActivity.myIntConfig = null;
        AdsActivity.interstitialAd = null;
        AdsActivity.adManagerInterstitialAd = null;
        // Every id list is emptied, so ids left over from another test cannot change which digit
        // fills.
        for (List<?> list : Arrays.asList(AdsActivity.adItems, AdsActivity.interstitialIds, AdsActivity.nativeIds,
                AdsActivity.rewardedIds, AdsActivity.openIds, AdsActivity.bannerIds, AdsActivity.interstitialIdsSecond,
                AdsActivity.nativeIdsSecond, AdsActivity.rewardedIdsSecond, AdsActivity.openIdsSecond, AdsActivity.bannerIdsSecond)) {
            list.clear();
        }
        AdsActivity.interstitialCounter = 0;
        // 3 is the value the tests treat as the untouched rate, as
        // aRateThatIsNoNumberStopsOnlyTheListSetup expects.
        AdsActivity.interstitialRate = 3;
        AdsActivity.interstitialOffset = AdsActivity.nativeOffset = AdsActivity.bannerOffset = 0;
        AdsActivity.interstitialIndex = AdsActivity.nativeIndex = AdsActivity.bannerIndex = 0;
        AdsActivity.myint_value = "";
        AdsActivity.qrka_link = "";
        AdManager.moreUrl = AdManager.privacyUrl = null;
        // The fill switches start off, so no native, banner or interstitial load succeeds unless a
        // test turns one on.
        AdLoader.fill = null;
        AdView.fill = false;
        InterstitialAd.fill = false;
        activity = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        slot = new LinearLayout(activity);
    }

    private void load(String json) {
        // commit writes synchronously, so loadSettings reads this JSON rather than an older value.
        activity.getPreferences(0).edit().putString(AdsActivity.prefKey, json).commit();
        AdsActivity.loadSettings(activity);
    }

    private static void idle() {
        // Runs everything queued on the main looper, including ad callbacks that the preceding
        // call posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the app and waits for the server's config, fetched when a screen resumes. */
    private static MainActivity launchWithConfig() throws Exception {
        MainActivity main = TestServer.launch();
        TestServer.waitFor(() -> AdsActivity.adConfig != null && AdsActivity.myIntConfig != null);
        return main;
    }

    private static void offline(Context context) {
        // A null active network makes AdManager.isNetworkAvailable return false for this context.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String headline(View container) {
        // The headline is found by id, so this works on any container that holds one of the ad
        // layouts.
        return ((TextView) container.findViewById(R.id.ad_headline)).getText().toString();
    }

    @Test
    public void resumeFetchesCachesAndLoadsTheServersConfig() throws Exception {
        // start returns the server's base URL, from which the expected ac_link, privacy and qrka
        // values are built.
        String server = TestServer.start();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Both configs arrive on background calls, so the test waits until AdsActivity holds each
        // one.
        TestServer.waitFor(() -> AdsActivity.adConfig != null && AdsActivity.myIntConfig != null);
        // The raw JSON found in the cache shows the response was stored, not only parsed.
        assertTrue(splash.getPreferences(0).getString(AdsActivity.prefKey, "").contains("network-native-1"));
        assertEquals(Collections.singletonList("network-native-1"), AdsActivity.nativeIds);
        assertEquals(Collections.singletonList("second-native-1"), AdsActivity.nativeIdsSecond);
        assertEquals(Collections.singletonList("network-banner-1"), AdsActivity.bannerIds);
        assertEquals(3, AdsActivity.interstitialRate);
        assertEquals(server + "apps", AdManager.moreUrl);
        assertEquals(server + "privacy", AdManager.privacyUrl);
        assertEquals(server + "qrka", AdsActivity.qrka_link);
        assertEquals("yes", AdsActivity.myint_value);
        assertEquals(2, AdsActivity.adItems.size());
    }

    @Test
    public void mainScreenLoadsTheCachedConfigFirst() {
        // Activity.getPreferences uses a file named after the activity class, so this seeds the
        // cache that MainActivity reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putString(AdsActivity.prefKey, config("2,0", "4", "1", "1")).commit();
        // Only create runs, with no resume and no fetch, so the values checked next can come only
        // from the cache.
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals("2,0", AdsActivity.adConfig.getAds_priority_text());
        assertEquals(4, AdsActivity.interstitialRate);
    }

    @Test
    public void settingsSlotFallsThroughFailedUnitsToAPromotedApp() throws Exception {
        // AdLoader.fill is null from reset, so every native unit in the server's config fails and
        // the settings slot must end on one of the server's promoted apps.
        MainActivity main = launchWithConfig();
        main.settingsIcon.performClick();
        SettingsActivity settings = TestServer.follow(main, SettingsActivity.class);
        LinearLayout container = settings.findViewById(R.id.ll_ad_container);
        // ad_media marks the full promoted layout, which is where the fall-through ends.
        TestServer.waitFor(() -> container.findViewById(R.id.ad_media) != null);
        assertTrue(Arrays.asList("Sample Notes", "Sample Clock").contains(headline(container)));
        // No network unit filled, and both positions are expected back at 0.
        assertEquals(0, AdsActivity.nativeOffset);
        assertEquals(0, AdsActivity.nativeIndex);

        container.findViewById(R.id.ad_call_to_action).performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("market://details?id=com.example."));
        // The settings screen also shows an image that opens AppsScreen.
        assertEquals(View.VISIBLE, settings.appAdImage.getVisibility());
        settings.appAdImage.performClick();
        assertEquals(AppsScreen.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wallpaperSlotEndsOnTheSmallPromotedApp() throws Exception {
        launchWithConfig();
        // SetColorWallpaperActivity's slot is expected to end on the small promoted layout, which
        // has a headline but no ad_media.
        SetColorWallpaperActivity screen = Robolectric.buildActivity(SetColorWallpaperActivity.class).setup().get();
        LinearLayout container = screen.findViewById(R.id.ll_ad_container);
        TestServer.waitFor(() -> container.findViewById(R.id.ad_headline) != null);
        assertNull(container.findViewById(R.id.ad_media));
        assertEquals(0, AdsActivity.bannerOffset);
    }

    @Test
    public void nativeSlotTakesDigitsInOrderSkippingEmptyListsAndShowsALoadedAd() {
        // With priority "0,2" and section 0 off, digit 0 has no ids and is skipped. Digit 2 has
        // n2, and AdLoader.fill makes that load succeed.
        load(config("0,2", "3", "0", "1"));
        NativeAd ad = new NativeAd();
        ad.headline = "Filled";
        ad.callToAction = "Go";
        AdLoader.fill = ad;
        AdsActivity.showNativeAds(activity, slot);
        idle();
        NativeAdView view = (NativeAdView) slot.getChildAt(0);
        assertEquals("Filled", headline(view));
        // The ad sets no price or icon, so both views are hidden, the price as INVISIBLE and the
        // icon as GONE.
        assertEquals(View.INVISIBLE, view.getPriceView().getVisibility());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        // The ad came from the last digit, so the next slot starts again from the first.
        assertEquals(0, AdsActivity.nativeOffset);

        // Section 3 holds no Native key, so digit 3 on its own leaves this second slot empty.
        load(config("3", "3", "1", "1"));
        LinearLayout other = new LinearLayout(activity);
        AdsActivity.showNativeAds(activity, other);
        idle();
        assertEquals(0, other.getChildCount());
    }

    @Test
    public void bannerSlotShowsALoadedBanner() {
        // Section 0 is on and is the only section with a Banner key, so b1 fills, and bannerOffset
        // is expected to be 2 afterwards.
        load(config("0,2", "3", "1", "1"));
        AdView.fill = true;
        AdsActivity.showBannerAds(activity, slot);
        idle();
        assertTrue(slot.getChildAt(0) instanceof AdView);
        assertEquals(2, AdsActivity.bannerOffset);
    }

    @Test
    public void qrkaAdOpensItsLinkInACustomTab() throws Exception {
        MainActivity main = launchWithConfig();
        // Opening the wallpaper screen puts the qrka ad in its slot, and that ad's app icon is
        // tapped below.
        main.hdWallpaperLayout.performClick();
        SimpleWallpaperActivity screen = TestServer.follow(main, SimpleWallpaperActivity.class);
        LinearLayout container = screen.findViewById(R.id.ll_ad_container);
        // Set to 1 so that the rise to 2 shows the tap counted as one interstitial call.
        AdsActivity.interstitialCounter = 1;
        container.findViewById(R.id.ad_app_icon).performClick();
        Intent tab = shadowOf(screen).getNextStartedActivity();
        // The link opens as a Chrome custom tab, with the package pinned, qrka_link as the data
        // and the session extra that marks a custom tab intent.
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals(Uri.parse(AdsActivity.qrka_link), tab.getData());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(2, AdsActivity.interstitialCounter);
    }

    @Test
    public void openingAScreenCountsTowardTheInterstitial() throws Exception {
        MainActivity main = launchWithConfig();
        int before = AdsActivity.interstitialCounter;
        main.settingsIcon.performClick();
        // Only a rise is asserted, not an exact count.
        assertTrue(AdsActivity.interstitialCounter > before);
    }

    @Test
    public void oneInterstitialCallCountsOnceWhereverTheChainGoes() {
        // Digit 0 and digit 2 have nothing loaded, so the call passes on through both.
        load(config("0,2", "3", "1", "1"));
        AdsActivity.showInterstitial(activity);
        assertEquals(1, AdsActivity.interstitialCounter);

        // Digit 3 with myint on, before myint's own config has arrived.
        AdsActivity.interstitialCounter = 0;
        load(config("3,0", "1", "1", "1"));
        AdsActivity.showInterstitial(activity);
        assertEquals(1, AdsActivity.interstitialCounter);
    }

    @Test
    public void interstitialShowsOnEveryRatethCallAndDigitThreeOpensMyInt() throws Exception {
        // MyInt's own config is fetched first, so digit 3 has something to open.
        AdsActivity.fetchMyIntAd(activity);
        TestServer.waitFor(() -> AdsActivity.myIntConfig != null);
        // With rate 2 and only digit 3, calls 1, 2 and 3 open, skip and open MyIntAdActivity, so a
        // show falls on the first call and on every second call after it.
        load(config("3", "2", "1", "1"));
        boolean[] opened = new boolean[3];
        for (int i = 0; i < 3; i++) {
            AdsActivity.showInterstitial(activity);
            // getNextStartedActivity takes the intent off the queue, so each round sees only what
            // its own call started.
            Intent next = shadowOf(activity).getNextStartedActivity();
            opened[i] = next != null && next.getComponent().getClassName().equals(MyIntAdActivity.class.getName());
        }
        assertTrue(opened[0] && !opened[1] && opened[2]);
        assertEquals(3, AdsActivity.interstitialCounter);

        // MyInt is the one ad of its turn, though the next digit has an interstitial ready.
        load(config("3,0", "1", "1", "1"));
        boolean[] shown = {false};
        // This subclass records a show in shown[0] instead of displaying anything, so the
        // assertion can tell whether digit 0 was reached.
        AdsActivity.interstitialAd = new InterstitialAd() {
            @Override
            public void show(Activity from) {
                shown[0] = true;
            }
        };
        AdsActivity.showInterstitial(activity);
        assertEquals(MyIntAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(shown[0]);
    }

    @Test
    public void aPromotedAppOpensTheAppItShows() {
        // A second app, Other, is put ahead of Promo, so each promoted layout can pick between two
        // apps.
        load(config("0", "3", "1", "1").replace("\"data\":[",
                "\"data\":[{\"application_name\":\"Other\",\"application_link\":\"market://details?id=com.example.other\"},"));
        LinearLayout[] views = {slot, new LinearLayout(activity)};
        for (int i = 0; i < 20; i++) {
            // Each round swaps which view gets the full layout and which gets the small one.
            AdsActivity.showDevAppsNative(activity, views[i % 2]);
            AdsActivity.showDevAppsNativeSmall(activity, views[1 - i % 2]);
            for (LinearLayout view : views) {
                view.findViewById(R.id.ad_call_to_action).performClick();
                String link = shadowOf(activity).getNextStartedActivity().getDataString();
                // The link must match the app shown: for example, the headline Promo lowercases to
                // promo, which is the last part of that app's market link.
                assertTrue(link.endsWith(headline(view).toLowerCase()));
            }
        }
    }

    @Test
    public void loadedInterstitialIsShownThenClearedAndPreloaded() throws Exception {
        // With fill on and rate 1, loadSettings preloads an interstitial and the first call shows
        // it.
        InterstitialAd.fill = true;
        load(config("0", "1", "1", "1"));
        TestServer.waitFor(() -> AdsActivity.interstitialAd != null);
        InterstitialAd first = AdsActivity.interstitialAd;
        AdsActivity.showInterstitial(activity);
        // A different instance afterwards means the shown ad was dropped and a new one was loaded,
        // which is the path InterstitialCallback takes on dismissal.
        TestServer.waitFor(() -> AdsActivity.interstitialAd != null && AdsActivity.interstitialAd != first);
        assertNotSame(first, AdsActivity.interstitialAd);
    }

    @Test
    public void loadSettingsKeepsApprovedSectionsAndClearsTheOthers() {
        // The stale id shows that loadSettings empties the lists before refilling them.
        AdsActivity.nativeIds.add("stale");
        // With sections 0 and 3 off there are no first-tier ids and no qrka link, while section 2
        // still feeds nativeIdsSecond.
        load(config("0,2", "5", "0", "0"));
        assertTrue(AdsActivity.nativeIds.isEmpty());
        assertEquals(Collections.singletonList("n2"), AdsActivity.nativeIdsSecond);
        assertEquals("", AdsActivity.qrka_link);
        assertEquals(5, AdsActivity.interstitialRate);
        assertEquals("https://example.com/more", AdManager.moreUrl);
    }

    @Test
    public void aRateThatIsNoNumberStopsOnlyTheListSetup() {
        // A rate that does not parse leaves the lists empty and the rate at its reset value of 3,
        // while adItems still gets its one entry, so only the list setup is skipped.
        load(config("0,2", "x", "1", "1"));
        assertTrue(AdsActivity.nativeIds.isEmpty());
        assertEquals(3, AdsActivity.interstitialRate);
        assertEquals(1, AdsActivity.adItems.size());
    }

    @Test
    public void emptyCacheLeavesNoConfig() {
        // An empty cached string must leave adConfig null.
        load("");
        assertNull(AdsActivity.adConfig);
    }

    @Test
    public void offlineNothingIsFetchedOrShown() throws Exception {
        // Offline from the start, the splash resume must not fetch, so adConfig, cleared after a
        // load, stays null after a wait and an idle.
        offline(activity);
        load(config("3", "1", "1", "1"));
        AdsActivity.adConfig = null;
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The sleep gives a background request time to land, had one been sent.
        Thread.sleep(300);
        idle();
        assertNull(AdsActivity.adConfig);

        // With a config loaded again, offline native and interstitial calls must show nothing,
        // start nothing and not even count.
        load(config("3", "1", "1", "1"));
        AdsActivity.showNativeAds(activity, slot);
        AdsActivity.showInterstitial(activity);
        idle();
        assertEquals(0, slot.getChildCount());
        assertEquals(0, AdsActivity.interstitialCounter);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void settingsRowsOpenTheirPages() {
        AdManager.moreUrl = "https://example.com/more";
        AdManager.privacyUrl = "https://example.com/privacy";
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The rate row and the update row both open the store page of the app's own package.
        String store = "market://details?id=com.cynovik.hdwallpapers";
        int[] rows = {R.id.llrate, R.id.llupdate, R.id.llmore, R.id.llprivacy};
        String[] pages = {store, store, AdManager.moreUrl, AdManager.privacyUrl};
        // Each row's click must produce an ACTION_VIEW intent for its page, and
        // getNextStartedActivity removes it so the next row starts fresh.
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent view = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(pages[i], view.getDataString());
        }

        settings.shareLayout.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose stream is a png served through the app's
        // provider authority.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.cynovik.hdwallpapers.provider", image.getAuthority());
        assertTrue(image.getPath().endsWith(".png"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("HD Wallpapers Download"));
    }

    @Test
    public void settingsRowsToastWithoutALinkOrANetwork() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Without moreUrl and privacyUrl the rows only toast, and the two rows use different
        // texts.
        settings.moreLayout.performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        settings.privacyLayout.performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());

        AdManager.moreUrl = "https://example.com/more";
        // A link alone is not enough: offline, the more row shows the same toast and starts
        // nothing.
        offline(settings);
        ShadowToast.reset();
        settings.moreLayout.performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }
}
