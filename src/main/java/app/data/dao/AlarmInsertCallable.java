package app.data.dao;

import i7.u_2;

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
        dao.database.c();
        try {
            dao.insertAdapter.i((ArrayList) alarms);
            dao.database.o();
            return u_2.a;
        } finally {
            dao.database.j();
        }
    }
}
