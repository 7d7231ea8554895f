package co.galvanor.apps.kampnik.amenities;

import android.location.Location;

import java.util.ArrayList;

/**
 * Controller callback for POI data operations.
 *
 * <p>The callback includes all the operations that {@link PoiManager} can perform.
 *
 */
public interface PoiCallback {
    /**
     * Bookmark the POI with this id. In the async controller this runs on the worker thread and
     * posts Updated when done.
     */
    void addBookmark(int id);

    /**
     * Add a POI to a group. This operation is async.
     *
     * @param id the POI identifier
     * @param name the group name
     */
    void addPoiToGroup(int id, String name);

    /**
     * Remove every bookmark. The async controller posts Cleared once the store has finished.
     */
    void clearBookmarks();

    /**
     * Create a POI group. This operation is async.
     *
     * @param name the group name
     */
    void createGroup(String name);

    /**
     * Rename a POI group. This operation is async.
     *
     * @param oldName the old group name
     * @param newName the new group name
     */
    void renameGroup(String oldName, String newName);

    /**
     * Remove a POI group. This operation is async.
     *
     * @param name the group name
     */
    void removeGroup(String name);

    void removeBookmark(int id);

    /**
     * Remove a POI from group. This operation is async.
     *
     * @param id the POI identifier
     * @param name the group name
     */
    void removeFromGroup(int id, String name);

    /**
     * The async controller answers this with a Bookmarks event, not AllPois, so listeners must
     * subscribe to Bookmarks to receive it.
     */
    void showAllPois();

    /**
     * Only this query's result event, FilteredPois, carries no location, unlike the other
     * location-based queries.
     */
    void showFilteredPois(Location location, Bounds bounds, String categoryFilter);

    void showGroup(String group);

    void showNearby(Location location);

    /**
     * The async controller answers this with an AllPois event carrying Tag items, so the event
     * names do not match the request names.
     */
    void showBookmarks();

    /**
     * The radius and filter are passed to the store unchanged; their units and meaning are set by
     * PoiManager.
     */
    void showPoisInArea(Location location, int radius, int[] filter);

    void showPoisByCategory(int categoryId);

    void showPoisInRegion(Location location, String regionName);

    void showSearchResults(Location location, String filter);

    void showPoi(int id);

    void showPoiDetail(Poi poi);

    /**
     * Shares the Updated event with addBookmark, so a listener cannot tell the two apart from the
     * event alone.
     */
    void updateBookmark(int id);




    /**
     * Success callbacks for operations provided by POI controller.
     */
    public abstract class PoiEvent { PoiEvent() {} }

    /**
     * Event constructors are package-private, so only classes in this package can create events.
     * Listeners read the public fields.
     */
    public class FilteredPois extends PoiEvent {
        public ArrayList<PoiDetails> pois;
        FilteredPois(ArrayList<PoiDetails> pois) { this.pois = pois; }
    }

    /**
     * Marker events such as this carry no data, so a listener cannot tell which POI or group the
     * change applied to.
     */
    public class PoiAdded extends PoiEvent { PoiAdded() {} }

    public class AllPois extends PoiEvent {
        public ArrayList<Tag> pois;
        AllPois(ArrayList<Tag> pois) { this.pois = pois; }
    }

    public class PoisByGroup extends PoiEvent {
        public ArrayList<Poi> pois;
        PoisByGroup(ArrayList<Poi> pois) { this.pois = pois; }
    }

    public class PoisByCategory extends PoiEvent {
        public ArrayList<Tag> pois;
        PoisByCategory(ArrayList<Tag> pois) { this.pois = pois; }
    }

    public class PoisInRegion extends PoiEvent {
        public ArrayList<PoiDetails> pois;
        public Location location;
        PoisInRegion(ArrayList<PoiDetails> pois, Location location) {
            this.pois = pois;
            this.location = location;
        }
    }

    public class PoisInArea extends PoiEvent {
        public ArrayList<PoiDetails> pois;
        public Location location;
        PoisInArea(ArrayList<PoiDetails> pois, Location location) {
            this.pois = pois;
            this.location = location;
        }
    }

    public class Updated extends PoiEvent { Updated() {} }

    public class Cleared extends PoiEvent { Cleared() {} }

    public class GroupRemoved extends PoiEvent {
        public String groupName;
        GroupRemoved(String groupName) { this.groupName = groupName; }
    }

    public class GroupCreated extends PoiEvent {
        public String groupName;
        GroupCreated(String groupName) { this.groupName = groupName; }
    }

    /**
     * Carries only the new name. A listener that needs the old name must keep it from when it made
     * the request.
     */
    public class GroupRenamed extends PoiEvent {
        public String groupName;
        GroupRenamed(String groupName) { this.groupName = groupName; }
    }

    /**
     * Posted after removeFromGroup. removeBookmark posts no event at all.
     */
    public class PoiRemoved extends PoiEvent { PoiRemoved() {} }

    public class Bookmarks extends PoiEvent {
        public ArrayList<Poi> pois;
        Bookmarks(ArrayList<Poi> pois) { this.pois = pois; }
    }

    public class NearbyPois extends PoiEvent {
        public ArrayList<PoiDetails> pois;
        public Location location;
        NearbyPois(ArrayList<PoiDetails> pois, Location location) {
            this.pois = pois;
            this.location = location;
        }
    }

    public class SearchResults extends PoiEvent {
        public ArrayList<PoiDetails> pois;
        public Location location;
        SearchResults(ArrayList<PoiDetails> pois, Location location) {
            this.pois = pois;
            this.location = location;
        }
    }

    /**
     * Posted for showPoi. The POI is whatever the store's getDetails returned, which may be null if
     * there is no match.
     */
    public class PoiById extends PoiEvent {
        public PoiDetails poi;
        PoiById(PoiDetails poi) { this.poi = poi; }
    }

    public class PoiDetail extends PoiEvent {
        public PoiEntry poi;
        PoiDetail(PoiEntry entry) { this.poi = entry; }
    }

}
