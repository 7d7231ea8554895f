/*
 * Holds the nearby search screen's chosen place, filter and result-count step across recreation of
 * the view. It starts with an empty filter, step 1, and a place with id -1 at coordinates 0, 0.
 * The fragment reads id -1 as the device's current location.
 */
package co.galvanor.apps.kampnik.ui.search;

import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;

public class NearbySearchViewModel extends ViewModel {

    public SearchResultModel location;
    public PoiFilter poiFilter;
    public int nearest;

    public NearbySearchViewModel() {

        poiFilter = PoiFilter.createEmptyFilter();
        // The fragment maps step 1 to (1 + 1) * 50 = 100 results.
        nearest = 1;

        location = new SearchResultModel();
        location.setId(-1);
        location.setLatitude(0);
        location.setLongitude(0);
    }

    public SearchResultModel getLocation() {
        return location;
    }

    public int getNearest() {
        return nearest;
    }

    public PoiFilter getPoiFilter() {
        return poiFilter;
    }

    public void setLocation(SearchResultModel location) {
        this.location = location;
    }

    public void setNearest(int nearest) {
        this.nearest = nearest;
    }

    public void setPoiFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
    }
}
