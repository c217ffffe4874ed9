/*
 * Room database that exposes two data access objects, AlarmDao and DailyDao; AppDatabase_Impl
 * supplies both.
 */
package com.ixdelio.water.reminder.data.room;

import androidx.room.RoomDatabase;

import app.data.dao.AlarmDao;
import app.data.dao.DailyDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AlarmDao alarmDao();

    public abstract DailyDao dailyDao();
}
