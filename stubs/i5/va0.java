// Stand-in for the mobile ads SDK's logger, which no registry serves.
package i5;

import android.util.Log;

public final class va0 {

    public static void h(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
