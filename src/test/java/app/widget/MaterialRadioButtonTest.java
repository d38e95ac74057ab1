/*
 * Checks the tint MaterialRadioButton takes when useMaterialThemeColors is true. With no tint in
 * XML, each of the four state sets in stateSets must map to a colour from the theme; a buttonTint
 * given in XML must be kept. attachedTint builds every button in a Material Components light theme
 * and attaches it to an activity before reading the tint.
 */
package app.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ContextThemeWrapper;

import com.liilab.hd_wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    private ColorStateList attachedTint(Robolectric.AttributeSetBuilder attrs) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MaterialRadioButton button = new MaterialRadioButton(
                new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light),
                attrs.addAttribute(R.attr.useMaterialThemeColors, "true").build());
        // The tint is read only after setContentView attaches the button, so any tint applied on
        // attach is included.
        activity.setContentView(button);
        return button.getButtonTintList();
    }

    @Test
    public void takesTheThemesColorsForItsFourStates() {
        ColorStateList tint = attachedTint(Robolectric.buildAttributeSet());
        // colorSecondary, then colorOnSurface (black) over colorSurface (white) at 54% and 38%.
        int[] expected = {0xFF03DAC6, 0xFF757575, 0xFF9E9E9E, 0xFF9E9E9E};
        for (int i = 0; i < 4; i++) {
            // A default of 0 is returned when no state matches, so a missing state fails the check
            // instead of passing by fallback.
            assertEquals(expected[i], tint.getColorForState(MaterialRadioButton.stateSets[i], 0));
        }
    }

    @Test
    public void keepsATintGivenInXml() {
        ColorStateList tint = attachedTint(Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#FF0000"));
        // A tint given as one colour has that colour as its default, so it must stay red and not
        // be replaced by the theme's colours.
        assertEquals(0xFFFF0000, tint.getDefaultColor());
    }
}
