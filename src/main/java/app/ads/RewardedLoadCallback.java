package app.ads;

/**
 * Keeps the interstitial loaded for the config's "Interstitials" unit in AdsActivity.interstitialAd,
 * or clears it when the load fails.
 */
public final class RewardedLoadCallback extends j4.b_2 {

    @Override
    public void c(y3.j_2 loadAdError) {
        AdsActivity.interstitialAd = null;
    }

    @Override
    public void e(Object ad) {
        AdsActivity.interstitialAd = (j4.a_2) ad;
    }
}
