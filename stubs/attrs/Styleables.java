// Stand-in for Material's MaterialRadioButton styleable under this name: buttonTint, then useMaterialThemeColors.
package attrs;

import com.google.android.material.R;

public final class Styleables {
    public static final int[] RADIO_BUTTON = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
