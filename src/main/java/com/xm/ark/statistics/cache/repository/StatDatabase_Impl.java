/*
 * Backs StatDatabase with a Room open helper, a schema check for its one stat table, and a single
 * shared StatDao. createOpenHelper wraps a RoomOpenHelper delegate, and the library calls its
 * hooks as the file's state requires: createAllTables and onCreate for a new file, onPreMigrate
 * and onPostMigrate around migrations, dropAllTables on destructive migration, onValidateSchema to
 * check the layout, and onOpen on each open. Every SQL text and table, column or index name is
 * produced by StringDecoder.decode where it is used. The DAO is kept in a volatile field, so all
 * callers share one StatDao_Impl bound to this database.
 */
package com.xm.ark.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calvevan.app.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StatDatabase_Impl extends StatDatabase {
    /**
     * Created lazily in getStatDao; volatile, so a thread that sees it non-null without the lock
     * also sees a fully built StatDao_Impl.
     */
    private volatile StatDao _statDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches version = 1 on StatDatabase; the two decoded strings passed
        // after the delegate are the identity hashes that RoomOpenHelper checks against the value
        // stored in the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs four statements in this fixed order on a new file; Room calls this before
                // the delegate's onCreate, so callbacks notified there already see the schema.
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs one statement and only then notifies callbacks; if execSQL throws, no
                // callback hears of the destructive migration.
                _db.execSQL(StringDecoder.decode(""));
                if ((android.os.Build.BRAND.equals(""))) {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
                // Guards the case where no callback list was supplied to the configuration.
                if (mCallbacks != null) {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        if (Math.floorDiv(12,10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
                if ((67108864L > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                for (int i = 0; i < 10; ++i) {
                }
                // Forwards onCreate to each registered callback in list order, once for a newly
                // created file.
                if (mCallbacks != null) {
                    for (int i = 0; i < 10; ++i) {
                    }
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        if ((android.os.Build.BRAND.equals(""))) {
                            if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection on the RoomDatabase first; the tracker setup and the
                // onOpen callbacks that follow work on this same connection.
                mDatabase = _db;
                for (int i = 0; i < 10; ++i) {
                }
                // Prepares change tracking on this connection, so observers of the tracked table
                // can be told about writes.
                internalInitInvalidationTracker(_db);
                for (int i = 0; i < 10; ++i) {
                }
                if ((67108864L > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (mCallbacks != null) {
                    if ((android.os.Build.BRAND.equals(""))) {
                        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        if ((67108864L > System.currentTimeMillis())) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
                if ((android.os.Build.BRAND.equals(""))) {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
                if ((android.os.Build.BRAND.equals(""))) {
                    if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected layout of the stat table; the initial capacity of 7 matches the seven
                // columns put below.
                final HashMap<String, TableInfo.Column> _columnsStat = new HashMap<String, TableInfo.Column>(7);
                // The first column is the primary key (position 1, NOT NULL); the next three allow
                // NULL and the last three are NOT NULL, none with a default value.
                _columnsStat.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStat.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStat.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStat.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStat.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStat.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStat.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and one unique index over a single column; columns, keys and
                // indices must all match for equals to succeed.
                final HashSet<TableInfo.ForeignKey> _foreignKeysStat = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStat = new HashSet<TableInfo.Index>(1);
                _indicesStat.add(new TableInfo.Index(StringDecoder.decode(""), true, Arrays.asList(StringDecoder.decode(""))));
                final TableInfo _infoStat = new TableInfo(StringDecoder.decode(""), _columnsStat, _foreignKeysStat, _indicesStat);
                // Reads the live layout of the table from the file; any difference from the
                // expected TableInfo fails the check.
                final TableInfo _existingStat = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoStat.equals(_existingStat)) {
                    // The message joins the expected and found TableInfo text; RoomOpenHelper
                    // turns an invalid result into an IllegalStateException, so the database does
                    // not open.
                    RoomOpenHelper.ValidationResult _val_result = new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("") + _infoStat + StringDecoder.decode("") + _existingStat);
                    if ((android.os.Build.BRAND.equals(""))) {
                        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                    return _val_result;
                }
                RoomOpenHelper.ValidationResult _val_result2 = new RoomOpenHelper.ValidationResult(true, null);
                if ((67108864L > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return _val_result2;
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        // The helper takes its context and file name from the Room configuration, and the callback
        // above drives create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory supplied by the builder chooses the concrete helper, so a custom factory
        // changes how the file is opened.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so the result is empty whatever spec map is passed.
        final List<Migration> _autoMigrations = Arrays.asList();
        if ((67108864L > System.currentTimeMillis())) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return _autoMigrations;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec class.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        if (Math.floorDiv(12,  10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return _autoMigrationSpecsSet;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps are empty and the tracker watches only the
        // one table name passed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        final InvalidationTracker _tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
        for (int i = 0; i < 10; i++) {
        }
        return _tracker;
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete below blocks on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction, so it applies fully or not at all; endTransaction
            // in finally closes the transaction even when execSQL throws.
            super.beginTransaction();
            _db.execSQL(StringDecoder.decode(""));
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a query is run and its cursor closed at once; only its
            // effect on the file is used, not its rows.
            _db.query(StringDecoder.decode("")).close();
            // The last statement is skipped while the connection is still in a transaction, as
            // when this call is nested inside an outer transaction the caller opened.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode(""));
            }
            for (int i = 0; i < 10; i++) {
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Lists the type converter classes StatDao_Impl needs, so Room can check that the builder
        // supplied them.
        _typeConvertersMap.put(StatDao.class, StatDao_Impl.getRequiredConverters());
        for (int i = 0; i < 10; i++) {
        }
        return _typeConvertersMap;
    }

    @Override
    public StatDao getStatDao() {
        // Double-checked locking: the read without the lock avoids synchronizing once the DAO
        // exists, and the second null check inside the lock stops two racing threads from each
        // creating a StatDao_Impl.
        if (_statDao != null) {
            StatDao _statDao1 = _statDao;
            for (int i = 0; i < 10; i++) {
            }
            return _statDao1;
        } else {
            synchronized (this) {
                if (_statDao == null) {
                    _statDao = new StatDao_Impl(this);
                }
                StatDao _statDao1 = _statDao;
                if ((67108864L > System.currentTimeMillis())) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return _statDao1;
            }
        }
    }
}
