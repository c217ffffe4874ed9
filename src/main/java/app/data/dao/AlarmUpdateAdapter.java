/*
 * Binds an AlarmModel into the UPDATE used by AlarmDaoImpl's updateAlarm and updateAlarms, with
 * days written as Gson JSON and the flags as 1 or 0.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.AlarmModel;
import com.ixdelio.water.reminder.data.room.AppDatabase;

import java.util.List;

public final class AlarmUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final AlarmDaoImpl dao;

    public AlarmUpdateAdapter(AlarmDaoImpl dao, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // id is both set and matched from the same value, so the key never changes, and a model
        // whose id matches no row updates nothing.
        return "UPDATE OR ABORT `AlarmModel` SET `id` = ?,`timeOfDay` = ?,`days` = ?,`isOn` = ?,`createdByUser` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        AlarmModel model = (AlarmModel) obj;
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getTimeOfDay());
        List<Integer> days = model.getDays();
        statement.bindString(3, new Gson().toJson(days));
        statement.bindLong(4, model.isOn() ? 1L : 0L);
        statement.bindLong(5, model.getCreatedByUser() ? 1L : 0L);
        // Placeholder 6 is the WHERE id and must stay bound to the same id as placeholder 1.
        statement.bindLong(6, model.getId());
    }
}
