/*
 * Carries a tapped search result and, once resolved, its point-of-interest model back to the
 * previous screen.
 */
package co.galvanor.apps.kampnik.ui.search;

import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;

public class SearchFragmentResult implements FragmentResultData {

  // region variables

  public CampgroundModel poiModel;
  public SearchResultModel searchResultModel;

  // endregion
}
