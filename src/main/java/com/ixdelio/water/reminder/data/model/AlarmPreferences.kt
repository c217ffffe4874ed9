/*
 * Holds wake-up and bedtime clock values, reminder interval and mode, and formats or measures the
 * awake span.
 */
package com.ixdelio.water.reminder.data.model


data class AlarmPreferences(
    val wakeUpHour: Int=0,
    val wakeUpMinute: Int=0,
    val bedtimeHour: Int=0,
    val bedtimeMinute: Int=0,
    val alarmInterval : Int =90,
    val reminderMode : AlarmMode = AlarmMode.SOUND_AND_VIBRATION,
    val autoRemindersEnabled: Boolean = true
){
    /**
     * Example: wake 7:30, bed 22:15 gives (22 - 7) * 60 - 30 + 15 = 885 minutes.
     */
    fun awakeTimeInMinutes() : Int{
        return (bedtimeHour- wakeUpHour) * 60 - wakeUpMinute + bedtimeMinute
    }

    fun bedtimeToString() : String {
        return "${bedtimeHour.toString().padStart(2,'0')}:${bedtimeMinute.toString().padStart(2,'0')}"
    }

    fun wakeUpTimeToString() : String {
        return "${wakeUpHour.toString().padStart(2,'0')}:${wakeUpMinute.toString().padStart(2,'0')}"
    }
}
