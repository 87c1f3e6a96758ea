package app.ads;

/**
 * Keeps the ad loaded for the second-tier "Interstitials" unit in AdsActivity.rewardedAd, or
 * clears it when the load fails.
 */
public final class InterstitialLoadCallback extends j4.b_2 {

    @Override
    public void c(y3.j_2 loadAdError) {
        AdsActivity.rewardedAd = null;
    }

    @Override
    public void e(Object ad) {
        AdsActivity.rewardedAd = (z3.c_2) ad;
    }
}
