/*
 * Clicks every swatch of SettingsActivity in turn. For each one it checks that Constant holds the
 * clicked colour and the expected style, and that the style's colorPrimary resolves to that same
 * colour. It then checks that MainActivity restarts in the last pick. A second test sends an
 * unmapped colour straight through Methods.setColorTheme to check the fallback style.
 */
package com.calbevel.Ducati_Panigale_1299_Wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The theme colour chooser and the styles that Methods maps its colours to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void pickingAColourGivesItsStyleAndRestartsMainActivityInIt() {
        // Listed in swatch order: clicking swatch i must set styles[i], and the swatch count must
        // match the list's length.
        int[] styles = {R.style.AppTheme_black, R.style.AppTheme_red, R.style.AppTheme_grey, R.style.AppTheme_bluee,
                R.style.AppTheme_lgreen, R.style.AppTheme_yellow, R.style.AppTheme_cyan, R.style.AppTheme_darpink,
                R.style.AppTheme_gray, R.style.AppTheme_pink, R.style.AppTheme_teal, R.style.AppTheme_green,
                R.style.AppTheme_lime, R.style.AppTheme_orange, R.style.AppTheme_dorange, R.style.AppTheme_brown,
                R.style.AppTheme_amber, R.style.AppTheme_violet, R.style.AppTheme_skyblue, R.style.AppTheme_blue};
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The content frame's only child is the column that setContentView installed.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(styles.length, swatches.getChildCount());
        for (int i = 0; i < styles.length; i++) {
            View swatch = swatches.getChildAt(i);
            swatch.performClick();
            int color = ((ColorDrawable) swatch.getBackground()).getColor();
            assertEquals(color, Constant.color);
            assertEquals(styles[i], Constant.theme);
            // A new theme for each swatch, so earlier styles never stack onto this check.
            Resources.Theme theme = settings.getResources().newTheme();
            theme.applyStyle(Constant.theme, true);
            TypedArray primary = theme.obtainStyledAttributes(new int[] {R.attr.colorPrimary});
            assertEquals(color, primary.getColor(0, 0));
            primary.recycle();
        }
        // The last swatch clicked leaves its colour behind.
        assertEquals(0xFF3F51B5, Constant.color);

        // Each click queued a start; this reads the first, and every one targets MainActivity with
        // the same flags.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking ignores any other flags the start may add.
        assertEquals(flags, restart.getFlags() & flags);
        // Built now, MainActivity reads Constant.theme as the last pick left it, so its toolbar
        // shows that colour.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(0xFF3F51B5, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void aColourWithNoCaseGivesAppTheme() {
        // A colour absent from setColorTheme's mapping falls back to the base AppTheme.
        Constant.color = 0xFF123456;
        new Methods().setColorTheme();
        assertEquals(R.style.AppTheme, Constant.theme);
    }
}
