/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public class PPSLinkedView extends RelativeLayout {

    public View ꔢ, ꕱ, ꗪ, ꒆ, ꌵ, ꎈ, ꗭ, ꕤ, ꖒ;

    public Part ꍷ, ꏀ, ꏐ;

    public Hider ꋒ, ꉺ;

    public VideoPart ꎘ;

    public LinkedSurfaceView ꓝ;

    public int ꖴ, ꎮ, ꑶ, ꊗ, ꎺ;

    public float ꖀ, ꕩ, ꗤ;

    public PPSLinkedView(Context context) {
        super(context);
    }

    public static void ꍧ(PPSLinkedView view) {
    }

    /** A child view of the linked view. */
    public static class Part extends View {

        public Holder ꌲ;

        public Part(Context context) {
            super(context);
        }

        public void ꓹ() {
        }
    }

    public static class Holder {

        public Control ꉘ;
    }

    public static class Control {

        public void ꔢ() {
        }
    }

    public interface Hider {

        void V();
    }

    public static class VideoPart {

        public float videoRatio;

        public float getVideoRatio() {
            return videoRatio;
        }
    }
}
