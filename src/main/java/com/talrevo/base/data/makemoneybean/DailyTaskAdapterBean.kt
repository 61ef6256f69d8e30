/*
 * Groups a drawable, title, task type, FixedContent value and reward type; all but the drawable
 * can be reassigned.
 */
package com.talrevo.base.data.makemoneybean

import android.graphics.drawable.Drawable

data class DailyTaskAdapterBean(
    val drawable: Drawable,
    var title: String,
    var taskType: Int,
    var isShowFixed: FixedContent,
    var rewardType: String,
)
