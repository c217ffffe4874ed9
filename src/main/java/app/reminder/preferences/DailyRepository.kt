/*
 * Keeps daily records up to date. Each new record takes the current daily target and weight from
 * the preferences store, with medium training, normal weather and an empty list. loadMissingDays
 * reads the preferences once, then the stored dailies, then inserts all missing days in one batch.
 */
package app.reminder.preferences

import android.content.Context
import app.config.BeverageUtilsKt.formatDate
import app.config.BeverageUtilsKt.parseDateToCalendar
import app.config.dataStore as preferencesStore
import app.data.dao.DailyDao
import com.ixdelio.water.reminder.data.model.DailyModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.Calendar

class DailyRepository(private val context: Context, val dao: DailyDao) {


    suspend fun loadMissingDays() {
        val userPreferences = context.preferencesStore.data.first().toUserPreferences()
        val currDate = formatDate(Calendar.getInstance().timeInMillis)
        val models = arrayListOf<DailyModel>()
        val all = dao.getAllDailies()
        // The first element counts as the latest stored day. If it already has today's date,
        // nothing is written.
        if (all.getOrNull(0)?.date == currDate) return
        // Today's record is queued first, so an empty table gets just one row for today.
        models.add(DailyModel(
            currDate, userPreferences.dailyTarget, userPreferences.weight, emptyList(), DailyModel.TRAINING_STATE_MEDIUM, DailyModel.WEATHER_STATE_NORMAL
        ))

        // Fill every day between the last stored day and today
        all.getOrNull(0)?.date?.let { date ->
            val cal = parseDateToCalendar(date)
            // For example, if the last stored day is two days ago, this loop adds yesterday, then
            // reaches today and stops. Today is not added twice.
            while (true) {
                cal.add(Calendar.DAY_OF_YEAR, 1)
                val nextDate = formatDate(cal.timeInMillis)
                if (nextDate >= currDate) break
                models.add(DailyModel(
                    nextDate, userPreferences.dailyTarget, userPreferences.weight, emptyList(), DailyModel.TRAINING_STATE_MEDIUM, DailyModel.WEATHER_STATE_NORMAL
                ))
            }
        }
        if (models.isNotEmpty()) {
            dao.insertDailies(models)
        }
    }

    suspend fun update(daily: DailyModel) {
        // This write goes through the DAO's insertDaily call, not an update call.
        dao.insertDaily(daily)
    }

    fun observeDailiesBetween(start: String, end: String): Flow<List<DailyModel>> = dao.observeDailiesBetween(start, end)

    companion object {
        // The repeat mode AlarmScheduler uses for reminders: once a day.
        const val EVERY_DAY = 0
    }
}
