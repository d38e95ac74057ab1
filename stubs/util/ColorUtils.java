// Stand-in for Material's MaterialColors.getColor / layer under this name; hands on to Material's own.
package util;

import android.view.View;

import com.google.android.material.color.MaterialColors;

public final class ColorUtils {
    public static int getColor(View view, int colorAttributeResId) {
        return MaterialColors.getColor(view, colorAttributeResId);
    }

    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
