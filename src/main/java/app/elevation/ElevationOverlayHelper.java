/*
 * Reads a theme's elevation-overlay settings from a Context once, into final fields, so an
 * existing instance does not see later theme changes. A color whose attribute does not resolve
 * comes back as 0.
 */
package app.elevation;

import android.content.Context;
import android.util.TypedValue;

import com.cynovik.hdwallpapers.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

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
        TypedValue typedValue = MaterialAttributes.resolve(context, R.attr.elevationOverlayEnabled);
        // True only when the attribute resolves to a boolean type with nonzero data; a missing or
        // non-boolean value counts as disabled.
        overlayEnabled = typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN && typedValue.data != 0;
        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

}
