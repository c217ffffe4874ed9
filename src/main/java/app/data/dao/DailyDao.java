package app.data.dao;

import K7.z_2;

import com.ixdelio.water.reminder.data.model.DailyModel;

import i7.u_2;

import java.util.ArrayList;

/**
 * Daily rows are written with their date as text. insertDaily replaces a conflicting row rather
 * than failing.
 */
public interface DailyDao {

    Object insertDaily(DailyModel dailyModel, m7.d_2<? super u_2> continuation);

    Object insertDailies(ArrayList dailies, m7.d_2 continuation);

    Object getDailyByDate(String date, m7.d_2<? super DailyModel> continuation);

    ArrayList getAllDailies();

    z_2 observeAllDailies();

    ArrayList getDailiesBetween(String startDate, String endDate);

    z_2 observeDailiesBetween(String startDate, String endDate);

}
