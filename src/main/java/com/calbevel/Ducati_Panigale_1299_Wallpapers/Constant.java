package com.calbevel.Ducati_Panigale_1299_Wallpapers;

/**
 * The chosen theme colour and the style that Methods.setColorTheme maps it to.
 */
public class Constant {

    public static int color;
    /**
     * AppTheme until Methods.setColorTheme runs; an unmapped colour also gives AppTheme.
     */
    public static int theme = R.style.AppTheme;
}
