/*
 * Receives the outcome of an Ad Manager interstitial load and records it in the static
 * AdsActivity.adManagerInterstitialAd: the ad on success, null on failure.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps the ad loaded for the second-tier "Interstitials" unit in
 * AdsActivity.adManagerInterstitialAd, or clears it when the load fails.
 */
public final class AdManagerInterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdsActivity.adManagerInterstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // The cast assumes the ad came from an Ad Manager request, because any other
        // InterstitialAd subclass would throw ClassCastException here.
        AdsActivity.adManagerInterstitialAd = (AdManagerInterstitialAd) ad;
    }
}
