package com.common.utils.helpers;

import android.os.Handler;
import android.os.Looper;

import common.utils.ToastUtil;

/**
 * Shows status messages to the user as toasts, from any thread.
 */
public final class MessageBus {
    private MessageBus() {
    }

    public static void post(final StatusMessage message) {
        // Runs on the main looper so a toast can be shown from any thread. The toast appears on a
        // later pass even when this is called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show(message.text, message.duration);
            }
        });
    }
}
