/*
 * Names the search tables and the five columns read from search results, and pairs a fixed
 * projection with the cursor position of each column.
 */
package co.galvanor.apps.kampnik.data.contracts;

public interface SearchTableContract {

    String SEARCH_TABLE_NAME = "search_table";
    String SEARCH_PROPS_TABLE_NAME = "search_props_table";
    String ROW_ID = "_id";
    String SEARCH_LAT = "search_lat";
    String SEARCH_LON = "search_lon";
    String SEARCH_NAME = "search_name";
    String SEARCH_TYPE = "search_type";

    /**
     * INDEXES gives each column's position in this array, so reordering or inserting an entry here
     * means renumbering INDEXES to match.
     */
    String[] PROJECTION = {
            ROW_ID,
            SEARCH_LAT,
            SEARCH_LON,
            SEARCH_NAME,
            SEARCH_TYPE
    };

    interface INDEXES {
        int ROW_ID_INDEX = 0;
        int SEARCH_LAT_INDEX = 1;
        int SEARCH_LON_INDEX = 2;
        int SEARCH_NAME_INDEX = 3;
        int SEARCH_TYPE_INDEX = 4;
    }
}
