package com.talrevo.luck.main;

import android.app.Activity;

/**
 * The ad module demo's screen whose button InsertAdClickListener serves.
 */
public class MainActivity extends Activity {
}
