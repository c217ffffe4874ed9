/*
 * Binds an AlarmModel into the insert that AlarmDaoImpl and AlarmInsertCallable run, storing days
 * as Gson JSON and both flags as 1 or 0.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.AlarmModel;
import com.ixdelio.water.reminder.data.room.AppDatabase;

import java.util.List;

public final class AlarmInsertAdapter extends EntityInsertionAdapter {

    public final AlarmDaoImpl dao;

    public AlarmInsertAdapter(AlarmDaoImpl dao, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign an integer primary
        // key, while any other id is inserted as given; under OR ABORT a conflicting row makes the
        // statement throw.
        return "INSERT OR ABORT INTO `AlarmModel` (`id`,`timeOfDay`,`days`,`isOn`,`createdByUser`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        AlarmModel model = (AlarmModel) obj;
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getTimeOfDay());
        List<Integer> days = model.getDays();
        // Serialised fresh on each call, so [1, 3] is stored as the text [1,3] and a null list as
        // the text null.
        statement.bindString(3, new Gson().toJson(days));
        statement.bindLong(4, model.isOn() ? 1L : 0L);
        statement.bindLong(5, model.getCreatedByUser() ? 1L : 0L);
    }
}
