/*
 * Maps FreeFallReading objects to and from rows of tbl_free_fall_readings in a Room-managed SQLite
 * database. The constructor builds three statement adapters for insert, delete and update, and all
 * three share one DateTypeConverter for the createdDate column. Each write method wraps a single
 * adapter call in its own transaction. getLatestReadings only prepares its query; the read runs
 * when the returned Maybe is subscribed, and it collects every row into a list ordered from the
 * highest id down.
 */
package br.com.aldanor.freefall.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.aldanor.freefall.database.converters.DateTypeConverter;
import br.com.aldanor.freefall.database.entity.FreeFallReading;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FreeFallReadingDao_Impl implements FreeFallReadingDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<FreeFallReading> __insertionAdapterOfFreeFallReading;

  private final EntityDeletionOrUpdateAdapter<FreeFallReading> __deletionAdapterOfFreeFallReading;

  private final EntityDeletionOrUpdateAdapter<FreeFallReading> __updateAdapterOfFreeFallReading;

  // Shared by the binding code and the cursor reader, so createdDate is written as a Long and read
  // back as a Date by the same converter.
  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  public FreeFallReadingDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFreeFallReading = new EntityInsertionAdapter<FreeFallReading>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a conflicting row makes the statement throw. The calling write method
        // then skips setTransactionSuccessful, so the transaction is rolled back.
        return "INSERT OR ABORT INTO `tbl_free_fall_readings` (`id`,`createdDate`,`duration`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreeFallReading value) {
        // Each nullable field is bound as SQL NULL when it is null and as a long otherwise. The
        // positions 1 to 4 follow the column order in createQuery.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Long _tmp;
        // createdDate is converted first, and a null result from the converter binds NULL.
        _tmp = __dateTypeConverter.dateToTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDuration());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimestamp());
        }
      }
    };
    this.__deletionAdapterOfFreeFallReading = new EntityDeletionOrUpdateAdapter<FreeFallReading>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound. If the id is null, `id` = NULL is never true in SQL, so no row is
        // deleted.
        return "DELETE FROM `tbl_free_fall_readings` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreeFallReading value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFreeFallReading = new EntityDeletionOrUpdateAdapter<FreeFallReading>(__db) {
      @Override
      public String createQuery() {
        // Positions 1 to 4 carry the new values and position 5 selects the row, and both come from
        // the same getId. The id therefore cannot be changed this way, and an object whose id has
        // no row changes nothing.
        return "UPDATE OR ABORT `tbl_free_fall_readings` SET `id` = ?,`createdDate` = ?,`duration` = ?,`timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FreeFallReading value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Long _tmp;
        _tmp = __dateTypeConverter.dateToTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDuration());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimestamp());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final FreeFallReading obj) {
    // setTransactionSuccessful is reached only if the adapter call returns normally. Any exception
    // leaves the transaction unmarked, so endTransaction rolls it back.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfFreeFallReading.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final FreeFallReading ...obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All given objects are inserted in one transaction, so a failure on any of them also undoes
      // the ones already inserted by this call.
      __insertionAdapterOfFreeFallReading.insert(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final FreeFallReading obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfFreeFallReading.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final FreeFallReading obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfFreeFallReading.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Maybe<List<FreeFallReading>> getLatestReadings() {
    // Newest first by id: rows with ids 1, 2 and 3 come back as 3, 2, 1.
    final String _sql = "SELECT * FROM tbl_free_fall_readings ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always returns a non-null list, so the Maybe emits a success value, which is an
    // empty list when the table has no rows.
    return Maybe.fromCallable(new Callable<List<FreeFallReading>>() {
      @Override
      public List<FreeFallReading> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop, and a missing column throws
          // here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<FreeFallReading> _result = new ArrayList<FreeFallReading>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FreeFallReading _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The id is read with getInt into an Integer, although the write path binds it with
              // bindLong.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Date _tmpCreatedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            // The converter turns the nullable Long back into a Date, with a NULL column giving a
            // null argument.
            _tmpCreatedDate = __dateTypeConverter.fromTimestamp(_tmp);
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item = new FreeFallReading(_tmpId,_tmpCreatedDate,_tmpDuration,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when the garbage collector finalizes the callable, so
        // every subscription to this Maybe reuses the same statement until then.
        _statement.release();
      }
    });
  }
}
