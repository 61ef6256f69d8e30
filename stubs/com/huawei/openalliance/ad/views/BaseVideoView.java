/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.widget.RelativeLayout;

public class BaseVideoView extends RelativeLayout {

    public SizeListener ꔲ;

    public int ꍿ, ꗰ;

    public State state = new State();

    public BaseVideoView(Context context) {
        super(context);
    }

    public State getCurrentState() {
        return state;
    }

    /** Playback state of the video view. */
    public static class State {

        public boolean playing;

        public boolean ꓹ() {
            return playing;
        }
    }

    public interface SizeListener {

        void ꉘ(int width, int height);
    }
}
