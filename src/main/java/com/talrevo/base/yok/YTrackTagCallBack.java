package com.talrevo.base.yok;

import org.json.JSONObject;

/**
 * Gets the tags as one JSON object, or an error message.
 */
public interface YTrackTagCallBack {
    void success(JSONObject tags);

    void error(String message);
}
