/*
 * Reads and writes DailyModel rows through one Room database, shared with the callable classes
 * that hold this object as owner. The writes and the single-date lookup go to
 * CoroutinesRoom.execute, so the caller suspends until the callable finishes. The two Flow methods
 * bind a statement once and hand it to a callable object that createFlow reruns whenever the
 * DailyModel table changes. The blocking reads acquire, run and release their statement within one
 * call. Every read path builds rows the same way and uses the one Converters instance for
 * drinkingTimes.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.ixdelio.water.reminder.data.model.DailyModel;
import com.ixdelio.water.reminder.data.room.AppDatabase;
import com.ixdelio.water.reminder.data.room.Converters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes DailyModel rows. The Continuation methods pass their work to
 * CoroutinesRoom.execute as a Callable,
 * while getDailiesBetween and getAllDailies run their query on the calling thread.
 */
public final class DailyModelDaoImpl implements DailyDao {
    /**
     * Public so the callable classes can query through owner.database.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor from this object and the same database, then reused by every
     * insert.
     */
    public final DailyInsertAdapter insertionAdapter;

    public final DailyUpdateAdapter updateAdapter;

    /**
     * One instance serves every read path, including the callables that reach it as
     * owner.converters.
     */
    public final Converters converters = new Converters();

    public DailyModelDaoImpl(final AppDatabase database) {
        this.database = database;
        this.insertionAdapter = new DailyInsertAdapter(this,database);
        this.updateAdapter = new DailyUpdateAdapter(this,database);
    }

    @Override
    public Object insertDailies(final ArrayList<DailyModel> dailies,
            final Continuation<? super Unit> $completion) {
        Callable callable =
                new DailyInsertCallable(this, dailies);
        // true runs the callable inside a transaction, so the whole batch commits or rolls back
        // together; the returned Object is the Continuation-style result or the suspension marker.
        return CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public Flow<ArrayList<DailyModel>> getDailyModels() {
        // Newest date first by text order; SQLite ranks NULL below any text, so rows with no date
        // come last.
        final String _sql = "SELECT * FROM DailyModel order by date desc";
        // No arguments to bind, and the statement is not released in this method because the flow
        // keeps using it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means each rerun is not wrapped in a transaction; the table array names the table
        // whose changes make the flow query again and emit.
        return CoroutinesRoom.createFlow(
                database, false, new String[]{"DailyModel"}, new AllDailyModelsCallable(this, _statement));
    }

    @Override
    public Object insertDaily(final DailyModel dailyModel,
            final Continuation<? super Unit> $completion) {
        // The write sits between beginTransaction() and endTransaction().
        // setTransactionSuccessful() is reached only when insert returns without throwing, and
        // finally makes endTransaction() run on both paths.
        Callable callable = new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // One row through the INSERT OR REPLACE adapter, as insertDailies does for many.
                    insertionAdapter.insert(dailyModel);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // Same transactional execute as insertDailies, here for a single row.
        return CoroutinesRoom.execute(database, true, callable, $completion);
    }

    @Override
    public Flow<ArrayList<DailyModel>> observeDailiesBetween(String start, String end) {
        // BETWEEN includes both ends and compares the TEXT dates as strings: with start "b" and
        // end "d", the rows "b", "c" and "d" match but "da" does not, and a start greater than the
        // end matches nothing.
        final String _sql = "SELECT * FROM DailyModel WHERE date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Index 1 is start and index 2 is end, in the order of the ? marks. A null bound takes the
        // bindNull branch instead of bindString.
        int _argIndex = 1;
        // A NULL bound makes the BETWEEN test NULL or false for every row, so the flow then emits
        // only empty lists.
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 2;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);

        }
        // RangeDailyModelsCallable keeps the bound statement and reruns it with the same start and
        // end on each DailyModel change.
        return CoroutinesRoom.createFlow(
                database, false, new String[]{"DailyModel"}, new RangeDailyModelsCallable(this, _statement));
    }

    @Override
    public ArrayList<DailyModel> getDailiesBetween(String start, String end) {
        // Same range rule and null handling as observeDailiesBetween, but answered once, on the
        // calling thread.
        final String _sql = "SELECT * FROM DailyModel WHERE date BETWEEN ? AND ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (start == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, start);
        }
        _argIndex = 2;
        if (end == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, end);
        }
        // Throws if the calling thread is inside a suspending Room transaction on this database,
        // before the statement is run.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor =DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfDrinkingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkingTimes");
            final int _cursorIndexOfTrainingState = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingState");
            final int _cursorIndexOfWeatherState = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherState");
            // Presized from the row count; a range with no rows gives an empty list.
            final ArrayList<DailyModel> _result = new ArrayList<DailyModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DailyModel _item;
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final float _tmpTarget;
                // Numeric columns have no null check and go straight into primitives; date and
                // drinkingTimes alone may be null.
                _tmpTarget = _cursor.getFloat(_cursorIndexOfTarget);
                final double _tmpWeight;
                _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDrinkingTimes)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDrinkingTimes);
                }
                final List _tmpDrinkingTimes;
                // The drinkingTimes text, or null, is parsed by the shared converters.
                _tmpDrinkingTimes = converters.stringToListOfDrinkingTimes(_tmp);
                final int _tmpTrainingState;
                _tmpTrainingState = _cursor.getInt(_cursorIndexOfTrainingState);
                final int _tmpWeatherState;
                _tmpWeatherState = _cursor.getInt(_cursorIndexOfWeatherState);
                _item =  new DailyModel(_tmpDate,_tmpTarget,_tmpWeight,_tmpDrinkingTimes,_tmpTrainingState,_tmpWeatherState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor first, then the statement, both in finally so a throw mid-loop still frees
            // them; the statement cannot be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ArrayList<DailyModel> getAllDailies() {
        // Same SQL and order as getDailyModels, but run once and returned directly.
        final String _sql = "SELECT * FROM DailyModel order by date desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same guard as in getDailiesBetween, since this read also blocks the caller.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfDrinkingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkingTimes");
            final int _cursorIndexOfTrainingState = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingState");
            final int _cursorIndexOfWeatherState = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherState");
            final ArrayList<DailyModel> _result = new ArrayList<DailyModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DailyModel _item;
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmpDate = null;
                } else {
                    _tmpDate = _cursor.getString(_cursorIndexOfDate);
                }
                final float _tmpTarget;
                _tmpTarget = _cursor.getFloat(_cursorIndexOfTarget);
                final double _tmpWeight;
                _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDrinkingTimes)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDrinkingTimes);
                }
                final List _tmpDrinkingTimes;
                _tmpDrinkingTimes = converters.stringToListOfDrinkingTimes(_tmp);
                final int _tmpTrainingState;
                _tmpTrainingState = _cursor.getInt(_cursorIndexOfTrainingState);
                final int _tmpWeatherState;
                _tmpWeatherState = _cursor.getInt(_cursorIndexOfWeatherState);
                _item =  new DailyModel(_tmpDate,_tmpTarget,_tmpWeight,_tmpDrinkingTimes,_tmpTrainingState,_tmpWeatherState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed and released in finally, in the same order as getDailiesBetween.
            _cursor.close();
            _statement.release();
        }

    }

    @Override
    public Object getDailyByDate(final String date,
            final Continuation<? super DailyModel> $completion) {
        // The equality test can match several rows with that date, but only the one the cursor
        // returns first becomes the result.
        final String _sql = "SELECT * FROM DailyModel where date=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // date goes to bindString with no null branch, unlike the range queries.
        _statement.bindString(_argIndex, date);
        // Given to CoroutinesRoom.execute with the callable, which cancels it when the waiting
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        Callable callable = new Callable<DailyModel>() {
            @Override
            public DailyModel call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfDrinkingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkingTimes");
                    final int _cursorIndexOfTrainingState = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingState");
                    final int _cursorIndexOfWeatherState = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherState");
                    final DailyModel _result;
                    // moveToFirst returns false when no row has this date, which makes the result
                    // null; any further matching rows are never read.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        final float _tmpTarget;
                        _tmpTarget = _cursor.getFloat(_cursorIndexOfTarget);
                        final double _tmpWeight;
                        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfDrinkingTimes)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDrinkingTimes);
                        }
                        final List _tmpDrinkingTimes;
                        _tmpDrinkingTimes = converters.stringToListOfDrinkingTimes(_tmp);
                        final int _tmpTrainingState;
                        _tmpTrainingState = _cursor.getInt(_cursorIndexOfTrainingState);
                        final int _tmpWeatherState;
                        _tmpWeatherState = _cursor.getInt(_cursorIndexOfWeatherState);
                        _result = new DailyModel(_tmpDate,_tmpTarget,_tmpWeight,_tmpDrinkingTimes,_tmpTrainingState,_tmpWeatherState);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // release() runs at the end of the first call, so this callable is single-use.
                    // The observed queries release theirs in finalize instead.
                    _statement.release();
                }
            }
        };
        // false runs this read without a transaction; the continuation receives the DailyModel or
        // null.
        return CoroutinesRoom.execute(database, false, _cancellationSignal,callable, $completion);
    }
}
