/*
 * Wraps one final String. The constructor is private, so getInstance is the only way to build one,
 * and it returns a new object on every call.
 */
package com.jy.wifi.optimization.expert.bean;

public class MessageWrap {

    public final String message;

    private MessageWrap(String message) {
        this.message = message;
    }

    public static MessageWrap getInstance(String message) {
        return new MessageWrap(message);
    }
}
