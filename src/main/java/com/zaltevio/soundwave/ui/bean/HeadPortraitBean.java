package com.zaltevio.soundwave.ui.bean;

import android.graphics.Bitmap;

/**
 * A car of the car list: its image and its title.
 */
public class HeadPortraitBean {

    private final Bitmap bitmap;
    private final String title;

    public HeadPortraitBean(Bitmap bitmap, String title) {
        this.bitmap = bitmap;
        this.title = title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getTitle() {
        return title;
    }
}
