/*
 * Implements every PoiCallback command with an empty body, so it can be passed wherever a
 * PoiCallback is required when no POI work should happen: nothing reaches a store, no progress
 * indicator is shown and no event is posted, whatever the arguments, nulls included.
 */
package co.galvanor.apps.kampnik.amenities;

import android.location.Location;

/**
 * Default implementation of callback for POI data operations that does nothing.
 *
 */
public class NoOpPoiCallback implements PoiCallback {

    /**
     * Each method returns at once; a subclass can override only the commands it needs.
     */
    @Override
    public void showPoi(int id) { }

    @Override
    public void showPoisInRegion(Location location, String regionName) { }

    @Override
    public void showPoisInArea(Location location, int radius, int[] filter) { }

    @Override
    public void showFilteredPois(Location location, Bounds bounds, String categoryFilter) { }

    @Override
    public void showGroup(String group) { }

    @Override
    public void showPoiDetail(Poi poi) { }

    @Override
    public void showAllPois() { }

    @Override
    public void removeBookmark(int id) { }

    @Override
    public void clearBookmarks() { }

    @Override
    public void showNearby(Location location) { }

    @Override
    public void addBookmark(int id) { }

    @Override
    public void updateBookmark(int id) { }

    @Override
    public void showBookmarks() { }

    @Override
    public void showPoisByCategory(int categoryId) { }

    @Override
    public void removeGroup(String name) { }

    @Override
    public void createGroup(String name) { }

    @Override
    public void renameGroup(String oldName, String newName) { }

    @Override
    public void addPoiToGroup(int id, String name) { }

    @Override
    public void removeFromGroup(int id, String name) { }

    @Override
    public void showSearchResults(Location location, String filter) { }
}
