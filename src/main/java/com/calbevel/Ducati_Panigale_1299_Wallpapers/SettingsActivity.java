/*
 * Builds a vertical column of plain coloured views from the theme_colors resource array. A tap
 * stores that colour in Constant.color, lets Methods.setColorTheme turn it into Constant.theme,
 * and relaunches MainActivity in a fresh task.
 */
package com.calbevel.Ducati_Panigale_1299_Wallpapers;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The theme colour chooser: one swatch per colour that Methods.setColorTheme maps. Picking one
 * applies its theme and starts MainActivity afresh, so the new colour shows at once.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the style that the latest pick left in Constant.theme, applied before any view is
        // made.
        setTheme(Constant.theme);
        LinearLayout swatches = new LinearLayout(this);
        swatches.setOrientation(LinearLayout.VERTICAL);
        TypedArray colors = getResources().obtainTypedArray(R.array.theme_colors);
        for (int i = 0; i < colors.length(); i++) {
            // Final so the click listener captures this entry's own colour; an undefined entry
            // reads as 0.
            final int color = colors.getColor(i, 0);
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Must be set first, since setColorTheme reads Constant.color.
                    Constant.color = color;
                    new Methods().setColorTheme();
                    Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
                    // Clearing the task drops every screen already built in the old theme.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });
            // Height 0 with weight 1 gives every swatch an equal share of the column's height.
            swatches.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        colors.recycle();
        setContentView(swatches);
    }
}
