/*
 * Binds a DailyModel into an UPDATE that finds the row by date and rewrites every column, with
 * drinkingTimes serialised by Gson.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.DailyModel;
import com.ixdelio.water.reminder.data.model.DrinkingTime;
import com.ixdelio.water.reminder.data.room.AppDatabase;

import java.util.List;

public final class DailyUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public final DailyModelDaoImpl dao;

    public DailyUpdateAdapter(DailyModelDaoImpl dao, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // Under OR ABORT a constraint failure throws and undoes this statement; a date that
        // matches no row updates nothing.
        return "UPDATE OR ABORT `DailyModel` SET `date` = ?,`target` = ?,`weight` = ?,`drinkingTimes` = ?,`trainingState` = ?,`weatherState` = ? WHERE `date` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object obj) {
        DailyModel model = (DailyModel) obj;
        if (model.getDate() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, model.getDate());
        }
        statement.bindDouble(2, model.getTarget());
        statement.bindDouble(3, model.getWeight());
        List<DrinkingTime> drinkingTimes = model.getDrinkingTimes();
        statement.bindString(4, new Gson().toJson(drinkingTimes));
        statement.bindLong(5, model.getTrainingState());
        statement.bindLong(6, model.getWeatherState());
        // The WHERE placeholder repeats the date. With a null date it binds NULL, and date = NULL
        // is never true in SQL, so such a model updates no row.
        if (model.getDate() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, model.getDate());
        }
    }
}
