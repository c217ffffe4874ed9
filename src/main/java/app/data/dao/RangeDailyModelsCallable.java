/*
 * Builds DailyModel lists from a date-range query for the flow that observeDailiesBetween in
 * DailyModelDaoImpl creates. Both BETWEEN bounds are bound before the query reaches this object,
 * and call() runs it unchanged each time the flow asks, so every emission covers the same range.
 * The owner supplies the database and the shared converters for drinkingTimes, and row mapping
 * matches the DAO's blocking reads.
 */
package app.data.dao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.ixdelio.water.reminder.data.model.DailyModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RangeDailyModelsCallable implements Callable<ArrayList<DailyModel>> {
    /**
     * Read on each call for its database and converters.
     */
    public final DailyModelDaoImpl owner;

    /**
     * Arrives with start and end already bound; call() never rebinds them, so a new range needs a
     * new flow.
     */
    public final RoomSQLiteQuery query;

    public RangeDailyModelsCallable(DailyModelDaoImpl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override
    public ArrayList<DailyModel> call() throws Exception {
        // The query runs with no cancellation signal and without copying the cursor first.
        final Cursor _cursor = DBUtil.query(owner.database, query, false, null);
        try {
            // Indices are looked up once per call; a missing column throws before any row is read.
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final int _cursorIndexOfDrinkingTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "drinkingTimes");
            final int _cursorIndexOfTrainingState = CursorUtil.getColumnIndexOrThrow(_cursor, "trainingState");
            final int _cursorIndexOfWeatherState = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherState");
            // Presized from the row count; a range with no rows yields an empty list.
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
                // Numbers are read into primitives without a null check, unlike date and
                // drinkingTimes.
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
                // The raw drinkingTimes text, possibly null, is parsed by the owner's converters.
                _tmpDrinkingTimes = owner.converters.stringToListOfDrinkingTimes(_tmp);
                final int _tmpTrainingState;
                _tmpTrainingState = _cursor.getInt(_cursorIndexOfTrainingState);
                final int _tmpWeatherState;
                _tmpWeatherState = _cursor.getInt(_cursorIndexOfWeatherState);
                _item =  new DailyModel(_tmpDate,_tmpTarget,_tmpWeight,_tmpDrinkingTimes,_tmpTrainingState,_tmpWeatherState);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closed in finally on every path, while the bound query stays open for the next call.
            _cursor.close();
        }
    }
    
    /**
     * call() never releases the query, so release() runs only here, when this object is finalized.
     */
    @Override
    public final void finalize() {
        query.release();
    }
}
