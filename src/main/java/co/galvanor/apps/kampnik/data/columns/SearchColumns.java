package co.galvanor.apps.kampnik.data.columns;

/**
 * Column names of a search row.
 */
public interface SearchColumns {

    /**
     * "_id" leads here too, so a search row and a POI row share the same first column name.
     */
    String[] SEARCH_COLUMNS = {
            "_id",
            "search_lat",
            "search_lon",
            "search_name",
            "search_type"
    };
}
