// Stand-in for the mobile ads SDK, which no registry serves: the members the app calls, under the
// names it calls them by. Every load answers on the main looper with a load failure (no fill),
// unless a test has set this class's fill.
package j4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The interstitial ad. Shown, it is dismissed at once, since there is nothing to show.
 */
public class a_2 {

    public static boolean fill;

    private y3.k_2 callback;

    public static void b(Context context, String adUnitId, y3.e_2 request, b_2 loadCallback) {
        load(fill ? new a_2() : null, loadCallback);
    }

    protected static void load(final a_2 ad, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    loadCallback.e(ad);
                } else {
                    loadCallback.c(y3.j_2.noFill());
                }
            }
        });
    }

    public void c(y3.k_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void e(final Activity activity) {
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
