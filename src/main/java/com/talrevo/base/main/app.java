package com.talrevo.base.main;

import android.app.Application;

/**
 * The SDK demo's application, which RegisterCallback is built with.
 */
public class app extends Application {
}
