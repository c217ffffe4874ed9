package app.reminder.preferences

import android.content.Context
import config.formatDate
import config.parseDateToCalendar
import config.preferencesStore
import dao.DailyDao
import com.ixdelio.water.reminder.data.model.DailyModel
import kotlinx.coroutines.flow.first
import java.util.Calendar

class DailyRepository(private val context: Context, private val dailyDao: DailyDao) {


    suspend fun loadMissingDays() {
        val prefStore = context.preferencesStore.data.first().toUserPreferences()
        val currDate = formatDate(Calendar.getInstance().timeInMillis)
        val models = mutableListOf<DailyModel>()
        val all = dailyDao.getAllDays()
        // The first row counts as the latest stored day; if it is today, nothing is written. With
        // no rows, only today is inserted.
        if (all.getOrNull(0)?.date == currDate) return
        models.add(DailyModel(
            currDate, prefStore.dailyTarget, prefStore.weight, emptyList(), 1, 1
        ))

        // Fill every day between the last stored day and today
        all.getOrNull(0)?.date?.let { date ->
            val cal = date.parseDateToCalendar()
            // If the last stored day is the 3rd and today is the 6th, the 4th and 5th are added
            // after today's row.
            while (true) {
                cal.add(Calendar.DAY_OF_YEAR, 1)
                val nextDate = formatDate(cal.timeInMillis)
                if (nextDate == currDate) break
                models.add(DailyModel(
                    nextDate, prefStore.dailyTarget, prefStore.weight, emptyList(), 1, 1
                ))
            }
        }
        if (models.isNotEmpty()) {
            dailyDao.insertDays(models)
        }
    }
}
