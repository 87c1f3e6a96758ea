// Stand-in for the mobile ads SDK's native ad, which no registry serves. Its assets are the ones a
// test gives it; an asset left null is missing.
package i5;

import android.graphics.drawable.Drawable;

public final class e40 extends n4.b_2 {

    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;
    public Drawable media;

    /** The icon. */
    public a_2 c;

    public String a() {
        return body;
    }

    public String b() {
        return headline;
    }

    public String e() {
        return advertiser;
    }

    public String f() {
        return callToAction;
    }

    public Drawable g() {
        return media;
    }

    public String h() {
        return price;
    }

    public Double i() {
        return starRating;
    }

    public String j() {
        return store;
    }
}
