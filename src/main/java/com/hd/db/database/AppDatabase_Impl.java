/*
 * Room database implementation for two tables, collection_items and playrecord_items, at schema
 * version 1. createOpenHelper hands Room a delegate that creates, drops and validates these tables
 * and relays lifecycle events to the registered callbacks. The stored identity hash lets later
 * opens confirm that the schema matches. clearAllTables empties both tables in one transaction and
 * then compacts the file.
 */
package com.hd.db.database;

import androidx.annotation.NonNull;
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

import com.hd.db.model.collection.CollectDao;
import com.hd.db.model.collection.CollectDao_Impl;
import com.hd.db.model.playrecord.PlayRecordDao;
import com.hd.db.model.playrecord.PlayRecordDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for collection_items and playrecord_items, version 1. Each DAO is created once,
 * on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // volatile lets the unlocked first check in collectionEntityDao see a fully built DAO that
    // another thread published.
    private volatile CollectDao _collectDao;

    private volatile PlayRecordDao _playRecordDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The 1 is the schema version, which decides whether an existing file needs migration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `collection_items` (`urlStr` TEXT NOT NULL, `name` TEXT NOT NULL, `createTime` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `playrecord_items` (`m3u8Url` TEXT NOT NULL, `likeUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `createTime` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash is stored in room_master_table so that later opens can compare it with
                // IDENTITY_HASH.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Dropping both tables and then notifying callbacks of the destructive migration
                // lets createAllTables rebuild from scratch.
                db.execSQL("DROP TABLE IF EXISTS `collection_items`");
                db.execSQL("DROP TABLE IF EXISTS `playrecord_items`");
                // Copying the field to a local keeps the loop on one list even if mCallbacks is
                // reassigned meanwhile.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set up before the user callbacks run,
                // so those callbacks see an initialized database.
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
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    @NonNull final SupportSQLiteDatabase db) {
                // Tables are checked in order and the first mismatch is returned, so a broken
                // collection_items hides any problem in playrecord_items.
                final RoomOpenHelper.ValidationResult _collection = validate(db, "collection_items",
                        new String[]{"urlStr", "name", "createTime"});
                if (!_collection.isValid) {
                    return _collection;
                }
                return validate(db, "playrecord_items",
                        new String[]{"m3u8Url", "likeUrl", "name", "createTime"});
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Builds the SQLite helper through the configured factory, with the configured file name
        // and the callback above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    private static final String IDENTITY_HASH = "5d8a4b7c0e1f2a3b4c5d6e7f8a9b0c1d";

    /**
     * Text columns that are NOT NULL, then the `_id` key.
     */
    private static RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db,
            final String table, final String[] textColumns) {
        // The capacity fits the text columns plus _id.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(textColumns.length + 1);
        for (String column : textColumns) {
            // Text columns are expected to be NOT NULL and outside the primary key, at position 0.
            _columns.put(column, new TableInfo.Column(column, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        // _id is the only primary key column, at position 1, matching the INTEGER PRIMARY KEY in
        // createAllTables.
        _columns.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _info = new TableInfo(table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // Reads the table's actual columns, foreign keys and indices from the open database.
        final TableInfo _existing = TableInfo.read(db, table);
        // Any difference, such as an extra column or a nullable name, marks the schema invalid,
        // with both descriptions in the message.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(" + table + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Observers can be notified about changes to these two tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "collection_items", "playrecord_items");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread, since clearing runs blocking SQL.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or neither
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `collection_items`");
            _db.execSQL("DELETE FROM `playrecord_items`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, a full WAL checkpoint and then VACUUM reclaim the freed disk
            // space; VACUUM runs only outside any enclosing transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO maps to the converters that its implementation reports.
        _typeConvertersMap.put(CollectDao.class, CollectDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(PlayRecordDao.class, PlayRecordDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto migrations are declared.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public CollectDao collectionEntityDao() {
        // Fast path without locking once the DAO exists.
        if (_collectDao != null) {
            return _collectDao;
        } else {
            synchronized (this) {
                // Checking again inside the lock keeps two threads from each building a DAO.
                if (_collectDao == null) {
                    _collectDao = new CollectDao_Impl(this);
                }
                return _collectDao;
            }
        }
    }

    @Override
    public PlayRecordDao playRecordEntityDao() {
        // Uses the same double-checked pattern as collectionEntityDao.
        if (_playRecordDao != null) {
            return _playRecordDao;
        } else {
            synchronized (this) {
                if (_playRecordDao == null) {
                    _playRecordDao = new PlayRecordDao_Impl(this);
                }
                return _playRecordDao;
            }
        }
    }
}
