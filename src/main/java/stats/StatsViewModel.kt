/*
 * Exposes the hydration records for one week or one month, chosen by periodType, so a stats chart
 * can draw them. A collector in init watches the user preferences together with a period offset;
 * each change recomputes the window's dates and range label. It then cancels the previous query
 * and starts a new observation whose lists go out through dailiesFlow. Each list also updates
 * firstDayOffset, the position of its first record within the window. The previous and next
 * actions only change the offset, and the collector does the rest.
 */
package stats

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.format.DateUtils
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.dataStore
import app.config.BeverageUtilsKt.formatDate
import app.config.BeverageUtilsKt.formatShortDate
import app.config.BeverageUtilsKt.parseTrailingInt
import app.reminder.preferences.DailyRepository
import app.reminder.preferences.PreferencesRepository
import app.reminder.preferences.toUserPreferences
import com.ixdelio.water.reminder.data.model.DailyModel
import com.ixdelio.water.reminder.data.model.UserPreferences
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class StatsViewModel(
    private val application: Application,
    private val periodType: Int,
    private val dailyRepository: DailyRepository,
    preferencesRepository: PreferencesRepository,
) : ViewModel() {

    /**
     * A read IOException is replaced by empty preferences, so the stream continues and
     * toUserPreferences supplies its values from them; any other error is rethrown and ends the
     * collector in init.
     */
    val preferences: Flow<UserPreferences> = preferencesRepository.context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map {
            it.toUserPreferences()
        }

    /**
     * Period shift from the current week or month: 0 is the current one, -1 the one before, and so
     * on.
     */
    private val _offsetFlow = MutableStateFlow(0)
    val offsetFlow = _offsetFlow

    /**
     * Index of the first returned record within the window, for example 2 when a week starts on
     * the 4th and its first record is on the 6th; 0 when nothing was found.
     */
    var firstDayOffset = 0

    // The collector of the window shown; a new window cancels the old one.
    private var dailiesJob: Job? = null

    private val _rangeLabelFlow = MutableStateFlow("")
    val rangeLabelFlow = _rangeLabelFlow

    // Every load is handed on, even one equal to the last: two months without days differ in length.
    private val _dailiesFlow = MutableSharedFlow<List<DailyModel>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val dailiesFlow = _dailiesFlow


    // -------------- WEEKLY BAR ---------------
    var weekCalendar = Calendar.getInstance()

    // -------------- MONTHLY BAR --------------
    private val monthCalendar = Calendar.getInstance()

    /**
     * Bounds of the monthly window as formatDate strings; setCurrentMonth writes them and the
     * monthly query reads them.
     */
    var startDate = ""
    var endDate = ""
    var daysInMonth = 30

    /**
     * Each event posted here is received by one collector of eventFlow; buffered sends wait until
     * someone collects.
     */
    private val _eventFlow = Channel<UiEvent>(Channel.BUFFERED)
    val eventFlow = _eventFlow.receiveAsFlow()

    sealed class UiEvent {
        data class ShowToast(val message: String?) : UiEvent()
    }

    init {
        viewModelScope.launch {
            // Only the preferences are passed on, but the offset still takes part, so a change to
            // either one rebuilds the window.
            preferences.combine(_offsetFlow) { prefs, _ -> prefs }.collect {

                // This moves to the preferred first weekday within the current calendar week,
                // keeping the current time of day.
                weekCalendar = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_WEEK, it.firstDayOfWeek)
                }

                if (periodType == ChartType.WEEKLY.ordinal) {
                    // A start that falls after now is stepped back one week, so the window always
                    // contains today when the offset is 0.
                    if (weekCalendar.time.time > System.currentTimeMillis()) {
                        weekCalendar.add(Calendar.WEEK_OF_MONTH, -1)
                    }
                    // Previous and next move the window by whole weeks.
                    weekCalendar.add(Calendar.WEEK_OF_MONTH, _offsetFlow.value)

                    // The old observation is cancelled first, so lists for a window that has been
                    // left cannot overwrite the new one.
                    dailiesJob?.cancel()
                    dailiesJob = viewModelScope.launch {
                        // These locals shadow the startDate and endDate fields, which stay on the
                        // monthly values.
                        val startDate = formatDate(weekCalendar.time.time)
                        // Start plus 6 days gives a 7-day window.
                        val endDate = formatDate(weekCalendar.time.time + 6 * DateUtils.DAY_IN_MILLIS)

                        dailyRepository.observeDailiesBetween(startDate, endDate).collect { dailies ->
                            firstDayOffset = if (dailies.isEmpty()) {
                                0
                            } else {
                                // A gap above 27 between the parsed bounds is treated as a month;
                                // a week across a month's end gives a negative gap and falls
                                // through to the day count.
                                if (parseTrailingInt(endDate) - parseTrailingInt(startDate) > 27) {
                                    parseTrailingInt(dailies[0].date) - 1
                                } else
                                    ((SimpleDateFormat("yyyy-MM-dd").parse(dailies[0].date).time - SimpleDateFormat("yyyy-MM-dd").parse(startDate).time) / DateUtils.DAY_IN_MILLIS.toDouble()).roundToInt()
                            }
                            // With replay 1 and DROP_OLDEST, tryEmit never fails, and a new
                            // subscriber gets the latest list at once.
                            _dailiesFlow.tryEmit(dailies)
                        }
                    }

                    // initially weekly bar chart
                    setCurrentWeek()

                } else {
                    // Previous and next move the window by whole months.
                    monthCalendar.timeInMillis = System.currentTimeMillis()
                    monthCalendar.add(Calendar.MONTH, _offsetFlow.value)
                    // initially monthly bar chart
                    setCurrentMonth()

                    dailiesJob?.cancel()
                    dailiesJob = viewModelScope.launch {
                        dailyRepository.observeDailiesBetween(startDate, endDate).collect { dailies ->
                            firstDayOffset = if (dailies.isEmpty()) {
                                0
                            } else {
                                if (parseTrailingInt(endDate) - parseTrailingInt(startDate) > 27) {
                                    parseTrailingInt(dailies[0].date) - 1
                                } else
                                    ((SimpleDateFormat("yyyy-MM-dd").parse(dailies[0].date).time - SimpleDateFormat("yyyy-MM-dd").parse(startDate).time) / DateUtils.DAY_IN_MILLIS.toDouble()).roundToInt()
                            }
                            _dailiesFlow.tryEmit(dailies)
                        }
                    }
                }
            }
        }
    }

    fun onPreviousClick() {
        // No lower bound: the user can step back as far as they like.
        _offsetFlow.value = _offsetFlow.value - 1
    }

    fun onNextClick() {
        // The current period is the last one, so the offset stays at or below 0.
        if (_offsetFlow.value < 0) {
            _offsetFlow.value = _offsetFlow.value + 1
        }
    }

    /**
     * A one-time read instead of an observation. Its result goes to the same dailiesFlow and
     * firstDayOffset, so a later emission from the active window can replace it.
     */
    fun getAllDailiesFromTo(startDate: String, endDate: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val dailies = dailyRepository.dao.getDailiesBetween(startDate, endDate)
            firstDayOffset = if (dailies.isEmpty()) {
                0
            } else {
                if (parseTrailingInt(endDate) - parseTrailingInt(startDate) > 27) {
                    parseTrailingInt(dailies[0].date) - 1
                } else
                    ((SimpleDateFormat("yyyy-MM-dd").parse(dailies[0].date).time - SimpleDateFormat("yyyy-MM-dd").parse(startDate).time) / DateUtils.DAY_IN_MILLIS.toDouble()).roundToInt()
            }
            _dailiesFlow.tryEmit(dailies)
        }
    }

    fun setCurrentMonth() {
        // Steps go from the first day to the last; monthCalendar stays on the last day afterwards.
        // February 2024 gives daysInMonth 29.
        monthCalendar.set(Calendar.DAY_OF_MONTH, monthCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        startDate = formatDate(monthCalendar.time.time)
        val rangeStart = (formatShortDate(monthCalendar.time.time) + " - ")

        daysInMonth = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        monthCalendar.set(Calendar.DAY_OF_MONTH, daysInMonth)
        endDate = formatDate(monthCalendar.time.time)
        _rangeLabelFlow.value = rangeStart + formatShortDate(monthCalendar.time.time)
    }

    fun setCurrentWeek() {
        // The label covers the start day and the six days after it, matching the weekly query's
        // window.
        _rangeLabelFlow.value = formatShortDate(weekCalendar.time.time) + " - " +
            formatShortDate(weekCalendar.time.time + 6 * DateUtils.DAY_IN_MILLIS)

        val packageInfo: PackageInfo
        try {
            val packageManager: PackageManager = application.packageManager
            packageInfo = packageManager.getPackageInfo(application.packageName, 0)
            val firstInstallTime: Long = packageInfo.firstInstallTime

        } catch (e: Exception) {

        }
    }

}
