package com.talrevo.base.mode

/**
 * Ad formats; [code] is the format's code.
 */
enum class LuckTypeId(val code: Int) {
    OTHER(0),
    SPLASH(1),
    INSERT(2),
    REWARD(3),
    NATIVE(4),
    VIDEOS(5),
    /**
     * IMG, INTER and VIDEO reuse codes 1, 2 and 3, so a code alone does not tell them apart from
     * SPLASH, INSERT and REWARD.
     */
    IMG(1),
    INTER(2),
    VIDEO(3)
}
