/*
 * Declares the alarm table's data operations. Methods taking a Continuation are the JVM form of
 * suspending calls, and each returns its result, or a suspension marker, through that
 * continuation. observeAll returns a Flow that emits the full list, while getAlarmsByTimeOfDay
 * blocks the calling thread and returns its list directly.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.ixdelio.water.reminder.data.model.AlarmModel;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public interface AlarmDao {

    Object insertAlarm(AlarmModel alarm, Continuation<? super Unit> continuation);

    Object insertAlarms(ArrayList alarms, Continuation continuation);

    Object updateAlarm(AlarmModel alarm, Continuation<? super Unit> continuation);

    Object updateAlarms(List<AlarmModel> list, Continuation<? super Unit> continuation);

    Object deleteAlarm(AlarmModel model, Continuation<? super Unit> continuation);

    Object deleteAlarms(List<AlarmModel> list, Continuation<? super Unit> continuation);

    Flow<List<AlarmModel>> observeAll();

    Object getNonUserAlarms(Continuation<? super List<AlarmModel>> continuation);

    Object getUserAlarms(Continuation<? super List<AlarmModel>> continuation);

    ArrayList<AlarmModel> getAlarmsByTimeOfDay(long timeOfDay);

    Object deleteNonUserAlarms(Continuation<? super Unit> continuation);

}
