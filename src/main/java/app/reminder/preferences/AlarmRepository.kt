/*
 * Wraps the alarm DAO's single and batch writes so that each returns a Result instead of throwing.
 * Every write shares the private result helper. getTimesOfDay reads from the DAO directly, so its
 * failures are thrown to the caller.
 */
package app.reminder.preferences

import app.data.dao.AlarmDao
import com.ixdelio.water.reminder.data.Result
import com.ixdelio.water.reminder.data.model.AlarmModel
import kotlin.coroutines.cancellation.CancellationException

class AlarmRepository(val alarmDao: AlarmDao) {

    suspend fun insert(alarm: AlarmModel) = result {
        alarmDao.insertAlarm(alarm)
    }

    suspend fun update(alarm: AlarmModel) = result {
        alarmDao.updateAlarm(alarm)
    }

    suspend fun delete(alarm: AlarmModel) = result {
        alarmDao.deleteAlarm(alarm)
    }

    suspend fun addAll(alarms: ArrayList<AlarmModel>) = result {
        alarmDao.insertAlarms(alarms)
    }

    suspend fun updateAll(alarms: List<AlarmModel>) = result {
        alarmDao.updateAlarms(alarms)
    }

    suspend fun deleteAll(alarms: List<AlarmModel>) = result {
        alarmDao.deleteAlarms(alarms)
    }

    /**
     * Only the timeOfDay of the DAO's non-user alarms is returned. This read is not wrapped, so
     * any exception reaches the caller.
     */
    suspend fun getTimesOfDay(): ArrayList<Long> =  alarmDao.getNonUserAlarms().map { it.timeOfDay } as ArrayList<Long>

    /**
     * Runs one write; a failure comes back as Result.Error instead of being thrown.
     */
    private inline fun result(write: () -> Unit): Result<Unit> = try {
        write()
        Result.Success(Unit)
    } catch (e: Exception) {
        // CancellationException is also an Exception, so it is rethrown to keep coroutine
        // cancellation working rather than turning it into Result.Error.
        if (e is CancellationException) throw e
        Result.Error(e)
    }
}
