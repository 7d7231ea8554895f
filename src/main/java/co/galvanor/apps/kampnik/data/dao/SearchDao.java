/*
 * Declares read-only searches. Text lookups run an FTS MATCH on KSearch and join each hit to
 * KSearchProps by id for its name, type and position. They return at most 50 rows, sorted by name.
 */
package co.galvanor.apps.kampnik.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import co.galvanor.apps.kampnik.data.model.SearchResultModel;

import java.util.List;

/**
 * Room DAO for the full-text search: KSearch holds the searchable text and KSearchProps the place
 * behind each row, under the same id.
 */
@Dao
public abstract class SearchDao {

    /**
     * The column aliases must match the names SearchDao_Impl reads from the cursor.
     */
    public static final String SELECT = "SELECT KSearchProps._id AS id, KSearchProps.search_name AS name, KSearchProps.search_type AS type, KSearchProps.search_lat AS latitude, KSearchProps.search_lon AS longitude FROM KSearchProps";

    /**
     * The query uses FTS syntax, e.g. "pine*" matches words starting with "pine".
     */
    @Query(SELECT + " INNER JOIN KSearch ON KSearch.rowid = KSearchProps._id WHERE KSearch MATCH :query ORDER BY KSearchProps.search_name ASC LIMIT 50")
    public abstract LiveData<List<SearchResultModel>> search(String query);

    /**
     * type narrows the hits to one search_type value, e.g. 2 keeps campgrounds only.
     */
    @Query(SELECT + " INNER JOIN KSearch ON KSearch.rowid = KSearchProps._id WHERE KSearch MATCH :query AND KSearchProps.search_type = :type ORDER BY KSearchProps.search_name ASC LIMIT 50")
    public abstract LiveData<List<SearchResultModel>> search(String query, int type);

    /**
     * Reads rows straight from KSearchProps by id, with no text match and no ORDER BY, so the rows
     * need not follow idList order.
     */
    @Query(SELECT + " WHERE KSearchProps._id IN (:idList)")
    public abstract LiveData<List<SearchResultModel>> getSearchResultsFromList(List<Integer> idList);
}
