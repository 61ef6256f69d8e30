package com.talrevo.base.main;

import com.talrevo.base.ybuts.LogUtils;
import com.talrevo.base.yok.YTrackTagCallBack;

import org.json.JSONObject;

/**
 * The SDK demo's track-tag callback (its MainActivity's first anonymous class): logs the answer.
 */
public class MainActivity$1 implements YTrackTagCallBack {
    @Override
    public void success(JSONObject tags) {
        LogUtils.e("trackTags： " + tags);
    }

    @Override
    public void error(String message) {
        LogUtils.e("trackTags error： " + message);
    }
}
