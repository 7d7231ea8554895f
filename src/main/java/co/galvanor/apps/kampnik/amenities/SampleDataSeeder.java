package co.galvanor.apps.kampnik.amenities;

/**
 * Populates sample bookmarks and groups.
 */
public class SampleDataSeeder {

    public static void seed(PoiManager poiStore) {
        // These POIs are unbookmarked first so that running the seeder again leaves the same
        // bookmark set.
        poiStore.removeFavorite(107921);
        poiStore.removeFavorite(105835);
        poiStore.removeFavorite(104183);
        poiStore.removeFavorite(208709);
        poiStore.removeFavorite(221470);
        poiStore.removeFavorite(223898);

        // Bookmark some POIs
        poiStore.addFavorite(107921);
        poiStore.addFavorite(105835);
        poiStore.addFavorite(104183);
        poiStore.addFavorite(105523);
        poiStore.addFavorite(105464);
        poiStore.addFavorite(105474);
        poiStore.addFavorite(113612);

        // Create groups
        poiStore.createGroup("Bucket List");
        poiStore.createGroup("Summer 2015");
        poiStore.createGroup("California");
        poiStore.createGroup("Oregon");
        poiStore.createGroup("Washington");
        poiStore.createGroup("Texas");

        // Add POIs to groups for sample
        poiStore.addToGroup(107921, "Bucket List");
        poiStore.addToGroup(105835, "Bucket List");

        poiStore.addToGroup(105835, "Summer 2015");
        poiStore.addToGroup(105474, "Summer 2015");
        poiStore.addToGroup(113612, "Summer 2015");
        poiStore.addToGroup(105464, "Summer 2015");
        poiStore.addToGroup(104183, "Summer 2015");


        poiStore.addToGroup(105835, "California");
        poiStore.addToGroup(107921, "Washington");
        poiStore.addToGroup(105835, "Washington");
        poiStore.addToGroup(105523, "Texas");
        poiStore.addToGroup(105464, "Texas");

    }
}
