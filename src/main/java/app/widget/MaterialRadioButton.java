/*
 * Radio button that can tint its button with a color list built from the theme instead of a fixed
 * tint. The constructor wraps the context with a theme overlay, applies any explicit buttonTint
 * attribute and records the useMaterialThemeColors attribute. When the view is attached with that
 * flag set and no tint present, setUseMaterialThemeColors builds the themed list on first use and
 * caches it.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.karumi.dexter.R;

public class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Cache for the themed list, built once on first request and reused after, so theme colors
     * changed later are not picked up.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * Rows line up with the colors array by index; a negative attribute means that state must be
     * absent, and ColorStateList uses the first row that matches.
     */
    public static final int[][] stateSets = new int[][]{
            new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, com.liilab.hd_wallpapers.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                attrs,
                R.attr.radioButtonStyle);
        // Attributes are read from the view's own context rather than the parameter, so the theme
        // overlay applied above takes part in resolving them.
        Context context2 = getContext();
        TypedArray obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(context2, attrs, com.google.android.material.R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, com.liilab.hd_wallpapers.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (obtainStyledAttributes.hasValue(com.google.android.material.R.styleable.MaterialRadioButton_buttonTint)) {
            setButtonTintList(MaterialResources.getColorStateList(context2, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        obtainStyledAttributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit buttonTint set in the constructor wins: theme colors are applied only when
        // no tint list is present.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off clears the tint entirely instead of restoring an earlier explicit
        // one.
        setButtonTintList(useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.tintList == null) {
            int activeColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, com.liilab.hd_wallpapers.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.liilab.hd_wallpapers.R.attr.colorSurface);

            int[] colors =
                    new int[stateSets.length];
            // layer blends the second color over colorSurface at the given alpha, so 1 gives the
            // active color as is, while both disabled rows share the same 38% blend.
            colors[0] = MaterialColors.layer(colorSurface, activeColor, 1f);//enabled checked
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);//enabled unchecked
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);//disabled checked
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);//disabled unchecked

            this.tintList = new ColorStateList(stateSets, colors);
        }
        return this.tintList;
    }
}
