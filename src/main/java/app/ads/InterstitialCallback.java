package app.ads;

import android.app.Activity;

/**
 * Set on AdsActivity.rewardedAd once it loads. When the ad is dismissed it is used up, so it is
 * cleared and the next one is preloaded.
 */
public final class InterstitialCallback extends y3.k_2 {

    /**
     * Takes the load callback that delivered the ad.
     */
    public InterstitialCallback(j4.b_2 loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent(Activity activity) {
        AdsActivity.rewardedAd = null;
        AdsActivity.loadAds(activity);
    }
}
