package com.talrevo.base.main;

import com.talrevo.base.ybuts.LogUtils;
import com.talrevo.base.yok.YTrackTagCallBack;

import org.json.JSONObject;

/**
 * The SDK demo's track-tag callback (for its MainActivity's test button): logs the answer.
 */
public class TrackTagLogCallback implements YTrackTagCallBack {
    @Override
    public void success(JSONObject tags) {
        // Concatenation prints the JSONObject through toString, so a null tags shows as "null".
        LogUtils.e("trackTags： " + tags);
    }

    @Override
    public void error(String message) {
        LogUtils.e("trackTags error： " + message);
    }
}
