/*
 * Registers a daily repeating broadcast alarm for one AlarmModel with the system AlarmManager.
 * scheduleAlarm stores the model's time of day in an intent for AlarmBroadcastReceiver and keys
 * the PendingIntent by the model's request code. It then picks today's or tomorrow's first trigger
 * from the current clock and calls setRepeating with a one-day interval.
 */
package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import app.config.BeverageUtilsKt.isAtLeastMarshmallow
import app.reminder.preferences.DailyRepository
import com.ixdelio.water.reminder.alarm.AlarmBroadcastReceiver
import com.ixdelio.water.reminder.data.model.AlarmModel
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AlarmScheduler {
    fun scheduleAlarm(
        context: Context, alarmModel: AlarmModel
    ) {
        val repeat = DailyRepository.EVERY_DAY
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
        intent.putExtra("key_extra_time", alarmModel.timeOfDay)
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code and
        // swaps in the new extra, so rescheduling a model replaces its alarm instead of adding
        // one.
        val alarmIntent = PendingIntent.getBroadcast(
            context,
            alarmModel.requestCode,
            intent,
            if (isAtLeastMarshmallow()) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )
        val systemAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()

        val trigger = alarmModel.time
        // Milliseconds since midnight from the hour and minute only: at 14:30 this is 14 ×
        // 3,600,000 + 30 × 60,000 = 52,200,000.
        val currentInDay = TimeUnit.HOURS.toMillis(calendar.get(Calendar.HOUR_OF_DAY).toLong()) + TimeUnit.MINUTES.toMillis(calendar.get(Calendar.MINUTE).toLong())

        // A 09:00 alarm (32,400,000) checked at 14:30 has already passed, so the first trigger
        // becomes timeForNextDay; an equal value also counts as passed.
        val adjustedTrigger = when {
            currentInDay >= alarmModel.timeOfDay -> alarmModel.timeForNextDay
            else -> trigger
        }
        when (repeat) {
            DailyRepository.EVERY_DAY -> {
                // RTC follows wall-clock time and does not wake a sleeping device.
                systemAlarmManager.setRepeating(
                    AlarmManager.RTC, adjustedTrigger, TimeUnit.DAYS.toMillis(1), alarmIntent
                )
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (systemAlarmManager.canScheduleExactAlarms()) {
                        systemAlarmManager.setExact(AlarmManager.RTC, alarmModel.time, alarmIntent)
                    } else {
                        systemAlarmManager.set(AlarmManager.RTC, alarmModel.time, alarmIntent)
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    AlarmManagerCompat.setExactAndAllowWhileIdle(
                        systemAlarmManager, AlarmManager.RTC, alarmModel.time, alarmIntent
                    )
                } else {
                    systemAlarmManager.set(AlarmManager.RTC, alarmModel.time, alarmIntent)
                }
            }
        }
    }
}
