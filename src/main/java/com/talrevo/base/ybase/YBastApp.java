package com.talrevo.base.ybase;

import android.app.Application;

/**
 * The maker SDK's hold on the application.
 */
public class YBastApp {
    public static Application yApp;
}
