package com.talrevo.base.mode

/** Payment channels of an in-app purchase. */
enum class RejlxkcTypeId {
    /**
     * The ordinals are WECHAT 0, ALIPAY 1 and OTHER 2; reordering changes any stored ordinal.
     */
    WECHAT,
    ALIPAY,
    OTHER
}
