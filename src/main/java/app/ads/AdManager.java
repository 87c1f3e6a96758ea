/*
 * Gives screens that are not AdsActivity subclasses a way to load the cached ad config and to
 * check connectivity. The two URL fields are filled as a side effect of AdsActivity.loadSettings.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Entry points of the ad layer that screens call without extending AdsActivity.
 */
public final class AdManager {

    /**
     * The config's ac_link and privacy_link, set by AdsActivity.loadSettings. Both stay null until
     * a config that has them is loaded.
     */
    public static String moreUrl;
    public static String privacyUrl;

    /**
     * Loads the settings cached by an earlier run, so the ad slots can fill before the server
     * answers.
     */
    public static void init(AdsActivity activity) {
        AdsActivity.loadSettings(activity);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so this returns false offline
        // instead of throwing.
        return info != null && info.isConnected();
    }
}
