/*
 * Runs the alarm reads and writes on a Room database. Each write goes through
 * CoroutinesRoom.execute with the transaction flag set, and its Callable opens a transaction and
 * passes the model to one of the three adapters built in the constructor; the bulk insert uses
 * AlarmInsertCallable instead. The two filtered reads run through execute without a transaction,
 * observeAll wraps AlarmQueryCallable in a Flow, and getAlarmsByTimeOfDay queries on the caller's
 * thread. Every read maps each cursor row to an AlarmModel the same way, turning 0/1 integer
 * columns into booleans.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.ixdelio.water.reminder.data.model.AlarmModel;
import com.ixdelio.water.reminder.data.room.AppDatabase;
import com.ixdelio.water.reminder.data.room.Converters;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

/**
 * Implements AlarmDao over the AlarmModel table. Every write runs between beginTransaction() and
 * endTransaction(), and setTransactionSuccessful() is called only after the adapter returns without
 * throwing.
 */
public final class AlarmDaoImpl implements AlarmDao {

    public final Converters converters = new Converters();
    /**
     * The database that every adapter and query here runs against; AlarmInsertCallable and
     * AlarmQueryCallable reach it through this field.
     */
    public final RoomDatabase database;
    /**
     * Also used by AlarmInsertCallable for the bulk insert, so single and list inserts go through
     * the same adapter statement.
     */
    public final AlarmInsertAdapter insertAdapter;
    public final AlarmDeleteAdapter deleteAdapter;
    public final AlarmUpdateAdapter updateAdapter;
    public final DeleteNonUserAlarmsQuery deleteNonUserAlarmsQuery;

    /**
     * Builds each adapter once, and they are reused by every later call on this DAO.
     */
    public AlarmDaoImpl(AppDatabase appDatabase) {
        database = appDatabase;
        insertAdapter = new AlarmInsertAdapter(this, appDatabase);
        deleteAdapter = new AlarmDeleteAdapter(appDatabase, 0);
        updateAdapter = new AlarmUpdateAdapter(this, appDatabase);
        deleteNonUserAlarmsQuery = new DeleteNonUserAlarmsQuery(appDatabase);
    }

    @Override
    public Object insertAlarm(AlarmModel alarm, Continuation<? super Unit> continuation) {
        // true routes the Callable to Room's transaction executor; the continuation resumes with
        // Unit when call returns, or with the exception it throws.
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                // endTransaction() sits in finally so it runs even when the adapter throws. In that
                // case setTransactionSuccessful() is skipped. The other writes below follow the
                // same order.
                try {
                    insertAdapter.insert(alarm);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * A model whose id matches no row changes nothing and still completes with Unit, because the
     * adapter's affected-row count is discarded.
     */
    @Override
    public Object updateAlarm(AlarmModel alarm, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(alarm);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes by id only: the alarm's other fields are ignored, and an id with no row deletes
     * nothing without error.
     */
    @Override
    public Object deleteAlarm(AlarmModel alarm, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    deleteAdapter.handle(alarm);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAlarms(List<AlarmModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list is deleted in one transaction, so a throw partway through
                    // skips setTransactionSuccessful() for the entire batch.
                    deleteAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * alarms is a raw ArrayList and each element is cast to AlarmModel in the adapter's bind, so a
     * non-AlarmModel entry throws ClassCastException and the whole batch is left uncommitted.
     */
    @Override
    public Object insertAlarms(ArrayList alarms, Continuation continuation) {
        // The batch insert lives in AlarmInsertCallable and follows the same transaction order.
        return CoroutinesRoom.execute(database, true, new AlarmInsertCallable(this, alarms), continuation);
    }

    @Override
    public Object updateAlarms(List<AlarmModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    // Each alarm is matched by its id, all in one transaction.
                    updateAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getUserAlarms(Continuation<? super List<AlarmModel>> continuation) {
        // The query object comes from Room's pool with 0 bind arguments and goes back through
        // release() in the Callable's finally block, after the cursor is read.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AlarmModel WHERE createdByUser = 1", 0);
        // false runs this read without opening a transaction.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable() {
            @Override
            public List<AlarmModel> call() throws Exception {
                // With maybeCopy false, DBUtil returns the database cursor directly instead of a
                // copied one.
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // missing, and the finally block still closes the cursor.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeOfDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfDay");
                    int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
                    int isOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOn");
                    int createdByUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdByUser");
                    // Sized to the row count; with no matching rows the loop never runs and an
                    // empty list, not null, is returned.
                    ArrayList alarms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Example: id 3, timeOfDay 28800000, days "[1,5]", isOn 1, createdByUser 1
                        // gives AlarmModel(3, 28800000, toListOfInts("[1,5]"), true, true); a SQL
                        // NULL in days is passed on as null, and any nonzero flag reads as true.
                        alarms.add(new AlarmModel(cursor.getInt(idIndex), cursor.getLong(timeOfDayIndex), Converters.toListOfInts(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex)), cursor.getInt(isOnIndex) != 0, cursor.getInt(createdByUserIndex) != 0));
                    }
                    return alarms;
                } finally {
                    // The cursor is closed before the query is released, both on normal return and
                    // on exception.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getNonUserAlarms(Continuation<? super List<AlarmModel>> continuation) {
        // Same mapping as getUserAlarms, filtered to rows whose createdByUser is 0, which is the
        // same set that deleteNonUserAlarms removes.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AlarmModel WHERE createdByUser = 0", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new Callable() {
            @Override
            public List<AlarmModel> call() throws Exception {
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int timeOfDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfDay");
                    int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
                    int isOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOn");
                    int createdByUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdByUser");
                    ArrayList alarms = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        alarms.add(new AlarmModel(cursor.getInt(idIndex), cursor.getLong(timeOfDayIndex), Converters.toListOfInts(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex)), cursor.getInt(isOnIndex) != 0, cursor.getInt(createdByUserIndex) != 0));
                    }
                    return alarms;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<AlarmModel>> observeAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AlarmModel", 0);
        // createFlow watches the AlarmModel table and reruns AlarmQueryCallable after each change
        // to it, so this one statement is kept for the flow's lifetime instead of being released
        // after a single read.
        return CoroutinesRoom.createFlow(database, false, new String[]{"AlarmModel"}, new AlarmQueryCallable(this, statement));
    }

    @Override
    public ArrayList getAlarmsByTimeOfDay(long timeOfDay) {
        // One bind argument: bindLong fills position 1, so only rows with exactly this timeOfDay
        // are returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM AlarmModel WHERE timeOfDay = ?", 1);
        statement.bindLong(1, timeOfDay);
        // Room's check that this blocking read is not made from inside a suspending transaction;
        // in that case it throws IllegalStateException.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timeOfDayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOfDay");
            int daysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "days");
            int isOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOn");
            int createdByUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdByUser");
            ArrayList alarms = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                alarms.add(new AlarmModel(cursor.getInt(idIndex), cursor.getLong(timeOfDayIndex), Converters.toListOfInts(cursor.isNull(daysIndex) ? null : cursor.getString(daysIndex)), cursor.getInt(isOnIndex) != 0, cursor.getInt(createdByUserIndex) != 0));
            }
            return alarms;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Object deleteNonUserAlarms(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable() {
            @Override
            public Object call() throws Exception {
                // The shared DELETE statement is taken before the transaction and handed back in
                // finally after endTransaction, so it is released even when executeUpdateDelete
                // throws.
                SupportSQLiteStatement statement = deleteNonUserAlarmsQuery.acquire();
                database.beginTransaction();
                try {
                    // The deleted-row count is discarded, so deleting zero rows still completes
                    // with Unit.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteNonUserAlarmsQuery.release(statement);
                }
            }
        }, continuation);
    }
}
