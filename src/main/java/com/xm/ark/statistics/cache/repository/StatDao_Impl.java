/*
 * Runs the Stat table's SQL through Room. Insert and delete use statement adapters built once in
 * the constructor, and each runs in its own transaction, while getAll reads every row, ordered by
 * id, into new Stat objects.
 */
package com.xm.ark.statistics.cache.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The implementation of {@link StatDao}, written in the form that Room generates for it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDao_Impl implements StatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  private final EntityDeletionOrUpdateAdapter<Stat> __deletionAdapterOfStat;

  public StatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, a new Stat's default, into NULL so SQLite assigns the
        // next rowid; a nonzero id is kept, and on a clash INSERT OR ABORT fails the insert.
        return "INSERT OR ABORT INTO `Stat` (`id`,`json`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        stmt.bindLong(1, value.id);
        if (value.json == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.json);
        }
      }
    };
    this.__deletionAdapterOfStat = new EntityDeletionOrUpdateAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so a Stat read by getAll removes its row whatever its json
        // holds.
        return "DELETE FROM `Stat` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insert(final Stat stat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStat.insert(stat);
      // Without this mark, endTransaction in the finally rolls the change back, so an insert that
      // throws leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Stat stat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStat.handle(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Stat> getAll() {
    final String _sql = "SELECT * FROM Stat ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _item.json = null;
        } else {
          _item.json = _cursor.getString(_cursorIndexOfJson);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired query released even when reading throws; an empty
      // table yields an empty list.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
