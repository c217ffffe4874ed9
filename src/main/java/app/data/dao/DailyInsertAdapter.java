/*
 * Binds a DailyModel into the insert used for daily records, storing drinkingTimes as Gson JSON,
 * target and weight as doubles, and the two states as integers.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.DailyModel;
import com.ixdelio.water.reminder.data.model.DrinkingTime;
import com.ixdelio.water.reminder.data.room.AppDatabase;

import java.util.List;

public final class DailyInsertAdapter extends EntityInsertionAdapter {

    public final DailyModelDaoImpl dao;

    public DailyInsertAdapter(DailyModelDaoImpl dao, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means that when the new row breaks a uniqueness constraint, the old row is
        // deleted and this one is written, rather than the insert failing.
        return "INSERT OR REPLACE INTO `DailyModel` (`date`,`target`,`weight`,`drinkingTimes`,`trainingState`,`weatherState`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        DailyModel model = (DailyModel) obj;
        // A null date is bound as SQL NULL rather than passed to bindString.
        if (model.getDate() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getDate());
        }
        statement.bindDouble(2, model.getTarget());
        statement.bindDouble(3, model.getWeight());
        List<DrinkingTime> drinkingTimes = model.getDrinkingTimes();
        // Serialised fresh on each call; a null list is stored as the text null.
        statement.bindString(4, new Gson().toJson(drinkingTimes));
        statement.bindLong(5, model.getTrainingState());
        statement.bindLong(6, model.getWeatherState());
    }
}
