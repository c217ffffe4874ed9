package app.data.dao;

import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.AlarmModel;
import com.ixdelio.water.reminder.data.room.AppDatabase;

import java.util.List;

public final class AlarmUpdateAdapter extends w0.h_2 {

    public final AlarmDaoImpl dao;

    public AlarmUpdateAdapter(AlarmDaoImpl dao, AppDatabase appDatabase) {
        super(appDatabase, 0);
        this.dao = dao;
    }

    @Override
    public String c() {
        // Placeholder 6 is the WHERE id. Placeholder 1 also sets id and is bound to the same
        // value, so the key never changes here.
        return "UPDATE OR ABORT `AlarmModel` SET `id` = ?,`timeOfDay` = ?,`days` = ?,`isOn` = ?,`createdByUser` = ? WHERE `id` = ?";
    }

    @Override
    public void e(A0.f_2 statement, Object obj) {
        AlarmModel model = (AlarmModel) obj;
        statement.o(1, model.getId());
        statement.o(2, model.getTimeOfDay());
        List<Integer> days = model.getDays();
        statement.g(3, new Gson().toJson(days));
        statement.o(4, model.isOn() ? 1L : 0L);
        statement.o(5, model.getCreatedByUser() ? 1L : 0L);
        // An id that is absent from the table updates no row.
        statement.o(6, model.getId());
    }
}
