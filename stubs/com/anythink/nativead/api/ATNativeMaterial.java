/*
 * Stand-in for TopOn's ATNativeMaterial: the placeholder ad's texts and its media view (a solid shape with
 * "Ad"). It has no icon, no main image and no shake view.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.StandInAds;

public class ATNativeMaterial {
    private final Context context;

    ATNativeMaterial(Context context) {
        this.context = context;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return "Placeholder ad";
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return "";
    }

    public String getCallToActionText() {
        return "Open";
    }

    public View getAdMediaView(Object... params) {
        return StandInAds.placeholder(context, null, null);
    }

    public int getMainImageHeight() {
        return 0;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public String getMainImageUrl() {
        return "";
    }

    public View getShakeView(int width, int height, ATShakeViewListener listener) {
        return null;
    }
}
