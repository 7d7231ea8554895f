/*
 * Reads campground points of interest from a local database and keeps the user's favorites, recent
 * picks and named groups as JSON strings in the default shared preferences. The constructor loads
 * the three collections once. Every mutating method changes the in-memory copy first and then
 * writes the whole collection back. The public search methods all go through queryPois, which
 * builds a SQL where clause from the chosen mode plus the category and amenity filters, then turns
 * each row into PoiDetails through toDetails. toDetails reads the favorites and groups to mark
 * each result, so those collections must be loaded before any query runs.
 */
package co.galvanor.apps.kampnik.amenities;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;

import co.galvanor.apps.kampnik.LocationTracker;
import co.galvanor.apps.kampnik.data.columns.PoiColumns;
import co.galvanor.apps.kampnik.data.columns.SearchColumns;
import co.galvanor.apps.kampnik.util.CampUtils;
import co.galvanor.apps.kampnik.util.WebLinks;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queries Pois from the database and keeps favorites, recents and groups in the preferences
 */
public class PoiManager {
  private static final String TAG = PoiManager.class.getSimpleName();

  /**
   * Kept to reach the default shared preferences and passed to toDetails for marker colours.
   */
  private Context context;
  /**
   * Opened in the constructor and released by close, which sets it to null, so queries are only
   * valid between the two.
   */
  private PoiDatabase poiDatabase;
  /**
   * Favorite poi ids in the order they were added; addFavorite never adds the same id twice.
   */
  private ArrayList<Integer> favorites;
  /**
   * Recently opened poi ids, newest first, capped at 50 entries by addRecent.
   */
  private ArrayList<Integer> recents;
  /**
   * Maps a group name to the poi ids in that group; a name maps to an empty list right after
   * createGroup.
   */
  private HashMap<String, ArrayList<Integer>> groups;
  /**
   * Supplies the category filter, the include-unknown flag and the display units, all read on
   * every query.
   */
  private FilterPreferences filterPreferences;

  /**
   * Loading happens once here, so preference changes made later outside this instance are not
   * picked up.
   */
  public PoiManager(Context context, FilterPreferences filterPreferences) {
    this.context = context;
    this.filterPreferences = filterPreferences;
    poiDatabase =
        new PoiDatabase(context);
    favorites = loadFavorites();
    recents = loadRecents();
    groups = loadGroups();
  }

  /**
   * Removes all groups, recents and favorites
   */
  public void clearAll() {
    // Each collection is replaced and saved in turn, so all three preference keys end up holding
    // empty JSON rather than being removed.
    groups = new HashMap<>();
    saveGroups();
    recents = new ArrayList<>();
    saveRecents();
    favorites = new ArrayList<>();
    saveFavorites();
  }

  /**
   * Closes the database
   */
  public void close() {
    // The null check lets close be called more than once.
    if (poiDatabase != null) {
      poiDatabase.close();
    }
    poiDatabase = null;
  }

  /**
   * Gets details for a single Poi
   */
  public PoiDetails getDetails(int poiId) {
    // Build set of columns to return
    String[] columns = buildColumns(null);

    // Passing null to buildColumns measures poi_distance from the default location, which has no
    // effect on a lookup by id.
    Cursor cursor = poiDatabase.queryTable("poi_view", columns,
        "poi_id=?", new String[] { Integer.toString(poiId) }, null, null);

    PoiDetails details = null;
    // Returns null when no row has that id or the query yields no cursor.
    if (cursor != null && cursor.moveToFirst()) {
      details = toDetails(context, cursor);
      cursor.close();
    }
    return details;
  }

  /**
   * Searches for pois near a location, applying an amenity filter
   */
  public ArrayList<PoiDetails> search(Location location, String amenityFilter) {
    // Plain search capped at 100 rows, nearest first, leaving out ZOOM rows.
    return queryPois(location, false, null, null, 100, null, amenityFilter);
  }

  /**
   * Same as search but restricted to the rectangle of bounds, still capped at 100 rows.
   */
  public ArrayList<PoiDetails> searchBounds(Location location, Bounds bounds, String amenityFilter) {
    return queryPois(location, false, bounds, null, 100, null, amenityFilter);
  }

  /**
   * Searches for pois near a center location
   */
  public ArrayList<PoiDetails> searchNearby(Location center, int limit, int[] exclude) {
    // No amenity filter is applied here, but the category filter from the preferences still is,
    // because queryPois always reads it.
    return queryPois(center, false, null, null, limit, exclude, null);
  }

  /**
   * This function builds a search query from various input parameters.
   * @param location The center location of the search. Prioritizes poi closer to this point.
   * @param isFavoritesOnly If true, only return favorites, sorted by state and name
   * @param bounds The search rectangle. If not null, only return pois that fall in this
   * box
   * @param group The group id, if not null, only pois in this group will be returned
   * @param limit Maximum number of results to be returned
   * @param exclude List of pois skip
   * @param amenityFilter Sub query that applies a set of amenity filter terms
   * @return Result set, array of pois matching the query specifications
   */
  private ArrayList<PoiDetails> queryPois(Location location, boolean isFavoritesOnly, Bounds bounds,
                                          String group, int limit, int[] exclude,
                                          String amenityFilter) {
    // The modes are checked in the order favorites, bounds, group, then default, so a favorites
    // request ignores bounds and group even when they are given.
    StringBuilder where = new StringBuilder();
    String[] whereArgs = null;
    String orderBy = null;
    if (isFavoritesOnly) {
      // Only return favorite marks
      where.append("poi_id");
      where.append(" IN (");
      where.append(joinIds(favorites));
      where.append(")");
      // Favorite and group listings sort alphabetically within each state, not by distance,
      // although poi_distance is still computed.
      orderBy = "poi_state ASC, poi_name ASC";
    }
    else if (bounds != null) {
      // Each edge is rounded to four decimals before it is written into the SQL text, e.g.
      // 37.123456 becomes 37.1235; these values are inlined rather than bound as arguments.
      String minLat = Double.toString(new BigDecimal(bounds.getMinLat()).setScale(4,
          BigDecimal.ROUND_HALF_UP).doubleValue());
      String maxLat = Double.toString(new BigDecimal(bounds.getMaxLat()).setScale(4,
          BigDecimal.ROUND_HALF_UP).doubleValue());
      String minLon = Double.toString(new BigDecimal(bounds.getMinLon()).setScale(4,
          BigDecimal.ROUND_HALF_UP).doubleValue());
      String maxLon = Double.toString(new BigDecimal(bounds.getMaxLon()).setScale(4,
          BigDecimal.ROUND_HALF_UP).doubleValue());

      where.append(String.format("poi_lat BETWEEN %s AND %s AND poi_lon BETWEEN %s AND %s",
          minLat, maxLat, minLon, maxLon));
      // Below key 7 the query returns only rows of type ZOOM whose poi_zoom is under 7; from 7 up
      // it returns every non-ZOOM row. whereArgs must match the ? placeholders in the same order.
      if (bounds.getKey() < 7) {
        where.append(" AND ");
        where.append("poi_type");
        where.append(" = ?");
        where.append(" AND ");
        where.append("poi_zoom");
        where.append(" < ?");
        whereArgs = new String[] { "ZOOM", Integer.toString(7) };
      } else {
        where.append(" AND ");
        where.append("poi_type");
        where.append(" <> ?");
        whereArgs = new String[] { "ZOOM" };
      }
      // Bounds results are nearest first, measured from the location passed in.
      orderBy = "poi_distance ASC";
    } else if (!TextUtils.isEmpty(group)) {
      // Only return pois of the named group
      if (!groups.containsKey(group)) {
        // An unknown group name yields an empty list without touching the database.
        return new ArrayList<>();
      }
      where.append("poi_id");
      where.append(" IN (");
      where.append(joinIds(groups.get(group)));
      where.append(")");
      orderBy = "poi_state ASC, poi_name ASC";
    } else {
      // Only return land types
      where.append("poi_type");
      where.append(" <> ?");
      // Default mode: every row except type ZOOM, nearest first.
      whereArgs = new String[] { "ZOOM" };
      orderBy = "poi_distance ASC";
    }

    // Excluded ids are appended after the mode clause, so they narrow every mode; e.g. exclude {4,
    // 9} adds AND poi_id NOT IN (4,9).
    if (exclude != null) {
      ArrayList<Integer> list = new ArrayList<>();
      for (int i = 0; i < exclude.length; i++) {
        list.add(exclude[i]);
      }
      where.append(" AND ");
      where.append("poi_id");
      where.append(" NOT IN (");
      where.append(joinIds(list));
      where.append(")");
    }

    // The category filter is a string parsed into Restriction entries. Each enabled designation
    // adds its type codes to a space-separated list, and those types are then left out with NOT
    // IN, so enabling a designation hides its pois.
    final String filter = filterPreferences.getCategoryFilter();
    if (!TextUtils.isEmpty(filter)) {
      ArrayList<Restriction> filters = Restriction.Parser.parse(filter);
      StringBuilder sb = new StringBuilder();
      for (Restriction restriction : filters) {
        if (restriction.isEnabled()) {
          switch (restriction.getDesignation()) {
            case National:
              sb.append(" "); sb.append("NP CNP NM NRA NWR NS".trim()); // national
              break;
            case Forest:
              sb.append(" "); sb.append("NF".trim()); // national
              break;
            case State:
              sb.append(" "); sb.append("SP PP SRA SPR SB SF SFW SCA SRVA SVRA SR PR".trim());
              break;
            case Local:
              sb.append(" "); sb.append("CP AUTH UTIL RES AMC PVT".trim());
              break;
            case Federal:
              sb.append(" "); sb.append("BLM BOR USFW".trim()); // Bureau of land management
              break;
            case Authority:
              sb.append(" "); sb.append("COE TVA".trim());
              break;
            case Military:
              sb.append(" "); sb.append("MIL".trim());
              break;
          }
        }
      }
      // The codes are quoted and comma-joined into one NOT IN clause; e.g. enabling Authority
      // contributes 'COE','TVA'.
      if (sb.length() > 0) {
        StringBuilder subquery = new StringBuilder();
        subquery.append(" AND poi_type NOT IN (");
        String[] parts = sb.toString().split(" ");
        for (int i = 0; i < parts.length; i++) {
          if (i > 0) {
            subquery.append(",'");
          } else {
            subquery.append("'");
          }
          subquery.append(parts[i]);
          subquery.append("'");
        }
        subquery.append(")");
        where.append(subquery.toString());
      }
    }
    // Each selected amenity adds an AND clause that uses LIKE to test for a key=value token inside
    // the poi_amenities text. With include-unknown set, rows whose amenities lack that key
    // altogether also pass; e.g. Showers then accepts sho=SH or no sho= token at all.
    if (!TextUtils.isEmpty(amenityFilter)) {
      StringBuilder subquery = new StringBuilder();
      List<FilterItem> filters = FilterItem.FilterItemParser.parseItems(amenityFilter);
      boolean isIncludeUnknown = filterPreferences.isIncludeUnknown();
      for (FilterItem filter2 : filters) {
        if (filter2.isSelected()) {
          switch(filter2.getCategory()) {
            case Water:
              if (isIncludeUnknown) {
                subquery.append(" AND (poi_amenities LIKE '%wat=DW%' OR poi_amenities NOT LIKE '%wat=%')");
              } else {
                subquery.append(" AND poi_amenities LIKE '%wat=DW%'");
              }
              subquery.append(" AND (poi_amenities LIKE '%wat=DW%' OR poi_amenities NOT LIKE '%wat=%')");
              break;
            case Hookups:
              // Any of the letters W, E or S after hoo= satisfies the clause, so a row with hoo=WE
              // matches both the W and the E pattern.
              if (isIncludeUnknown) {
                subquery.append(" AND ((");
                subquery.append("poi_amenities LIKE '%hoo=%W%%'");
                subquery.append(" OR poi_amenities LIKE '%hoo=%E%%'");
                subquery.append(" OR poi_amenities LIKE '%hoo=%S%%'");
                subquery.append(") OR poi_amenities NOT LIKE '%hoo=%')");
              } else {
                subquery.append(" AND (");
                subquery.append("poi_amenities LIKE '%hoo=%W%%'");
                subquery.append(" OR poi_amenities LIKE '%hoo=%E%%'");
                subquery.append(" OR poi_amenities LIKE '%hoo=%S%%'");
                subquery.append(")");
              }
              break;
            case Toilets:
              // Any one of the four toilet codes satisfies the clause.
              if (isIncludeUnknown) {
                subquery.append(" AND ((");
                subquery.append("poi_amenities LIKE '%toi=PT%'");
                subquery.append(" OR poi_amenities LIKE '%toi=VT%'");
                subquery.append(" OR poi_amenities LIKE '%toi=FT%'");
                subquery.append(" OR poi_amenities LIKE '%toi=FTVT%'");
                subquery.append(") OR poi_amenities NOT LIKE '%toi=%')");
              } else {
                subquery.append(" AND (");
                subquery.append("poi_amenities LIKE '%toi=PT%'");
                subquery.append(" OR poi_amenities LIKE '%toi=VT%'");
                subquery.append(" OR poi_amenities LIKE '%toi=FT%'");
                subquery.append(" OR poi_amenities LIKE '%toi=FTVT%'");
                subquery.append(")");
              }
              break;
            case Showers:
              if (isIncludeUnknown) {
                subquery.append(" AND (poi_amenities LIKE '%sho=SH%' OR poi_amenities NOT LIKE '%sho=%')");
              } else {
                subquery.append(" AND poi_amenities LIKE '%sho=SH%'");
              }
              break;
            case Dump:
              if (isIncludeUnknown) {
                subquery.append(" AND (poi_amenities LIKE '%dum=DP%' OR poi_amenities NOT LIKE '%dum=%')");
              } else {
                subquery.append(" AND poi_amenities LIKE '%dum=DP%'");
              }
              break;
            case Reservations:
              if (isIncludeUnknown) {
                subquery.append(" AND (poi_amenities LIKE '%res=RS%' OR poi_amenities NOT LIKE '%res=%')");
              } else {
                subquery.append(" AND poi_amenities LIKE '%res=RS%'");
              }
              break;
          }
        }
      }
      where.append(subquery.toString());
    }

    // Columns are built from the caller's location, so the poi_distance used by the distance
    // orderings measures from that point.
    String[] columns = buildColumns(location);

    // A limit of 0 is passed as null, meaning no row limit; favorite and group listings rely on
    // this.
    Cursor cursor = poiDatabase.queryTable("poi_view", columns,
        where.toString(), whereArgs, orderBy, (limit == 0) ? null : Integer.toString(limit));

    ArrayList<PoiDetails> stops = new ArrayList<>();
    // Rows are converted in cursor order, so the result keeps the SQL ordering.
    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
      PoiDetails stop = toDetails(context, cursor);
      stops.add(stop);
    }
    cursor.close();

    return stops;
  }

  /**
   * Build a projection set for select, including poi_distance. The field
   * poi_distance is the sum of the square of the lat difference and the square
   * of the lon difference between the poi and the location.
   *
   * It isn't an accurate distance, but it is good enough for ordering by closeness.
   */
  private String[] buildColumns(Location location) {
    // Without a location the distance is measured from LocationTracker.DEFAULT_LOCATION, so the
    // column is always present.
    if (location == null) {
      location =
          LocationTracker.DEFAULT_LOCATION;
    }
    // Coordinates are rounded to four decimals, as in the bounds query, before they are written
    // into the expression text.
    String lat = Double.toString(new BigDecimal(location.getLatitude()).setScale(4,
        BigDecimal.ROUND_HALF_UP).doubleValue());
    String lon = Double.toString(new BigDecimal(location.getLongitude()).setScale(4,
        BigDecimal.ROUND_HALF_UP).doubleValue());
    String xDist = "(poi_lat - " + lat + ") * (poi_lat - " + lat + ")";
    String yDist = "(poi_lon - " + lon + ") * (poi_lon - " + lon + ") * 1.0";
    // Worked example: a location of 37.0, -122.0 and a poi at 37.3, -122.4 give 0.09 + 0.16 =
    // 0.25. It is a squared degree difference and serves only to rank results.
    String distance = "(" + xDist + " + " + yDist + ") AS poi_distance";

    // Slot 26 of the projection is overwritten with the distance expression, which toDetails later
    // reads as the score.
    List<String> columns = Arrays.asList(PoiColumns.POI_COLUMNS);
    columns.set(26, distance);
    String[] newColumns = new String[columns.size()];
    columns.toArray(newColumns);
    return newColumns;
  }

  /**
   * Loads poi that match seach query
   */
  public ArrayList<Poi> loadPois(String name) {
    // Takes at most 50 hits from the database search; only type 2 hits have their active flag set
    // from the favorites.
    Cursor cursor = poiDatabase.searchPois(name, 0, 50);

    ArrayList<Poi> pois = new ArrayList<>();
    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
      Poi poi = toPoi(cursor);
      if (poi.getType() == 2) {
        poi.setActive(isFavorite(poi.getId()));
      }
      pois.add(poi);
    }
    cursor.close();
    return pois;
  }

  /**
   * Type 2 entries get full details from the database, which are null if the id is not found.
   * Other types get an empty PoiDetails whose id is -1 as a marker.
   */
  public PoiEntry buildEntry(Poi poi) {
    PoiEntry entry = new PoiEntry();
    entry.setPoi(poi);
    if (poi.getType() == 2) {
      entry.setDetails(getDetails(poi.getId()));
    } else {
      PoiDetails details = new PoiDetails();
      details.setId(-1);
      entry.setDetails(details);
    }
    return entry;
  }

  /**
   * Checks whether a poi is a favorite
   */
  public boolean isFavorite(int poiId) {
    // Linear search over the favorites list.
    int idx = favorites.indexOf(Integer.valueOf(poiId));
    return idx != -1;
  }

  /**
   * Returns the favorites count whether or not the id was new; only a new id triggers a save.
   */
  public int addFavorite(int id) {
    int count = favorites.indexOf(Integer.valueOf(id));
    if (count != -1) {
      // Already present
      count = favorites.size();
    } else {
      // Insert
      favorites.add(Integer.valueOf(id));
      saveFavorites();
      count = favorites.size();
    }
    return count;
  }

  /**
   * Removes the favorite
   */
  public int removeFavorite(int id) {
    // remove(int) removes by position, which is why the index is looked up first; passing the int
    // id directly would treat it as a position.
    int idx = favorites.indexOf(Integer.valueOf(id));
    if (idx != -1) {
      favorites.remove(idx);
      saveFavorites();
    }
    return favorites.size();
  }

  public ArrayList<PoiDetails> getFavoritePois(Location center) {
    // Returning early avoids building a query with an empty id list.
    if (favorites.size() == 0) {
      return new ArrayList<>();
    }
    return queryPois(center, true, null, null, 0, null, null);
  }

  public int addRecent(int id) {
    // indexOf takes the boxed id and finds it by value, and remove(idx) then drops it by position.
    int idx = recents.indexOf(id);
    if (idx != -1) {
      recents.remove(idx);
    }
    // The id moves to the front, e.g. recents [5, 9, 3] and addRecent(9) give [9, 5, 3]. After
    // that the tail is trimmed to 50 entries.
    recents.add(0, Integer.valueOf(id));
    while (recents.size() > 50) {
      recents.remove(recents.size() - 1);
    }
    saveRecents();
    return recents.size();
  }

  /**
   * Always returns 0 after the clear.
   */
  public int clearRecents() {
    recents.clear();
    saveRecents();
    return recents.size();
  }

  public ArrayList<Poi> getRecents() {
    ArrayList<Poi> pois;
    if (recents.size() == 0) {
      // No recents recorded
      pois = new ArrayList<>();
    } else {
      // Rows are fetched from the search table by id and then reordered by walking recents, so the
      // list comes out newest first whatever the database order is. Ids with no row are dropped.
      String selection = String.format("%s IN (%s)", "_id", joinIds(recents));
      Cursor cursor = poiDatabase.queryTable("SEARCH_PROPS_TABLE",
          SearchColumns.SEARCH_COLUMNS, selection, null, null, Integer.toString(50));
      pois = new ArrayList<>();

      // Cache all search hits
      SparseArray<Poi> map = new SparseArray<>();
      for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
        Poi temp = toPoi(cursor);
        map.put(temp.getId(), temp);
      }
      cursor.close();

      // Lookup poi in most recent recent
      for (Integer id : recents) {
        Poi poi = map.get(id.intValue());
        if (poi != null) {
          // Every returned recent is marked open, and type 2 ones get the favorite flag as active.
          poi.setOpen(true);
          if (poi.getType() == 2) {
            poi.setActive(isFavorite(poi.getId()));
          }
          pois.add(poi);
        }
      }
    }
    return pois;
  }

  /**
   * Creates a group with name
   */
  public int createGroup(String name) {
    // Creating an existing name leaves its members intact and skips the save; either way the
    // method returns the number of groups.
    if (groups.containsKey(name) ) {
      // Already exists don't need to do anything
    } else {
      // Create new and save
      groups.put(name, new ArrayList<Integer>());
      saveGroups();
    }
    return groups.size();
  }

  public int removeGroup(String name) {
    // An unknown name still triggers a save of the unchanged map.
    groups.remove(name);
    saveGroups();
    return groups.size();
  }

  /**
   * Members move to the new name; if the new name already exists, its previous list is replaced. A
   * missing old name changes nothing.
   */
  public int renameGroup(String oldName, String name) {
    ArrayList<Integer> oldList = groups.get(oldName);
    if (oldList == null) {
      return groups.size();
    }
    groups.remove(oldName);
    groups.put(name, oldList);
    saveGroups();
    return groups.size();
  }

  public ArrayList<Tag> getGroups() {
    if (groups.size() == 0) {
      // No groups recorded
      return new ArrayList<>();
    }
    // Names are sorted alphabetically so the result order is stable, unlike HashMap iteration.
    ArrayList<String> list = new ArrayList<>(groups.keySet());
    Collections.sort(list);
    ArrayList<Tag> favs = new ArrayList<>();
    for (String key : list) {
      ArrayList<Integer> stops = groups.get(key);
      Tag grp = new Tag();
      grp.setName(key);
      // A group can map to null, so its count is reported as 0.
      int count = stops == null ? 0 : stops.size();
      grp.setCount(count);
      favs.add(grp);
    }
    return favs;
  }

  /**
   * Adds a poi to group. Returns 0 if the group does not exist, else the number of groups
   */
  public int addToGroup(int poiId, String group) {
    // Returns 0 for an unknown group, otherwise the number of groups rather than the group's size.
    // A poi already in the group is not added twice.
    int count = 0;
    if (groups.containsKey(group)) {
      int idx = groups.get(group).indexOf(Integer.valueOf(poiId));
      if (idx == -1) {
        groups.get(group).add(Integer.valueOf(poiId));
        saveGroups();
      }
      count = groups.size();
    }
    return count;
  }

  public int removeFromGroup(int poiId, String group) {
    // Same return rule as addToGroup: 0 for an unknown group, else the number of groups.
    int count = 0;
    if (groups.containsKey(group)) {
      ArrayList<Integer> arr = groups.get(group);
      int idx = arr.indexOf(Integer.valueOf(poiId));
      if (idx != -1) {
        // Removes by index, as removeFavorite does, so the id is not mistaken for a position.
        groups.get(group).remove(arr.indexOf(Integer.valueOf(poiId)));
        saveGroups();
      }
      count = groups.size();
    }
    return count;
  }

  public ArrayList<PoiDetails> searchGroup(Location center, String group) {
    // A limit of 0 returns all members, sorted by state and name.
    return queryPois(center, false, null, group, 0, null, null);
  }

  /**
   * Iteration follows HashMap order, so the tags are unsorted; each count is the size of that
   * group.
   */
  public ArrayList<Tag> getGroupsContaining(int poiId) {
    ArrayList<Tag> list = new ArrayList<>();
    for (String group : groups.keySet()) {
      ArrayList<Integer> ids = groups.get(group);
      if (ids.indexOf(Integer.valueOf(poiId)) != -1) {
        Tag tag = new Tag();
        tag.setName(group);
        tag.setCount(ids.size());
        list.add(tag);
      }
    }
    return list;
  }

  private ArrayList<Integer> loadFavorites() {
    ArrayList<Integer> list = new ArrayList<>();
    // Stored as a JSON object whose favorites key holds the id array, e.g. {"favorites":[12,40]}.
    String contents = PreferenceManager.getDefaultSharedPreferences(context)
        .getString("co.galvanor.apps.kampnik.pref.favorites", null);
    if (!TextUtils.isEmpty(contents)) {
      try {
        JSONArray arr = new JSONObject(contents).getJSONArray("favorites");
        for (int i = 0; i < arr.length(); i++) {
          list.add(arr.getInt(i));
        }
      } catch (JSONException e) {
        // On malformed JSON the error is printed and the ids read before the failure are kept.
        e.printStackTrace();
      }
    }
    return list;
  }

  private ArrayList<Integer> loadRecents() {
    ArrayList<Integer> list = new ArrayList<>();
    String contents = PreferenceManager.getDefaultSharedPreferences(context)
        .getString("co.galvanor.apps.kampnik.pref.recents", null);
    if (!TextUtils.isEmpty(contents)) {
      try {
        // Same format as favorites, under the recents key.
        JSONArray arr = new JSONObject(contents).getJSONArray("recents");
        for (int i = 0; i < arr.length(); i++) {
          list.add(arr.getInt(i));
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return list;
  }

  private HashMap<String, ArrayList<Integer>> loadGroups() {
    HashMap<String, ArrayList<Integer>> map = new HashMap<>();
    // Groups are stored as one JSON object with a key per group name and an id array as its value,
    // e.g. {"Coast":[3,8]}.
    String contents = PreferenceManager.getDefaultSharedPreferences(context).getString("co.galvanor.apps.kampnik.pref.groups", null);

    if (!TextUtils.isEmpty(contents)) {
      try {
        JSONObject rootObject = new JSONObject(contents);
        // names() returns null for an empty object, hence the length check before it is used.
        if (rootObject.length() > 0) {
          JSONArray nameArray = rootObject.names();
          for (int i = 0; i < nameArray.length(); i++) {
            String name = nameArray.getString(i);
            JSONArray array = rootObject.getJSONArray(name);
            ArrayList<Integer> list = new ArrayList<>();
            for (int j = 0; j < array.length(); j++) {
              list.add(array.getInt(j));
            }
            map.put(name, list);
          }
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return map;
  }

  private void saveFavorites() {
    JSONObject rootObject = new JSONObject();
    try {
      // The whole list is rewritten on every change; apply() updates the in-memory preferences at
      // once and writes to disk in the background.
      rootObject.put("favorites", new JSONArray(favorites));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("co.galvanor.apps.kampnik.pref.favorites", rootObject.toString()).apply();
  }

  private void saveRecents() {
    JSONObject rootObject = new JSONObject();
    try {
      rootObject.put("recents", new JSONArray(recents));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("co.galvanor.apps.kampnik.pref.recents", rootObject.toString()).apply();
  }

  private void saveGroups() {
    JSONObject rootObject = new JSONObject();
    // A group whose array fails to serialize is skipped while the others are still saved.
    for (String key : groups.keySet()) {
      try {
        rootObject.put(key, new JSONArray(groups.get(key)));
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("co.galvanor.apps.kampnik.pref.groups", rootObject.toString()).apply();
  }

  /**
   * Produces a comma-separated list for SQL IN clauses, e.g. [4, 9, 12] gives 4,9,12; an empty
   * list gives an empty string.
   */
  private String joinIds(List<Integer> ids) {
    StringBuilder sb = new StringBuilder();
    for (Integer id : ids) {
      if (sb.length() == 0) {
        sb.append(Integer.toString(id.intValue()));
      } else {
        sb.append(",");
        sb.append(Integer.toString(id.intValue()));
      }
    }
    return sb.toString();
  }

  /**
   * Parses out poi from cursor
   */
  private Poi toPoi(Cursor cursor) {
    // Reads fixed column positions of the search projection: 0 id, 1 lat, 2 lon, 3 name, 4 type.
    Poi stop = new Poi();
    stop.setId(cursor.getInt(0));
    stop.setName(cursor.getString(3));
    stop.setLat(cursor.getDouble(1));
    stop.setLon(cursor.getDouble(2));
    stop.setType(cursor.getInt(4));
    return stop;
  }

  /**
   * Columns are read by position from the projection built in buildColumns, so reordering
   * PoiColumns.POI_COLUMNS would shift every field.
   */
  private PoiDetails toDetails(Context context, Cursor cursor) {
    PoiDetails details = new PoiDetails();
    details.setId(cursor.getInt(8));
    details.setName(cursor.getString(11));
    details.setAbbreviation(cursor.getString(1));
    details.setTypeCode(cursor.getString(22));
    details.setHours(cursor.getString(23));
    details.setPhone(cursor.getString(17));
    details.setState(cursor.getString(18));
    details.setAmenities(cursor.getString(2));
    String logo = cursor.getString(3);
    logo = CampUtils.toTitleCaseSafe(logo);
    details.setLogo(logo);
    details.setCount(cursor.getInt(25));
    details.setSeason(cursor.getString(15));
    details.setElevation(cursor.getInt(7));
    details.setLat(cursor.getDouble(9));
    details.setLon(cursor.getDouble(10));
    details.setSites(cursor.getInt(16));
    // The score is the poi_distance column that buildColumns places at index 26.
    details.setScore(cursor.getDouble(26));

    // Fix the case of the season
    String season = details.getSeason();
    if (!TextUtils.isEmpty(season)) {
      season = CampUtils.toTitleCase(season);
      details.setSeason(season);
    }

    // Update source to say available sites
    if (details.getSites() > 0) {
      // For example, 12 sites set the source to "12 Sites". A count of 0 or below leaves
      // the source unchanged.
      details.setSource(String.format(Locale.US, "%d Sites", details.getSites()));
    }

    String region = cursor.getString(5);
    String county = cursor.getString(6);
    String city = cursor.getString(4);
    String wiki = cursor.getString(19);

    String wiki2 = cursor.getString(20);
    String wiki3 = cursor.getString(21);

    // Now update the distance info
    String distance = CampUtils.formatDistanceFrom(filterPreferences.getDisplayUnits(),
        wiki, wiki2, wiki3, details.getLat(), details.getLon());

    details.setDescription(wiki);
    details.setWiki(distance);
    // Street and city come from the name split on a dash; the city also uses the description and
    // region.
    details.setStreet(CampUtils.getBeforeDash(details.getName()));
    details.setCity(CampUtils.getAfterDash(details.getName(), details.getDescription(), region));

    // Land code used to build the links
    final String landCode = details.getTypeCode();
    // The parsed land code decides which website and booking links the WebLinks builders produce.
    WebLinks.LandCode currentCode = WebLinks.parseLandCode(landCode);
    final String placeName = details.getName();

    ArrayList<PoiLink> photos = new ArrayList<>();
    String website = WebLinks.buildSearchQuery(currentCode, placeName, region, wiki, details.getState());
    if (!TextUtils.isEmpty(website)) {
      PoiLink photo = new PoiLink();
      photo.setTitle("Find campground website");
      photo.setLabel("Website");
      photo.setSearch(true);
      photo.setUrl(website);
      photos.add(photo);
    }
    // Forest types get an extra link built from county, city and site count.
    if (CampUtils.isForestType(details.getTypeCode())) {
      String forecastUrl = WebLinks.buildForecastUrl(county, city, details.getSites());
      if (!TextUtils.isEmpty(forecastUrl)) {
        PoiLink photo = new PoiLink();
        photo.setTitle("Find forest website");
        photo.setLabel("Website");
        photo.setSearch(true);
        photo.setUrl(forecastUrl);
        photos.add(photo);
      }
    }

    // Add reservation link unless the poi is marked as not reservable
    if (TextUtils.isEmpty(details.getAmenities()) || !details.getAmenities().contains("res=NR")) {
      // The booking id and the bookable flag from column 12 are only read when reservations are
      // not excluded.
      final String bookingId = cursor.getString(24);
      boolean isBookable = cursor.getInt(12) == 1;
      String resRul = WebLinks.buildBookingUrl(currentCode, details.getCity(), details.getState(), bookingId, isBookable);
      if (!TextUtils.isEmpty(resRul)) {
        PoiLink photo = new PoiLink();
        photo.setTitle("Find reservation website");
        photo.setLabel("Website");
        photo.setSearch(true);
        photo.setUrl(resRul);
        photos.add(photo);
      }
    }
    details.setPhotos(photos);

    // Contact numbers
    ArrayList<PoiContact> list = new ArrayList<>();
    // Contacts get labels by position: the first is Local office, the second Area office, every
    // later one Alternate; e.g. three numbers use all three labels.
    String contacts = cursor.getString(14);
    for (String item : CampUtils.splitList(contacts)) {
      PoiContact contact = new PoiContact();
      contact.setPhone(item);
      String formattedPhone = CampUtils.formatPhoneNumber(item);
      contact.setFormattedPhone(formattedPhone);
      if (list.size() == 0) {
        contact.setLabel("Local office");
      } else if (list.size() == 1) {
        contact.setLabel("Area office");
      } else {
        contact.setLabel("Alternate");
      }
      list.add(contact);
    }


    // Reservation numbers are skipped when the poi is marked as not reservable
    if (TextUtils.isEmpty(details.getAmenities()) || !details.getAmenities().contains("res=NR")) {
      // Reservation numbers are appended after the contact numbers, so they never take the
      // positional labels.
      String reservations = cursor.getString(13);
      for (String item : CampUtils.splitList(reservations)) {
        PoiContact contact = new PoiContact();
        contact.setLabel("Reservations");
        contact.setPhone(item);
        String formattedPhone = CampUtils.formatPhoneNumber(item);
        contact.setFormattedPhone(formattedPhone);
        list.add(contact);
      }
    }
    // Both contact and reservation numbers are stored through setReviews.
    details.setReviews(list);
    details.setMarkerColor(CampUtils.getMarkerColor(context, details.getTypeCode()));

    // Favorite
    details.setFavorite(isFavorite(details.getId()));
    // The level is the number of groups that hold this poi, found by scanning every group.
    details.setLevel(getGroupsContaining(details.getId()).size());
    return details;
  }
}
