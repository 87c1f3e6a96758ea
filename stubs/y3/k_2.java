// Stand-in for the mobile ads SDK's full-screen content callback, which no registry serves.
package y3;

import android.app.Activity;

public abstract class k_2 {

    /**
     * The full-screen ad shown on the activity was dismissed.
     */
    public void onAdDismissedFullScreenContent(Activity activity) {
    }
}
