/*
 * Declares an Application subclass that adds nothing to its base class.
 */
package com.calbevel.Ducati_Panigale_1299_Wallpapers;

import android.app.Application;

public class MyApplication extends Application {



}
