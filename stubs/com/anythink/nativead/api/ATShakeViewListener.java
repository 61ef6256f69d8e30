/*
 * Stand-in for TopOn's shake-view listener (the stand-in offers no shake view).
 */
package com.anythink.nativead.api;

public interface ATShakeViewListener {
    void onDismiss();
}
