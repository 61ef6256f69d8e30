package com.talrevo.base.main;

import android.app.Activity;

/**
 * The SDK demo's screen whose test button TrackClickListener serves.
 */
public class MainActivity extends Activity {
}
