/*
 * Maps the value in Constant.color to a theme style id and stores it in Constant.theme. The method
 * only writes shared static state. MainActivity2.onCreate reads Constant.theme through setTheme,
 * so this must run before that onCreate for the choice to apply there.
 */
package com.calbevel.Ducati_Panigale_1299_Wallpapers;

import android.graphics.Color;

/**
 * Holds no state; an instance is needed only because setColorTheme is not static.
 */
class Methods {


    /**
     * Set app theme according to Color Constant
     */

    public void setColorTheme(){
        // An int switch with twenty exact case labels: a value that differs from a label in any
        // bit falls through to the default branch.
        switch (Constant.color) {
            case Color.BLACK:
                Constant.theme = R.style.AppTheme_black;
                break;
            case -769226:
                Constant.theme = R.style.AppTheme_red;
                break;
            case -6381922:
                Constant.theme = R.style.AppTheme_grey;
                break;
            case -14575885:
                Constant.theme = R.style.AppTheme_bluee;
                break;
            case -7617718:
                Constant.theme = R.style.AppTheme_lgreen;
                break;
            case -5317:
                Constant.theme = R.style.AppTheme_yellow;
                break;
            case -16728876:
                Constant.theme = R.style.AppTheme_cyan;
                break;
            case -6543440:
                Constant.theme = R.style.AppTheme_darpink;
                break;
            case -10453621:
                Constant.theme = R.style.AppTheme_gray;
                break;
            case -1499549:
                Constant.theme = R.style.AppTheme_pink;
                break;
            case -16738680:
                Constant.theme = R.style.AppTheme_teal;
                break;
            case -11751600:
                Constant.theme = R.style.AppTheme_green;
                break;
            case -3285959:
                Constant.theme = R.style.AppTheme_lime;
                break;
            case -26624:
                Constant.theme = R.style.AppTheme_orange;
                break;
            case -43230:
                Constant.theme = R.style.AppTheme_dorange;
                break;
            case -8825528:
                Constant.theme = R.style.AppTheme_brown;
                break;
            case -16121:
                Constant.theme = R.style.AppTheme_amber;
                break;
            case -10011977:
                Constant.theme = R.style.AppTheme_violet;
                break;
            case -16537100:
                Constant.theme = R.style.AppTheme_skyblue;
                break;
            case -12627531:
                Constant.theme = R.style.AppTheme_blue;
                break;
            // Any value not listed selects the base AppTheme, so Constant.theme is assigned on
            // every call.
            default:
                Constant.theme = R.style.AppTheme;
        }

    }

}
