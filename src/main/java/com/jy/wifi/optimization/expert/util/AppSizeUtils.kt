/*
 * Decides whether one dotted numeric version string is newer than another.
 */
package com.jy.wifi.optimization.expert.util

class AppSizeUtils private constructor() {
    companion object {
        /**
         * Returns true only when subVersion is strictly newer than appSize; either value being
         * null gives false.
         */
        fun isUpdata(appSize: String?, subVersion: String?): Boolean {
            if (appSize == null || subVersion == null) {
                return false
            }

            val s1 = appSize.split("\\.".toRegex())
                .toTypedArray()
            val s2 = subVersion.split("\\.".toRegex())
                .toTypedArray()

            for (i in s2.indices) {
                // 缺少的版本段按 0 处理
                val current = if (i < s1.size) s1[i].toInt() else 0
                if (s2[i].toInt() > current) {
                    return true
                } else if (s2[i].toInt() < current) {
                    return false
                }
            }
            // Equal versions, or extra trailing segments in appSize, give false.
            return false
        }
    }
}
