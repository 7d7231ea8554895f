/*
 * Carries the place the user picked in the location search back to the screen that opened it.
 */
package co.galvanor.apps.kampnik.ui.search;

import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;

public class SearchLocationFragmentResult implements FragmentResultData {
    public SearchResultModel searchResultModel;
}
