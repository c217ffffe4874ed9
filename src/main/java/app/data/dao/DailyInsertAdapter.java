package app.data.dao;

import com.google.gson.Gson;
import com.ixdelio.water.reminder.data.model.DailyModel;
import com.ixdelio.water.reminder.data.model.DrinkingTime;
import com.ixdelio.water.reminder.data.room.AppDatabase;

import java.util.List;

public final class DailyInsertAdapter extends w0.h_2 {

    public final DailyModelDaoImpl dao;

    public DailyInsertAdapter(DailyModelDaoImpl dao, AppDatabase appDatabase) {
        super(appDatabase, 1);
        this.dao = dao;
    }

    @Override
    public String c() {
        // OR REPLACE: a conflicting row is replaced instead of aborting, unlike the alarm insert.
        return "INSERT OR REPLACE INTO `DailyModel` (`date`,`target`,`weight`,`drinkingTimes`,`trainingState`,`weatherState`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void e(A0.f_2 statement, Object obj) {
        DailyModel model = (DailyModel) obj;
        // A null date is bound as SQL NULL rather than skipped, which keeps placeholders 2 to 6 in
        // place.
        if (model.getDate() == null) {
            statement.V(1);
        } else {
            statement.g(1, model.getDate());
        }
        statement.k(2, model.getTarget());
        statement.k(3, model.getWeight());
        List<DrinkingTime> drinkingTimes = model.getDrinkingTimes();
        // drinkingTimes is stored as Gson JSON text.
        statement.g(4, new Gson().toJson(drinkingTimes));
        statement.o(5, model.getTrainingState());
        statement.o(6, model.getWeatherState());
    }
}
