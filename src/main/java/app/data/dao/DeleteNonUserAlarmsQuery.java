/*
 * Shared statement that deletes every alarm whose createdByUser is 0; AlarmDaoImpl acquires it and
 * releases it after each run.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNonUserAlarmsQuery extends SharedSQLiteStatement {

    public DeleteNonUserAlarmsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM AlarmModel WHERE createdByUser = 0";
    }
}
