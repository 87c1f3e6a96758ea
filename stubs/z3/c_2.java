// Stand-in for the mobile ads SDK, which no registry serves: the members the app calls, under the
// names it calls them by. Every load answers on the main looper with a load failure (no fill),
// unless a test has set this class's fill.
package z3;

import android.content.Context;

/**
 * The rewarded ad; it loads and shows as the interstitial does.
 */
public final class c_2 extends j4.a_2 {

    public static boolean fill;

    public static void f(Context context, String adUnitId, a_2 request, j4.b_2 loadCallback) {
        load(fill ? new c_2() : null, loadCallback);
    }
}
