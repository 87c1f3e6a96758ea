// Stand-in for the mobile ads SDK's native ad, which no registry serves.
package n4;

import android.graphics.drawable.Drawable;

public abstract class b_2 {

    /**
     * Hears a loaded native ad.
     */
    public interface c_2 {
        void a(i5.e40 nativeAd);
    }

    /**
     * An image asset.
     */
    public static final class a_2 {

        public final Drawable b;

        public a_2(Drawable drawable) {
            b = drawable;
        }
    }
}
