// Stand-in for the mobile ads SDK, which no registry serves: the members the app calls, under the
// names it calls them by. Every load answers on the main looper with a load failure (no fill),
// unless a test has set this class's fill.
package y3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import i5.e40;
import i5.xt;

/**
 * The native ad loader.
 */
public final class d_2 {

    /**
     * The ad a load delivers, with the assets the test gave it; null answers no fill.
     */
    public static e40 fill;

    private final a_2 builder;

    d_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(e_2 request) {
        final e40 ad = fill;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ad != null) {
                    builder.nativeListener.a(ad);
                } else if (builder.adListener != null) {
                    builder.adListener.c(j_2.noFill());
                }
            }
        });
    }

    public static final class a_2 {

        /**
         * Where the app sets its native ad options.
         */
        public final Options b = new Options();

        n4.b_2.c_2 nativeListener;
        c_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 b(n4.b_2.c_2 listener) {
            nativeListener = listener;
            return this;
        }

        public a_2 c(c_2 listener) {
            adListener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }

    public static final class Options {

        /**
         * The options change nothing here: the SDK renders no ad.
         */
        public void y3(xt options) throws RemoteException {
        }
    }
}
