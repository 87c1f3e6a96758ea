package app.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.cynovik.hdwallpapers.R;

import n6.b_2;

public final class ElevationOverlayHelper {

    /**
     * Math.round gives 5 here, so the constant is 5.
     */
    public final static int ELEVATION_DP = (int) Math.round(5.1000000000000005);

    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayHelper(Context context) {
        TypedValue typedValue = b_2.a(context, R.attr.elevationOverlayEnabled);
        // On only when the attribute resolves to a boolean true. An unresolved attribute or a
        // value of any other type leaves it off.
        overlayEnabled = typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN && typedValue.data != 0;
        overlayColor = b0.a_2.a(context, R.attr.elevationOverlayColor, 0);
        accentColor = b0.a_2.a(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = b0.a_2.a(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

}
