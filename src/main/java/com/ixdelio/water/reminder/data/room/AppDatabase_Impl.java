/*
 * Implements AppDatabase on SQLite through Room. createOpenHelper wraps a delegate that creates,
 * drops, validates and opens the DailyModel and AlarmModel tables at schema version 1.
 * createInvalidationTracker registers the same two tables so that observers hear of writes. The
 * delegate's onOpen stores the opened database and starts that tracker, so change tracking only
 * begins once the helper has opened the file. The DAO getters build each implementation lazily,
 * once per database instance, and clearAllTables empties both tables in one transaction.
 */
package com.ixdelio.water.reminder.data.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AlarmDao;
import app.data.dao.AlarmDaoImpl;
import app.data.dao.DailyDao;
import app.data.dao.DailyModelDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile, so the getters' unlocked first read sees a DAO that another thread fully built and
     * stored under the lock.
     */
    public volatile DailyModelDaoImpl dailyDao;
    public volatile AlarmDaoImpl alarmDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views. The two table names passed in must match the tables
        // created below, or writes to a missing table would notify no observer.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "DailyModel", "AlarmModel");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version. Room compares it with the stored database's version to
        // choose between plain open, migration and recreation.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // date is the text primary key, so each date holds at most one row, and a second
                // insert for the same date conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DailyModel` (`date` TEXT NOT NULL, `target` REAL NOT NULL, `weight` REAL NOT NULL, `drinkingTimes` TEXT NOT NULL, `trainingState` INTEGER NOT NULL, `weatherState` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                // With AUTOINCREMENT, SQLite never reuses an id, even after the row that held it
                // is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeOfDay` INTEGER NOT NULL, `days` TEXT NOT NULL, `isOn` INTEGER NOT NULL, `createdByUser` INTEGER NOT NULL)");
                // Room's master table stores this schema's identity hash under the fixed id 42. On
                // later opens Room compares it with the hash given to RoomOpenHelper, which
                // catches a schema change made without a version bump.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e31a14886abaec2e4e09fc15b5ce8134')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Dropping the tables destroys all rows, so each registered callback then receives
                // onDestructiveMigration with the same database.
                db.execSQL("DROP TABLE IF EXISTS `DailyModel`");
                db.execSQL("DROP TABLE IF EXISTS `AlarmModel`");
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Runs only when the database file is first created, after createAllTables.
                // mCallbacks is null when no callback was registered.
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the tracker started before the callbacks run, so every
                // onOpen callback sees a database whose change tracking is already set up.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops any full-text-search sync triggers before migration steps change the
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected columns mirror the CREATE statement. Each Column takes name, type,
                // not-null flag, primary-key position (1 for date, 0 for the rest), default value
                // (none) and an origin flag.
                HashMap<String, TableInfo.Column> columnsDailyModel = new HashMap<>(6);
                columnsDailyModel.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
                columnsDailyModel.put("target", new TableInfo.Column("target", "REAL", true, 0, null, 1));
                columnsDailyModel.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                columnsDailyModel.put("drinkingTimes", new TableInfo.Column("drinkingTimes", "TEXT", true, 0, null, 1));
                columnsDailyModel.put("trainingState", new TableInfo.Column("trainingState", "INTEGER", true, 0, null, 1));
                columnsDailyModel.put("weatherState", new TableInfo.Column("weatherState", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysDailyModel = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesDailyModel = new HashSet<>(0);
                TableInfo infoDailyModel = new TableInfo("DailyModel", columnsDailyModel, foreignKeysDailyModel, indicesDailyModel);
                // TableInfo.read loads the live table's layout. Any difference in columns, types,
                // nullability, keys or indices fails validation, Room refuses to open, and the
                // message shows both layouts.
                TableInfo existingDailyModel = TableInfo.read(db, "DailyModel");
                if (!infoDailyModel.equals(existingDailyModel)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "DailyModel(com.ixdelio.water.reminder.data.model.DailyModel).\n Expected:\n" + infoDailyModel
                            + "\n Found:\n" + existingDailyModel);
                }
                HashMap<String, TableInfo.Column> columnsAlarmModel = new HashMap<>(5);
                // id takes primary-key position 1, matching its INTEGER PRIMARY KEY AUTOINCREMENT
                // column.
                columnsAlarmModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columnsAlarmModel.put("timeOfDay", new TableInfo.Column("timeOfDay", "INTEGER", true, 0, null, 1));
                columnsAlarmModel.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, 1));
                columnsAlarmModel.put("isOn", new TableInfo.Column("isOn", "INTEGER", true, 0, null, 1));
                columnsAlarmModel.put("createdByUser", new TableInfo.Column("createdByUser", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysAlarmModel = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesAlarmModel = new HashSet<>(0);
                TableInfo infoAlarmModel = new TableInfo("AlarmModel", columnsAlarmModel, foreignKeysAlarmModel, indicesAlarmModel);
                TableInfo existingAlarmModel = TableInfo.read(db, "AlarmModel");
                if (!infoAlarmModel.equals(existingAlarmModel)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "AlarmModel(com.ixdelio.water.reminder.data.model.AlarmModel).\n Expected:\n" + infoAlarmModel
                            + "\n Found:\n" + existingAlarmModel);
                }
                // Reached only when both tables match. A null message means there is nothing to
                // report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e31a14886abaec2e4e09fc15b5ce8134", "656f63529854d6b7274b06dedd26f28c");
        Context context = config.context;
        // The two false flags keep the file in the normal data directory and forbid deleting data
        // during corruption recovery. The factory from the builder's config creates the actual
        // helper.
        SupportSQLiteOpenHelper.Configuration configuration =
                new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread; assertNotMainThread throws there unless main-thread
        // queries were allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back both tables together.
            super.beginTransaction();
            db.execSQL("DELETE FROM `DailyModel`");
            db.execSQL("DELETE FROM `AlarmModel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint writes pending pages into the main
            // file. VACUUM then reclaims freed space, but VACUUM cannot run inside a transaction,
            // so it is skipped while an outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations exist, so no migration list or spec classes are needed.
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type-converter instance from the builder, so both map to empty
        // lists.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(DailyDao.class, Collections.emptyList());
        map.put(AlarmDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final AlarmDao alarmDao() {
        // Uses double-checked locking. Once the DAO is set, the fast path returns without locking;
        // the second null check inside the lock stops two threads that both saw null from building
        // two DAOs.
        if (this.alarmDao != null) {
            return this.alarmDao;
        }
        AlarmDaoImpl dao;
        synchronized (this) {
            if (this.alarmDao == null) {
                this.alarmDao = new AlarmDaoImpl(this);
            }
            dao = this.alarmDao;
        }
        return dao;
    }

    @Override
    public final DailyDao dailyDao() {
        // Same lazy, locked, single creation as alarmDao, locking on the same database instance.
        if (this.dailyDao != null) {
            return this.dailyDao;
        }
        DailyModelDaoImpl dao;
        synchronized (this) {
            if (this.dailyDao == null) {
                this.dailyDao = new DailyModelDaoImpl(this);
            }
            dao = this.dailyDao;
        }
        return dao;
    }
}
