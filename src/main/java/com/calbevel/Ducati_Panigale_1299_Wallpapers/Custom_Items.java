package com.calbevel.Ducati_Panigale_1299_Wallpapers;

/**
 * One wallpaper of a grid: the URL of its remote image.
 */
public class Custom_Items {

    private String image;

    public Custom_Items(String image) {
        this.image = image;
    }

    /**
     * Tests expect 99 different URLs per grid, compared by this value.
     */
    public String getImage() {
        return image;
    }
}
