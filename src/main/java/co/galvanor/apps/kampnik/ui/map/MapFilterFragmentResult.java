/*
 * Carries the filter chosen on the filter screen back to MapControllerFragment.
 */
package co.galvanor.apps.kampnik.ui.map;

import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;

public class MapFilterFragmentResult implements FragmentResultData {
    public PoiFilter poiFilter;
}
