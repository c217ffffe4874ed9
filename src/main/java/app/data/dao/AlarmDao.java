package app.data.dao;

import K7.z_2;

import com.ixdelio.water.reminder.data.model.AlarmModel;

import i7.u_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Methods that take a continuation deliver their result through it. getAlarmsByTimeOfDay returns
 * its rows directly to the caller instead.
 */
public interface AlarmDao {

    Object insertAlarm(AlarmModel alarm, m7.d_2<? super u_2> continuation);

    Object insertAlarms(ArrayList alarms, m7.d_2 continuation);

    Object updateAlarm(AlarmModel alarm, m7.d_2<? super u_2> continuation);

    Object updateAlarms(List<AlarmModel> list, m7.d_2<? super u_2> continuation);

    Object deleteAlarm(AlarmModel model, m7.d_2<? super u_2> continuation);

    Object deleteAlarms(List<AlarmModel> list, m7.d_2<? super u_2> continuation);

    z_2 observeAllAlarms();

    Object getNonUserAlarms(m7.d_2<? super List<AlarmModel>> continuation);

    Object getUserAlarms(m7.d_2<? super List<AlarmModel>> continuation);

    ArrayList getAlarmsByTimeOfDay(long timeOfDay);

}
