package com.calbevel.Ducati_Panigale_1299_Wallpapers;

/**
 * A wallpaper screen that the drawer opens: MainActivity2's grid, drawer and menu.
 */
public class List_Main extends MainActivity2 {
}
