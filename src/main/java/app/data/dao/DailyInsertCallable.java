package app.data.dao;

import i7.u_2;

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
        dao.database.c();
        try {
            dao.insertionAdapter.i((ArrayList) items);
            dao.database.o();
            return u_2.a;
        } finally {
            dao.database.j();
        }
    }
}
