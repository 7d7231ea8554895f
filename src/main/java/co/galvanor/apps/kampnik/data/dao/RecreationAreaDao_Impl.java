/*
 * Implements the three queries of RecreationAreaDao over a RoomDatabase. Each method acquires a
 * RoomSQLiteQuery and binds its parameter. It then hands a Callable to the invalidation tracker,
 * which builds LiveData that reruns the Callable whenever KRecreationArea changes. The Callable
 * maps each cursor row onto a new RecreationAreaModel through its setters and closes the cursor,
 * and the statement is released in finalize.
 */
package co.galvanor.apps.kampnik.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.galvanor.apps.kampnik.data.model.RecreationAreaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecreationAreaDao_Impl extends RecreationAreaDao {
  /**
   * Database the queries run on; its invalidation tracker drives every returned LiveData.
   */
  public final RoomDatabase __db;

  public RecreationAreaDao_Impl(RoomDatabase db) {
    this.__db = db;
  }

  @Override
  public LiveData<RecreationAreaModel> getRecreationAreaByName(String name) {
    final String _sql = "SELECT _id, recId, orgId, name, latitude, longitude, states, data FROM KRecreationArea WHERE name = ? LIMIT 1";
    // The second argument is the number of bind slots, one for the single "?".
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and "name = NULL" is never true, so the LiveData then yields
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // false runs the query outside a transaction; the Callable reruns on each invalidation of
    // KRecreationArea while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KRecreationArea"}, false, new Callable<RecreationAreaModel>() {
      @Override
      public RecreationAreaModel call() throws Exception {
        // false asks for the cursor as returned rather than a copy, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run and throw if a column is absent, so
          // the mapping does not depend on SELECT order.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final RecreationAreaModel _result;
          // Only the first row is read, and LIMIT 1 allows no more; an empty result gives null.
          if(_cursor.moveToFirst()) {
            _result = new RecreationAreaModel();
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            _result.setRecId(_cursor.getString(_cursorIndexOfRecId));
            _result.setOrgId(_cursor.getString(_cursorIndexOfOrgId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setStates(_cursor.getString(_cursorIndexOfStates));
            _result.setData(_cursor.getString(_cursorIndexOfData));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The same statement serves every rerun of call, so it is released only when the Callable
        // itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RecreationAreaModel>> getRecreationAreas() {
    final String _sql = "SELECT _id, recId, orgId, name, latitude, longitude, states, data FROM KRecreationArea";
    // No bind slots, since this query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"KRecreationArea"}, false, new Callable<List<RecreationAreaModel>>() {
      @Override
      public List<RecreationAreaModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // Sized to the row count up front; an empty table gives an empty list, not null.
          final List<RecreationAreaModel> _result = new ArrayList<RecreationAreaModel>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row in query order.
          while(_cursor.moveToNext()) {
            final RecreationAreaModel _item;
            _item = new RecreationAreaModel();
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            _item.setRecId(_cursor.getString(_cursorIndexOfRecId));
            _item.setOrgId(_cursor.getString(_cursorIndexOfOrgId));
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _item.setStates(_cursor.getString(_cursorIndexOfStates));
            _item.setData(_cursor.getString(_cursorIndexOfData));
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

  @Override
  public LiveData<RecreationAreaModel> getRecreationArea(String recId) {
    final String _sql = "SELECT _id, recId, orgId, name, latitude, longitude, states, data FROM KRecreationArea WHERE recId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the name lookup, a null recId matches no row and the LiveData yields null.
    if (recId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"KRecreationArea"}, false, new Callable<RecreationAreaModel>() {
      @Override
      public RecreationAreaModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfRecId = CursorUtil.getColumnIndexOrThrow(_cursor, "recId");
          final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "orgId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStates = CursorUtil.getColumnIndexOrThrow(_cursor, "states");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final RecreationAreaModel _result;
          if(_cursor.moveToFirst()) {
            _result = new RecreationAreaModel();
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            _result.setRecId(_cursor.getString(_cursorIndexOfRecId));
            _result.setOrgId(_cursor.getString(_cursorIndexOfOrgId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setStates(_cursor.getString(_cursorIndexOfStates));
            _result.setData(_cursor.getString(_cursorIndexOfData));
          } else {
            _result = null;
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
}
