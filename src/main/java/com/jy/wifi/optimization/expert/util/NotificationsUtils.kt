package com.jy.wifi.optimization.expert.util

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

/**
 * Whether the app's notifications, and one of its channels, are switched on.
 */
object NotificationsUtils {

    /**
     * This is the app-wide switch; a single channel can still be blocked while this is true.
     */
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** True when the channel exists and is not blocked; before API 26 there are no channels. */
    fun checkNotificationsChannelEnabled(context: Context, channelId: String): Boolean {
        // Below API 26 this answers false even when notifications are on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = manager.getNotificationChannel(channelId) ?: return false
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }
}
