package com.talrevo.base.mode

/**
 * Ad formats; [temperature] is the format's code.
 */
enum class LuckTypeId(val temperature: Int) {
    OTHER(0),
    SPLASH(1),
    INSERT(2),
    REWARD(3),
    NATIVE(4),
    VIDEOS(5),
    IMG(1),
    INTER(2),
    VIDEO(3)
}
