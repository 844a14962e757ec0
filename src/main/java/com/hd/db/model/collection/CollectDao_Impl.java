/*
 * Implements the collection DAO on a Room database, storing CollectionEntity rows in the
 * collection_items table with columns urlStr, name, createTime and the integer key _id. Statement
 * adapters are built once in the constructor; each holds its SQL and binds an entity's fields to
 * the statement parameters. insert, delete, update and deleteAll each wrap one statement in a
 * transaction that commits only if the statement completes without throwing. getAll reads every
 * row back in descending createTime order, rebuilding each entity from its three text columns and
 * then setting its id.
 */
package com.hd.db.model.collection;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

public final class CollectDao_Impl implements CollectDao {
    /**
     * Room 数据库
     */
    private final RoomDatabase __db;
    /**
     * Shared by insert and update. Its INSERT OR REPLACE statement means a row with the same _id
     * is overwritten rather than rejected.
     */
    private final EntityInsertionAdapter<CollectionEntity> __insertionAdapterOfCollectionEntity;
    private final EntityDeletionOrUpdateAdapter<CollectionEntity> __deletionAdapterOfCollectionEntity;
    private final EntityDeletionOrUpdateAdapter<CollectionEntity> __updateAdapterOfCollectionEntity;
    /**
     * 删除所有
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CollectDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCollectionEntity = new EntityInsertionAdapter<CollectionEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh _id. For
                // example, an entity with id 0 becomes a new row, while one with id 7 replaces row
                // 7 if that row exists.
                return "INSERT OR REPLACE INTO `collection_items` (`urlStr`,`name`,`createTime`,`_id`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final CollectionEntity value) {
                // Each nullable string is bound as NULL explicitly, because bindString does not
                // accept a null value.
                if (value.getUrlStr() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUrlStr());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                // The id is a primitive long, so it is always bound; 0 is the value the nullif in
                // the SQL treats as unset.
                stmt.bindLong(4, value.getId());
            }
        };
        this.__deletionAdapterOfCollectionEntity = new EntityDeletionOrUpdateAdapter<CollectionEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Deletion matches on _id alone: the entity's other fields are ignored, and an id
                // with no matching row deletes nothing.
                return "DELETE FROM `collection_items` WHERE `_id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final CollectionEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfCollectionEntity = new EntityDeletionOrUpdateAdapter<CollectionEntity>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR ABORT `collection_items` SET `urlStr` = ?,`name` = ?,`createTime` = ?,`_id` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final CollectionEntity value) {
                if (value.getUrlStr() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUrlStr());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCreateTime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCreateTime());
                }
                // Parameter 4 writes _id back and parameter 5 selects the row. Both come from
                // getId, so this statement never changes the key itself.
                stmt.bindLong(4, value.getId());
                stmt.bindLong(5, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM collection_items";
                return _query;
            }
        };
    }

    @Override
    public void insert(final CollectionEntity collectionEntity) {
        // Rejects a call made inside a coroutine-based Room transaction before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCollectionEntity.insert(collectionEntity);
            // Success is marked only after the insert returns, so an exception skips it and
            // endTransaction then rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final CollectionEntity collectionEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE for this one entity; its affected-row count is not passed
            // back to the caller.
            __deletionAdapterOfCollectionEntity.handle(collectionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final CollectionEntity collectionEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Goes through the insertion adapter, so it acts as an upsert: an existing _id is
            // replaced and an id of 0 adds a new row.
            __insertionAdapterOfCollectionEntity.insert(collectionEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in the finally
        // after endTransaction. This returns it for reuse even when the delete throws.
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
    public List<CollectionEntity> getAll() {
        final String _sql = "SELECT * FROM collection_items order by createTime desc";
        // Zero bind arguments, since the query has no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory, and the null signal means the query cannot
        // be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop; a missing column throws
            // instead of reading the wrong index.
            final int _cursorIndexOfUrlStr = CursorUtil.getColumnIndexOrThrow(_cursor, "urlStr");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            // Capacity is preset to the row count, and an empty table yields an empty list rather
            // than null.
            final List<CollectionEntity> _result = new ArrayList<CollectionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUrlStr;
                if (_cursor.isNull(_cursorIndexOfUrlStr)) {
                    _tmpUrlStr = null;
                } else {
                    _tmpUrlStr = _cursor.getString(_cursorIndexOfUrlStr);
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
                // The constructor takes only the three text fields, so the id is set afterwards
                // from the _id column.
                final CollectionEntity _item = new CollectionEntity(_tmpUrlStr, _tmpName, _tmpCreateTime);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query object happen even if mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column maps directly to a String or a long.
        return Collections.emptyList();
    }
}
