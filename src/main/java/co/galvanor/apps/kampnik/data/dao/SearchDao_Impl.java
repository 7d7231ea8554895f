/*
 * Implements SearchDao against a RoomDatabase. Each query method binds its arguments into a pooled
 * RoomSQLiteQuery and returns LiveData that re-runs the statement whenever a watched table
 * changes. Every run goes through readResults, which maps cursor columns by the aliases in
 * SearchDao.SELECT into SearchResultModel objects. The bound statement lives as long as the
 * LiveData's callable and returns to the pool only when that callable is finalized.
 */
package co.galvanor.apps.kampnik.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import co.galvanor.apps.kampnik.data.model.SearchResultModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl extends SearchDao {
  // Every query and every invalidation registration goes through this database.
  public final RoomDatabase __db;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<SearchResultModel>> search(final String query) {
    final String _sql = "SELECT KSearchProps._id AS id, KSearchProps.search_name AS name, KSearchProps.search_type AS type, KSearchProps.search_lat AS latitude, KSearchProps.search_lon AS longitude FROM KSearchProps INNER JOIN KSearch ON KSearch.rowid = KSearchProps._id WHERE KSearch MATCH ? ORDER BY KSearchProps.search_name ASC LIMIT 50";
    // acquire takes a statement from Room's shared pool, sized for one argument; it must be
    // released, which the callable's finalize does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL, which matches no row.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Both tables are watched, so a change to either the text index or the place rows refreshes
    // the results; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KSearchProps","KSearch"}, false, new Callable<List<SearchResultModel>>() {
      @Override
      public List<SearchResultModel> call() throws Exception {
        // Each refresh reuses the same bound statement, so the arguments stay fixed for this
        // LiveData's lifetime.
        return readResults(DBUtil.query(__db, _statement, false, null));
      }

      // Releasing here rather than after each query keeps the statement alive for every re-run; it
      // goes back to the pool only once the callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SearchResultModel>> search(final String query, final int type) {
    final String _sql = "SELECT KSearchProps._id AS id, KSearchProps.search_name AS name, KSearchProps.search_type AS type, KSearchProps.search_lat AS latitude, KSearchProps.search_lon AS longitude FROM KSearchProps INNER JOIN KSearch ON KSearch.rowid = KSearchProps._id WHERE KSearch MATCH ? AND KSearchProps.search_type = ? ORDER BY KSearchProps.search_name ASC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    // type is bound as an integer to match the search_type column.
    _statement.bindLong(_argIndex, type);
    return __db.getInvalidationTracker().createLiveData(new String[]{"KSearchProps","KSearch"}, false, new Callable<List<SearchResultModel>>() {
      @Override
      public List<SearchResultModel> call() throws Exception {
        return readResults(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<SearchResultModel>> getSearchResultsFromList(final List<Integer> idList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT KSearchProps._id AS id, KSearchProps.search_name AS name, KSearchProps.search_type AS type, KSearchProps.search_lat AS latitude, KSearchProps.search_lon AS longitude FROM KSearchProps WHERE KSearchProps._id IN (");
    // idList must not be null; its size sets both the placeholder count and the pool size, e.g.
    // three ids give IN (?,?,?).
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows list order from index 1; a null id binds NULL, which never tests true in an
    // IN list.
    for (Integer _item : idList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Only KSearchProps is watched, because this query never reads KSearch.
    return __db.getInvalidationTracker().createLiveData(new String[]{"KSearchProps"}, false, new Callable<List<SearchResultModel>>() {
      @Override
      public List<SearchResultModel> call() throws Exception {
        return readResults(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps every row of the cursor and closes it, even when mapping throws.
   */
  private static List<SearchResultModel> readResults(final Cursor _cursor) {
    try {
      // A missing alias throws here, before any row is read, and the finally block still closes
      // the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // getCount sizes the list up front, so adding the rows never makes it grow.
      final List<SearchResultModel> _result = new ArrayList<SearchResultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchResultModel _item;
        _item = new SearchResultModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
