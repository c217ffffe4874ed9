/*
 * Registers four reminder channels in one group, one per combination of sound and vibration.
 * Calling it again does not change existing channels' sound or vibration, because the system keeps
 * the settings of a channel that already exists.
 */
@file:JvmName("NotificationChannels")

package alarm

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.ixdelio.water.reminder.R

/**
 * Creates the reminder channel group "1" and one channel for each sound mode. Java calls it as
 * NotificationChannels.create(context).
 */
@JvmName("create")
fun createNotificationChannels(context: Context) {
    // Channels exist only from API 26, so older versions return without touching the notification
    // manager.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = context.getSystemService(NotificationManager::class.java)
    manager.createNotificationChannelGroup(NotificationChannelGroup("1", context.getString(R.string.reminders_channel_group)))

    fun channel(id: String, name: Int, sound: Boolean, vibrate: Boolean) {
        // Sound or vibration makes a channel high importance; only the silent channel is low.
        val importance = if (sound || vibrate) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(id, context.getString(name), importance)
        channel.group = "1"
        // Without this call the channel would keep the default notification sound.
        if (!sound) channel.setSound(null, null)
        channel.enableVibration(vibrate)
        manager.createNotificationChannel(channel)
    }
    channel("channel_id_sound_vibration", R.string.reminders_mode_sound_vibration, sound = true, vibrate = true)
    channel("channel_id_sound", R.string.reminders_mode_sound, sound = true, vibrate = false)
    channel("channel_id_vibration", R.string.reminders_mode_vibration, sound = false, vibrate = true)
    channel("channel_id_silent", R.string.reminders_mode_silent, sound = false, vibrate = false)
}
