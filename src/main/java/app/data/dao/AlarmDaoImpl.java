package app.data.dao;

import K7.z_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.ixdelio.water.reminder.data.model.AlarmModel;
import com.ixdelio.water.reminder.data.room.AppDatabase;
import com.ixdelio.water.reminder.data.room.Converters;

import i7.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import w0.q_2;

/**
 * Implements AlarmDao over the AlarmModel table. Every write runs between database.c() and
 * database.j(), and o() is called only after the adapter returns without throwing.
 */
public final class AlarmDaoImpl implements AlarmDao {

    public final Converters converters = new Converters();
    public final w0.o_2 database;
    public final AlarmInsertAdapter insertAdapter;
    public final AlarmDeleteAdapter deleteAdapter;
    public final AlarmUpdateAdapter updateAdapter;

    public AlarmDaoImpl(AppDatabase appDatabase) {
        database = appDatabase;
        insertAdapter = new AlarmInsertAdapter(this, appDatabase);
        deleteAdapter = new AlarmDeleteAdapter(appDatabase, 0);
        updateAdapter = new AlarmUpdateAdapter(this, appDatabase);
        // Created but never kept, so this statement is never run
        new DeleteNonUserAlarmsQuery(appDatabase);
    }

    @Override
    public Object insertAlarm(AlarmModel alarm, m7.d_2<? super u_2> continuation) {
        return F5.x_2.b((AppDatabase) database, new Callable() {
            @Override
            public Object call() throws Exception {
                w0.o_2 sharedSQLiteStatement = database;
                sharedSQLiteStatement.c();
                // j() sits in finally so it runs even when the adapter throws. In that case o() is
                // skipped. The other writes below follow the same order.
                try {
                    insertAdapter.h(alarm);
                    sharedSQLiteStatement.o();
                    return u_2.a;
                } finally {
                    sharedSQLiteStatement.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateAlarm(AlarmModel alarm, m7.d_2<? super u_2> continuation) {
        return F5.x_2.b((AppDatabase) database, new Callable() {
            @Override
            public Object call() throws Exception {
                w0.o_2 sharedSQLiteStatement = database;
                sharedSQLiteStatement.c();
                try {
                    // The update is matched on id, so an alarm whose id is not in the table
                    // changes no row.
                    updateAdapter.f(alarm);
                    sharedSQLiteStatement.o();
                    return u_2.a;
                } finally {
                    sharedSQLiteStatement.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAlarm(AlarmModel alarm, m7.d_2<? super u_2> continuation) {
        return F5.x_2.b((AppDatabase) database, new Callable() {
            @Override
            public Object call() throws Exception {
                w0.o_2 sharedSQLiteStatement = database;
                sharedSQLiteStatement.c();
                try {
                    // Deletes by id alone; the other fields of alarm play no part.
                    deleteAdapter.f(alarm);
                    sharedSQLiteStatement.o();
                    return u_2.a;
                } finally {
                    sharedSQLiteStatement.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAlarms(List<AlarmModel> list, m7.d_2<? super u_2> continuation) {
        return F5.x_2.b((AppDatabase) database, new Callable() {
            @Override
            public Object call() throws Exception {
                w0.o_2 sharedSQLiteStatement = database;
                sharedSQLiteStatement.c();
                try {
                    // The whole list is deleted under one c()/j() pair, so a throw partway through
                    // skips o() for the entire batch.
                    deleteAdapter.g(list);
                    sharedSQLiteStatement.o();
                    return u_2.a;
                } finally {
                    sharedSQLiteStatement.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertAlarms(ArrayList alarms, m7.d_2 continuation) {
        // The batch insert lives in AlarmInsertCallable and follows the same c()/o()/j() order.
        return F5.x_2.b((AppDatabase) database, new AlarmInsertCallable(this, alarms), continuation);
    }

    @Override
    public Object updateAlarms(List<AlarmModel> list, m7.d_2<? super u_2> continuation) {
        return F5.x_2.b((AppDatabase) database, new Callable() {
            @Override
            public Object call() throws Exception {
                w0.o_2 sharedSQLiteStatement = database;
                sharedSQLiteStatement.c();
                try {
                    // Each alarm is matched by its id, all under one c()/j() pair.
                    updateAdapter.g(list);
                    sharedSQLiteStatement.o();
                    return u_2.a;
                } finally {
                    sharedSQLiteStatement.j();
                }
            }
        }, continuation);
    }

    @Override
    public Object getUserAlarms(m7.d_2<? super List<AlarmModel>> continuation) {
        // The argument count is 0 because the query has no placeholders. Compare the 1 in
        // getAlarmsByTimeOfDay.
        final q_2 statement = q_2.c(0, "SELECT * FROM AlarmModel WHERE createdByUser = 1");
        return F5.x_2.a((AppDatabase) database, new CancellationSignal(), new Callable() {
            @Override
            public List<AlarmModel> call() throws Exception {
                w0.o_2 sharedSQLiteStatement = database;
                Cursor cursor = y0.b_2.b(sharedSQLiteStatement, statement, false);
                try {
                    // Column indices are looked up by name once, before the loop, so the mapping
                    // does not depend on column order.
                    int idIndex = y0.a_2.b(cursor, "id");
                    int timeOfDayIndex = y0.a_2.b(cursor, "timeOfDay");
                    int daysIndex = y0.a_2.b(cursor, "days");
                    int isOnIndex = y0.a_2.b(cursor, "isOn");
                    int createdByUserIndex = y0.a_2.b(cursor, "createdByUser");
                    // The list is sized to the row count. An empty result gives an empty list,
                    // never null.
                    ArrayList alarms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL days column reaches Converters.toListOfInts as null. isOn and
                        // createdByUser are stored as integers, and any nonzero value reads as
                        // true.
                        alarms.add(new AlarmModel(cursor.getInt(idIndex), cursor.getLong(timeOfDayIndex), Converters.toListOfInts(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex)), cursor.getInt(isOnIndex) != 0, cursor.getInt(createdByUserIndex) != 0));
                    }
                    return alarms;
                } finally {
                    // Both releases run even if reading a row throws. Each call builds its own
                    // statement, so releasing it here is final.
                    cursor.close();
                    statement.d();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNonUserAlarms(m7.d_2<? super List<AlarmModel>> continuation) {
        // Same mapping as getUserAlarms, for rows with createdByUser = 0.
        final q_2 statement = q_2.c(0, "SELECT * FROM AlarmModel WHERE createdByUser = 0");
        return F5.x_2.a((AppDatabase) database, new CancellationSignal(), new Callable() {
            @Override
            public List<AlarmModel> call() throws Exception {
                w0.o_2 sharedSQLiteStatement = database;
                Cursor cursor = y0.b_2.b(sharedSQLiteStatement, statement, false);
                try {
                    int idIndex = y0.a_2.b(cursor, "id");
                    int timeOfDayIndex = y0.a_2.b(cursor, "timeOfDay");
                    int daysIndex = y0.a_2.b(cursor, "days");
                    int isOnIndex = y0.a_2.b(cursor, "isOn");
                    int createdByUserIndex = y0.a_2.b(cursor, "createdByUser");
                    ArrayList alarms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        alarms.add(new AlarmModel(cursor.getInt(idIndex), cursor.getLong(timeOfDayIndex), Converters.toListOfInts(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex)), cursor.getInt(isOnIndex) != 0, cursor.getInt(createdByUserIndex) != 0));
                    }
                    return alarms;
                } finally {
                    cursor.close();
                    statement.d();
                }
            }
        }, continuation);
    }

    @Override
    public z_2 observeAllAlarms() {
        final q_2 statement = q_2.c(0, "SELECT * FROM AlarmModel");
        // The statement is handed to AlarmQueryCallable rather than released here, because that
        // callable reads it on every call.
        return new z_2<>(new w0.b_2((AppDatabase) database, new String[]{"AlarmModel"}, new AlarmQueryCallable(this, statement), null));
    }

    @Override
    public ArrayList getAlarmsByTimeOfDay(long timeOfDay) {
        // One placeholder, bound to timeOfDay as a long at index 1; only exact matches are
        // returned.
        q_2 statement = q_2.c(1, "SELECT * FROM AlarmModel WHERE timeOfDay = ?");
        statement.o(1, timeOfDay);
        // Unlike the other reads, this one takes no continuation and runs on the calling thread.
        database.b();
        Cursor cursor = y0.b_2.b(database, statement, false);
        try {
            int idIndex = y0.a_2.b(cursor, "id");
            int timeOfDayIndex = y0.a_2.b(cursor, "timeOfDay");
            int daysIndex = y0.a_2.b(cursor, "days");
            int isOnIndex = y0.a_2.b(cursor, "isOn");
            int createdByUserIndex = y0.a_2.b(cursor, "createdByUser");
            ArrayList alarms = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                alarms.add(new AlarmModel(cursor.getInt(idIndex), cursor.getLong(timeOfDayIndex), Converters.toListOfInts(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex)), cursor.getInt(isOnIndex) != 0, cursor.getInt(createdByUserIndex) != 0));
            }
            return alarms;
        } finally {
            cursor.close();
            statement.d();
        }
    }
}
