/*
 * Runs the app's ad mediation. Settings arrive as JSON, and loadSettings parses them into static
 * lists of ad unit IDs: a first tier from details section 0 and a second tier from section 2.
 * Every full-screen, native and banner request then walks the digit string from
 * getAds_priority_text to pick a source. Each slot kind keeps its own offset into that string and
 * its own index into the current ID list. A failed load moves the index on, an exhausted list
 * moves the offset on by two, and running past the end falls back to house ads or bundled drawable
 * ads.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.network.AppPromo;
import app.network.RetrofitClient;
import app.network.SplashConfig;
import app.network.WallpaperApi;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.moreccanmainlib.MyApplication;
import com.moreccanmainlib.MyIntAdActivity;
import com.cynovik.hdwallpapers.R;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member except the two lifecycle methods is static, so the ad state outlives any one
 * activity instance and is shared by every caller of the show and load methods.
 */
public class AdsActivity extends AppCompatActivity {

    /**
     * Parsed settings; null until loadSettings finds a cached document, and onResume asks the
     * server again only while it is still null.
     */
    public static SplashConfig adConfig;
    /**
     * Config for the in-app interstitial screen, filled asynchronously by fetchMyIntAd;
     * showMyIntAd opens the screen only when this is non-null, has status true and holds at least
     * one data item.
     */
    public static SplashConfig myIntConfig;


    /**
     * Second-tier full-screen ad for digit 2; null until a load succeeds, and set back to null on
     * each failed attempt of the waterfall.
     */
    public static AdManagerInterstitialAd adManagerInterstitialAd;
    /**
     * First-tier full-screen ad for digit 0; showInterstitial treats null as not ready and moves
     * on to the next digit.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Copy of the settings data list, replaced as a whole on every loadSettings call that parsed a
     * config.
     */
    public static ArrayList<AppPromo> adItems = new ArrayList<>();

    /**
     * Number of counted showInterstitial calls; an ad is tried only when it is a multiple of
     * interstitialRate, and taps on the drawable ads also move it.
     */
    public static int interstitialCounter = 0;
    /**
     * Show every Nth counted call; 3 until loadSettings reads adsrates, and kept unchanged when
     * that value does not parse as an integer.
     */
    public static int interstitialRate=3;


    /**
     * Drawable resource ids for the small drawable ad, filled in onCreate and shuffled in place on
     * each display.
     */
    public static ArrayList<Integer> qrkaSmallIcons = new ArrayList<>();
    /**
     * Drawable resource ids for the large drawable ad, filled in onCreate and shuffled in place on
     * each display.
     */
    public static ArrayList<Integer> qrkaIcons = new ArrayList<>();
    public static ArrayList<Integer> qrkaRawIds = new ArrayList<>();

    /**
     * Set in onCreate and used for the server path of every settings request; while null, the
     * fetch methods hit a NullPointerException and send nothing.
     */
    public static MyApplication app;

    /**
     * Preference key whose value loadSettings reads as the cached settings JSON.
     */
    public static String prefKey="prefResDataMc21";

    /**
     * Single first-tier unit from a section 0 "Interstitials" entry, loaded directly with
     * InterstitialLoadCallback outside the list waterfall.
     */
    public static String interstitialAdUnit="";
    /**
     * First-tier IDs from details section 0, kept in the order the entries appear; the waterfalls
     * try them from index 0 upward.
     */
    public static ArrayList<String> interstitialIds=new ArrayList<>();
    public static ArrayList<String> nativeIds=new ArrayList<>();
    public static ArrayList<String> rewardedIds=new ArrayList<>();
    public static ArrayList<String> openIds=new ArrayList<>();
    public static ArrayList<String> bannerIds=new ArrayList<>();
    /**
     * Single second-tier unit from a section 2 "Interstitials" entry, loaded at once with
     * AdManagerInterstitialLoadCallback.
     */
    public static String adManagerInterstitialAdUnit="";

    /**
     * Second-tier IDs from details section 2, used when the priority digit is 2.
     */
    public static ArrayList<String> interstitialIdsSecond=new ArrayList<>();
    public static ArrayList<String> nativeIdsSecond=new ArrayList<>();
    public static ArrayList<String> rewardedIdsSecond=new ArrayList<>();
    public static ArrayList<String> openIdsSecond=new ArrayList<>();
    public static ArrayList<String> bannerIdsSecond=new ArrayList<>();

    /**
     * Section 3 "myint" value; showMyIntAd proceeds only when it equals "yes" ignoring case.
     */
    public static String myint_value="";
    /**
     * Section 3 "qrka" value; the drawable ads appear only when it is longer than five characters,
     * and a tap opens it.
     */
    public static String qrka_link="";

    /**
     * Position of the current digit in ads_priority_text for each slot kind. They move in steps of
     * two and return to 0 on wrap, so only even positions are ever read.
     */
    public static int interstitialOffset=0;
    public static int nativeOffset=0;
    public static int bannerOffset=0;

    /**
     * Position in the current tier's ID list during a waterfall. Each is reset to 0 when a tier
     * starts, after a success and after the list runs out. bannerIndex also walks the native lists
     * when the banner slot falls back to small natives.
     */
    public static int interstitialIndex=0;
    public static int nativeIndex=0;
    public static int bannerIndex=0;


    /**
     * Requests the settings only while adConfig is null and a network is available; the response
     * goes to SettingsCallback with this activity. The catch covers a null static app, which then
     * sends no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(AdManager.isNetworkAvailable(this)) {
            try {
                if(adConfig==null) {
                    // A new Retrofit API proxy is built on each call from the server path the
                    // application object returns.
                    final WallpaperApi requestApi = RetrofitClient.getClient(app.stringFromJNIServerPath()).create(WallpaperApi.class);
                    requestApi.getResponseMoreccan("21").enqueue(new SettingsCallback(this));
                }
            } catch (final NullPointerException e) {
                // Handle null pointer exception here
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the in-app interstitial config only while myIntConfig is null and a network is up.
     * A successful response with a body is stored. An unsuccessful response or onFailure leaves it
     * null, so the next myint entry seen by loadSettings asks again. Nothing waits for the answer,
     * so showMyIntAd can run first and then skips on to the next digit.
     */
    public static void fetchMyIntAd(final Activity activity) {
        if(AdManager.isNetworkAvailable(activity)) {
            try {
                if(myIntConfig==null) {
                    final WallpaperApi requestApi = RetrofitClient.getClient(app.stringFromJNIServerPath()).create(WallpaperApi.class);
                    requestApi.getResponseMoreccanint("21").enqueue(new Callback<SplashConfig>() {
                        public void onResponse(Call<SplashConfig> call, Response<SplashConfig> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    try {
                                        myIntConfig = response.body();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        public void onFailure(Call<SplashConfig> call, Throwable throwable) {
                        }
                    });
                }
            } catch (final NullPointerException e) {
                // Handle null pointer exception here
                e.printStackTrace();
            }
        }
    }
    /**
     * Rebuilds the ad state from the settings JSON cached in this activity's preferences, then
     * starts interstitial preloading. Order: parse, copy links, read the rate, read details
     * sections 3, 0 and 2, refill adItems, reset interstitialOffset, call loadAds. An empty or
     * whitespace-only cache sets adConfig to null and stops. Malformed JSON throws
     * JsonSyntaxException out of the method.
     */
    public static void loadSettings(final AdsActivity activity) {

        // getPreferences opens the file private to this activity class, so the cached settings
        // must be written through the same activity class for this read to see them.
        SharedPreferences preferences = activity.getPreferences(MODE_PRIVATE);
        Gson gson = new Gson();
        String json=preferences.getString(prefKey,"");
        Object parsed = null;
        if (json != null) {
            // Lenient JSON parse of the cached settings into a SplashConfig
            JsonReader reader = new JsonReader(new StringReader(json));
            // Lenient mode accepts relaxed JSON such as unquoted names; the finally block switches
            // it off again, so the trailing-content check below reads strictly.
            reader.setLenient(true);
            boolean isEmpty = true;
            try {
                // peek forces the first token. On empty input it throws EOFException while isEmpty
                // is still true, and the catch treats that as no document, leaving parsed null.
                reader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(TypeToken.get(SplashConfig.class)).read(reader);
            } catch (EOFException e) {
                // End of input after a first token means a cut-off document, which is reported as
                // a syntax error instead of an empty result.
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                reader.setLenient(false);
            }
            // Only a successful parse is checked for leftovers. Any token other than END_DOCUMENT
            // after the object makes the method throw, as JsonIOException here or as
            // JsonSyntaxException when strict reading rejects the extra text.
            if (parsed != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Primitives.wrap returns SplashConfig.class unchanged because it is not a primitive type,
        // so this is a checked cast of parsed, and a null parsed gives a null adConfig.
        Class wrapperClass = Primitives.wrap(SplashConfig.class);
        adConfig = (SplashConfig) (wrapperClass != null ? wrapperClass : SplashConfig.class).cast(parsed);

        // Everything below runs only when a config was parsed.
        if(adConfig!=null&&!adConfig.equals("")){
            // Links are copied only when present, so a config without them leaves AdManager's
            // current values in place.
            if (adConfig.getAc_link() != null) {
                AdManager.moreUrl = adConfig.getAc_link();
            }
            if (adConfig.getPrivacy_link() != null) {
                AdManager.privacyUrl = adConfig.getPrivacy_link();
            }

            // Any exception inside this try abandons the rest of the section parsing: a
            // non-numeric adsrates, a getAdsdetails list without indexes 0, 2 and 3, or a null
            // is_approve. adItems and loadAds below still run.
            try {
                // A value of 0 is stored as is; the modulo in showInterstitial then throws, its
                // catch swallows that, and no interstitial is shown.
                interstitialRate=Integer.parseInt(adConfig.getAdsrates());
                // With ads switched off, no ID list is touched, so lists from an earlier call keep
                // their entries.
                if(adConfig.getAdsstatus()){
                    // Section 3 is read first. A myint entry stores the flag and starts
                    // fetchMyIntAd, and a qrka entry stores the link for the drawable ads. Other
                    // keys are ignored, and when a key repeats, its last value wins.
                    if (adConfig.getAdsdetails().get(3).getIs_approve().equals("1")) {
                        for (int i = 0; i < adConfig.getAdsdetails().get(3).getAdsdata().size(); i++) {

                            if ("myint".equals(adConfig.getAdsdetails().get(3).getAdsdata().get(i).getKey())) {
                                myint_value = adConfig.getAdsdetails().get(3).getAdsdata().get(i).getValue();
                                fetchMyIntAd(activity);
                            } else if ("qrka".equals(adConfig.getAdsdetails().get(3).getAdsdata().get(i).getKey())) {
                                qrka_link = adConfig.getAdsdetails().get(3).getAdsdata().get(i).getValue();
                            }
                        }
                    } else {
                        // An unapproved section 3 blanks both values, which makes showMyIntAd pass
                        // straight to the next digit and the drawable ads draw nothing.
                        myint_value = "";
                        qrka_link = "";
                    }

                    // Section 0 fills the first-tier lists. Each entry is appended without
                    // clearing the list first, so a key listed three times adds three IDs, tried
                    // in that order.
                    if (adConfig.getAdsdetails().get(0).getIs_approve().equals("1")) {
                        for (int i = 0; i < adConfig.getAdsdetails().get(0).getAdsdata().size(); i++) {

                            // A null key makes the string switch throw NullPointerException, which
                            // ends all section parsing through the outer catch.
                            switch (adConfig.getAdsdetails().get(0).getAdsdata().get(i).getKey()) {
                                case "Interstitials":
                                    // The "Interstitials" unit is loaded immediately and apart
                                    // from the list waterfall; an empty value starts no load.
                                    interstitialAdUnit=adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue();
                                    if(!interstitialAdUnit.equals("")){
                                        String adUnitId = interstitialAdUnit;

                                        InterstitialAd.load(activity,
                                                adUnitId, new AdRequest.Builder().build(),
                                                new InterstitialLoadCallback());
                                    }
                                    break;
                                case "Interstitial":
                                    interstitialIds.add(adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                    break;
                                case "Native":
                                    nativeIds.add(adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                    break;
                                case "Rewarded":
                                    rewardedIds.add(adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                    break;
                                case "Open":
                                    openIds.add(adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                    break;
                                case "Banner":
                                    bannerIds.add(adConfig.getAdsdetails().get(0).getAdsdata().get(i).getValue());
                                    break;
                            }
                        }


                    }else{
                        // An unapproved section 0 empties all five first-tier lists, so digit 0
                        // falls through to the next digit in loadAds, showNativeAds and
                        // showBannerAds.
                        interstitialIds.clear();
                        nativeIds.clear();
                        rewardedIds.clear();
                        openIds.clear();
                        bannerIds.clear();

                    }

                    // Same keys as section 0, but filling the *Second lists. "Interstitials" here
                    // stores adManagerInterstitialAdUnit and starts its own load.
                    if (adConfig.getAdsdetails().get(2).getIs_approve().equals("1")) {
                        for (int i = 0; i < adConfig.getAdsdetails().get(2).getAdsdata().size(); i++) {

                            switch (adConfig.getAdsdetails().get(2).getAdsdata().get(i).getKey()) {
                                case "Interstitials":
                                    adManagerInterstitialAdUnit=adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue();
                                    if(!adManagerInterstitialAdUnit.equals("")){
                                        String adUnitId = adManagerInterstitialAdUnit;
                                        AdManagerInterstitialAd.load(activity, adUnitId, new AdManagerAdRequest.Builder().build(),new AdManagerInterstitialLoadCallback());

                                    }
                                    break;

                                case "Interstitial":
                                    interstitialIdsSecond.add(adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                    break;
                                case "Native":
                                    nativeIdsSecond.add(adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                    break;
                                case "Rewarded":
                                    rewardedIdsSecond.add(adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                    break;
                                case "Open":
                                    openIdsSecond.add(adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                    break;
                                case "Banner":
                                    bannerIdsSecond.add(adConfig.getAdsdetails().get(2).getAdsdata().get(i).getValue());
                                    break;
                            }
                        }


                    }else{
                        // As with section 0, empty second-tier lists make digit 2 fall through to
                        // the next digit everywhere.
                        interstitialIdsSecond.clear();
                        nativeIdsSecond.clear();
                        rewardedIdsSecond.clear();
                        openIdsSecond.clear();
                        bannerIdsSecond.clear();

                    }
                }
            }catch (Exception ignore){
            }

            // This runs outside the try, so a null getData() throws out of loadSettings instead of
            // being swallowed.
            adItems.clear();
            adItems.addAll(adConfig.getData());

            // Preloading restarts from the first digit; nativeOffset and bannerOffset keep their
            // current positions.
            interstitialOffset=0;
            // loadAds only preloads; nothing appears on screen until showInterstitial is called.
            loadAds(activity);

        }

    }


    /**
     * Fills frameLayout with one native ad chosen by the digit at nativeOffset. Digit 0 runs the
     * first-tier waterfall, digit 2 the second-tier one, and digits 1 and 3 return with the layout
     * unchanged. An empty tier or any other character moves on through nextNativeAd. With ads off,
     * it shows a house ad when getStatus is true and a drawable ad otherwise. An exception, such
     * as a null adConfig or an offset past the string, also ends in the drawable ad. Without a
     * network nothing happens.
     */
    public static void showNativeAds(Context context, LinearLayout frameLayout) {
        try {
            if(AdManager.isNetworkAvailable(context)) {
                if(adConfig.getAdsstatus()) {
                    if (isPriorityZero(adConfig.getAds_priority_text(), nativeOffset)) {
                        // A tier always starts from its first ID; the loader advances nativeIndex
                        // on each failure.
                        nativeIndex=0;
                        if (nativeIds.size() > 0) {
                            loadNativeAdFromList(context, frameLayout);
                            return;
                        }

                    } else if (isPriorityOne(adConfig.getAds_priority_text(), nativeOffset)) {
                        return;

                    } else if (isPriorityTwo(adConfig.getAds_priority_text(), nativeOffset)) {
                        nativeIndex=0;
                        if (nativeIdsSecond.size() > 0) {
                            loadNativeAd(context, frameLayout);
                            return;
                        }

                    } else if (isPriorityThree(adConfig.getAds_priority_text(), nativeOffset)) {
                        return;

                    }

                    // Reached for an empty tier list or a character other than 0 to 3.
                    nextNativeAd(context, frameLayout);
                }else{
                    if(adConfig.getStatus()){
                        showDevAppsNative(context,frameLayout);
                    }else{
                        showQrkaAd(context,frameLayout);
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            showQrkaAd(context,frameLayout);
        }
    }

    /**
     * Steps to the digit two characters on. The wrap test uses "<", so with a text of length 3,
     * offsets 0 and 2 are both tried, and offset 4 resets to 0 and shows a house ad instead of
     * recursing. With an even length such as 4, offset 4 passes the test, the charAt in
     * showNativeAds throws, and its catch shows the drawable ad.
     */
    public static void nextNativeAd(Context context, LinearLayout frameLayout) {
        nativeOffset += 2;
        try {
            if (adConfig.getAds_priority_text().length() < nativeOffset) {
                nativeOffset = 0;
                showDevAppsNative(context,frameLayout);
            } else
                showNativeAds(context, frameLayout);
        } catch (Exception ignore) {
        }
    }
    /**
     * Moves the full-screen offset on by two and tries to show from that digit. On wrap it resets
     * to 0 and calls loadAds to preload from the start instead of showing, so a pass in which no
     * source was ready shows nothing.
     */
    public static void nextInterstitialAd(Activity activity) {
        interstitialOffset += 2;
        try {
            if (adConfig.getAds_priority_text().length() < interstitialOffset) {
                interstitialOffset = 0;
                loadAds(activity);
            } else
                showInterstitial(activity);
        } catch (Exception ignore) {
        }
    }

    /**
     * Same digit walk as showNativeAds but on bannerOffset. Digit 0 uses the first-tier banner
     * list, or small natives from the first-tier native list when there are no banners. Digit 2
     * does the same with the second tier. With ads off, it uses the small house ad when getStatus
     * is true and the small drawable ad otherwise. Any exception also gives the small drawable ad.
     */
    public static void showBannerAds(Context context, LinearLayout frameLayout) {
        try {
            if(AdManager.isNetworkAvailable(context)) {
                if(adConfig.getAdsstatus()){
                    if (isPriorityZero(adConfig.getAds_priority_text(), bannerOffset)) {

                        // Only one list is tried per digit: when banner IDs exist, the native
                        // fallback is skipped even if every banner fails, because the banner
                        // waterfall moves to the next digit when it runs out.
                        bannerIndex=0;
                        if (bannerIds.size() > 0) {
                            loadBannerAdFromList(context, frameLayout);
                            return;

                        } else if (nativeIds.size() > 0) {
                            loadNativeSmallAdFromList(context, frameLayout);
                            return;
                        }

                    } else if (isPriorityOne(adConfig.getAds_priority_text(), bannerOffset)) {
                        return;
                    } else if (isPriorityTwo(adConfig.getAds_priority_text(), bannerOffset)) {

                        bannerIndex=0;
                        if (bannerIdsSecond.size() > 0) {
                            loadBannerAd(context, frameLayout);
                            return;
                        } else if (nativeIdsSecond.size() > 0) {
                            loadNativeSmallAd(context, frameLayout);
                            return;
                        }

                    } else if (isPriorityThree(adConfig.getAds_priority_text(), bannerOffset)) {
                        return;

                    }
                    // Reached for an empty pair of lists or a character other than 0 to 3.
                    nextBannerAd(context, frameLayout);
                }else{
                    if(adConfig.getStatus()){
                        showDevAppsNativeSmall(context,frameLayout);
                    }else{
                        showQrkaSmallAd(context,frameLayout);
                    }
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            showQrkaSmallAd(context,frameLayout);
        }
    }
    /**
     * Same stepping as nextNativeAd, with the small house ad on wrap. For example, a text of
     * length 1 is tried at offset 0; offset 2 then exceeds 1 and resets to 0.
     */
    public static void nextBannerAd(Context context, LinearLayout frameLayout) {
        bannerOffset += 2;
        try {
            if (adConfig.getAds_priority_text().length() < bannerOffset) {
                bannerOffset = 0;
                showDevAppsNativeSmall(context, frameLayout);
            } else {
                showBannerAds(context, frameLayout);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Shows a preloaded full-screen ad on every interstitialRate-th counted call. Digit 0 shows
     * interstitialAd, digit 2 shows adManagerInterstitialAd and digit 3 goes to showMyIntAd. A
     * missing ad or any other character moves on; digit 1 shows nothing but still counts. An
     * ads_priority other than 0 or 1 returns without counting, and no network means no count
     * either.
     */
    public static void showInterstitial(Activity activity) {
        if(AdManager.isNetworkAvailable(activity)) {
            try {
                // Taken before the chain can come back here through nextInterstitialAd, so one
                // call counts once.
                int count = interstitialCounter;
                if(adConfig.getAdsstatus()) {
                    // Both ads_priority values run the same steps here; the value only decides
                    // whether the call is handled and counted at all.
                    if (adConfig.getAds_priority().equals("0")) {
                        // With a rate of 3 and the counter at 0, the first call tries to show, the
                        // second and third only count, and the fourth, finding 3, tries again.
                        if (interstitialCounter % interstitialRate == 0) {
                            if (isPriorityZero(adConfig.getAds_priority_text(), interstitialOffset)) {

                                // Null means the preload has not finished or every first-tier ID
                                // failed, so the chain tries the next digit at once.
                                if (interstitialAd == null) {
                                    Log.e("Ad", "The interstitial ad wasn't ready yet.");
                                    nextInterstitialAd(activity);
                                } else {
                                    // This method neither clears nor reloads interstitialAd after
                                    // showing it.
                                    interstitialAd.show(activity);
                                }

                            } else if (isPriorityOne(adConfig.getAds_priority_text(), interstitialOffset)) {

                            } else if (isPriorityTwo(adConfig.getAds_priority_text(), interstitialOffset)) {

                                if (adManagerInterstitialAd == null) {
                                    nextInterstitialAd(activity);
                                } else {
                                    adManagerInterstitialAd.show(activity);
                                }
                            }else if (isPriorityThree(adConfig.getAds_priority_text(), interstitialOffset)) {
                                // Digit 3 has nothing preloaded; showMyIntAd decides at show time
                                // whether the in-app screen can open.
                                showMyIntAd(activity);
                            } else {
                                nextInterstitialAd(activity);
                            }
                        }
                    } else if (adConfig.getAds_priority().equals("1")) {
                        if (interstitialCounter % interstitialRate == 0) {
                            if (isPriorityZero(adConfig.getAds_priority_text(), interstitialOffset)) {

                                if (interstitialAd == null) {
                                    Log.e("Ad", "The interstitial ad wasn't ready yet.");
                                    nextInterstitialAd(activity);
                                } else {
                                    interstitialAd.show(activity);
                                }

                            } else if (isPriorityOne(adConfig.getAds_priority_text(), interstitialOffset)) {

                            } else if (isPriorityTwo(adConfig.getAds_priority_text(), interstitialOffset)) {

                                if (adManagerInterstitialAd == null) {
                                    nextInterstitialAd(activity);
                                } else {
                                    adManagerInterstitialAd.show(activity);
                                }

                            }else if (isPriorityThree(adConfig.getAds_priority_text(), interstitialOffset)) {
                                showMyIntAd(activity);
                            }  else {
                                nextInterstitialAd(activity);
                            }

                        }
                    } else {
                        return;
                    }
                    interstitialCounter = count + 1;
                }
            } catch (Exception e) {

            }
        }
    }
    /**
     * Every path moves the offset past the "3" digit. The activity is started only when myint is
     * "yes" and myIntConfig has arrived with status true and at least one data item; then the next
     * digit is only preloaded, otherwise nextInterstitialAd tries it at once.
     */
    public static void showMyIntAd(Activity activity) {

        // The comparison ignores case, so "YES" from section 3 enables the screen as well.
        if(myint_value.equalsIgnoreCase("yes")){
            if(myIntConfig!=null&&myIntConfig.getStatus()){
                if(myIntConfig.getData()!=null&&myIntConfig.getData().size()>0){
                    nextInterstitial(activity);
                    Intent intent = new Intent(activity, MyIntAdActivity.class);
                    activity.startActivity(intent);
                }else{
                    nextInterstitialAd(activity);
                }
            }else{
                nextInterstitialAd(activity);
            }
        }else{
            nextInterstitialAd(activity);
        }
    }

    /**
     * Loads the second-tier interstitial IDs one after another into adManagerInterstitialAd until
     * one succeeds. After the last failure the index resets and preloading moves on to the next
     * priority digit.
     */
    public static void loadInterstitialAd(final Activity activity) {

        if(interstitialIndex<interstitialIdsSecond.size()) {

            String adUnitId = interstitialIdsSecond.get(interstitialIndex);

            // interstitialIndex is shared with loadInterstitialAdFromList; loadAds sets it to 0
            // before starting either waterfall.
            AdManagerInterstitialAd.load(activity, adUnitId, new AdManagerAdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Nulling before the retry means showInterstitial sees digit 2 as not ready
                    // while the next ID loads.
                    adManagerInterstitialAd = null;
                    interstitialIndex++;
                    loadInterstitialAd(activity);
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    adManagerInterstitialAd = (AdManagerInterstitialAd) ad;
                    // The full-screen callback receives the load callback object itself as its
                    // argument.
                    adManagerInterstitialAd.setFullScreenContentCallback(new AdManagerInterstitialCallback(this));
                }
            });
        }else {
            interstitialIndex=0;
            nextInterstitial(activity);
        }
    }


    /**
     * Each digit test reads a single character. An offset at or past the end, or negative, throws
     * StringIndexOutOfBoundsException, which the catch blocks in showNativeAds, showBannerAds,
     * showInterstitial and loadAds absorb.
     */
    public static boolean isPriorityTwo(String priorityText, int offset) {
        return priorityText.charAt(offset) == '2';
    }

    /**
     * For full-screen ads, '3' means the in-app screen; native and banner slots return on it
     * without drawing anything.
     */
    public static boolean isPriorityThree(String priorityText, int offset) {
        return priorityText.charAt(offset) == '3';
    }

    /**
     * '0' selects the first-tier lists taken from details section 0.
     */
    public static boolean isPriorityZero(String priorityText, int offset) {
        return priorityText.charAt(offset) == '0';
    }

    /**
     * '1' makes every slot return without loading or drawing, although showInterstitial still
     * counts the call.
     */
    public static boolean isPriorityOne(String priorityText, int offset) {
        return priorityText.charAt(offset) == '1';
    }

    /**
     * Second-tier fallback for the banner slot, drawn with the small native layout. It requests
     * nativeIdsSecond one ID at a time starting at bannerIndex, and each failure retries with the
     * next ID. After the last failure, the index resets and nextBannerAd moves to the next digit.
     * A success replaces whatever frameLayout held.
     */
    public static void loadNativeSmallAd(final Context context, final LinearLayout frameLayout) {

        if(bannerIndex<nativeIdsSecond.size()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, nativeIdsSecond.get(bannerIndex));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    // The layout is inflated without a parent and attached only after every asset
                    // is bound.
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    NativeAdView adView =(NativeAdView)inflater.inflate(R.layout.ad_native_small,null);
                    // Asset views are registered before setNativeAd, so the ad object can attach
                    // to them; each id must exist in ad_native_small for the casts below.
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    // A missing optional asset is hidden with INVISIBLE, which keeps its space so
                    // the row does not shift; only the icon uses GONE and gives its space up.
                    if (nativeAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // The ad is bound after all assets are filled, and the old content is removed
                    // only now, so the slot never goes blank while requests are pending or
                    // failing.
                    adView.setNativeAd(nativeAd);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    // The next banner request starts at the first ID of whatever tier comes next.
                    bannerIndex=0;
                    try {
                        // When the offset sits on the last character (length equals offset + 1),
                        // it becomes -2, so the += 2 below lands on 0. With a text of length 3, a
                        // show at offset 0 moves to 2, and a show at 2 wraps to 0.
                        if (adConfig.getAds_priority_text().length() == bannerOffset + 1) {
                            bannerOffset = -2;
                        }
                    } catch (Exception ignore) {
                    }
                    // A null adConfig skips the wrap test above through its catch, but the offset
                    // still moves on.
                    bannerOffset+= 2;

                }
            });

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // Retries with the next ID; the recursion stops when bannerIndex reaches the
                    // list size and the else branch takes over.
                    bannerIndex++;
                    loadNativeSmallAd(context, frameLayout);
                }


            };

            builder.withAdListener(adListener);
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else {
            bannerIndex=0;
            nextBannerAd(context, frameLayout);
        }
    }

    /**
     * Second-tier banner waterfall. Each attempt builds a new standard-size AdView for the ID at
     * bannerIndex and attaches it only when it loads, so a failed view is never shown. A failure
     * retries with the next ID, and after the last one the slot moves on through nextBannerAd.
     */
    public static void loadBannerAd(final Context context, final LinearLayout frameLayout) {

        if(bannerIndex<bannerIdsSecond.size()) {

            final AdView mAdView = new AdView(context);
            // Size and unit ID are set before loadAd, which the ads library requires for an
            // AdView.
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(bannerIdsSecond.get(bannerIndex));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    frameLayout.removeAllViews();
                    frameLayout.addView(mAdView);
                    // The same reset and offset step as in loadNativeSmallAd, keyed to
                    // bannerOffset.
                    bannerIndex = 0;
                    try {
                        if (adConfig.getAds_priority_text().length() == bannerOffset + 1) {
                            bannerOffset = -2;
                        }
                    } catch (Exception ignore) {
                    }
                    bannerOffset += 2;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Each failure leaves the failed view detached and builds a new one for the
                    // next ID.
                    bannerIndex++;
                    loadBannerAd(context, frameLayout);
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {
                }

            });
        }else {
            bannerIndex=0;
            nextBannerAd(context, frameLayout);

        }
    }

    /**
     * Second-tier waterfall for the large native slot. It works like loadNativeSmallAd but walks
     * nativeIdsSecond with nativeIndex, uses the full ad_native layout with media, price and store
     * views, and advances nativeOffset on success.
     */
    public static void loadNativeAd(final Context context, final LinearLayout frameLayout) {

        if(nativeIndex<nativeIdsSecond.size()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, nativeIdsSecond.get(nativeIndex));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    NativeAdView adView =(NativeAdView)inflater.inflate(R.layout.ad_native,null);

                    // The media view is registered and filled along with the text assets; price
                    // and store follow the same hide-when-null rule as the others.
                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                    if (nativeAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
                    }
                    if (nativeAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
                    }
                    if (nativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {

                        ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    adView.setNativeAd(nativeAd);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    Log.e("Adx", "The ad native show.");
                    // Success resets the index and steps nativeOffset with the same wrap rule as
                    // the banner slot: the last character jumps back to 0.
                    nativeIndex=0;
                    try {
                        if (adConfig.getAds_priority_text().length() == nativeOffset + 1) {
                            nativeOffset = -2;
                        }
                    } catch (Exception ignore) {
                    }
                    nativeOffset += 2;

                }
            });

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("Adx", "The ad native failed.");
                    // Each failure retries the next second-tier ID; when the list runs out,
                    // nativeIndex resets and the slot moves on through nextNativeAd.
                    nativeIndex++;
                    loadNativeAd(context, frameLayout);
                }
            };

            builder.withAdListener(adListener);
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else {
            nativeIndex=0;
            nextNativeAd(context, frameLayout);

        }
    }

    /**
     * Preload counterpart of nextInterstitialAd. It moves the offset two characters on and
     * preloads from there, but on wrap it only resets to 0 and loads nothing, which ends a pass in
     * which every source failed. With a text of length 3, a failure at offset 2 moves to 4; 3 < 4,
     * so the offset becomes 0 and no request is made.
     */
    public static void nextInterstitial(Activity activity) {
        interstitialOffset += 2;
        try {
            if (adConfig.getAds_priority_text().length() < interstitialOffset) {
                interstitialOffset = 0;
            } else {
                loadAds(activity);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Preloads the full-screen ad for the digit at interstitialOffset. Digit 0 starts the
     * first-tier waterfall and digit 2 the second-tier one; digits 1 and 3 return with nothing
     * loaded. An empty list for 0 or 2, or any other character, moves on through nextInterstitial.
     * No network, a null config, ads off, or an ads_priority other than 0 or 1 all return without
     * loading.
     */
    public static void loadAds(Activity activity) {
        Log.e("Ad", "loadAdCall");
        if(AdManager.isNetworkAvailable(activity)) {
            try {
                if(adConfig!=null&&adConfig.getAdsstatus()) {
                    if (adConfig.getAds_priority().equals("0")) {
                        if (isPriorityZero(adConfig.getAds_priority_text(), interstitialOffset)) {

                            // Each waterfall starts from its first ID.
                            interstitialIndex = 0;
                            if (interstitialIds.size() > 0) {
                                loadInterstitialAdFromList(activity);
                                return;
                            }
                        } else if (isPriorityOne(adConfig.getAds_priority_text(), interstitialOffset)) {
                            return;
                        } else if (isPriorityTwo(adConfig.getAds_priority_text(), interstitialOffset)) {

                            interstitialIndex = 0;
                            if (interstitialIdsSecond.size() > 0) {
                                loadInterstitialAd(activity);
                                return;
                            }
                        } else if (isPriorityThree(adConfig.getAds_priority_text(), interstitialOffset)) {
                            return;
                        }
                    } else if (adConfig.getAds_priority().equals("1")) {
                        if (isPriorityZero(adConfig.getAds_priority_text(), interstitialOffset)) {

                            interstitialIndex = 0;
                            if (interstitialIds.size() > 0) {
                                loadInterstitialAdFromList(activity);
                                return;
                            }
                        } else if (isPriorityOne(adConfig.getAds_priority_text(), interstitialOffset)) {
                            return;
                        } else if (isPriorityTwo(adConfig.getAds_priority_text(), interstitialOffset)) {

                            interstitialIndex = 0;
                            if (interstitialIdsSecond.size() > 0) {
                                loadInterstitialAd(activity);
                                return;
                            }
                        } else if (isPriorityThree(adConfig.getAds_priority_text(), interstitialOffset)) {
                            return;
                        }
                    } else return;

                    // Reached only when the chosen tier had no IDs or the character was not a
                    // known digit.
                    nextInterstitial(activity);
                }
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * First-tier waterfall: requests interstitialIds one after another with a plain AdRequest
     * until one loads and is kept in interstitialAd for showInterstitial. After the last failure,
     * the index resets and nextInterstitial preloads from the next digit, or stops if that wraps.
     */
    public static void loadInterstitialAdFromList(final Activity activity) {

        if(interstitialIndex<interstitialIds.size()) {

            String adUnitId = interstitialIds.get(interstitialIndex);

            InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("Ad", loadAdError.getMessage());
                    // Nulled on each failure, so showInterstitial treats digit 0 as not ready
                    // until a later ID loads.
                    interstitialAd = null;
                    interstitialIndex++;
                    loadInterstitialAdFromList(activity);
                }

                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    Log.e("Ad", "onAdLoaded");
                    interstitialAd = loadedAd;
                    // The full-screen callback receives the load callback object itself as its
                    // argument.
                    loadedAd.setFullScreenContentCallback(new InterstitialCallback(this));
                }
            });
        }else {
            interstitialIndex=0;
            nextInterstitial(activity);
        }
    }
    /**
     * First-tier banner waterfall over bannerIds, otherwise the same as loadBannerAd: the view is
     * attached only on load, failures try the next ID, and running out moves the banner slot to
     * the next digit.
     */
    public static void loadBannerAdFromList(final Context context, final LinearLayout frameLayout) {

        if(bannerIndex<bannerIds.size()) {

            final AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(bannerIds.get(bannerIndex));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    frameLayout.removeAllViews();
                    frameLayout.addView(mAdView);
                    // Same index reset and bannerOffset step as the other banner-slot loaders.
                    bannerIndex = 0;
                    try {
                        if (adConfig.getAds_priority_text().length() == bannerOffset + 1) {
                            bannerOffset = -2;
                        }
                    } catch (Exception ignore) {
                    }
                    bannerOffset += 2;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    bannerIndex++;
                    loadBannerAdFromList(context, frameLayout);
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdOpened() {
                }

            });
        }else {
            bannerIndex=0;
            nextBannerAd(context, frameLayout);

        }
    }
    /**
     * First-tier waterfall for the large native slot over nativeIds; it binds the same assets and
     * steps nativeOffset the same way as loadNativeAd.
     */
    public static void loadNativeAdFromList(final Context context, final LinearLayout frameLayout) {

        if(nativeIndex<nativeIds.size()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, nativeIds.get(nativeIndex));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    NativeAdView adView =(NativeAdView)inflater.inflate(R.layout.ad_native,null);

                    adView.setMediaView(adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

                    if (nativeAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
                    }
                    if (nativeAd.getStore() == null) {
                        adView.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
                    }
                    if (nativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {

                        ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    adView.setNativeAd(nativeAd);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    Log.e("Ad", "The ad native show.");
                    // On success the index resets and nativeOffset moves one digit on, jumping
                    // back to 0 from the last character.
                    nativeIndex=0;
                    try {
                        if (adConfig.getAds_priority_text().length() == nativeOffset + 1) {
                            nativeOffset = -2;
                        }
                    } catch (Exception ignore) {
                    }
                    nativeOffset += 2;

                }
            });

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("Ad", "The ad native failed.");
                    // Each failure retries the next first-tier ID until the list runs out.
                    nativeIndex++;
                    loadNativeAdFromList(context, frameLayout);
                }
            };

            builder.withAdListener(adListener);
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else {
            nativeIndex=0;
            nextNativeAd(context, frameLayout);

        }
    }
    /**
     * First-tier small-native fallback for the banner slot: it walks nativeIds with bannerIndex,
     * not nativeIndex, and on success steps bannerOffset like the banner loaders.
     */
    public static void loadNativeSmallAdFromList(final Context context, final LinearLayout frameLayout) {

        if(bannerIndex<nativeIds.size()) {
            AdLoader.Builder builder = new AdLoader.Builder(context, nativeIds.get(bannerIndex));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(final NativeAd nativeAd) {
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    NativeAdView adView =(NativeAdView)inflater.inflate(R.layout.ad_native_small,null);
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    if (nativeAd.getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
                    }
                    if (nativeAd.getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    }
                    if (nativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {
                        ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (nativeAd.getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    adView.setNativeAd(nativeAd);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    // Success resets bannerIndex for the next tier and moves bannerOffset on,
                    // wrapping from the last character to 0.
                    bannerIndex=0;
                    try {
                        if (adConfig.getAds_priority_text().length() == bannerOffset + 1) {
                            bannerOffset = -2;
                        }
                    } catch (Exception ignore) {
                    }
                    bannerOffset += 2;

                }
            });

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // Each failure tries the next first-tier native ID; after the last one, the
                    // slot moves on through nextBannerAd.
                    bannerIndex++;
                    loadNativeSmallAdFromList(context, frameLayout);
                }


            };

            builder.withAdListener(adListener);
            builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }else {
            bannerIndex=0;
            nextBannerAd(context, frameLayout);

        }
    }


    /**
     * Shows a house ad for one app from adConfig.getData() in the devappsnative layout. It
     * shuffles that list and shows item 0, so repeated calls show apps in random order. No
     * network, status off, a null or empty list, or any exception sends the call to showQrkaAd.
     */
    public static void showDevAppsNative(final Context context,LinearLayout container) {
        try {
            if(AdManager.isNetworkAvailable(context)&& adConfig.getStatus()&&adConfig.getData()!=null&&adConfig.getData().size()>0){
                Collections.shuffle(adConfig.getData());

                LinearLayout mAds = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.devappsnative, container, false);
                // A null container passes this guard but fails at addView, which lands in the
                // catch and hands over to showQrkaAd.
                if (container != null) {
                    container.removeAllViews();
                }
                container.addView(mAds);

                ImageView adAppIcon = mAds.findViewById(R.id.ad_app_icon);
                ImageView adMedia = mAds.findViewById(R.id.ad_media);
                TextView adHeadline = mAds.findViewById(R.id.ad_headline);
                TextView adBody = mAds.findViewById(R.id.ad_body);
                Button adCallToAction = mAds.findViewById(R.id.ad_call_to_action);
                // Each image load has its own try, so a failed icon or banner does not stop the
                // text fields from being filled.
                try {
                    Glide.with(context).asBitmap().
                            load(adConfig.getData().get(0).getIcon_link()).
                            centerCrop().into(adAppIcon);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }

                try {
                    // A blank banner link hides the media view; a null link throws into this catch
                    // and leaves the media view as inflated.
                    if(!adConfig.getData().get(0).getBanner_link().equals("")){
                        adMedia.setVisibility(View.VISIBLE);
                        Glide.with(context).asBitmap().
                                load(adConfig.getData().get(0).getBanner_link()).
                                into(adMedia);
                    }else{
                        adMedia.setVisibility(View.GONE);
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }


                // Null text values leave the layout's default text in place.
                if (adConfig.getData().get(0).getApplication_name() != null) {
                    adHeadline.setText(adConfig.getData().get(0).getApplication_name());
                }

                if (adConfig.getData().get(0).getShortdescription() != null) {
                    adBody.setText(adConfig.getData().get(0).getShortdescription());
                }
                // The button reads "Install" when the item has no action text.
                adCallToAction.setText(adConfig.getData().get(0).getActiontext()!=null?adConfig.getData().get(0).getActiontext():"Install");

                // Taken now, since a later app-list view shuffles the same list.
                final String appLink = adConfig.getData().get(0).getApplication_link();
                adCallToAction.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // ACTION_VIEW lets the system choose a handler for the link; when none
                            // exists, the toast is shown instead.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }else{
                showQrkaAd(context,container);
            }
        }catch (Exception e){
            showQrkaAd(context,container);
        }
    }
    /**
     * Small house ad: same selection, shuffling and link handling as showDevAppsNative, but with
     * the devappsnativesmall layout, no media view, and showQrkaSmallAd as its fallback.
     */
    public static void showDevAppsNativeSmall(final Context context,LinearLayout container) {
        try {
            if(AdManager.isNetworkAvailable(context)&& adConfig.getStatus()&&adConfig.getData()!=null&&adConfig.getData().size()>0){
                Collections.shuffle(adConfig.getData());
                LinearLayout mAds = (LinearLayout) LayoutInflater.from(context)
                        .inflate(R.layout.devappsnativesmall, container, false);
                if (container != null) {
                    container.removeAllViews();
                }
                container.addView(mAds);
                ImageView adAppIcon = mAds.findViewById(R.id.ad_app_icon);
                TextView adHeadline = mAds.findViewById(R.id.ad_headline);
                TextView adBody = mAds.findViewById(R.id.ad_body);
                Button adCallToAction = mAds.findViewById(R.id.ad_call_to_action);


                try {
                    Glide.with(context).asBitmap().
                            load(adConfig.getData().get(0).getIcon_link()).
                            centerCrop().into(adAppIcon);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }




                if (adConfig.getData().get(0).getApplication_name() != null) {
                    adHeadline.setText(adConfig.getData().get(0).getApplication_name());
                }

                if (adConfig.getData().get(0).getShortdescription() != null) {
                    adBody.setText(adConfig.getData().get(0).getShortdescription());
                }

                adCallToAction.setText(adConfig.getData().get(0).getActiontext()!=null?adConfig.getData().get(0).getActiontext():"Install");
                // Captured before the click for the same reason as in showDevAppsNative.
                final String appLink = adConfig.getData().get(0).getApplication_link();
                adCallToAction.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appLink));
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }else{
                showQrkaSmallAd(context,container);
            }
        }catch (Exception e){
            showQrkaSmallAd(context,container);
        }
    }

    /**
     * Last-resort ad for the large slot. It shows one bundled drawable from qrkaIcons, chosen by
     * shuffling the list and taking item 0, and a tap opens qrka_link in a Custom Tab. Nothing is
     * drawn unless qrka_link is longer than five characters, a network is available and onCreate
     * has filled qrkaIcons. Then and on any exception, the container keeps its current content.
     */
    public static void showQrkaAd(final Context context,LinearLayout container) {
        try {
            if(qrka_link.length()>5&& AdManager.isNetworkAvailable(context)){
                if(qrkaIcons.size()>0) {
                    // The shared static list is reordered on each call, so each display picks a
                    // random drawable.
                    Collections.shuffle(qrkaIcons);

                    LinearLayout mAds = (LinearLayout) LayoutInflater.from(context)
                            .inflate(R.layout.qrkaad, container, false);
                    if (container != null) {
                        container.removeAllViews();
                    }
                    container.addView(mAds);
                    ImageView adAppIcon = mAds.findViewById(R.id.ad_app_icon);
                    try {
                        // Glide loads the drawable from its resource id.
                        Glide.with(context).load(qrkaIcons.get(0)).into(adAppIcon);
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }


                    adAppIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                // Connectivity is checked again at tap time, since it can change
                                // after the view was drawn.
                                if(!AdManager.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            try {
                                if (adConfig != null) {
                                    // A tap moves the interstitial counter toward the next show
                                    // point without skipping one. With a rate of 3, a counter of 4
                                    // becomes 5, while 6, already due, stays 6, so the next
                                    // showInterstitial still tries to show.
                                    if (interstitialCounter % interstitialRate == 0) {
                                    } else {
                                        interstitialCounter++;
                                    }
                                }
                            } catch (Exception ignored) {
                            }

                            try {
                                String url = qrka_link;
                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                // OR-ing with 0xff000000 sets the alpha byte to 255, so the
                                // toolbar colour is always fully opaque.
                                builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary) | 0xff000000);
                                CustomTabsIntent customTabsIntent = builder.build();
                                // With the intent pinned to one package, launchUrl throws
                                // ActivityNotFoundException when that package is absent; the catch
                                // then falls through to the toast below instead of trying another
                                // handler.
                                customTabsIntent.intent.setPackage("com.android.chrome");
                                customTabsIntent.launchUrl(context, Uri.parse(url));
                                return;
                            } catch (ActivityNotFoundException e) {
                            }
                            // Reached only when the tab could not be launched.
                            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }catch (Exception ignore){
        }
    }

    /**
     * Small-slot version of showQrkaAd using qrkaSmallIcons and the qrkasmall layout; the gating,
     * counter nudge and link opening are the same.
     */
    public static void showQrkaSmallAd(final Context context,LinearLayout container) {
        try {
            if(qrka_link.length()>5&& AdManager.isNetworkAvailable(context)){
                if(qrkaSmallIcons.size()>0) {
                    Collections.shuffle(qrkaSmallIcons);

                    LinearLayout mAds = (LinearLayout) LayoutInflater.from(context)
                            .inflate(R.layout.qrkasmall, container, false);
                    if (container != null) {
                        container.removeAllViews();
                    }
                    container.addView(mAds);
                    ImageView adAppIcon = mAds.findViewById(R.id.ad_app_icon);
                    try {
                        Glide.with(context).load(qrkaSmallIcons.get(0)).into(adAppIcon);
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }


                    adAppIcon.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            try {
                                if(!AdManager.isNetworkAvailable(context)) {
                                    Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }catch (ActivityNotFoundException e) {
                                Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            try {
                                if (adConfig != null) {
                                    // Same counter nudge as the large drawable ad: an already-due
                                    // count is left alone.
                                    if (interstitialCounter % interstitialRate == 0) {
                                    } else {
                                        interstitialCounter++;
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            try {
                                String url = qrka_link;
                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                // Full alpha again, as in showQrkaAd.
                                builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary) | 0xff000000);
                                CustomTabsIntent customTabsIntent = builder.build();
                                customTabsIntent.intent.setPackage("com.android.chrome");
                                customTabsIntent.launchUrl(context, Uri.parse(url));
                                return;
                            } catch (ActivityNotFoundException e) {
                            }
                            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }catch (Exception ignore){
        }
    }


    /**
     * Sets the static app used by every settings request, then refills the drawable lists.
     * Clearing first keeps a recreated activity from adding the same ids twice to the shared
     * static lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app=((MyApplication) getApplication());

        qrkaIcons.clear();
        qrkaIcons.add(R.drawable.qrkabtn1);
        qrkaIcons.add(R.drawable.qrkabtn2);
        qrkaIcons.add(R.drawable.qrkabtn3);
        qrkaIcons.add(R.drawable.qrkabtn4);


        qrkaSmallIcons.clear();
        qrkaSmallIcons.add(R.drawable.qrkabnr1);
        qrkaSmallIcons.add(R.drawable.qrkabnr2);
        qrkaSmallIcons.add(R.drawable.qrkabnr3);
        qrkaSmallIcons.add(R.drawable.qrkabnr4);
        qrkaSmallIcons.add(R.drawable.qrkabnr5);
        qrkaSmallIcons.add(R.drawable.qrkabnr6);
        qrkaSmallIcons.add(R.drawable.qrkabnr7);

        // Raw resource ids, rebuilt alongside the drawable lists on each creation.
        qrkaRawIds.clear();
        qrkaRawIds.add(R.raw.qrka1);
        qrkaRawIds.add(R.raw.qrka2);
        qrkaRawIds.add(R.raw.qrka4);
    }
}
