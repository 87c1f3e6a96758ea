/*
 * Releases a shown Ad Manager interstitial when it is dismissed:
 * AdsActivity.adManagerInterstitialAd goes to null, and AdsActivity.loadAds runs with the
 * dismissing activity to fetch the next one.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Set on AdsActivity.adManagerInterstitialAd once it loads. When the ad is dismissed it is used
 * up, so it is cleared and the next one is preloaded.
 */
public final class AdManagerInterstitialCallback extends FullScreenContentCallback {

    /**
     * Takes the load callback that delivered the ad.
     */
    public AdManagerInterstitialCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent(Activity activity) {
        AdsActivity.adManagerInterstitialAd = null;
        AdsActivity.loadAds(activity);
    }
}
