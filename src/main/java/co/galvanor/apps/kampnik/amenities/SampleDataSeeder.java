/*
 * Writes a fixed demo set into the given PoiManager: it first removes the favorite mark from six
 * DemoData ids, then marks seven ids as favorites, creates six named groups and adds demo POIs to
 * five of them. It runs synchronously on the caller's thread and removes no existing groups or
 * memberships beforehand.
 */
package co.galvanor.apps.kampnik.amenities;

import co.galvanor.apps.kampnik.data.DemoData;

/**
 * Populates sample bookmarks and groups.
 */
public class SampleDataSeeder {

    public static void seed(PoiManager poiStore) {
        poiStore.removeFavorite(DemoData.CAMP_MOWICH);
        poiStore.removeFavorite(DemoData.CAMP_UPPERPINES);
        poiStore.removeFavorite(DemoData.CAMP_HAAGCOVE);
        // The three TOWN ids are only removed here and never re-added, so seeding leaves them
        // unbookmarked.
        poiStore.removeFavorite(DemoData.TOWN_EUGENE);
        poiStore.removeFavorite(DemoData.TOWN_CRATERLAKE);
        poiStore.removeFavorite(DemoData.TOWN_SEATTLE);

        // Bookmark some POIs
        poiStore.addFavorite(DemoData.CAMP_MOWICH);
        poiStore.addFavorite(DemoData.CAMP_UPPERPINES);
        poiStore.addFavorite(DemoData.CAMP_HAAGCOVE);
        poiStore.addFavorite(DemoData.CAMP_HUNTSVILLE);
        poiStore.addFavorite(DemoData.CAMP_CAGLE);
        poiStore.addFavorite(DemoData.CAMP_CHISOSBASIN);
        poiStore.addFavorite(DemoData.CAMP_LOSTCREEK);

        // Create groups
        poiStore.createGroup("Bucket List");
        poiStore.createGroup("Summer 2015");
        poiStore.createGroup("California");
        // No POI is added to Oregon below.
        poiStore.createGroup("Oregon");
        poiStore.createGroup("Washington");
        poiStore.createGroup("Texas");

        // Add POIs to groups for sample
        poiStore.addToGroup(DemoData.CAMP_MOWICH, "Bucket List");
        poiStore.addToGroup(DemoData.CAMP_UPPERPINES, "Bucket List");

        poiStore.addToGroup(DemoData.CAMP_UPPERPINES, "Summer 2015");
        poiStore.addToGroup(DemoData.CAMP_CHISOSBASIN, "Summer 2015");
        poiStore.addToGroup(DemoData.CAMP_LOSTCREEK, "Summer 2015");
        poiStore.addToGroup(DemoData.CAMP_CAGLE, "Summer 2015");
        poiStore.addToGroup(DemoData.CAMP_HAAGCOVE, "Summer 2015");


        // CAMP_UPPERPINES ends up in four groups: Bucket List, Summer 2015, California and
        // Washington.
        poiStore.addToGroup(DemoData.CAMP_UPPERPINES, "California");
        poiStore.addToGroup(DemoData.CAMP_MOWICH, "Washington");
        poiStore.addToGroup(DemoData.CAMP_UPPERPINES, "Washington");
        poiStore.addToGroup(DemoData.CAMP_HUNTSVILLE, "Texas");
        poiStore.addToGroup(DemoData.CAMP_CAGLE, "Texas");

    }
}
