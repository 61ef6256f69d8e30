/*
 * Mutable holder of three parallel groups, each an Int status, Int award number and Long time.
 */
package com.talrevo.base.data.makemoneybean

data class RedStatus(var red1Status:Int,var red1AwardNumber:Int,var left1Time:Long,var red2Status:Int,var red2AwardNumber:Int,var left2Time:Long,var red3Status:Int,var red3AwardNumber:Int,var left3Time:Long)
