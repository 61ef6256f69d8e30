package com.common.utils.helpers;

/**
 * A short status text for the user; duration as for a toast (0 = short).
 */
public class StatusMessage {
    public final String text;
    /**
     * Both fields are final, so a posted message cannot change before it is shown.
     */
    public final int duration;

    public StatusMessage(String text, int duration) {
        this.text = text;
        this.duration = duration;
    }
}
