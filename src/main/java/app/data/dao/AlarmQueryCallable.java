/*
 * Backs the Flow returned by AlarmDaoImpl.observeAll. Room invokes call() for the first emission
 * and again whenever the AlarmModel table is written, and each call runs the held SELECT and maps
 * every row to an AlarmModel.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.ixdelio.water.reminder.data.model.AlarmModel;
import com.ixdelio.water.reminder.data.room.Converters;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * Reads every AlarmModel row into a list. observeAll gives it one statement that it reads on
 * each call.
 */
public final class AlarmQueryCallable implements Callable {

    public final RoomSQLiteQuery statement;
    public final AlarmDaoImpl dao;

    public AlarmQueryCallable(AlarmDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is reused on every call, so it is only released once this callable is collected
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public Object call() throws Exception {
        int idIndex;
        int timeOfDayIndex;
        int daysIndex;
        int isOnIndex;
        int createdByUserIndex;
        // Only the cursor is closed in finally; the statement stays open for the next call, unlike
        // the one-shot reads in AlarmDaoImpl.
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            timeOfDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfDay");
            daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
            isOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOn");
            createdByUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdByUser");
            // An empty table yields an empty list, which the flow still emits.
            ArrayList alarms = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // isOn and createdByUser are stored as integers; 0 maps to false and any other
                // value, such as 1, maps to true.
                alarms.add(new AlarmModel(cursor.getInt(idIndex), cursor.getLong(timeOfDayIndex), Converters.toListOfInts(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex)), cursor.getInt(isOnIndex) != 0, cursor.getInt(createdByUserIndex) != 0));
            }
            return alarms;
        } finally {
            cursor.close();
        }
    }
}
