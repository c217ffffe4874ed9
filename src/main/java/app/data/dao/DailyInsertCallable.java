/*
 * Bulk insert body for the daily DAO. It opens a transaction on the DAO's database, inserts every
 * element through its insertion adapter, and commits only if all succeed, so one failure discards
 * the whole list.
 */
package app.data.dao;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DailyInsertCallable implements Callable {

    public final List items;
    public final DailyModelDaoImpl dao;

    public DailyInsertCallable(DailyModelDaoImpl dao, ArrayList list) {
        this.dao = dao;
        this.items = list;
    }

    @Override
    public Object call() throws Exception {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(items);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
