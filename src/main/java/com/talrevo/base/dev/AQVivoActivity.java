package com.talrevo.base.dev;

import com.talrevo.base.ydeve.BQActivity;

/**
 * The SDK's vivo pop-up screen that VivoCloseClickListener closes.
 */
public class AQVivoActivity extends BQActivity {
}
