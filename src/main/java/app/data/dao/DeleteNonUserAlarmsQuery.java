package app.data.dao;

import w0.s_2;

/**
 * Removes every alarm with createdByUser = 0. Alarms the user created stay.
 */
public final class DeleteNonUserAlarmsQuery extends s_2 {

    public DeleteNonUserAlarmsQuery(w0.o_2 database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM AlarmModel WHERE createdByUser = 0";
    }
}
