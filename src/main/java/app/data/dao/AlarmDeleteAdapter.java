package app.data.dao;

import com.ixdelio.water.reminder.data.model.AlarmModel;

public final class AlarmDeleteAdapter extends w0.h_2 {
    public AlarmDeleteAdapter(w0.o_2 database, int mode) {
        super(database, mode);
    }

    @Override
    public String c() {
        // Matches on id alone. An id with no row deletes nothing.
        return "DELETE FROM `AlarmModel` WHERE `id` = ?";
    }

    @Override
    public void e(A0.f_2 statement, Object obj) {
        statement.o(1, ((AlarmModel) obj).getId());
    }
}
