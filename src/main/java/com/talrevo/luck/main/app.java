package com.talrevo.luck.main;

import android.app.Application;

/**
 * The ad module demo's application, which StartupLogCallback is built with.
 */
public class app extends Application {
}
