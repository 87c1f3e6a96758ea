/*
 * Records the outcome of an interstitial load in the static AdsActivity.interstitialAd. A success
 * replaces any earlier ad and a failure leaves null, so the field holds at most one ready ad.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the interstitial loaded for the config's "Interstitials" unit in AdsActivity.interstitialAd,
 * or clears it when the load fails.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsActivity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdsActivity.interstitialAd = ad;
    }
}
