// Stand-in for the mobile ads SDK's media view, which no registry serves: it shows the ad's main
// image.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class MediaView extends ImageView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SDK's method takes a MediaContent, not a drawable.
     */
    public void setMediaContent(Drawable media) {
        setImageDrawable(media);
    }
}
