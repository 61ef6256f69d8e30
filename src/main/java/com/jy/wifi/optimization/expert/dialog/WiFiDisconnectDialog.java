/*
 * Confirms an action after Wi-Fi disconnects with a non-cancelable two-button dialog. Both buttons
 * share ButtonClickListener, which sorts clicks by view id. Sure calls the registered
 * OnSelectButtonListener, if there is one, and then dismisses, while cancel only dismisses.
 * setListener and setOnSelectButtonListener set the same field.
 */
package com.jy.wifi.optimization.expert.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jy.wifi.optimization.expert.R;

public final class WiFiDisconnectDialog extends Dialog {

    private OnSelectButtonListener listener;

    public WiFiDisconnectDialog(Context context) {
        super(context, R.style.UpdateDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wifi_disconnect);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        // Gets the window's layout attributes object and sets bottom gravity, full width and
        // wrap-content height on it.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        initView();
    }

    private final void initView() {
        // Each button gets its own listener instance, but routing depends only on the clicked
        // view's id.
        findViewById(R.id.tv_cancel).setOnClickListener(new ButtonClickListener());
        findViewById(R.id.tv_sure).setOnClickListener(new ButtonClickListener());
    }

    public final OnSelectButtonListener getListener() {
        return this.listener;
    }

    public final void setListener(OnSelectButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the same field as setListener, so whichever was called last wins.
     */
    public final void setOnSelectButtonListener(OnSelectButtonListener listeners) {
        this.listener = listeners;
    }

    public final class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dismiss();
                    break;
                case R.id.tv_sure:
                    // With no listener set, sure behaves like cancel and only dismisses.
                    if (WiFiDisconnectDialog.this.getListener() != null) {
                        WiFiDisconnectDialog.this.getListener().sure();
                    }
                    dismiss();
                    break;
                default:
            }

        }
    }

    /**
     * Called on the main thread when sure is clicked, just before the dialog dismisses itself.
     */
    public interface OnSelectButtonListener {
        void sure();
    }
}
