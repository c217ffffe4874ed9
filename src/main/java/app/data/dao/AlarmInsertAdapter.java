package app.data.dao;

import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.AlarmModel;
import com.ixdelio.water.reminder.data.room.AppDatabase;

import java.util.List;

public final class AlarmInsertAdapter extends w0.h_2 {

    public final AlarmDaoImpl dao;

    public AlarmInsertAdapter(AlarmDaoImpl dao, AppDatabase appDatabase) {
        super(appDatabase, 1);
        this.dao = dao;
    }

    @Override
    public String c() {
        // nullif(?, 0) turns an id of 0 into NULL, so 0 means "no id yet". OR ABORT makes a
        // conflicting row fail the insert.
        return "INSERT OR ABORT INTO `AlarmModel` (`id`,`timeOfDay`,`days`,`isOn`,`createdByUser`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void e(A0.f_2 statement, Object obj) {
        AlarmModel model = (AlarmModel) obj;
        statement.o(1, model.getId());
        statement.o(2, model.getTimeOfDay());
        List<Integer> days = model.getDays();
        // days is stored as Gson JSON text. Update writes it the same way.
        statement.g(3, new Gson().toJson(days));
        statement.o(4, model.isOn() ? 1L : 0L);
        statement.o(5, model.getCreatedByUser() ? 1L : 0L);
    }
}
