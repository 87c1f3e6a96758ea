// Stand-in for the mobile ads SDK, which no registry serves: the members the app calls, under the
// names it calls them by. Every load answers on the main looper with a load failure (no fill),
// unless a test has set this class's fill.
package y3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * The banner view. A filled load sizes it to its ad size; the listener in place when the answer
 * arrives hears it.
 */
public final class g_2 extends FrameLayout {

    public static boolean fill;

    private f_2 adSize;
    private c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 adListener) {
        listener = adListener;
    }

    public void a(e_2 request) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (filled) {
                    float density = getResources().getDisplayMetrics().density;
                    setMinimumWidth((int) (adSize.width * density));
                    setMinimumHeight((int) (adSize.height * density));
                    listener.e();
                } else {
                    listener.c(j_2.noFill());
                }
            }
        });
    }
}
