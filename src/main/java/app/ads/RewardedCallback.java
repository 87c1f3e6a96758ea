package app.ads;

import android.app.Activity;

/**
 * Set on AdsActivity.interstitialAd once it loads. When the ad is dismissed it is used up, so it
 * is cleared and the next one is preloaded.
 */
public final class RewardedCallback extends y3.k_2 {

    /**
     * Takes the load callback that delivered the ad.
     */
    public RewardedCallback(j4.b_2 loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent(Activity activity) {
        AdsActivity.interstitialAd = null;
        AdsActivity.loadAds(activity);
    }
}
