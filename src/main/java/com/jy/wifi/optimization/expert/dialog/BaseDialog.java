package com.jy.wifi.optimization.expert.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's pop-ups: a title-less dialog on a transparent window, setWidthScale() of the
 * screen wide, showing getContentViewId(); init() binds its views. The enter and exit animations
 * are declared by each pop-up (Object, since one returns Void and another AnimatorSet).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract int getContentViewId();

    public abstract void init();

    public abstract float setWidthScale();

    public abstract Object setEnterAnim();

    public abstract Object setExitAnim();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView; requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentViewId());
        Window window = getWindow();
        // The transparent background removes the default dialog frame, so only the layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Example: a 1080 px wide screen with a scale of 0.8 gives 864 px. The cast drops any
        // fraction.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * setWidthScale());
        window.setAttributes(params);
        // Runs after setContentView, so init can find the layout's views.
        init();
    }
}
