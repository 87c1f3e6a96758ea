// Stand-in for the mobile ads SDK, which no registry serves: the members the app calls. Every load
// answers on the main looper with a load failure (no fill), unless a test has set this class's
// fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * The interstitial ad. Shown, it is dismissed at once, since there is nothing to show.
 */
public class InterstitialAd {

    public static boolean fill;

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // The unit and request are ignored here. The answer is fill as read now, posted to the
        // main looper, where the SDK requests an ad over the network.
        deliver(fill ? new InterstitialAd() : null, loadCallback);
    }

    protected static void deliver(final InterstitialAd ad, final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    loadCallback.onAdLoaded(ad);
                } else {
                    loadCallback.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void show(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent(activity);
                }
            }
        });
    }
}
