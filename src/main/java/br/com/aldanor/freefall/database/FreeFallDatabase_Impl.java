/*
 * Room's concrete database: createOpenHelper supplies the callbacks that create, validate and open
 * the one readings table, createInvalidationTracker watches that table for change notifications,
 * and freeFallReadingDao hands out one DAO bound to this instance. onOpen stores the opened
 * connection in mDatabase and starts the invalidation tracker before the callbacks in mCallbacks
 * run, so DAO queries and observers depend on the helper having opened the file first.
 */
package br.com.aldanor.freefall.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.aldanor.freefall.database.dao.FreeFallReadingDao;
import br.com.aldanor.freefall.database.dao.FreeFallReadingDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FreeFallDatabase_Impl extends FreeFallDatabase {
  // Volatile so a DAO published by one thread under the lock is seen fully built by threads that
  // read it without the lock.
  private volatile FreeFallReadingDao _freeFallReadingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1 matches the version declared on FreeFallDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Every column is nullable, like the entity's properties. createdDate is INTEGER because
        // the converter stores a Date as epoch milliseconds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_free_fall_readings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `createdDate` INTEGER, `duration` INTEGER, `timestamp` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash; later opens compare the stored value against the
        // hashes passed to RoomOpenHelper to detect a schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42ea4e93c59039e8e57d33a2137f63a1')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tbl_free_fall_readings`");
        // Runs after the table is dropped for a destructive migration, letting registered
        // callbacks react once the data is gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Set before the tracker and callbacks run, so anything they trigger already uses this
        // connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected shape: id is primary key position 1 and the other columns are 0 (not part of
        // the key). No column is declared NOT NULL and none has a default.
        final HashMap<String, TableInfo.Column> _columnsTblFreeFallReadings = new HashMap<String, TableInfo.Column>(4);
        _columnsTblFreeFallReadings.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFreeFallReadings.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFreeFallReadings.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFreeFallReadings.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblFreeFallReadings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblFreeFallReadings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFreeFallReadings = new TableInfo("tbl_free_fall_readings", _columnsTblFreeFallReadings, _foreignKeysTblFreeFallReadings, _indicesTblFreeFallReadings);
        // Reads the actual columns, foreign keys and indices from the opened file so they can be
        // compared with the expected shape.
        final TableInfo _existingTblFreeFallReadings = TableInfo.read(db, "tbl_free_fall_readings");
        if (!_infoTblFreeFallReadings.equals(_existingTblFreeFallReadings)) {
          // A mismatch fails the open and prints both the expected and the found table, instead of
          // running against a wrong schema.
          return new RoomOpenHelper.ValidationResult(false, "tbl_free_fall_readings(br.com.aldanor.freefall.database.entity.FreeFallReading).\n"
                  + " Expected:\n" + _infoTblFreeFallReadings + "\n"
                  + " Found:\n" + _existingTblFreeFallReadings);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "42ea4e93c59039e8e57d33a2137f63a1", "2df874172d1f5b64653d38e145700eb4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_free_fall_readings");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row inside a transaction. The finally block ends the transaction even on
    // failure, checkpoints the write-ahead log, and runs VACUUM only when no outer transaction
    // remains, because SQLite refuses VACUUM inside one.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_free_fall_readings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO declares no converters that must be supplied at build time, so its list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FreeFallReadingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public FreeFallReadingDao freeFallReadingDao() {
    // Fast path without locking. The null check is repeated inside the lock so two racing callers
    // still share one DAO.
    if (_freeFallReadingDao != null) {
      return _freeFallReadingDao;
    } else {
      synchronized(this) {
        if(_freeFallReadingDao == null) {
          _freeFallReadingDao = new FreeFallReadingDao_Impl(this);
        }
        return _freeFallReadingDao;
      }
    }
  }
}
