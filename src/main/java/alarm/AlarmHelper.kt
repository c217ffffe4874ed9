/*
 * Keeps AlarmManager broadcasts for the reminder alarms in step with the alarm rows in
 * AlarmRepository, and posts the reminder notification. Context and AlarmRepository are fetched
 * lazily from Koin, from the component's own scope when it has one. A scheduled alarm is found
 * again by rebuilding the broadcast PendingIntent for AlarmBroadcastReceiver with that alarm's
 * request code, and then cancelling it. Automatic alarms are built from the awake window and
 * stored in one call. Manual changes only touch AlarmManager when no stored time matches. A
 * Result.Error from the repository is rethrown as its exception.
 */
package alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.ixdelio.water.reminder.R
import com.ixdelio.water.reminder.alarm.AlarmBroadcastReceiver
import com.ixdelio.water.reminder.data.model.AlarmModel
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import app.config.BeverageUtilsKt.isAtLeastMarshmallow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reminder.preferences.AlarmRepository
import app.reminder.preferences.PreferencesRepository
import com.ixdelio.water.reminder.data.Result
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AlarmHelper : KoinComponent {
    /**
     * Resolved once, on first use. A KoinScopeComponent would take the Context from its own scope;
     * otherwise the global Koin container supplies it.
     */
    private val contextLazy = lazy<Context>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) component.scope.get(Context::class, null) else component.getKoin().get(Context::class, null)
    }

    private val repositoryLazy = lazy<PreferencesRepository>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) component.scope.get(PreferencesRepository::class, null) else component.getKoin().get(PreferencesRepository::class, null)
    }

    private val alarmRepositoryLazy = lazy<AlarmRepository>(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        if (component is KoinScopeComponent) component.scope.get(AlarmRepository::class, null) else component.getKoin().get(AlarmRepository::class, null)
    }

    /**
     * Backed by contextLazy, so Koin is only asked for the Context when this property is first
     * read.
     */
    val context: Context by contextLazy

    val alarmRepository: AlarmRepository by alarmRepositoryLazy

    /**
     * Cancels each automatic alarm in AlarmManager before removing the rows, so no broadcast
     * remains for a row that no longer exists. A Result.Error from the delete is rethrown.
     */
    suspend fun deleteAllAlarms() {
        // Only the automatic alarms: the user's own reminders are kept.
        val alarms = alarmRepository.alarmDao.getNonUserAlarms()
        // Returning here skips both the AlarmManager work and the repository delete.
        if (alarms.isEmpty()) {
            // no alarms to cancel.
            return
        }

        val size = alarms.size
        // Each request code identifies one broadcast PendingIntent, so the codes are all that is
        // needed to cancel.
        val ids = kotlin.IntArray(size) {
            idx ->
            alarms[idx].requestCode
        }

        // cancel every alarm that is still scheduled.
        for (i in ids.indices) {
            val id = ids[i]
            val intent = Intent(context, AlarmBroadcastReceiver::class.java)
            val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // A PendingIntent with the same request code and an equal Intent matches an earlier
            // one, which is what lets cancel find it. FLAG_IMMUTABLE is added only where
            // isAtLeastMarshmallow holds.
            val pi = PendingIntent.getBroadcast(context, id, intent, if (isAtLeastMarshmallow()) (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) else PendingIntent.FLAG_UPDATE_CURRENT)

            mgr.cancel(pi)
        }

        val result = alarmRepository.deleteAll(alarms)
        if (result is Result.Error) {
            throw result.exceptionOrNull()!!
        }
    }

    /**
     * Cancels the broadcasts of the user's reminders but, unlike deleteAllAlarms, leaves their
     * rows in the repository.
     */
    suspend fun cancelAlarmIntents() {
        for (alarm in alarmRepository.alarmDao.getUserAlarms()) {
            // cancel alarms.

            val code = alarm.requestCode
            val intent = Intent(context, AlarmBroadcastReceiver::class.java)
            val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pi = PendingIntent.getBroadcast(context, code, intent, if (isAtLeastMarshmallow()) (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) else PendingIntent.FLAG_UPDATE_CURRENT)

            mgr.cancel(pi)
        }
    }

    suspend fun createDefaultAlarms(): ArrayList<AlarmModel> {
        // split the awake time into steps of the alarm interval, starting at the wake up time.
        val awakeMinutes = app.reminder.preferences.Alarm().getAwakeTimeInMinutes()
        val alarmInterval = app.reminder.preferences.Alarm().getAlarmInterval()
        // Integer division drops the remainder: 960 awake minutes at a 120 minute interval give 8,
        // and 1000 minutes also give 8.
        val intervalCount = awakeMinutes / alarmInterval

        val alarms = ArrayList<AlarmModel>()

        val wake = app.reminder.preferences.Alarm().getWakeUpTimeInMillis()

        // The range is inclusive, so intervalCount + 1 alarms are made. With 8 they fall at wake,
        // wake + 2 h and so on up to wake + 16 h.
        for (step in 0..intervalCount) {
            // The offset grows by one interval per step. For example, step 3 at 120 minutes adds 3
            // * 7,200,000 = 21,600,000 ms.
            val milis = TimeUnit.MINUTES.toMillis(alarmInterval.toLong()) * step
            val timeOfDay = wake + milis

            // create a standard alarm
            val alarm = AlarmModel(timeOfDay = timeOfDay, days = arrayListOf(Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY), createdByUser = false)

            alarms.add(alarm)
        }

        // All rows are saved in one call. On Result.Error its exception is thrown, and the list is
        // not returned.
        val result = alarmRepository.addAll(alarms)
        if (result is Result.Error) {
            throw result.exceptionOrNull()!!
        }

        return alarms
    }

    /**
     * A switched-off alarm is never due. An automatic alarm is due only when its timeOfDay equals
     * currentAlarmTime exactly. A user alarm is due whenever today's day of week is in its days
     * list, whatever currentAlarmTime is.
     */
    fun isAlarmDueAt(currentAlarmTime: Long, alarm: AlarmModel): Boolean {
        if (alarm.isOn) {
            if (!alarm.createdByUser) {
                return alarm.timeOfDay == currentAlarmTime
            }

            val calendar = Calendar.getInstance()
            // DAY_OF_WEEK yields the same Calendar constants that are stored in days, such as
            // Calendar.MONDAY.
            val day = calendar.get(Calendar.DAY_OF_WEEK)
            if (!alarm.days.contains(day)) {
                return false
            }

            return true
        }
        return false
    }

    // shows the reminder notification.
    suspend fun showNotification() {
        val withSound = app.reminder.preferences.Alarm().isAlarmSoundEnabled()
        val withVibrate = app.reminder.preferences.Alarm().isAlarmVibrationEnabled()

        // Each pair of sound and vibration settings maps to one of four channels; every branch
        // overwrites this starting value.
        var channelId = "channel_id_sound_vibration"
        if (withSound && withVibrate) {
            channelId = "channel_id_sound_vibration"
        } else if (withSound && !withVibrate) {
            channelId = "channel_id_sound"
        } else if (!withSound && withVibrate) {
            channelId = "channel_id_vibration"
        } else {
            channelId = "channel_id_silent"
        }

        val nb = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ph_ic_notification)
            val title = context.getString(R.string.ph_notif_subtitle)
            setContentTitle(title)
            val content = context.getString(R.string.ph_survey_notification_title)
            setContentText(content)
            setBadgeIconType(NotificationCompat.BADGE_ICON_NONE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(context)

            // create the notification channels when their group doesn't exist yet
            val groupName = "1"
            // If group "1" is missing, the channels are created before notify needs the channel.
            if (notificationManager.getNotificationChannelGroup(groupName) == null) {
                createNotificationChannels(context)
            }
        }
        // The builder settings repeat the choice the channel already encodes: silent, all
        // defaults, vibration without sound, or sound without vibration.
        if (!withSound && !withVibrate) {
            nb.setSilent(true)
        } else if (withSound && withVibrate) {
            nb.setDefaults(Notification.DEFAULT_ALL)
        } else if (!withSound) {
            // vibrate
            nb.setDefaults(Notification.DEFAULT_VIBRATE)
            nb.setSound(null)
        } else if (!withVibrate) {
            // sound
            nb.setDefaults(Notification.DEFAULT_SOUND)
            // A single 0 ms entry gives a pattern with no vibration, while DEFAULT_SOUND still
            // plays.
            val vibrationPattern = LongArray(1)
            vibrationPattern[0] = 0
            nb.setVibrate(vibrationPattern)
        }
        nb.setAutoCancel(true)
        val intent = Intent(context, PHSplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification reuses one PendingIntent
        // that opens PHSplashActivity.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        nb.setContentIntent(pendingIntent)

        val notification = nb.build()
        val notificationManager = NotificationManagerCompat.from(context)
        // The fixed id 1 with a null tag makes each new reminder replace the previous one rather
        // than stack.
        notificationManager.notify(null, 1, notification)
    }

    /**
     * True when the repository's list of times of day holds this exact millisecond value.
     */
    suspend fun isAutoReminderWithTheSameTimeExist(timeOfDay: Long): Boolean {
        return alarmRepository.getTimesOfDay().contains(timeOfDay)
    }

    /**
     * The old broadcast is cancelled only when no stored time equals the old time. The new time is
     * scheduled in every case.
     */
    suspend fun manualAlarmTimeChanged(oldTimeOfDay: Long, alarm: AlarmModel) {
        // cancel existing manual alarm with the same timeOfDayMillis
        val isExist = isAutoReminderWithTheSameTimeExist(oldTimeOfDay)
        if (!isExist) {

            // toInt() keeps only the low 32 bits of the old time of day, and those bits are the
            // request code that gets cancelled.
            val code = oldTimeOfDay.toInt()
            val intent = Intent(context, AlarmBroadcastReceiver::class.java)
            val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pi = PendingIntent.getBroadcast(context, code, intent, if (isAtLeastMarshmallow()) (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) else PendingIntent.FLAG_UPDATE_CURRENT)
            mgr.cancel(pi)
        }

        // create new manual alarm
        AlarmScheduler().scheduleAlarm(context, alarm)
    }

    /**
     * Nothing is scheduled when getTimesOfDay already holds this reminder's time.
     */
    suspend fun manualReminderCreated(alarm: AlarmModel) {

        val isExist = isAutoReminderWithTheSameTimeExist(alarm.timeOfDay)
        if (!isExist) {
            AlarmScheduler().scheduleAlarm(context, alarm)
        }
    }

    suspend fun manualReminderDeleted(alarm: AlarmModel) {

        // is an automated reminder with that time exist?
        val isExist = isAutoReminderWithTheSameTimeExist(alarm.timeOfDay)
        if (!isExist) {
            // cancel the alarm of the deleted reminder
            val code = alarm.requestCode
            val intent = Intent(context, AlarmBroadcastReceiver::class.java)
            val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val pi = PendingIntent.getBroadcast(context, code, intent, if (isAtLeastMarshmallow()) (PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE) else PendingIntent.FLAG_UPDATE_CURRENT)
            mgr.cancel(pi)
        }
    }

    // rebuilds the default reminders in the background
    fun resetAlarms() {
        // Each call starts a new coroutine in an unbound scope on the IO dispatcher, so the caller
        // returns at once and nothing holds a handle to cancel the work. The toast switches to
        // Main because Toast needs a Looper thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The old automatic alarms are cancelled and removed before the defaults are added,
                // then the defaults and the user's reminders are set in AlarmManager.
                scheduleAutoReminders()
            } catch (ex: Exception) {
                Timber.e(ex)
                withContext(Dispatchers.Main) { Toast.makeText(context, ex.message, Toast.LENGTH_LONG).show() }
            }
        }
    }
}
