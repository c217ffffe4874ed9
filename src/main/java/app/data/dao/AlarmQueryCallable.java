package app.data.dao;

import android.database.Cursor;

import com.ixdelio.water.reminder.data.model.AlarmModel;
import com.ixdelio.water.reminder.data.room.Converters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import w0.q_2;

/**
 * Reads every AlarmModel row into a list. observeAllAlarms gives it one statement that it reads on
 * each call.
 */
public final class AlarmQueryCallable implements Callable {

    public final q_2 statement;
    public final AlarmDaoImpl dao;

    public AlarmQueryCallable(AlarmDaoImpl dao, q_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is reused on every call, so it is only released once this callable is collected
    @Override
    public void finalize() {
        statement.d();
    }

    @Override
    public Object call() throws Exception {
        int idIndex;
        int timeOfDayIndex;
        int daysIndex;
        int isOnIndex;
        int createdByUserIndex;
        Cursor cursor = y0.b_2.b(dao.database, statement, false);
        try {
            idIndex = y0.a_2.b(cursor, "id");
            timeOfDayIndex = y0.a_2.b(cursor, "timeOfDay");
            daysIndex = y0.a_2.b(cursor, "days");
            isOnIndex = y0.a_2.b(cursor, "isOn");
            createdByUserIndex = y0.a_2.b(cursor, "createdByUser");
            ArrayList alarms = new ArrayList(cursor.getCount());
            // Same mapping as AlarmDaoImpl: a NULL days value is passed on as null, and a nonzero
            // isOn or createdByUser reads as true.
            while (cursor.moveToNext()) {
                alarms.add(new AlarmModel(cursor.getInt(idIndex), cursor.getLong(timeOfDayIndex), Converters.toListOfInts(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex)), cursor.getInt(isOnIndex) != 0, cursor.getInt(createdByUserIndex) != 0));
            }
            return alarms;
        } finally {
            cursor.close();
        }
    }
}
