/*
 * Bulk insert body for AlarmDaoImpl.insertAlarms. It opens a transaction on the DAO's database,
 * inserts every element through the DAO's insert adapter, and commits only if none throws, so one
 * failing row discards the whole list.
 */
package app.data.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AlarmInsertCallable implements Callable {

    public final List alarms;
    public final AlarmDaoImpl dao;

    public AlarmInsertCallable(AlarmDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.alarms = list;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(alarms);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
