/*
 * Declares the daily-record operations, which are keyed by a date string. Methods with a
 * Continuation are suspending calls; getAllDailies and getDailiesBetween block the caller and
 * return their lists directly, while the two Flow methods emit updated lists.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.ixdelio.water.reminder.data.model.DailyModel;

import kotlin.Unit;

import java.util.ArrayList;

public interface DailyDao {

    Object insertDaily(DailyModel dailyModel, Continuation<? super Unit> continuation);

    Object insertDailies(ArrayList<DailyModel> dailies, Continuation<? super Unit> continuation);

    Object getDailyByDate(String date, Continuation<? super DailyModel> continuation);

    ArrayList<DailyModel> getAllDailies();

    Flow<ArrayList<DailyModel>> getDailyModels();

    ArrayList<DailyModel> getDailiesBetween(String startDate, String endDate);

    Flow<ArrayList<DailyModel>> observeDailiesBetween(String startDate, String endDate);

}
