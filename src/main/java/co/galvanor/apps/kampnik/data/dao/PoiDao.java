/*
 * Builds every campground read on one shared SELECT that joins each KCampground row to its KState
 * and KCampgroundType rows, so every result carries its state and type names. Fixed lookups are
 * annotated queries. Map-area and nearest-first lookups build a WHERE clause in a WhereBuilder,
 * add the same category and amenity conditions through appendFilter, and hand the text and its
 * bound arguments to getPoiRaw. Write methods replace rows by key, and the delete methods clear
 * whole tables. Both joins are inner, so a campground whose state or type code has no matching row
 * never appears in any read.
 */
package co.galvanor.apps.kampnik.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import co.galvanor.apps.kampnik.data.common.Amenities;
import co.galvanor.apps.kampnik.data.common.AmenityFilter;
import co.galvanor.apps.kampnik.data.common.CategoryFilter;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.common.WhereBuilder;
import co.galvanor.apps.kampnik.data.entities.KCampgroundEntity;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.CampgroundTypeModel;
import co.galvanor.apps.kampnik.data.model.StateModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Room DAO for campgrounds joined to their state and type. Map and nearby queries are built at run
 * time from a PoiFilter and run through getPoiRaw.
 */
@Dao
public abstract class PoiDao {

    /**
     * The column aliases must match the names PoiDao_Impl reads from the cursor.
     */
    public static final String SELECT = "SELECT KCampground._id AS _id, KCampground.kid AS kid, KCampground.name AS name, KState.code AS state, KState.name AS stateName, KState.country AS country, KCampground.latitude as latitude, KCampground.longitude as longitude, KCampground.type AS type, KCampgroundType.name AS typeName, KCampground.abbrev AS abbrev, KCampground.phones AS phones, KCampground.phoneReserve AS phoneReserve, KCampground.sites AS sites, KCampground.elevation AS elevation, KCampground.town AS town, KCampground.townDis AS townDis, KCampground.townDir AS townDir, KCampground.season AS season, KCampground.comments AS comments, KCampground.amenities AS amenities, KCampground.websiteReserve AS websiteReserve, KCampground.noReserveSearch AS noReserveSearch, KCampground.data AS data, KCampground.weatherStation AS weatherStation FROM KCampground INNER JOIN KState ON KCampground.state = KState.code INNER JOIN KCampgroundType ON KCampground.type = KCampgroundType.code";

    /**
     * A campground whose primary key already exists is replaced rather than rejected, so loading
     * the same rows twice leaves one copy of each.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPoi(KCampgroundEntity kCampgroundEntity);

    /**
     * Type rows must be present for campgrounds to show, because SELECT inner-joins
     * KCampgroundType on the type code.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPoiType(CampgroundTypeModel campgroundTypeModel);

    /**
     * Clears campgrounds only; state and type rows stay.
     */
    @Query("DELETE FROM KCampground")
    public abstract void deleteAllPoi();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPoiState(StateModel stateModel);

    /**
     * Once states are gone, no campground joins to a state, so every read returns nothing until
     * states are inserted again.
     */
    @Query("DELETE FROM KState")
    public abstract void deleteAllPoiStates();

    /**
     * Rows come back ordered by state code, not in kidList order; kids with no row are simply
     * absent.
     */
    @Query(SELECT + " WHERE KCampground.kid IN (:kidList) ORDER BY KState.code ASC")
    public abstract LiveData<List<CampgroundModel>> getPoiFromList(List<Integer> kidList);

    /**
     * query is the LIKE pattern itself, so the caller supplies the wildcards, e.g. "%pine%" finds
     * names containing pine; SQLite's LIKE ignores ASCII case.
     */
    @Query(SELECT + " WHERE KCampground.name LIKE :query")
    public abstract LiveData<List<CampgroundModel>> getPoiForPark(String query);

    /**
     * Same match, capped at limit rows with no ORDER BY, so which rows are kept is not fixed.
     */
    @Query(SELECT + " WHERE KCampground.name LIKE :query LIMIT :limit")
    public abstract LiveData<List<CampgroundModel>> getPoiForPark(String query, int limit);

    /**
     * Only KCampground is observed: the LiveData re-queries when campgrounds change, not when
     * KState or KCampgroundType rows change.
     */
    @RawQuery(observedEntities = KCampgroundEntity.class)
    public abstract LiveData<List<CampgroundModel>> getPoiRaw(SupportSQLiteQuery raw);

    /**
     * Returns a list even for one kid; it is empty when the kid is unknown or its state or type
     * has no row.
     */
    @Query(SELECT + " WHERE KCampground.kid = :kid")
    public abstract LiveData<List<CampgroundModel>> getPoi(int kid);

    /**
     * Runs on the calling thread and returns the rows directly instead of wrapping them in
     * LiveData.
     */
    @Query(SELECT + " WHERE KCampground.kid IN (:kidList) ORDER BY KState.code ASC")
    public abstract List<CampgroundModel> getPoiFromListSync(List<Integer> kidList);

    @Query(SELECT + " WHERE KCampground.kid = :kid")
    public abstract CampgroundModel getPoiSync(int kid);

    /**
     * Campgrounds inside the map bounds that pass the filter.
     */
    public LiveData<List<CampgroundModel>> getPoiFromBounds(GeoBounds bounds, PoiFilter filter) {
        // Latitude must lie between the south-west and north-east latitudes, and longitude between
        // their longitudes; BETWEEN is inclusive and expects the first bound to be the smaller
        // one.
        WhereBuilder where = WhereBuilder.create()
                .column("KCampground.latitude").between()
                .argument(Double.toString(bounds.swPoint.latitude)).and()
                .argument(Double.toString(bounds.nePoint.latitude))
                .and().column("KCampground.longitude").between()
                .argument(Double.toString(bounds.swPoint.longitude)).and()
                .argument(Double.toString(bounds.nePoint.longitude));
        // The bounds already fill the builder, so any filter condition is joined to them with AND.
        appendFilter(where, filter);
        // buildArgs supplies the values in the same order as their placeholders in the built
        // clause.
        return getPoiRaw(new SimpleSQLiteQuery(SELECT + " WHERE " + where.build(), where.buildArgs()));
    }

    /**
     * The limit campgrounds nearest to the center that pass the filter, nearest first. The
     * distance is the squared difference in degrees, the longitude's weighted by the square of the
     * cosine of the center's latitude, which is enough for ordering.
     */
    public LiveData<List<CampgroundModel>> getPoiFromCenter(GeoPoint center, PoiFilter filter, int limit) {
        // The builder starts empty here, so with no filter the query has no WHERE at all.
        WhereBuilder where = WhereBuilder.create();
        appendFilter(where, filter);
        // ORDER BY adds six placeholders after the filter's: centre latitude twice, the longitude
        // weight, centre longitude twice, then the limit.
        String sql = SELECT + (where.isEmpty() ? "" : " WHERE " + where.build())
                + " ORDER BY (KCampground.latitude - ?) * (KCampground.latitude - ?)"
                + " + ? * (KCampground.longitude - ?) * (KCampground.longitude - ?) LIMIT ?";
        // Example: at latitude 60, cos is 0.5 and the weight is 0.25, so a campground one degree
        // east scores 0.25 and one a degree north scores 1, which puts the eastern one first.
        double cos = Math.cos(Math.toRadians(center.latitude));
        // Filter arguments go first because their placeholders come before ORDER BY in the SQL.
        List<Object> args = new ArrayList<>(where.args);
        args.addAll(Arrays.asList(center.latitude, center.latitude, cos * cos, center.longitude, center.longitude,
                limit));
        return getPoiRaw(new SimpleSQLiteQuery(sql, args.toArray()));
    }

    /**
     * A null filter, or one with nothing selected, leaves the query unfiltered.
     */
    private static void appendFilter(WhereBuilder where, PoiFilter filter) {
        // With no filter, only the bounds or the distance order shape the query.
        if (filter == null) {
            return;
        }
        CategoryFilter categories = filter.getCategoryFilter();
        // Each selected category adds its type codes to a single IN list, so a campground shows
        // when its type belongs to any selected category.
        if (categories != null && categories.isFiltering()) {
            // Selected categories are the only ones shown; the type codes are those of the
            // marker colors.
            List<String> types = new ArrayList<>();
            if (categories.isNational()) types.addAll(Arrays.asList("NP CNP NM NRA NWR NS".split(" ")));
            if (categories.isForest()) types.add("NF");
            if (categories.isState()) types.addAll(Arrays.asList("SP PP SRA SPR SB SF SFW SCA SRVA SVRA SR PR".split(" ")));
            if (categories.isLocal()) types.addAll(Arrays.asList("CP AUTH UTIL RES AMC PVT".split(" ")));
            if (categories.isFederal()) types.addAll(Arrays.asList("BLM BOR USFW".split(" ")));
            if (categories.isAuthority()) types.addAll(Arrays.asList("COE TVA".split(" ")));
            if (categories.isMilitary()) types.add("MIL");
            // AND is needed only when an earlier condition exists; when called from
            // getPoiFromCenter, the builder may still be empty at this point.
            if (!where.isEmpty()) where.and();
            where.column("KCampground.type").raw("IN").openParam();
            for (int i = 0; i < types.size(); i++) {
                // Commas go between values, never before the first one.
                if (i > 0) where.raw(",");
                where.argument(types.get(i));
            }
            where.closeParam();
        }
        AmenityFilter amenities = filter.getAmenityFilter();
        // Each selected amenity adds its own condition joined with AND, so a campground must pass
        // all of them.
        if (amenities != null && amenities.isFiltering()) {
            // One include-unknown setting applies to every chosen amenity.
            boolean unknown = filter.getAmenityFilterIncludeUnknown();
            // Toilets and hookups pass on any listed value except the none value; the other
            // amenities need their specific available value.
            if (amenities.hasToilets()) appendAmenity(where, Amenities.AMENITY_KEY_TOILETS, "", Amenities.AMENITY_TOILETS_NOTOILETS, unknown);
            if (amenities.hasShowers()) appendAmenity(where, Amenities.AMENITY_KEY_SHOWERS, Amenities.AMENITY_SHOWERS_AVAILABLE, null, unknown);
            if (amenities.hasWater()) appendAmenity(where, Amenities.AMENITY_KEY_WATER, Amenities.AMENITY_WATER_AVAILABLE, null, unknown);
            if (amenities.isReservable()) appendAmenity(where, Amenities.AMENITY_KEY_RESERVATIONS, Amenities.AMENITY_RESERVATIONS_AVAILABLE, null, unknown);
            if (amenities.hasHookups()) appendAmenity(where, Amenities.AMENITY_KEY_HOOKUPS, "", Amenities.AMENITY_HOOKUP_NOHOOKUPS, unknown);
            if (amenities.hasDump()) appendAmenity(where, Amenities.AMENITY_KEY_DUMP, Amenities.AMENITY_DUMP_AVAILABLE, null, unknown);
        }
    }

    /**
     * The amenities column holds "key=value" entries, e.g. "toi=VT,wat=DW". A campground passes
     * when the key starts with the available value (and is not the none value); with unknowns
     * included, one that does not list the key passes too.
     */
    private static void appendAmenity(WhereBuilder where, String key, String available, String none,
                                      boolean includeUnknown) {
        // Each amenity sits inside its own outer parentheses, so its OR cannot loosen conditions
        // added before or after it.
        if (!where.isEmpty()) where.and();
        where.openParam().openParam()
                .column("KCampground.amenities").like().argument("%" + key + "=" + available + "%");
        // Example with key k, available "" and none N: "k=N" fails, "k=X" passes, and a row
        // without "k=" fails unless unknowns are included.
        if (none != null) {
            where.and().column("KCampground.amenities").not().like().argument("%" + key + "=" + none + "%");
        }
        where.closeParam();
        // IFNULL turns a NULL column into an empty string; NOT LIKE on NULL yields NULL, which
        // would drop the row instead of treating it as unknown.
        if (includeUnknown) {
            where.or().column("IFNULL(KCampground.amenities, '')").not().like().argument("%" + key + "=%");
        }
        where.closeParam();
    }
}
