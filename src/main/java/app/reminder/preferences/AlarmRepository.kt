package app.reminder.preferences

import app.data.dao.AlarmDao
import com.ixdelio.water.reminder.data.model.AlarmModel

/**
 * Pass-through to AlarmDao; no checks or extra logic here.
 */
class AlarmRepository(private val alarmDao: AlarmDao) {

    suspend fun insert(alarm: AlarmModel) {
        alarmDao.insertAlarm(alarm)
    }

    suspend fun update(alarm: AlarmModel) {
        alarmDao.updateAlarm(alarm)
    }

    suspend fun delete(alarm: AlarmModel) {
        alarmDao.deleteAlarm(alarm)
    }

    suspend fun insertAll(alarms: ArrayList<AlarmModel>) {
        alarmDao.insertAlarms(alarms)
    }

    suspend fun updateAll(alarms: List<AlarmModel>) {
        alarmDao.updateAlarms(alarms)
    }

    suspend fun deleteAll(alarms: List<AlarmModel>) {
        alarmDao.deleteAlarms(alarms)
    }

    /**
     * Returns the times of day only for alarms from getNonUserAlarms; the mapped list is cast, not
     * copied, to ArrayList.
     */
    suspend fun getTimesOfDay(): ArrayList<Long> =  alarmDao.getNonUserAlarms().map { it.timeOfDay } as ArrayList<Long>
}
