package co.galvanor.apps.kampnik.amenities;

/**
 * Populates sample bookmarks and groups.
 */
public class SampleDataSeeder {

    public static void seed(PoiManager poiStore) {
        // These POIs are unbookmarked first so that running the seeder again leaves the same
        // bookmark set.
        poiStore.removeBookmark(107921);
        poiStore.removeBookmark(105835);
        poiStore.removeBookmark(104183);
        poiStore.removeBookmark(208709);
        poiStore.removeBookmark(221470);
        poiStore.removeBookmark(223898);

        // Bookmark some POIs
        poiStore.addBookmark(107921);
        poiStore.addBookmark(105835);
        poiStore.addBookmark(104183);
        poiStore.addBookmark(105523);
        poiStore.addBookmark(105464);
        poiStore.addBookmark(105474);
        poiStore.addBookmark(113612);

        // Create groups
        poiStore.createGroup("Bucket List");
        poiStore.createGroup("Summer 2015");
        poiStore.createGroup("California");
        poiStore.createGroup("Oregon");
        poiStore.createGroup("Washington");
        poiStore.createGroup("Texas");

        // Add POIs to groups for sample
        poiStore.addPoiToGroup(107921, "Bucket List");
        poiStore.addPoiToGroup(105835, "Bucket List");

        poiStore.addPoiToGroup(105835, "Summer 2015");
        poiStore.addPoiToGroup(105474, "Summer 2015");
        poiStore.addPoiToGroup(113612, "Summer 2015");
        poiStore.addPoiToGroup(105464, "Summer 2015");
        poiStore.addPoiToGroup(104183, "Summer 2015");


        poiStore.addPoiToGroup(105835, "California");
        poiStore.addPoiToGroup(107921, "Washington");
        poiStore.addPoiToGroup(105835, "Washington");
        poiStore.addPoiToGroup(105523, "Texas");
        poiStore.addPoiToGroup(105464, "Texas");

    }
}
