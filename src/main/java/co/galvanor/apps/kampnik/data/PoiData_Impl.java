/*
 * Defines the concrete Room database behind PoiData: it creates, drops and validates seven SQLite
 * tables, including a full-text KSearch table, and hands out one lazily built DAO per type.
 * createOpenHelper wires a RoomOpenHelper delegate into the platform open helper, so table
 * creation, schema checks and migration hooks run when the database is first opened, after which
 * onOpen stores the handle and starts invalidation tracking. createInvalidationTracker names the
 * tables whose writes notify observers, and clearAllTables empties the data in one transaction.
 * The DAO getters share this instance's lock, and each DAO is built with a reference back to this
 * database.
 */
package co.galvanor.apps.kampnik.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.galvanor.apps.kampnik.data.dao.NationalParkDao;
import co.galvanor.apps.kampnik.data.dao.NationalParkDao_Impl;
import co.galvanor.apps.kampnik.data.dao.PoiDao;
import co.galvanor.apps.kampnik.data.dao.PoiDao_Impl;
import co.galvanor.apps.kampnik.data.dao.RecreationAreaDao;
import co.galvanor.apps.kampnik.data.dao.RecreationAreaDao_Impl;
import co.galvanor.apps.kampnik.data.dao.SearchDao;
import co.galvanor.apps.kampnik.data.dao.SearchDao_Impl;
import co.galvanor.apps.kampnik.data.dao.WeatherDao;
import co.galvanor.apps.kampnik.data.dao.WeatherDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PoiData_Impl extends PoiData {
  // Each DAO field starts null and is set at most once by its getter; volatile makes a DAO written
  // inside the synchronized block visible to threads that read the field without taking the lock.
  public volatile PoiDao _poiDao;

  public volatile RecreationAreaDao _recreationAreaDao;

  public volatile SearchDao _searchDao;

  public volatile WeatherDao _weatherDao;

  public volatile NationalParkDao _nationalParkDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper runs createAllTables then onCreate for a new file, runs migrations between
    // onPreMigrate and onPostMigrate when the stored version differs from the 36 given here, and
    // compares the identity hash in room_master_table with the first string passed after the
    // delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(36) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns with DEFAULT here must carry the same default text in onValidateSchema, e.g.
        // latitude DEFAULT 0.0 pairs with the "0.0" given there; a column added or retyped here
        // without the matching validation entry makes every open fail the schema check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KCampground` (`_id` INTEGER NOT NULL, `kid` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `abbrev` TEXT NOT NULL, `state` TEXT NOT NULL, `latitude` REAL NOT NULL DEFAULT 0.0, `longitude` REAL NOT NULL DEFAULT 0.0, `phones` TEXT, `phoneReserve` TEXT, `sites` INTEGER NOT NULL DEFAULT 0, `elevation` INTEGER NOT NULL DEFAULT 0, `town` TEXT, `townDis` TEXT, `townDir` TEXT, `season` TEXT, `amenities` TEXT, `comments` TEXT, `websiteReserve` TEXT, `noReserveSearch` INTEGER NOT NULL DEFAULT 0, `weatherStation` TEXT, `data` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KCampgroundType` (`_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KState` (`_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KSearchProps` (`_id` INTEGER NOT NULL, `search_lat` REAL NOT NULL, `search_lon` REAL NOT NULL, `search_name` TEXT NOT NULL, `search_type` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // KSearch is an FTS3 virtual table with a single body column and the porter tokenizer, so
        // a MATCH on "run" also finds "running"; SQLite keeps its rows in the KSearch_content
        // shadow table named in createInvalidationTracker.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `KSearch` USING FTS3(`body` TEXT, tokenize=porter)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KRecreationArea` (`_id` INTEGER NOT NULL, `recId` TEXT, `orgId` TEXT, `name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `states` TEXT, `data` TEXT, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `KWeather` (`_id` INTEGER NOT NULL, `stationId` TEXT NOT NULL, `latitude` REAL NOT NULL DEFAULT 0.0, `longitude` REAL NOT NULL DEFAULT 0.0, `elevation` INTEGER NOT NULL DEFAULT 0, `state` TEXT NOT NULL, `name` TEXT NOT NULL, `tmax` TEXT NOT NULL, `tmin` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table holds one row, id 42, whose identity_hash must equal the first hash
        // string passed to RoomOpenHelper; INSERT OR REPLACE keeps it at one row when
        // createAllTables runs again after dropAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81b5ef2461e6676fcbb56bac8f1a9cba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity tables are dropped; room_master_table stays and is rewritten by the next
        // createAllTables, and callbacks hear of the destructive migration only after all seven
        // drops.
        _db.execSQL("DROP TABLE IF EXISTS `KCampground`");
        _db.execSQL("DROP TABLE IF EXISTS `KCampgroundType`");
        _db.execSQL("DROP TABLE IF EXISTS `KState`");
        _db.execSQL("DROP TABLE IF EXISTS `KSearchProps`");
        _db.execSQL("DROP TABLE IF EXISTS `KSearch`");
        _db.execSQL("DROP TABLE IF EXISTS `KRecreationArea`");
        _db.execSQL("DROP TABLE IF EXISTS `KWeather`");
        // mCallbacks is null when no callbacks were registered, so each forwarding loop checks
        // before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and invalidation tracking initialised before user callbacks run, so a
        // callback that queries or observes through this database finds it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Triggers Room uses to keep external-content FTS tables in sync are dropped before any
        // migration step runs, so migration statements do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migration; the schema is still checked by onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected shape is built and compared with what TableInfo.read finds in the
        // file, in the order KCampground, KCampgroundType, KState, KSearchProps, KSearch,
        // KRecreationArea, KWeather; the first mismatch returns a failed result whose message
        // prints both shapes, and the open then fails with that message.
        final HashMap<String, TableInfo.Column> _columnsKCampground = new HashMap<String, TableInfo.Column>(22);
        // Column arguments are name, type affinity, not-null flag, position in the primary key (1
        // for the first key column, 0 for any other column) and default value text; _id is NOT
        // NULL and the sole key column, matching PRIMARY KEY(`_id`).
        _columnsKCampground.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("kid", new TableInfo.Column("kid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("abbrev", new TableInfo.Column("abbrev", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as text, so "0.0" must match DEFAULT 0.0 in the CREATE
        // statement; writing "0" here would fail against a table built by createAllTables.
        _columnsKCampground.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT columns such as phones pass false for not-null and no default, so stored
        // rows may hold NULL there.
        _columnsKCampground.put("phones", new TableInfo.Column("phones", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("phoneReserve", new TableInfo.Column("phoneReserve", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("sites", new TableInfo.Column("sites", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("elevation", new TableInfo.Column("elevation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("town", new TableInfo.Column("town", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("townDis", new TableInfo.Column("townDis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("townDir", new TableInfo.Column("townDir", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("season", new TableInfo.Column("season", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("amenities", new TableInfo.Column("amenities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("websiteReserve", new TableInfo.Column("websiteReserve", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("noReserveSearch", new TableInfo.Column("noReserveSearch", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("weatherStation", new TableInfo.Column("weatherStation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampground.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the table is expected to declare no foreign keys or indices; capacity 0
        // only sizes the set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysKCampground = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKCampground = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKCampground = new TableInfo("KCampground", _columnsKCampground, _foreignKeysKCampground, _indicesKCampground);
        final TableInfo _existingKCampground = TableInfo.read(_db, "KCampground");
        if (! _infoKCampground.equals(_existingKCampground)) {
          // The message names the entity class mapped to the table, so a logged mismatch leads
          // back to that class.
          return new RoomOpenHelper.ValidationResult(false, "KCampground(co.galvanor.apps.kampnik.data.entities.KCampgroundEntity).\n"
                  + " Expected:\n" + _infoKCampground + "\n"
                  + " Found:\n" + _existingKCampground);
        }
        final HashMap<String, TableInfo.Column> _columnsKCampgroundType = new HashMap<String, TableInfo.Column>(3);
        _columnsKCampgroundType.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampgroundType.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKCampgroundType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKCampgroundType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKCampgroundType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKCampgroundType = new TableInfo("KCampgroundType", _columnsKCampgroundType, _foreignKeysKCampgroundType, _indicesKCampgroundType);
        final TableInfo _existingKCampgroundType = TableInfo.read(_db, "KCampgroundType");
        if (! _infoKCampgroundType.equals(_existingKCampgroundType)) {
          return new RoomOpenHelper.ValidationResult(false, "KCampgroundType(co.galvanor.apps.kampnik.data.model.CampgroundTypeModel).\n"
                  + " Expected:\n" + _infoKCampgroundType + "\n"
                  + " Found:\n" + _existingKCampgroundType);
        }
        final HashMap<String, TableInfo.Column> _columnsKState = new HashMap<String, TableInfo.Column>(4);
        _columnsKState.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKState.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKState.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKState.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKState = new TableInfo("KState", _columnsKState, _foreignKeysKState, _indicesKState);
        final TableInfo _existingKState = TableInfo.read(_db, "KState");
        if (! _infoKState.equals(_existingKState)) {
          return new RoomOpenHelper.ValidationResult(false, "KState(co.galvanor.apps.kampnik.data.model.StateModel).\n"
                  + " Expected:\n" + _infoKState + "\n"
                  + " Found:\n" + _existingKState);
        }
        final HashMap<String, TableInfo.Column> _columnsKSearchProps = new HashMap<String, TableInfo.Column>(5);
        _columnsKSearchProps.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKSearchProps.put("search_lat", new TableInfo.Column("search_lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKSearchProps.put("search_lon", new TableInfo.Column("search_lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKSearchProps.put("search_name", new TableInfo.Column("search_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKSearchProps.put("search_type", new TableInfo.Column("search_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKSearchProps = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKSearchProps = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKSearchProps = new TableInfo("KSearchProps", _columnsKSearchProps, _foreignKeysKSearchProps, _indicesKSearchProps);
        final TableInfo _existingKSearchProps = TableInfo.read(_db, "KSearchProps");
        if (! _infoKSearchProps.equals(_existingKSearchProps)) {
          return new RoomOpenHelper.ValidationResult(false, "KSearchProps(co.galvanor.apps.kampnik.data.model.SearchPropsModel).\n"
                  + " Expected:\n" + _infoKSearchProps + "\n"
                  + " Found:\n" + _existingKSearchProps);
        }
        // For the FTS table only the column names and the options parsed from the SQL, here
        // tokenize=porter, are compared, so this statement must stay in step with the one in
        // createAllTables.
        final HashSet<String> _columnsKSearch = new HashSet<String>(2);
        _columnsKSearch.add("body");
        final FtsTableInfo _infoKSearch = new FtsTableInfo("KSearch", _columnsKSearch, "CREATE VIRTUAL TABLE IF NOT EXISTS `KSearch` USING FTS3(`body` TEXT, tokenize=porter)");
        final FtsTableInfo _existingKSearch = FtsTableInfo.read(_db, "KSearch");
        if (! _infoKSearch.equals(_existingKSearch)) {
          return new RoomOpenHelper.ValidationResult(false, "KSearch(co.galvanor.apps.kampnik.data.model.SearchModel).\n"
                  + " Expected:\n" + _infoKSearch + "\n"
                  + " Found:\n" + _existingKSearch);
        }
        final HashMap<String, TableInfo.Column> _columnsKRecreationArea = new HashMap<String, TableInfo.Column>(8);
        _columnsKRecreationArea.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKRecreationArea.put("recId", new TableInfo.Column("recId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKRecreationArea.put("orgId", new TableInfo.Column("orgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKRecreationArea.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKRecreationArea.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKRecreationArea.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKRecreationArea.put("states", new TableInfo.Column("states", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKRecreationArea.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKRecreationArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKRecreationArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKRecreationArea = new TableInfo("KRecreationArea", _columnsKRecreationArea, _foreignKeysKRecreationArea, _indicesKRecreationArea);
        final TableInfo _existingKRecreationArea = TableInfo.read(_db, "KRecreationArea");
        if (! _infoKRecreationArea.equals(_existingKRecreationArea)) {
          return new RoomOpenHelper.ValidationResult(false, "KRecreationArea(co.galvanor.apps.kampnik.data.model.RecreationAreaModel).\n"
                  + " Expected:\n" + _infoKRecreationArea + "\n"
                  + " Found:\n" + _existingKRecreationArea);
        }
        final HashMap<String, TableInfo.Column> _columnsKWeather = new HashMap<String, TableInfo.Column>(9);
        _columnsKWeather.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKWeather.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKWeather.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKWeather.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKWeather.put("elevation", new TableInfo.Column("elevation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsKWeather.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKWeather.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKWeather.put("tmax", new TableInfo.Column("tmax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKWeather.put("tmin", new TableInfo.Column("tmin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKWeather = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKWeather = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKWeather = new TableInfo("KWeather", _columnsKWeather, _foreignKeysKWeather, _indicesKWeather);
        final TableInfo _existingKWeather = TableInfo.read(_db, "KWeather");
        if (! _infoKWeather.equals(_existingKWeather)) {
          return new RoomOpenHelper.ValidationResult(false, "KWeather(co.galvanor.apps.kampnik.data.model.WeatherModel).\n"
                  + " Expected:\n" + _infoKWeather + "\n"
                  + " Found:\n" + _existingKWeather);
        }
        // Reached only when all seven tables match, which lets the open go on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81b5ef2461e6676fcbb56bac8f1a9cba", "876cb24fa599405acb8d1437b1e06a5f");
    // The platform helper takes its file name from the Room configuration and this RoomOpenHelper
    // as its callback; a null name opens an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory only builds the helper; nothing is opened until a readable or writable database
    // is first requested, and that request triggers the callbacks above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Triggers cannot be placed on the virtual KSearch table, so this map points the tracker at
    // the KSearch_content shadow table that holds its rows, letting writes there notify observers
    // of KSearch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("KSearch", "KSearch_content");
    // There are no database views, so no view maps to underlying tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eight names are the tables observers may watch; the tracker rejects an observer
    // registered for a name not listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "KCampground","KCampgroundType","KState","KSearchProps","KSearch","KRecreationArea","KWeather","national_park_table");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row is blocking work, so the call throws on the main thread unless the
    // database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All seven deletes run in one transaction, so if any fails none of them take effect.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `KCampground`");
      _db.execSQL("DELETE FROM `KCampgroundType`");
      _db.execSQL("DELETE FROM `KState`");
      _db.execSQL("DELETE FROM `KSearchProps`");
      _db.execSQL("DELETE FROM `KSearch`");
      _db.execSQL("DELETE FROM `KRecreationArea`");
      _db.execSQL("DELETE FROM `KWeather`");
      // Without this mark, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended even when a delete throws, and only then can the checkpoint and
      // VACUUM run.
      super.endTransaction();
      // A full WAL checkpoint copies pending log pages into the main file; the cursor is closed at
      // once because only that side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so when clearAllTables is called within an outer
      // transaction it is skipped and the freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PoiDao poiDao() {
    // The common path reads the volatile field without a lock; the null re-check inside
    // synchronized(this) makes two racing callers still create only one PoiDao_Impl. All five
    // getters lock the same instance.
    if (_poiDao != null) {
      return _poiDao;
    } else {
      synchronized(this) {
        if(_poiDao == null) {
          // The DAO receives this database and runs its queries through it.
          _poiDao = new PoiDao_Impl(this);
        }
        return _poiDao;
      }
    }
  }

  @Override
  public RecreationAreaDao recreationAreaDao() {
    // Same lazy single-instance pattern as poiDao, under the same lock.
    if (_recreationAreaDao != null) {
      return _recreationAreaDao;
    } else {
      synchronized(this) {
        if(_recreationAreaDao == null) {
          _recreationAreaDao = new RecreationAreaDao_Impl(this);
        }
        return _recreationAreaDao;
      }
    }
  }

  @Override
  public SearchDao searchDao() {
    // Built once on first request; later calls return the cached SearchDao_Impl without locking.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  @Override
  public WeatherDao weatherDao() {
    // Built once on first request; later calls return the cached WeatherDao_Impl without locking.
    if (_weatherDao != null) {
      return _weatherDao;
    } else {
      synchronized(this) {
        if(_weatherDao == null) {
          _weatherDao = new WeatherDao_Impl(this);
        }
        return _weatherDao;
      }
    }
  }

  @Override
  public NationalParkDao nationalParkDao() {
    // Built once on first request; later calls return the cached NationalParkDao_Impl without
    // locking.
    if (_nationalParkDao != null) {
      return _nationalParkDao;
    } else {
      synchronized(this) {
        if(_nationalParkDao == null) {
          _nationalParkDao = new NationalParkDao_Impl(this);
        }
        return _nationalParkDao;
      }
    }
  }
}
