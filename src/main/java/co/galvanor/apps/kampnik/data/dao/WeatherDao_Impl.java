/*
 * Serves the station lookup of WeatherDao from a Room database. get binds one station id into a
 * SELECT over KWeather and gives Room's invalidation tracker a Callable, so the returned LiveData
 * runs the query again after writes to KWeather while it has observers. Each run maps the first
 * matching row, column by column, into a WeatherModel, or yields null when nothing matches. The
 * bound statement is shared by every run and released only when the Callable is finalized.
 */
package co.galvanor.apps.kampnik.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import co.galvanor.apps.kampnik.data.model.WeatherModel;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WeatherDao_Impl implements WeatherDao {
  // Every query runs against this database, and its invalidation tracker drives the LiveData
  // refreshes.
  public final RoomDatabase __db;

  public WeatherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<WeatherModel> get(String id) {
    final String _sql = "SELECT KWeather._id AS _id, KWeather.stationId AS stationId, KWeather.latitude AS latitude, KWeather.longitude AS longitude, KWeather.elevation AS elevation,  KWeather.state AS state, KWeather.name AS name, KWeather.tmax AS tmax, KWeather.tmin AS tmin FROM KWeather WHERE KWeather.stationId = ?";
    // One argument slot is reserved, and binding indexes start at 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "stationId = NULL" matches no row, so the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table list sets which writes trigger a rerun, and false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KWeather"}, false, new Callable<WeatherModel>() {
      @Override
      public void finalize() {
        // The statement is not released after each call because call() reuses it on every
        // invalidation.
        _statement.release();
      }

      @Override
      public WeatherModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent, so the aliases in the SQL must keep these
          // names.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTmax = CursorUtil.getColumnIndexOrThrow(_cursor, "tmax");
          final int _cursorIndexOfTmin = CursorUtil.getColumnIndexOrThrow(_cursor, "tmin");
          final WeatherModel _result;
          // Only the first row is read: extra rows with the same stationId are ignored, and an
          // empty result gives null.
          if(_cursor.moveToFirst()) {
            _result = new WeatherModel();
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            _result.setStationId(_cursor.getString(_cursorIndexOfStationId));
            _result.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _result.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _result.setElevation(_cursor.getInt(_cursorIndexOfElevation));
            _result.setState(_cursor.getString(_cursorIndexOfState));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setTmax(_cursor.getString(_cursorIndexOfTmax));
            _result.setTmin(_cursor.getString(_cursorIndexOfTmin));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally even when mapping a column throws.
          _cursor.close();
        }
      }
    });
  }
}
