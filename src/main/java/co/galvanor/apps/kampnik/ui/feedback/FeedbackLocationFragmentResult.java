/*
 * Carries the map center that the location screen returns when the update button is pressed.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;

public class FeedbackLocationFragmentResult implements FragmentResultData {
    public GeoPoint location;
}
