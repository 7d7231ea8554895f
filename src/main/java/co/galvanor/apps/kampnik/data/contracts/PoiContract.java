/*
 * Holds the name of the point-of-interest table and the names of its columns as string constants,
 * so code can refer to columns without repeating literals.
 */
package co.galvanor.apps.kampnik.data.contracts;

public interface PoiContract {

    /**
     * Each constant's value is the literal column name, so renaming one here without changing the
     * schema breaks any query built from it.
     */
    String TABLE_NAME = "poi_table";
    String ROW_ID = "_id";
    /**
     * POI_DISTANCE, POI_STATE_NAME and POI_TYPE_NAME have no matching field in PoiTableEntity, and
     * that entity's poi_status and poi_timestamp columns have no constant here.
     */
    String POI_DISTANCE = "poi_distance";
    String POI_STATE_NAME = "poi_state_name";
    String POI_TYPE_NAME = "poi_type_name";
    String POI_NAME = "poi_name";
    String POI_ID = "poi_id";
    String POI_LAT = "poi_lat";
    String POI_LON = "poi_lon";
    String POI_SITES = "poi_sites";
    String POI_ELEV = "poi_elev";
    String POI_STATE = "poi_state";
    String POI_TOWN = "poi_town";
    String POI_TYPE = "poi_type";
    String POI_ABBREV = "poi_abbrev";
    String POI_URL_RES = "poi_url_res";
    String POI_PHONES = "poi_phones";
    String POI_PHONE_RES = "poi_phone_res";
    String POI_TOWN_DIR = "poi_town_dir";
    String POI_TOWN_DIS = "poi_town_dis";
    String POI_SEASON = "poi_season";
    String POI_AMENITIES = "poi_amenities";
    String POI_ZOOM = "poi_zoom";
    String POI_DOW_ORG = "poi_dow_org";
    String POI_DOW_REG = "poi_dow_reg";
    String POI_DOW_CODE = "poi_dow_code";
    String POI_COMMENTS = "poi_comments";
    String POI_NORESSEARCH = "poi_noressearch";

}
