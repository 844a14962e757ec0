/*
 * Implements PlayRecordDao with Room for the playrecord_items table. The constructor builds
 * reusable statement helpers for insert-or-replace, delete by _id, update by _id and delete-all,
 * all bound to the shared RoomDatabase. The write methods run one of these helpers inside a
 * database transaction, and getAll maps every row to a PlayRecordEntity, newest createTime first.
 * All of these methods run synchronously on the calling thread.
 */
package com.hd.db.model.playrecord;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayRecordDao_Impl implements PlayRecordDao {
  // Every adapter below is built on this database, and each one compiles its SQL against it once
  // and then reuses the statement.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayRecordEntity> __insertionAdapterOfPlayRecordEntity;

  private final EntityDeletionOrUpdateAdapter<PlayRecordEntity> __deletionAdapterOfPlayRecordEntity;

  private final EntityDeletionOrUpdateAdapter<PlayRecordEntity> __updateAdapterOfPlayRecordEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlayRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayRecordEntity = new EntityInsertionAdapter<PlayRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which leaves the choice of key to the database; any
        // other id is written as given, and OR REPLACE then overwrites an existing row with that
        // id.
        return "INSERT OR REPLACE INTO `playrecord_items` (`m3u8Url`,`likeUrl`,`name`,`createTime`,`_id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordEntity value) {
        if (value.getM3u8Url() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getM3u8Url());
        }
        if (value.getLikeUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLikeUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        // The id fills the fifth placeholder, the one wrapped in nullif. For example, a new entity
        // with id 0 is inserted with NULL, while an entity with id 7 replaces any existing row 7.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__deletionAdapterOfPlayRecordEntity = new EntityDeletionOrUpdateAdapter<PlayRecordEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `playrecord_items` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordEntity value) {
        // Only the key is bound, so the entity's other fields have no effect on which row is
        // deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlayRecordEntity = new EntityDeletionOrUpdateAdapter<PlayRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing a row.
        return "UPDATE OR ABORT `playrecord_items` SET `m3u8Url` = ?,`likeUrl` = ?,`name` = ?,`createTime` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayRecordEntity value) {
        if (value.getM3u8Url() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getM3u8Url());
        }
        if (value.getLikeUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLikeUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreateTime());
        }
        stmt.bindLong(5, value.getId());
        // The id is bound twice, at position 5 for the SET clause and at position 6 for the WHERE
        // clause, so the key of the matched row is written back unchanged.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM playrecord_items";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlayRecordEntity playRecordEntity) {
    // This is Room's guard against a blocking call inside a coroutine-held transaction. If
    // setTransactionSuccessful is not reached, endTransaction rolls the insert back, and the
    // finally block closes the transaction even when the insert throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayRecordEntity.insert(playRecordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlayRecordEntity playRecordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is ignored here, so deleting an entity
      // with no matching row passes silently.
      __deletionAdapterOfPlayRecordEntity.handle(playRecordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlayRecordEntity playRecordEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This goes through the INSERT OR REPLACE adapter. A row with the same _id is replaced, an
      // id with no row is inserted as a new row, and id 0 is inserted with a key chosen by the
      // database.
      __insertionAdapterOfPlayRecordEntity.insert(playRecordEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released only after endTransaction
    // in the finally block, so it stays held for the whole execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PlayRecordEntity> getAll() {
    // createTime is written and read as a string, so the newest-first order follows how those
    // stored values compare.
    final String _sql = "SELECT * FROM playrecord_items order by createTime desc";
    // The query has no bind arguments, hence 0. The pooled query object is handed back by release
    // in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // instead of reading a wrong field.
      final int _cursorIndexOfM3u8Url = CursorUtil.getColumnIndexOrThrow(_cursor, "m3u8Url");
      final int _cursorIndexOfLikeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "likeUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final List<PlayRecordEntity> _result = new ArrayList<PlayRecordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayRecordEntity _item;
        final String _tmpM3u8Url;
        // isNull is checked first so that a NULL column becomes a null field.
        if (_cursor.isNull(_cursorIndexOfM3u8Url)) {
          _tmpM3u8Url = null;
        } else {
          _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
        }
        final String _tmpLikeUrl;
        if (_cursor.isNull(_cursorIndexOfLikeUrl)) {
          _tmpLikeUrl = null;
        } else {
          _tmpLikeUrl = _cursor.getString(_cursorIndexOfLikeUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item = new PlayRecordEntity(_tmpM3u8Url,_tmpLikeUrl,_tmpName,_tmpCreateTime);
        // The constructor takes only the four text fields, so the key is set afterwards, read as a
        // long with no null check.
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed because every column maps to a String or a long.
    return Collections.emptyList();
  }
}
