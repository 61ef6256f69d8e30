package com.talrevo.base.yok;

import com.talrevo.base.mode.YLuckRelevantEntry;

/**
 * Result of loading the switch config.
 */
public interface YSwitchCallBack {
    /**
     * Receives the loaded config; error() carries no details of the failure.
     */
    void success(YLuckRelevantEntry entry);

    void error();
}
