/*
 * Stand-in for TopOn's ATNativeImageView: shows an image by URL. The stand-in loads nothing and shows a solid
 * colour in its place.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String url;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        this.url = url;
        setBackgroundColor(Color.rgb(0x9e, 0xc5, 0xe8));
    }
}
