/*
 * Implements the three park lookups against a RoomDatabase, and each returns LiveData that reruns
 * its query whenever national_park_table changes. Each method acquires a pooled RoomSQLiteQuery,
 * binds any argument and hands a Callable to the database's invalidation tracker. The Callable
 * runs the query, maps each cursor row onto a NationalParkModel through its setters, and closes
 * the cursor. getParks yields a list, while getParkByCode and getParkByName yield the first match
 * or null. The SQL strings repeat the ones declared on NationalParkDao and must stay in step with
 * them.
 */
package co.galvanor.apps.kampnik.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.galvanor.apps.kampnik.data.model.NationalParkModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NationalParkDao_Impl extends NationalParkDao {
  // The database that every query runs on and whose invalidation tracker drives the LiveData; it
  // is fixed at construction.
  public final RoomDatabase __db;

  public NationalParkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<NationalParkModel>> getParks() {
    final String _sql = "SELECT _id as id, parkId, parkCode, name, latitude, longitude, states, url, data FROM national_park_table";
    // The second argument is the number of bind arguments; this query has no placeholders, so it
    // is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which table's changes rerun call(), and false means the
    // query is not wrapped in a transaction. The same statement is reused on every rerun, so it
    // cannot be released at the end of call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"national_park_table"},false,new Callable<List<NationalParkModel>>() {
      // The statement goes back to the pool only when this Callable is finalized, once the
      // LiveData and its Callable are no longer reachable.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<NationalParkModel> call() throws Exception {
        // false asks for the live cursor rather than a copied one, and null means the query takes
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, not once per row. The lookup throws if the
          // SQL above stops returning a column, for example id if the alias is dropped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfParkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parkCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // The list is pre-sized to the row count; an empty table gives an empty list, never
          // null.
          final List<NationalParkModel> _result = new ArrayList<NationalParkModel>(_cursor.getCount());
          // The cursor starts before the first row, so this loop visits rows 0 to getCount()-1 in
          // query order.
          while(_cursor.moveToNext()) {
            final NationalParkModel _item;
            _item = new NationalParkModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            _item.setParkId(_tmpParkId);
            final String _tmpParkCode;
            _tmpParkCode = _cursor.getString(_cursorIndexOfParkCode);
            _item.setParkCode(_tmpParkCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final String _tmpStates;
            _tmpStates = _cursor.getString(_cursorIndexOfStates);
            _item.setStates(_tmpStates);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _item.setData(_tmpData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a setter throws.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<NationalParkModel> getParkByCode(String parkCode) {
    final String _sql = "SELECT _id as id, parkId, parkCode, name, latitude, longitude, states, url, data FROM national_park_table WHERE parkCode = ? LIMIT 1";
    // The query has one placeholder, so the statement is sized for one bind argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    // A null code is bound as SQL NULL. Because parkCode = NULL is never true, the LiveData then
    // emits null rather than throwing.
    if (parkCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parkCode);
    }
    // This uses the same table list as getParks, so any write to national_park_table reruns this
    // lookup, even when the matching row did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"national_park_table"},false,new Callable<NationalParkModel>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public NationalParkModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfParkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parkCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final NationalParkModel _result;
          // moveToFirst is false when no row matched, as with an unknown code; LIMIT 1 means at
          // most one row is read here.
          if(_cursor.moveToFirst()) {
            _result = new NationalParkModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            _result.setParkId(_tmpParkId);
            final String _tmpParkCode;
            _tmpParkCode = _cursor.getString(_cursorIndexOfParkCode);
            _result.setParkCode(_tmpParkCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpStates;
            _tmpStates = _cursor.getString(_cursorIndexOfStates);
            _result.setStates(_tmpStates);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _result.setData(_tmpData);
          } else {
            // No match puts a null value into the LiveData, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<NationalParkModel> getParkByName(String name) {
    // This is an exact = comparison with SQLite's default case-sensitive collation, since the
    // entity declares no other: "Park A" does not match "park a".
    final String _sql = "SELECT _id as id, parkId, parkCode, name, latitude, longitude, states, url, data FROM national_park_table WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binding works as in getParkByCode: no row can match, so observers receive null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"national_park_table"},false,new Callable<NationalParkModel>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public NationalParkModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkId = CursorUtil.getColumnIndexOrThrow(_cursor, "parkId");
          final int _cursorIndexOfParkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parkCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final NationalParkModel _result;
          // The mapping is the same as in getParkByCode; because of LIMIT 1, a second row with the
          // same name is never read.
          if(_cursor.moveToFirst()) {
            _result = new NationalParkModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpParkId;
            _tmpParkId = _cursor.getString(_cursorIndexOfParkId);
            _result.setParkId(_tmpParkId);
            final String _tmpParkCode;
            _tmpParkCode = _cursor.getString(_cursorIndexOfParkCode);
            _result.setParkCode(_tmpParkCode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _result.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _result.setLongitude(_tmpLongitude);
            final String _tmpStates;
            _tmpStates = _cursor.getString(_cursorIndexOfStates);
            _result.setStates(_tmpStates);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            _result.setData(_tmpData);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
