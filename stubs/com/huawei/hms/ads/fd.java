/*
 * Stand-in for the Huawei ads SDK type of this name (the SDK is not rebuilt here): only the members the
 * app's Huawei ad code calls; it holds and returns what it is given and does nothing else.
 */
package com.huawei.hms.ads;

/** The SDK's logger; the stand-in drops every line. */
public class fd {

    public static void V(String tag, String msg) {
    }

    public static void V(String tag, String format, Object... args) {
    }

    public static void I(String tag, String msg) {
    }

    public static void I(String tag, String format, Object... args) {
    }

    public static void Code(String tag, String msg) {
    }

    public static void Code(String tag, String format, Object... args) {
    }

    public static void Code(int level, String tag, String msg, Throwable t) {
    }

    public static void Code(int level, Throwable t) {
    }

    public static void Z(String tag, String msg) {
    }
}
