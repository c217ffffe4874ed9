/*
 * Deletes one AlarmModel row by id for AlarmDaoImpl. bind casts the entity and fills the single
 * placeholder, so only getId() matters and the other fields are ignored.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ixdelio.water.reminder.data.model.AlarmModel;

public final class AlarmDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public AlarmDeleteAdapter(RoomDatabase database, int mode) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `AlarmModel` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        statement.bindLong(1, ((AlarmModel) obj).getId());
    }
}
