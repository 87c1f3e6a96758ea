// Stand-in for the mobile ads SDK's full-screen content callback, which no registry serves.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenContentCallback {

    /**
     * The full-screen ad shown on the activity was dismissed.
     */
    public void onAdDismissedFullScreenContent(Activity activity) {
    }
}
