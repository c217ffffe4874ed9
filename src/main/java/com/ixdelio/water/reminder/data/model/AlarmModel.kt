/*
 * Stores one reminder alarm as milliseconds after midnight, with weekday numbers and on and
 * user-created flags. Its members turn that offset into a clock label, hour and minute parts, an
 * Int request code, and epoch times for today or tomorrow.
 */
package com.ixdelio.water.reminder.data.model

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

data class AlarmModel (
    var id: Int =0,
    // Milliseconds after midnight
    var timeOfDay:Long=0L,
    var days:MutableList<Int> = mutableListOf(),
    var isOn:Boolean = true,
    var createdByUser:Boolean = false
){


    fun getAlarmTimeString() : String{
        // Reading the offset in UTC keeps it a plain clock time, so 30600000 gives 08:30 whatever
        // the device zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = Date(timeOfDay)
        val hours = calendar.get(Calendar.HOUR_OF_DAY).toString().padStart(2,'0')
        val minutes = calendar.get(Calendar.MINUTE).toString().padStart(2,'0')
        return "$hours:$minutes"
    }

     fun getHours() : Int{
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = Date(timeOfDay)
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun getMinutes() : Int{
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.time = Date(timeOfDay)
        return calendar.get(Calendar.MINUTE)
    }
    /**
     * Offsets under a day (at most 86399999) fit an Int, so alarms at the same time get the same
     * code.
     */
    val requestCode: Int get() {
        return timeOfDay.toInt()
    }

     val time: Long get() {

        // Uses the device zone: local midnight today plus the offset, so 7:15 adds 26100000 ms.
        val calendar = Calendar.getInstance()
         calendar.set(Calendar.HOUR_OF_DAY,0)
         calendar.set(Calendar.MINUTE,0)
         calendar.set(Calendar.SECOND,0)
         calendar.set(Calendar.MILLISECOND,0)
        return (calendar.timeInMillis+timeOfDay)


    }
    val timeForNextDay: Long get() {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis + TimeUnit.HOURS.toMillis(24) + timeOfDay
    }

    /**
     * Example: 8 and 30 give 28800000 + 1800000 = 30600000.
     */
    fun setTime(hours: Int,minutes: Int){

        val timeHours = TimeUnit.HOURS.toMillis(hours.toLong())
        val timeMinutes = TimeUnit.MINUTES.toMillis(minutes.toLong())

        timeOfDay = timeHours + timeMinutes


    }




}
