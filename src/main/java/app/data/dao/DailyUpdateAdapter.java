package app.data.dao;

import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.DailyModel;
import com.ixdelio.water.reminder.data.model.DrinkingTime;
import com.ixdelio.water.reminder.data.room.AppDatabase;

import java.util.List;

public final class DailyUpdateAdapter extends w0.h_2 {

    public final DailyModelDaoImpl dao;

    public DailyUpdateAdapter(DailyModelDaoImpl dao, AppDatabase appDatabase) {
        super(appDatabase, 0);
        this.dao = dao;
    }

    @Override
    public String c() {
        // The row is matched by date through placeholder 7. Placeholder 1 sets date to the same
        // value.
        return "UPDATE OR ABORT `DailyModel` SET `date` = ?,`target` = ?,`weight` = ?,`drinkingTimes` = ?,`trainingState` = ?,`weatherState` = ? WHERE `date` = ?";
    }

    @Override
    public void e(A0.f_2 statement, Object obj) {
        DailyModel model = (DailyModel) obj;
        if (model.getDate() == null) {
            statement.V(1);
        } else {
            statement.g(1, model.getDate());
        }
        statement.k(2, model.getTarget());
        statement.k(3, model.getWeight());
        List<DrinkingTime> drinkingTimes = model.getDrinkingTimes();
        statement.g(4, new Gson().toJson(drinkingTimes));
        statement.o(5, model.getTrainingState());
        statement.o(6, model.getWeatherState());
        // A null date binds NULL at 7. In SQL, `date` = NULL never matches, so a model without a
        // date updates no row.
        if (model.getDate() == null) {
            statement.V(7);
        } else {
            statement.g(7, model.getDate());
        }
    }
}
