/*
 * Holds the 27 column names of a POI row in one fixed order, from "_id" first to "poi_distance"
 * last, as a constant on an interface so every user shares the same array.
 */
package co.galvanor.apps.kampnik.data.columns;

/**
 * Column names of a POI row.
 */
public interface PoiColumns {

    /**
     * Order is the only structure here, so inserting a name shifts the position of every later
     * name.
     */
    String[] POI_COLUMNS = {
            "_id",
            "poi_abbrev",
            "poi_amenities",
            "poi_comments",
            "poi_dow_code",
            "poi_dow_org",
            "poi_dow_reg",
            "poi_elev",
            "poi_id",
            "poi_lat",
            "poi_lon",
            "poi_name",
            "poi_noressearch",
            "poi_phone_res",
            "poi_phones",
            "poi_season",
            "poi_sites",
            "poi_state",
            "poi_state_name",
            "poi_town",
            "poi_town_dir",
            "poi_town_dis",
            "poi_type",
            "poi_type_name",
            "poi_url_res",
            "poi_zoom",
            "poi_distance"
    };
}
