/*
 * Reads and writes campground, state and campground-type rows for a Room database, and maps joined
 * query rows into CampgroundModel objects. Writes go through three insertion adapters and two
 * reusable DELETE statements, and each write runs inside its own transaction. Reads come in two
 * kinds. LiveData queries bind their arguments once and re-run a Callable whenever a listed table
 * changes. Synchronous queries run on the calling thread and release their statement when done.
 * Every typed read joins KCampground to KState and KCampgroundType, so the state and type codes
 * must resolve for a campground to be returned.
 */
package co.galvanor.apps.kampnik.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.galvanor.apps.kampnik.data.entities.KCampgroundEntity;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.CampgroundTypeModel;
import co.galvanor.apps.kampnik.data.model.StateModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete data-access object that keeps one RoomDatabase and builds every statement it needs in
 * the constructor, so the write methods only bind values and execute. Instances hold no per-call
 * state apart from those prepared objects, and the read methods create a fresh query for each
 * call.
 */
@SuppressWarnings("unchecked")
public final class PoiDao_Impl extends PoiDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against. It also
   * provides the transaction calls and the invalidation tracker that drives the LiveData queries.
   */
  public final RoomDatabase __db;

  /**
   * Writes one KCampgroundEntity as a single INSERT OR REPLACE into KCampground, binding all 22
   * columns in declaration order.
   */
  public final EntityInsertionAdapter<KCampgroundEntity> __insertionAdapterOfKCampgroundEntity;

  /**
   * Writes one CampgroundTypeModel into KCampgroundType with INSERT OR REPLACE, so a row with a
   * clashing key is overwritten rather than rejected.
   */
  public final EntityInsertionAdapter<CampgroundTypeModel> __insertionAdapterOfCampgroundTypeModel;

  /**
   * Reusable "DELETE FROM KCampground" statement. Callers must acquire it and later release it,
   * because the shared statement hands out one compiled instance at a time.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPoi;

  /**
   * Writes one StateModel into KState with INSERT OR REPLACE, covering the id, code, name and
   * country columns.
   */
  public final EntityInsertionAdapter<StateModel> __insertionAdapterOfStateModel;

  /**
   * Reusable "DELETE FROM KState" statement, acquired and released in the same way as the
   * campground delete.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllPoiStates;

  /**
   * Builds every prepared adapter and statement up front against the given database. The
   * assignment order here differs from the field order, but no adapter depends on another, so the
   * order carries no meaning.
   */
  public PoiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL text, which is compiled when first
    // needed, and a bind step that fills the placeholders for each entity written.
    this.__insertionAdapterOfKCampgroundEntity = new EntityInsertionAdapter<KCampgroundEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 22 placeholders must stay in step with the bind indexes below.
        // INSERT OR REPLACE means that when the bound _id, or any other unique key, already
        // exists, SQLite deletes the old row and inserts this one, so writing the same entity
        // twice leaves one row.
        return "INSERT OR REPLACE INTO `KCampground` (`_id`,`kid`,`type`,`name`,`abbrev`,`state`,`latitude`,`longitude`,`phones`,`phoneReserve`,`sites`,`elevation`,`town`,`townDis`,`townDir`,`season`,`amenities`,`comments`,`websiteReserve`,`noReserveSearch`,`weatherStation`,`data`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KCampgroundEntity value) {
        // Placeholders are 1-based. Index 1 receives the row id from getRowId, so the caller's id
        // value decides which existing row, if any, gets replaced.
        stmt.bindLong(1, value.getRowId());
        // kid is bound as a primitive long with no null branch. The read queries later filter and
        // look up campgrounds by this column.
        stmt.bindLong(2, value.getKid());
        // Each reference-typed String field follows this pattern: a null value is bound as SQL
        // NULL, because a String must not be passed to bindString as null.
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getAbbreviation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAbbreviation());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        // Latitude and longitude are primitive doubles, so there is no null case. A default of 0.0
        // is stored as 0.0, not as NULL.
        stmt.bindDouble(7, value.getLatitude());
        stmt.bindDouble(8, value.getLongitude());
        if (value.getPhones() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhones());
        }
        if (value.getPhoneReserve() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneReserve());
        }
        // Site count and elevation are bound as longs from primitive getters. The read side reads
        // them back with getInt, so values must fit in an int to round-trip unchanged.
        stmt.bindLong(11, value.getSites());
        stmt.bindLong(12, value.getElevation());
        if (value.getTown() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTown());
        }
        // The entity getters use longer names than the columns: getTownDistance fills townDis,
        // getTownDirection fills townDir, and getAbbreviation at index 5 fills abbrev. Renaming a
        // column means changing the SQL text, not the getter.
        if (value.getTownDistance() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTownDistance());
        }
        if (value.getTownDirection() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTownDirection());
        }
        if (value.getSeason() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeason());
        }
        if (value.getAmenities() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAmenities());
        }
        if (value.getComments() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getComments());
        }
        if (value.getWebsiteReserve() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWebsiteReserve());
        }
        // getNoReservationSearch is a primitive that lands in the noReserveSearch column as an
        // integer. The read methods copy it back with getInt into setNoReserveSearch.
        stmt.bindLong(20, value.getNoReservationSearch());
        if (value.getWeatherStation() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getWeatherStation());
        }
        // data is the 22nd and last placeholder. Adding a column means extending the column list,
        // adding a "?" and appending a bind at the next index, or the statement will be short of
        // bindings.
        if (value.getData() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getData());
        }
      }
    };
    // Adapter for KState rows. The code column bound here is what KCampground.state must equal for
    // the join in the read queries to match.
    this.__insertionAdapterOfStateModel = new EntityInsertionAdapter<StateModel>(__db) {
      @Override
      public String createQuery() {
        // Four columns and four placeholders. INSERT OR REPLACE lets a repeated state load
        // overwrite earlier rows that share a key.
        return "INSERT OR REPLACE INTO `KState` (`_id`,`code`,`name`,`country`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StateModel value) {
        // The row id is always bound. Code, name and country may be null and then become SQL NULL.
        // A state whose code is NULL can never satisfy the equality join used by the reads.
        stmt.bindLong(1, value.getRowId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
      }
    };
    // Adapter for KCampgroundType rows. Its code column is what KCampground.type is joined against
    // in the read queries.
    this.__insertionAdapterOfCampgroundTypeModel = new EntityInsertionAdapter<CampgroundTypeModel>(__db) {
      @Override
      public String createQuery() {
        // Three columns, three placeholders, with the same replace-on-conflict rule as the other
        // adapters.
        return "INSERT OR REPLACE INTO `KCampgroundType` (`_id`,`code`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CampgroundTypeModel value) {
        // Binds the row id, then code and name with SQL NULL for null strings. A NULL code makes
        // this type unreachable through the joins below.
        stmt.bindLong(1, value.getRowId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and reuses it across calls. acquire and
    // release bracket each use, as in deleteAllPoi.
    this.__preparedStmtOfDeleteAllPoi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every campground row is removed. State and type rows are left
        // untouched.
        final String _query = "DELETE FROM KCampground";
        return _query;
      }
    };
    // Same pattern for states. Deleting states leaves campgrounds whose state codes no longer
    // match, and the inner joins in the reads will then hide those campgrounds.
    this.__preparedStmtOfDeleteAllPoiStates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row from KState with no filter.
        final String _query = "DELETE FROM KState";
        return _query;
      }
    };
  }

  @Override
  public void insertPoi(final KCampgroundEntity kCampgroundEntity) {
    // Throws if called from inside a suspending (coroutine) transaction, where a blocking write on
    // this thread would not join that transaction.
    __db.assertNotSuspendingTransaction();
    // Each insert runs in its own transaction. Room's transaction end is also where its
    // invalidation tracker picks up the table change that re-runs the LiveData queries over
    // KCampground.
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind method and executes the INSERT OR REPLACE. If
      // binding or execution throws, the success flag below is never set.
      __insertionAdapterOfKCampgroundEntity.insert(kCampgroundEntity);
      // Marking success before endTransaction is what commits. Without it, endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed. A failed insert
      // leaves the table as it was.
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one campground type in its own transaction. The commit rule matches
   * insertPoi: nothing is kept if the insert throws.
   */
  @Override
  public void insertPoiType(final CampgroundTypeModel campgroundTypeModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCampgroundTypeModel.insert(campgroundTypeModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears KCampground in one transaction. Observers of the campground LiveData queries then
   * receive empty lists, or fewer rows if inserts follow in later transactions.
   */
  @Override
  public void deleteAllPoi() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, so the same compiled statement is never handed to two callers at once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPoi.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but the count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned to the shared slot even
      // when the delete throws. Skipping it would make the next acquire compile a new statement
      // instead of reusing this one.
      __preparedStmtOfDeleteAllPoi.release(_stmt);
    }
  }

  /**
   * Inserts or replaces one state in its own transaction. Campgrounds whose state column equals
   * this state's code become visible to the joined reads once it commits.
   */
  @Override
  public void insertPoiState(final StateModel stateModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStateModel.insert(stateModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears KState with the same acquire, transaction and release order as deleteAllPoi. Until
   * states are inserted again, every typed read returns no campgrounds, because the KState join
   * has nothing to match.
   */
  @Override
  public void deleteAllPoiStates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPoiStates.acquire();
    __db.beginTransaction();
    try {
      // Deletes all state rows. The affected-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPoiStates.release(_stmt);
    }
  }

  /**
   * Returns a LiveData list of campgrounds whose kid is in kidList, sorted by state code. The SQL
   * is built at call time because the number of placeholders depends on the list size.
   */
  @Override
  public LiveData<List<CampgroundModel>> getPoiFromList(final List<Integer> kidList) {
    // Room's helper StringBuilder. The fixed SELECT text is appended in pieces, followed by one
    // placeholder per list element.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each column is aliased so the cursor names match the names looked up later. state is taken
    // from KState.code, which the join makes equal to KCampground.state, and stateName from
    // KState.name.
    _stringBuilder.append("SELECT KCampground._id AS _id, KCampground.kid AS kid, KCampground.name AS name, KState.code AS state, KState.name AS stateName, ");
    _stringBuilder.append("KState.country AS country, KCampground.latitude as latitude, KCampground.longitude as longitude, ");
    _stringBuilder.append("KCampground.type AS type, KCampgroundType.name AS typeName, ");
    _stringBuilder.append("KCampground.abbrev AS abbrev, KCampground.phones AS phones, KCampground.phoneReserve AS phoneReserve, ");
    _stringBuilder.append("KCampground.sites AS sites, KCampground.elevation AS elevation, KCampground.town AS town, ");
    _stringBuilder.append("KCampground.townDis AS townDis, KCampground.townDir AS townDir, KCampground.season AS season, ");
    _stringBuilder.append("KCampground.comments AS comments, KCampground.amenities AS amenities, KCampground.websiteReserve AS websiteReserve, ");
    _stringBuilder.append("KCampground.noReserveSearch AS noReserveSearch, KCampground.data AS data, KCampground.weatherStation AS weatherStation ");
    // Both joins are INNER. A campground whose state code has no KState row, or whose type code
    // has no KCampgroundType row, is left out of the result even when its kid is in the list.
    _stringBuilder.append("FROM KCampground INNER JOIN KState ON KCampground.state = KState.code INNER JOIN KCampgroundType ON KCampground.type = KCampgroundType.code ");
    // The IN clause is left open here. The placeholders and the closing parenthesis are appended
    // after the list size is known.
    _stringBuilder.append("WHERE KCampground.kid IN (");
    final int _inputSize = kidList.size();
    // Appends one "?" per element, separated by commas. For a list of 3 kids this yields "?,?,?",
    // giving "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Sorting is only by state code ascending. Rows with the same state come back in whatever
    // order SQLite produces.
    _stringBuilder.append(") ORDER BY KState.code ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, for example 3 for three kids. It must match the
    // placeholder count so every bind index from 1 to n is valid.
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery.acquire takes a pooled query object sized for the arguments. It is returned
    // to the pool in finalize below, not in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds kids in list order, starting at index 1 and advancing once per element, so element i
    // lands on placeholder i+1. The values are bound now, so changing kidList after this call does
    // not change what the LiveData queries.
    for (Integer _item : kidList) {
      // A null element is bound as SQL NULL. Under SQL rules "kid IN (NULL)" never matches a row,
      // so a null entry adds nothing to the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Creates a LiveData that runs the Callable when observed and again whenever KCampground,
    // KState or KCampgroundType is invalidated. The false flag means the Callable is not wrapped
    // in a transaction, and every re-run reuses the same bound statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KCampground","KState","KCampgroundType"}, false, new Callable<List<CampgroundModel>>() {
      @Override
      public List<CampgroundModel> call() throws Exception {
        // Executes the bound query and returns a cursor. The false argument skips cursor copying,
        // and the null argument means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, before the row loop. getColumnIndexOrThrow throws
          // if an alias is missing from the SELECT, so a renamed alias fails on first run rather
          // than yielding empty fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfAbbrev = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrev");
          final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
          final int _cursorIndexOfPhoneReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneReserve");
          final int _cursorIndexOfSites = CursorUtil.getColumnIndexOrThrow(_cursor, "sites");
          final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfTownDis = CursorUtil.getColumnIndexOrThrow(_cursor, "townDis");
          final int _cursorIndexOfTownDir = CursorUtil.getColumnIndexOrThrow(_cursor, "townDir");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
          final int _cursorIndexOfWebsiteReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteReserve");
          final int _cursorIndexOfNoReserveSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "noReserveSearch");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfWeatherStation = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherStation");
          // The list is presized to the cursor's row count. With no matching rows, an empty list
          // is returned, not null.
          final List<CampgroundModel> _result = new ArrayList<CampgroundModel>(_cursor.getCount());
          // Each row becomes a new CampgroundModel, filled field by field through setters.
          while(_cursor.moveToNext()) {
            final CampgroundModel _item_1;
            _item_1 = new CampgroundModel();
            final int _tmpId;
            // Cursor.getInt on a NULL SQLite value returns 0, so integer fields never carry a null
            // marker into the model.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final int _tmpKid;
            _tmpKid = _cursor.getInt(_cursorIndexOfKid);
            _item_1.setKid(_tmpKid);
            final String _tmpName;
            // getString returns null for a NULL column, and that null is passed to the setter
            // unchanged.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item_1.setName(_tmpName);
            final String _tmpState;
            // The state value comes from the KState.code alias, not from KCampground.state. The
            // join guarantees the two are equal for every returned row.
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item_1.setState(_tmpState);
            final String _tmpStateName;
            _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            _item_1.setStateName(_tmpStateName);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item_1.setCountry(_tmpCountry);
            final double _tmpLatitude;
            // Coordinates are read as doubles, matching how the adapter wrote them with
            // bindDouble.
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item_1.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item_1.setLongitude(_tmpLongitude);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item_1.setType(_tmpType);
            final String _tmpTypeName;
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            _item_1.setTypeName(_tmpTypeName);
            final String _tmpAbbrev;
            _tmpAbbrev = _cursor.getString(_cursorIndexOfAbbrev);
            _item_1.setAbbrev(_tmpAbbrev);
            final String _tmpPhones;
            _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
            _item_1.setPhones(_tmpPhones);
            final String _tmpPhoneReserve;
            _tmpPhoneReserve = _cursor.getString(_cursorIndexOfPhoneReserve);
            _item_1.setPhoneReserve(_tmpPhoneReserve);
            final int _tmpSites;
            _tmpSites = _cursor.getInt(_cursorIndexOfSites);
            _item_1.setSites(_tmpSites);
            final int _tmpElevation;
            _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
            _item_1.setElevation(_tmpElevation);
            final String _tmpTown;
            _tmpTown = _cursor.getString(_cursorIndexOfTown);
            _item_1.setTown(_tmpTown);
            final String _tmpTownDis;
            _tmpTownDis = _cursor.getString(_cursorIndexOfTownDis);
            _item_1.setTownDis(_tmpTownDis);
            final String _tmpTownDir;
            _tmpTownDir = _cursor.getString(_cursorIndexOfTownDir);
            _item_1.setTownDir(_tmpTownDir);
            final String _tmpSeason;
            _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            _item_1.setSeason(_tmpSeason);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item_1.setComments(_tmpComments);
            final String _tmpAmenities;
            _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
            _item_1.setAmenities(_tmpAmenities);
            final String _tmpWebsiteReserve;
            _tmpWebsiteReserve = _cursor.getString(_cursorIndexOfWebsiteReserve);
            _item_1.setWebsiteReserve(_tmpWebsiteReserve);
            final int _tmpNoReserveSearch;
            // The stored integer is passed through as is. Any meaning given to 0 or 1 is up to the
            // model's users.
            _tmpNoReserveSearch = _cursor.getInt(_cursorIndexOfNoReserveSearch);
            _item_1.setNoReserveSearch(_tmpNoReserveSearch);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item_1.setData(_tmpData);
            final String _tmpWeatherStation;
            _tmpWeatherStation = _cursor.getString(_cursorIndexOfWeatherStation);
            _item_1.setWeatherStation(_tmpWeatherStation);
            // Rows are appended in cursor order, which preserves the ORDER BY state code.
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or setter throws, so each re-run leaves
          // no cursor open.
          _cursor.close();
        }
      }

      // When the Callable becomes unreachable, and so the LiveData with it, the pooled query is
      // returned to RoomSQLiteQuery's pool. This is the only release for this statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData list of campgrounds whose name matches a LIKE pattern, with no ordering and
   * no row cap. The pattern is used as given, so the caller must add any '%' or '_' wildcards.
   */
  @Override
  public LiveData<List<CampgroundModel>> getPoiForPark(final String query) {
    // "name LIKE ?" compares against the raw argument. SQLite's LIKE is case-insensitive for ASCII
    // letters by default, so "%lake%" also matches "Lake".
    final String _sql = "SELECT KCampground._id AS _id, KCampground.kid AS kid, KCampground.name AS name, KState.code AS state, KState.name AS stateName, KState.country AS country, KCampground.latitude as latitude, KCampground.longitude as longitude, KCampground.type AS type, KCampgroundType.name AS typeName, KCampground.abbrev AS abbrev, KCampground.phones AS phones, KCampground.phoneReserve AS phoneReserve, KCampground.sites AS sites, KCampground.elevation AS elevation, KCampground.town AS town, KCampground.townDis AS townDis, KCampground.townDir AS townDir, KCampground.season AS season, KCampground.comments AS comments, KCampground.amenities AS amenities, KCampground.websiteReserve AS websiteReserve, KCampground.noReserveSearch AS noReserveSearch, KCampground.data AS data, KCampground.weatherStation AS weatherStation FROM KCampground INNER JOIN KState ON KCampground.state = KState.code INNER JOIN KCampgroundType ON KCampground.type = KCampgroundType.code WHERE KCampground.name LIKE ?";
    // A single argument: the pattern at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern is bound as SQL NULL. "name LIKE NULL" is never true, so the LiveData then
    // always emits an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The query observes the same three tables as getPoiFromList. A change to states or types
    // re-runs it, because those tables feed stateName, country and typeName.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KCampground","KState","KCampgroundType"}, false, new Callable<List<CampgroundModel>>() {
      @Override
      public List<CampgroundModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfAbbrev = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrev");
          final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
          final int _cursorIndexOfPhoneReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneReserve");
          final int _cursorIndexOfSites = CursorUtil.getColumnIndexOrThrow(_cursor, "sites");
          final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfTownDis = CursorUtil.getColumnIndexOrThrow(_cursor, "townDis");
          final int _cursorIndexOfTownDir = CursorUtil.getColumnIndexOrThrow(_cursor, "townDir");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
          final int _cursorIndexOfWebsiteReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteReserve");
          final int _cursorIndexOfNoReserveSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "noReserveSearch");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfWeatherStation = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherStation");
          // Same mapping as getPoiFromList: one CampgroundModel per joined row, in the order
          // SQLite returns them, because this query has no ORDER BY.
          final List<CampgroundModel> _result = new ArrayList<CampgroundModel>(_cursor.getCount());
          // The loop ends when moveToNext returns false. Zero matches gives an empty list.
          while(_cursor.moveToNext()) {
            final CampgroundModel _item;
            _item = new CampgroundModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpKid;
            _tmpKid = _cursor.getInt(_cursorIndexOfKid);
            _item.setKid(_tmpKid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpStateName;
            _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            _item.setStateName(_tmpStateName);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTypeName;
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            _item.setTypeName(_tmpTypeName);
            final String _tmpAbbrev;
            _tmpAbbrev = _cursor.getString(_cursorIndexOfAbbrev);
            _item.setAbbrev(_tmpAbbrev);
            final String _tmpPhones;
            _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
            _item.setPhones(_tmpPhones);
            final String _tmpPhoneReserve;
            _tmpPhoneReserve = _cursor.getString(_cursorIndexOfPhoneReserve);
            _item.setPhoneReserve(_tmpPhoneReserve);
            final int _tmpSites;
            _tmpSites = _cursor.getInt(_cursorIndexOfSites);
            _item.setSites(_tmpSites);
            final int _tmpElevation;
            _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
            _item.setElevation(_tmpElevation);
            final String _tmpTown;
            _tmpTown = _cursor.getString(_cursorIndexOfTown);
            _item.setTown(_tmpTown);
            final String _tmpTownDis;
            _tmpTownDis = _cursor.getString(_cursorIndexOfTownDis);
            _item.setTownDis(_tmpTownDis);
            final String _tmpTownDir;
            _tmpTownDir = _cursor.getString(_cursorIndexOfTownDir);
            _item.setTownDir(_tmpTownDir);
            final String _tmpSeason;
            _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            _item.setSeason(_tmpSeason);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item.setComments(_tmpComments);
            final String _tmpAmenities;
            _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
            _item.setAmenities(_tmpAmenities);
            final String _tmpWebsiteReserve;
            _tmpWebsiteReserve = _cursor.getString(_cursorIndexOfWebsiteReserve);
            _item.setWebsiteReserve(_tmpWebsiteReserve);
            final int _tmpNoReserveSearch;
            _tmpNoReserveSearch = _cursor.getInt(_cursorIndexOfNoReserveSearch);
            _item.setNoReserveSearch(_tmpNoReserveSearch);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item.setData(_tmpData);
            final String _tmpWeatherStation;
            _tmpWeatherStation = _cursor.getString(_cursorIndexOfWeatherStation);
            _item.setWeatherStation(_tmpWeatherStation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the LiveData and its Callable are no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same name search as the one-argument overload, with an added LIMIT that caps the number of
   * rows. Without an ORDER BY, which rows survive the cap is up to SQLite.
   */
  @Override
  public LiveData<List<CampgroundModel>> getPoiForPark(final String query, final int limit) {
    // The SQL differs from the other overload only by the trailing "LIMIT ?", so the pattern stays
    // at index 1 and the cap is at index 2.
    final String _sql = "SELECT KCampground._id AS _id, KCampground.kid AS kid, KCampground.name AS name, KState.code AS state, KState.name AS stateName, KState.country AS country, KCampground.latitude as latitude, KCampground.longitude as longitude, KCampground.type AS type, KCampgroundType.name AS typeName, KCampground.abbrev AS abbrev, KCampground.phones AS phones, KCampground.phoneReserve AS phoneReserve, KCampground.sites AS sites, KCampground.elevation AS elevation, KCampground.town AS town, KCampground.townDis AS townDis, KCampground.townDir AS townDir, KCampground.season AS season, KCampground.comments AS comments, KCampground.amenities AS amenities, KCampground.websiteReserve AS websiteReserve, KCampground.noReserveSearch AS noReserveSearch, KCampground.data AS data, KCampground.weatherStation AS weatherStation FROM KCampground INNER JOIN KState ON KCampground.state = KState.code INNER JOIN KCampgroundType ON KCampground.type = KCampgroundType.code WHERE KCampground.name LIKE ? LIMIT ?";
    // Two arguments are reserved: pattern, then limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The index is set to 2 explicitly rather than incremented, which fixes limit to the second
    // placeholder whatever happened in the null branch.
    _argIndex = 2;
    // The int is widened to a long for binding. In SQLite a LIMIT of 0 returns no rows and a
    // negative LIMIT means no upper bound, so -1 behaves like the uncapped overload.
    _statement.bindLong(_argIndex, limit);
    // Observes the same three tables. Each table change re-runs the search with the same pattern
    // and limit.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KCampground","KState","KCampgroundType"}, false, new Callable<List<CampgroundModel>>() {
      @Override
      public List<CampgroundModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfAbbrev = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrev");
          final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
          final int _cursorIndexOfPhoneReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneReserve");
          final int _cursorIndexOfSites = CursorUtil.getColumnIndexOrThrow(_cursor, "sites");
          final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfTownDis = CursorUtil.getColumnIndexOrThrow(_cursor, "townDis");
          final int _cursorIndexOfTownDir = CursorUtil.getColumnIndexOrThrow(_cursor, "townDir");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
          final int _cursorIndexOfWebsiteReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteReserve");
          final int _cursorIndexOfNoReserveSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "noReserveSearch");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfWeatherStation = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherStation");
          final List<CampgroundModel> _result = new ArrayList<CampgroundModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CampgroundModel _item;
            _item = new CampgroundModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpKid;
            _tmpKid = _cursor.getInt(_cursorIndexOfKid);
            _item.setKid(_tmpKid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpStateName;
            _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            _item.setStateName(_tmpStateName);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTypeName;
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            _item.setTypeName(_tmpTypeName);
            final String _tmpAbbrev;
            _tmpAbbrev = _cursor.getString(_cursorIndexOfAbbrev);
            _item.setAbbrev(_tmpAbbrev);
            final String _tmpPhones;
            _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
            _item.setPhones(_tmpPhones);
            final String _tmpPhoneReserve;
            _tmpPhoneReserve = _cursor.getString(_cursorIndexOfPhoneReserve);
            _item.setPhoneReserve(_tmpPhoneReserve);
            final int _tmpSites;
            _tmpSites = _cursor.getInt(_cursorIndexOfSites);
            _item.setSites(_tmpSites);
            final int _tmpElevation;
            _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
            _item.setElevation(_tmpElevation);
            final String _tmpTown;
            _tmpTown = _cursor.getString(_cursorIndexOfTown);
            _item.setTown(_tmpTown);
            final String _tmpTownDis;
            _tmpTownDis = _cursor.getString(_cursorIndexOfTownDis);
            _item.setTownDis(_tmpTownDis);
            final String _tmpTownDir;
            _tmpTownDir = _cursor.getString(_cursorIndexOfTownDir);
            _item.setTownDir(_tmpTownDir);
            final String _tmpSeason;
            _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            _item.setSeason(_tmpSeason);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item.setComments(_tmpComments);
            final String _tmpAmenities;
            _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
            _item.setAmenities(_tmpAmenities);
            final String _tmpWebsiteReserve;
            _tmpWebsiteReserve = _cursor.getString(_cursorIndexOfWebsiteReserve);
            _item.setWebsiteReserve(_tmpWebsiteReserve);
            final int _tmpNoReserveSearch;
            _tmpNoReserveSearch = _cursor.getInt(_cursorIndexOfNoReserveSearch);
            _item.setNoReserveSearch(_tmpNoReserveSearch);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item.setData(_tmpData);
            final String _tmpWeatherStation;
            _tmpWeatherStation = _cursor.getString(_cursorIndexOfWeatherStation);
            _item.setWeatherStation(_tmpWeatherStation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs a caller-built query and maps whichever known columns it returns into CampgroundModel
   * objects. Any column the query omits is left at the model's default.
   */
  @Override
  public LiveData<List<CampgroundModel>> getPoiRaw(final SupportSQLiteQuery raw) {
    // Only KCampground is observed here. Changes limited to KState or KCampgroundType do not
    // re-run this query, even if the caller's SQL joins them.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KCampground"}, false, new Callable<List<CampgroundModel>>() {
      @Override
      public List<CampgroundModel> call() throws Exception {
        // The caller's SupportSQLiteQuery is run as given, including its own bound arguments.
        // Nothing is released afterwards, because the query object stays the caller's.
        final Cursor _cursor = DBUtil.query(__db, raw, false, null);
        try {
          // getColumnIndex returns -1 for a column absent from the result, unlike the throwing
          // lookup used in the fixed queries. Each field below is skipped when its index is -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndex(_cursor, "kid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndex(_cursor, "typeName");
          final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
          final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndex(_cursor, "abbrev");
          final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndex(_cursor, "stateName");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndex(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndex(_cursor, "longitude");
          final int _cursorIndexOfPhones = CursorUtil.getColumnIndex(_cursor, "phones");
          final int _cursorIndexOfPhoneReserve = CursorUtil.getColumnIndex(_cursor, "phoneReserve");
          final int _cursorIndexOfSites = CursorUtil.getColumnIndex(_cursor, "sites");
          final int _cursorIndexOfElevation = CursorUtil.getColumnIndex(_cursor, "elevation");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndex(_cursor, "town");
          final int _cursorIndexOfTownDis = CursorUtil.getColumnIndex(_cursor, "townDis");
          final int _cursorIndexOfTownDir = CursorUtil.getColumnIndex(_cursor, "townDir");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndex(_cursor, "season");
          final int _cursorIndexOfAmenities = CursorUtil.getColumnIndex(_cursor, "amenities");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
          final int _cursorIndexOfWebsiteReserve = CursorUtil.getColumnIndex(_cursor, "websiteReserve");
          final int _cursorIndexOfNoReserveSearch = CursorUtil.getColumnIndex(_cursor, "noReserveSearch");
          final int _cursorIndexOfWeatherStation = CursorUtil.getColumnIndex(_cursor, "weatherStation");
          final int _cursorIndexOfData = CursorUtil.getColumnIndex(_cursor, "data");
          // Presized from the row count. An empty result yields an empty list.
          final List<CampgroundModel> _result = new ArrayList<CampgroundModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CampgroundModel _item;
            _item = new CampgroundModel();
            // Only columns present in the cursor are copied. For example, a raw "SELECT _id, kid,
            // name FROM KCampground" fills id, kid and name and leaves everything else unset.
            if (_cursorIndexOfId != -1) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
            }
            if (_cursorIndexOfKid != -1) {
              final int _tmpKid;
              _tmpKid = _cursor.getInt(_cursorIndexOfKid);
              _item.setKid(_tmpKid);
            }
            if (_cursorIndexOfType != -1) {
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
            }
            if (_cursorIndexOfTypeName != -1) {
              final String _tmpTypeName;
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
              _item.setTypeName(_tmpTypeName);
            }
            if (_cursorIndexOfName != -1) {
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              _item.setName(_tmpName);
            }
            if (_cursorIndexOfAbbreviation != -1) {
              final String _tmpAbbrev;
              _tmpAbbrev = _cursor.getString(_cursorIndexOfAbbreviation);
              _item.setAbbrev(_tmpAbbrev);
            }
            if (_cursorIndexOfState != -1) {
              final String _tmpState;
              _tmpState = _cursor.getString(_cursorIndexOfState);
              _item.setState(_tmpState);
            }
            if (_cursorIndexOfStateName != -1) {
              final String _tmpStateName;
              _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
              _item.setStateName(_tmpStateName);
            }
            if (_cursorIndexOfCountry != -1) {
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              _item.setCountry(_tmpCountry);
            }
            // Coordinates are copied only when both their aliases exist. A query that selects
            // latitude without longitude sets only latitude.
            if (_cursorIndexOfLatitude != -1) {
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              _item.setLatitude(_tmpLatitude);
            }
            if (_cursorIndexOfLongitude != -1) {
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              _item.setLongitude(_tmpLongitude);
            }
            if (_cursorIndexOfPhones != -1) {
              final String _tmpPhones;
              _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
              _item.setPhones(_tmpPhones);
            }
            if (_cursorIndexOfPhoneReserve != -1) {
              final String _tmpPhoneReserve;
              _tmpPhoneReserve = _cursor.getString(_cursorIndexOfPhoneReserve);
              _item.setPhoneReserve(_tmpPhoneReserve);
            }
            if (_cursorIndexOfSites != -1) {
              final int _tmpSites;
              _tmpSites = _cursor.getInt(_cursorIndexOfSites);
              _item.setSites(_tmpSites);
            }
            if (_cursorIndexOfElevation != -1) {
              final int _tmpElevation;
              _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
              _item.setElevation(_tmpElevation);
            }
            if (_cursorIndexOfTown != -1) {
              final String _tmpTown;
              _tmpTown = _cursor.getString(_cursorIndexOfTown);
              _item.setTown(_tmpTown);
            }
            if (_cursorIndexOfTownDis != -1) {
              final String _tmpTownDis;
              _tmpTownDis = _cursor.getString(_cursorIndexOfTownDis);
              _item.setTownDis(_tmpTownDis);
            }
            if (_cursorIndexOfTownDir != -1) {
              final String _tmpTownDir;
              _tmpTownDir = _cursor.getString(_cursorIndexOfTownDir);
              _item.setTownDir(_tmpTownDir);
            }
            if (_cursorIndexOfSeason != -1) {
              final String _tmpSeason;
              _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
              _item.setSeason(_tmpSeason);
            }
            if (_cursorIndexOfAmenities != -1) {
              final String _tmpAmenities;
              _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
              _item.setAmenities(_tmpAmenities);
            }
            if (_cursorIndexOfComments != -1) {
              final String _tmpComments;
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
              _item.setComments(_tmpComments);
            }
            if (_cursorIndexOfWebsiteReserve != -1) {
              final String _tmpWebsiteReserve;
              _tmpWebsiteReserve = _cursor.getString(_cursorIndexOfWebsiteReserve);
              _item.setWebsiteReserve(_tmpWebsiteReserve);
            }
            if (_cursorIndexOfNoReserveSearch != -1) {
              final int _tmpNoReserveSearch;
              _tmpNoReserveSearch = _cursor.getInt(_cursorIndexOfNoReserveSearch);
              _item.setNoReserveSearch(_tmpNoReserveSearch);
            }
            if (_cursorIndexOfWeatherStation != -1) {
              final String _tmpWeatherStation;
              _tmpWeatherStation = _cursor.getString(_cursorIndexOfWeatherStation);
              _item.setWeatherStation(_tmpWeatherStation);
            }
            if (_cursorIndexOfData != -1) {
              final String _tmpData;
              _tmpData = _cursor.getString(_cursorIndexOfData);
              _item.setData(_tmpData);
            }
            // Every row yields a model even if no known column was present. It then carries only
            // default values.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns a LiveData list for one kid, joined and mapped like the other typed reads. A kid with
   * no joined match produces an empty list, and several rows with that kid produce several models.
   */
  @Override
  public LiveData<List<CampgroundModel>> getPoi(final int kid) {
    // The joined SELECT filtered by "kid = ?" with no ORDER BY.
    final String _sql = "SELECT KCampground._id AS _id, KCampground.kid AS kid, KCampground.name AS name, KState.code AS state, KState.name AS stateName, KState.country AS country, KCampground.latitude as latitude, KCampground.longitude as longitude, KCampground.type AS type, KCampgroundType.name AS typeName, KCampground.abbrev AS abbrev, KCampground.phones AS phones, KCampground.phoneReserve AS phoneReserve, KCampground.sites AS sites, KCampground.elevation AS elevation, KCampground.town AS town, KCampground.townDis AS townDis, KCampground.townDir AS townDir, KCampground.season AS season, KCampground.comments AS comments, KCampground.amenities AS amenities, KCampground.websiteReserve AS websiteReserve, KCampground.noReserveSearch AS noReserveSearch, KCampground.data AS data, KCampground.weatherStation AS weatherStation FROM KCampground INNER JOIN KState ON KCampground.state = KState.code INNER JOIN KCampgroundType ON KCampground.type = KCampgroundType.code WHERE KCampground.kid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The kid is bound at index 1 once, so the LiveData always watches this one kid.
    _statement.bindLong(_argIndex, kid);
    // Observes all three joined tables, so editing this campground's state or type row also
    // refreshes the result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KCampground","KState","KCampgroundType"}, false, new Callable<List<CampgroundModel>>() {
      @Override
      public List<CampgroundModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
          final int _cursorIndexOfAbbrev = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrev");
          final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
          final int _cursorIndexOfPhoneReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneReserve");
          final int _cursorIndexOfSites = CursorUtil.getColumnIndexOrThrow(_cursor, "sites");
          final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
          final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
          final int _cursorIndexOfTownDis = CursorUtil.getColumnIndexOrThrow(_cursor, "townDis");
          final int _cursorIndexOfTownDir = CursorUtil.getColumnIndexOrThrow(_cursor, "townDir");
          final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
          final int _cursorIndexOfWebsiteReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteReserve");
          final int _cursorIndexOfNoReserveSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "noReserveSearch");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfWeatherStation = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherStation");
          // Presized list. It usually holds zero or one element, but nothing here limits it to
          // one.
          final List<CampgroundModel> _result = new ArrayList<CampgroundModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CampgroundModel _item;
            _item = new CampgroundModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpKid;
            _tmpKid = _cursor.getInt(_cursorIndexOfKid);
            _item.setKid(_tmpKid);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpStateName;
            _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
            _item.setStateName(_tmpStateName);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTypeName;
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            _item.setTypeName(_tmpTypeName);
            final String _tmpAbbrev;
            _tmpAbbrev = _cursor.getString(_cursorIndexOfAbbrev);
            _item.setAbbrev(_tmpAbbrev);
            final String _tmpPhones;
            _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
            _item.setPhones(_tmpPhones);
            final String _tmpPhoneReserve;
            _tmpPhoneReserve = _cursor.getString(_cursorIndexOfPhoneReserve);
            _item.setPhoneReserve(_tmpPhoneReserve);
            final int _tmpSites;
            _tmpSites = _cursor.getInt(_cursorIndexOfSites);
            _item.setSites(_tmpSites);
            final int _tmpElevation;
            _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
            _item.setElevation(_tmpElevation);
            final String _tmpTown;
            _tmpTown = _cursor.getString(_cursorIndexOfTown);
            _item.setTown(_tmpTown);
            final String _tmpTownDis;
            _tmpTownDis = _cursor.getString(_cursorIndexOfTownDis);
            _item.setTownDis(_tmpTownDis);
            final String _tmpTownDir;
            _tmpTownDir = _cursor.getString(_cursorIndexOfTownDir);
            _item.setTownDir(_tmpTownDir);
            final String _tmpSeason;
            _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
            _item.setSeason(_tmpSeason);
            final String _tmpComments;
            _tmpComments = _cursor.getString(_cursorIndexOfComments);
            _item.setComments(_tmpComments);
            final String _tmpAmenities;
            _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
            _item.setAmenities(_tmpAmenities);
            final String _tmpWebsiteReserve;
            _tmpWebsiteReserve = _cursor.getString(_cursorIndexOfWebsiteReserve);
            _item.setWebsiteReserve(_tmpWebsiteReserve);
            final int _tmpNoReserveSearch;
            _tmpNoReserveSearch = _cursor.getInt(_cursorIndexOfNoReserveSearch);
            _item.setNoReserveSearch(_tmpNoReserveSearch);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item.setData(_tmpData);
            final String _tmpWeatherStation;
            _tmpWeatherStation = _cursor.getString(_cursorIndexOfWeatherStation);
            _item.setWeatherStation(_tmpWeatherStation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking form of getPoiFromList: it builds the same IN query with one placeholder per kid,
   * runs it on the calling thread and returns the mapped list sorted by state code.
   */
  @Override
  public List<CampgroundModel> getPoiFromListSync(final List<Integer> kidList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT KCampground._id AS _id, KCampground.kid AS kid, KCampground.name AS name, KState.code AS state, KState.name AS stateName, ");
    _stringBuilder.append("KState.country AS country, KCampground.latitude as latitude, KCampground.longitude as longitude, ");
    _stringBuilder.append("KCampground.type AS type, KCampgroundType.name AS typeName, ");
    _stringBuilder.append("KCampground.abbrev AS abbrev, KCampground.phones AS phones, KCampground.phoneReserve AS phoneReserve, ");
    _stringBuilder.append("KCampground.sites AS sites, KCampground.elevation AS elevation, KCampground.town AS town, ");
    _stringBuilder.append("KCampground.townDis AS townDis, KCampground.townDir AS townDir, KCampground.season AS season, ");
    _stringBuilder.append("KCampground.comments AS comments, KCampground.amenities AS amenities, KCampground.websiteReserve AS websiteReserve, ");
    _stringBuilder.append("KCampground.noReserveSearch AS noReserveSearch, KCampground.data AS data, KCampground.weatherStation AS weatherStation ");
    _stringBuilder.append("FROM KCampground INNER JOIN KState ON KCampground.state = KState.code INNER JOIN KCampgroundType ON KCampground.type = KCampgroundType.code ");
    _stringBuilder.append("WHERE KCampground.kid IN (");
    final int _inputSize = kidList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY KState.code ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals kidList.size(), for example 2 for [7, 9], which matches the two
    // placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order from index 1. A null element becomes SQL NULL and matches no row.
    for (Integer _item : kidList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Rejects use inside a suspending transaction before the blocking read starts.
    __db.assertNotSuspendingTransaction();
    // Runs the query directly. Nothing is observed, so later table changes are not reflected in
    // the returned list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAbbrev = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrev");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
      final int _cursorIndexOfPhoneReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneReserve");
      final int _cursorIndexOfSites = CursorUtil.getColumnIndexOrThrow(_cursor, "sites");
      final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfTownDis = CursorUtil.getColumnIndexOrThrow(_cursor, "townDis");
      final int _cursorIndexOfTownDir = CursorUtil.getColumnIndexOrThrow(_cursor, "townDir");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
      final int _cursorIndexOfWebsiteReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteReserve");
      final int _cursorIndexOfNoReserveSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "noReserveSearch");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWeatherStation = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherStation");
      // Presized list. Zero matches, including an empty kidList, gives an empty list.
      final List<CampgroundModel> _result = new ArrayList<CampgroundModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CampgroundModel _item_1;
        _item_1 = new CampgroundModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpKid;
        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        _item_1.setKid(_tmpKid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item_1.setState(_tmpState);
        final String _tmpStateName;
        _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
        _item_1.setStateName(_tmpStateName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item_1.setCountry(_tmpCountry);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _item_1.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _item_1.setLongitude(_tmpLongitude);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _item_1.setTypeName(_tmpTypeName);
        final String _tmpAbbrev;
        _tmpAbbrev = _cursor.getString(_cursorIndexOfAbbrev);
        _item_1.setAbbrev(_tmpAbbrev);
        final String _tmpPhones;
        _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
        _item_1.setPhones(_tmpPhones);
        final String _tmpPhoneReserve;
        _tmpPhoneReserve = _cursor.getString(_cursorIndexOfPhoneReserve);
        _item_1.setPhoneReserve(_tmpPhoneReserve);
        final int _tmpSites;
        _tmpSites = _cursor.getInt(_cursorIndexOfSites);
        _item_1.setSites(_tmpSites);
        final int _tmpElevation;
        _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
        _item_1.setElevation(_tmpElevation);
        final String _tmpTown;
        _tmpTown = _cursor.getString(_cursorIndexOfTown);
        _item_1.setTown(_tmpTown);
        final String _tmpTownDis;
        _tmpTownDis = _cursor.getString(_cursorIndexOfTownDis);
        _item_1.setTownDis(_tmpTownDis);
        final String _tmpTownDir;
        _tmpTownDir = _cursor.getString(_cursorIndexOfTownDir);
        _item_1.setTownDir(_tmpTownDir);
        final String _tmpSeason;
        _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
        _item_1.setSeason(_tmpSeason);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item_1.setComments(_tmpComments);
        final String _tmpAmenities;
        _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
        _item_1.setAmenities(_tmpAmenities);
        final String _tmpWebsiteReserve;
        _tmpWebsiteReserve = _cursor.getString(_cursorIndexOfWebsiteReserve);
        _item_1.setWebsiteReserve(_tmpWebsiteReserve);
        final int _tmpNoReserveSearch;
        _tmpNoReserveSearch = _cursor.getInt(_cursorIndexOfNoReserveSearch);
        _item_1.setNoReserveSearch(_tmpNoReserveSearch);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _item_1.setData(_tmpData);
        final String _tmpWeatherStation;
        _tmpWeatherStation = _cursor.getString(_cursorIndexOfWeatherStation);
        _item_1.setWeatherStation(_tmpWeatherStation);
        _result.add(_item_1);
      }
      // The list is returned before the finally block runs. The models are plain objects, so they
      // stay valid after the cursor closes.
      return _result;
    } finally {
      // The cursor is closed first and the statement is then returned to the pool. Both happen
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking single-campground lookup by kid. It returns the first joined row as a
   * CampgroundModel, or null when no row matches.
   */
  @Override
  public CampgroundModel getPoiSync(final int kid) {
    // The same joined SELECT as getPoi, with no ORDER BY. If several rows share the kid, which one
    // comes first is up to SQLite.
    final String _sql = "SELECT KCampground._id AS _id, KCampground.kid AS kid, KCampground.name AS name, KState.code AS state, KState.name AS stateName, KState.country AS country, KCampground.latitude as latitude, KCampground.longitude as longitude, KCampground.type AS type, KCampgroundType.name AS typeName, KCampground.abbrev AS abbrev, KCampground.phones AS phones, KCampground.phoneReserve AS phoneReserve, KCampground.sites AS sites, KCampground.elevation AS elevation, KCampground.town AS town, KCampground.townDis AS townDis, KCampground.townDir AS townDir, KCampground.season AS season, KCampground.comments AS comments, KCampground.amenities AS amenities, KCampground.websiteReserve AS websiteReserve, KCampground.noReserveSearch AS noReserveSearch, KCampground.data AS data, KCampground.weatherStation AS weatherStation FROM KCampground INNER JOIN KState ON KCampground.state = KState.code INNER JOIN KCampgroundType ON KCampground.type = KCampgroundType.code WHERE KCampground.kid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only one placeholder: the kid at index 1.
    _statement.bindLong(_argIndex, kid);
    // Same guard against blocking inside a suspending transaction as the other synchronous calls.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfAbbrev = CursorUtil.getColumnIndexOrThrow(_cursor, "abbrev");
      final int _cursorIndexOfPhones = CursorUtil.getColumnIndexOrThrow(_cursor, "phones");
      final int _cursorIndexOfPhoneReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneReserve");
      final int _cursorIndexOfSites = CursorUtil.getColumnIndexOrThrow(_cursor, "sites");
      final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
      final int _cursorIndexOfTown = CursorUtil.getColumnIndexOrThrow(_cursor, "town");
      final int _cursorIndexOfTownDis = CursorUtil.getColumnIndexOrThrow(_cursor, "townDis");
      final int _cursorIndexOfTownDir = CursorUtil.getColumnIndexOrThrow(_cursor, "townDir");
      final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfAmenities = CursorUtil.getColumnIndexOrThrow(_cursor, "amenities");
      final int _cursorIndexOfWebsiteReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteReserve");
      final int _cursorIndexOfNoReserveSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "noReserveSearch");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfWeatherStation = CursorUtil.getColumnIndexOrThrow(_cursor, "weatherStation");
      // Declared final and assigned in exactly one branch below, so every path sets it once.
      final CampgroundModel _result;
      // moveToFirst returns false on an empty cursor. Only the first row is mapped and any further
      // rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new CampgroundModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpKid;
        _tmpKid = _cursor.getInt(_cursorIndexOfKid);
        _result.setKid(_tmpKid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _result.setState(_tmpState);
        final String _tmpStateName;
        _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
        _result.setStateName(_tmpStateName);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _result.setTypeName(_tmpTypeName);
        final String _tmpAbbrev;
        _tmpAbbrev = _cursor.getString(_cursorIndexOfAbbrev);
        _result.setAbbrev(_tmpAbbrev);
        final String _tmpPhones;
        _tmpPhones = _cursor.getString(_cursorIndexOfPhones);
        _result.setPhones(_tmpPhones);
        final String _tmpPhoneReserve;
        _tmpPhoneReserve = _cursor.getString(_cursorIndexOfPhoneReserve);
        _result.setPhoneReserve(_tmpPhoneReserve);
        final int _tmpSites;
        _tmpSites = _cursor.getInt(_cursorIndexOfSites);
        _result.setSites(_tmpSites);
        final int _tmpElevation;
        _tmpElevation = _cursor.getInt(_cursorIndexOfElevation);
        _result.setElevation(_tmpElevation);
        final String _tmpTown;
        _tmpTown = _cursor.getString(_cursorIndexOfTown);
        _result.setTown(_tmpTown);
        final String _tmpTownDis;
        _tmpTownDis = _cursor.getString(_cursorIndexOfTownDis);
        _result.setTownDis(_tmpTownDis);
        final String _tmpTownDir;
        _tmpTownDir = _cursor.getString(_cursorIndexOfTownDir);
        _result.setTownDir(_tmpTownDir);
        final String _tmpSeason;
        _tmpSeason = _cursor.getString(_cursorIndexOfSeason);
        _result.setSeason(_tmpSeason);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final String _tmpAmenities;
        _tmpAmenities = _cursor.getString(_cursorIndexOfAmenities);
        _result.setAmenities(_tmpAmenities);
        final String _tmpWebsiteReserve;
        _tmpWebsiteReserve = _cursor.getString(_cursorIndexOfWebsiteReserve);
        _result.setWebsiteReserve(_tmpWebsiteReserve);
        final int _tmpNoReserveSearch;
        _tmpNoReserveSearch = _cursor.getInt(_cursorIndexOfNoReserveSearch);
        _result.setNoReserveSearch(_tmpNoReserveSearch);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        _result.setData(_tmpData);
        final String _tmpWeatherStation;
        _tmpWeatherStation = _cursor.getString(_cursorIndexOfWeatherStation);
        _result.setWeatherStation(_tmpWeatherStation);
      } else {
        // No match, or a campground whose state or type code fails the inner join, returns null
        // rather than an empty model.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when the result is null or
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
