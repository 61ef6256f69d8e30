/*
 * Base activity that, only on Android 8.0 (API 26) and only when the window theme is translucent
 * or floating, resets the activity's requested screen orientation to unspecified before the base
 * class's onCreate runs. Both helpers reach hidden platform members by reflection. Each catches
 * every exception, prints it and returns false, so a failed lookup leaves onCreate to go on as
 * normal.
 */
package com.talrevo.base.ydeve

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BQActivity : AppCompatActivity() {

    /**
     * Writes into the private mActivityInfo field of the base Activity. Returns true once the
     * orientation is set, and false if the field is missing or holds another type.
     */
    private fun fixOrientation(): Boolean {
        return try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field[this] as ActivityInfo
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Reads the internal Window styleable array and resolves it against this activity's theme. It
     * then passes the attributes to the hidden static ActivityInfo check, recycling the TypedArray
     * once the check returns.
     */
    private fun isTranslucentOrFloating(): Boolean {
        var result: Boolean
        try {
            val styleableRClass = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableRClass.getField("Window")
            val windowStyleable = windowField[null]
            val ta = obtainStyledAttributes(windowStyleable as IntArray)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            result = m.invoke(null, ta) as Boolean
            ta.recycle()
            try {
                m.isAccessible = false
            } catch (ignore: Exception) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
            result = false
        }
        return result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The check has to run before super.onCreate, since the orientation must already be
        // cleared when the base class handles it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation()
        }
        super.onCreate(savedInstanceState)
    }

}
