// Stand-in for the mobile ads SDK, which no registry serves: the members the app calls. Every load
// answers on the main looper with a load failure (no fill), unless a test has set this class's
// fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * The banner view. A filled load sizes it to its ad size; the listener in place when the answer
 * arrives hears it.
 */
public final class AdView extends FrameLayout {

    public static boolean fill;

    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /**
     * The id is dropped here, whereas the SDK's view keeps it and throws at loadAd if it or the
     * size was never set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (filled) {
                    float density = getResources().getDisplayMetrics().density;
                    setMinimumWidth((int) (adSize.getWidth() * density));
                    setMinimumHeight((int) (adSize.getHeight() * density));
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(LoadAdError.noFill());
                }
            }
        });
    }
}
