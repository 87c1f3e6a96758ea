// Stand-in for the mobile ads SDK, which no registry serves: the members the app calls. Every load
// answers on the main looper with a load failure (no fill), unless a test has set this class's
// fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The interstitial of an ad manager unit; it loads and shows as the interstitial does.
 */
public final class AdManagerInterstitialAd extends InterstitialAd {

    public static boolean fill;

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, InterstitialAdLoadCallback loadCallback) {
        // This stub answers from fill alone, where the SDK fetches from the unit.
        deliver(fill ? new AdManagerInterstitialAd() : null, loadCallback);
    }
}
