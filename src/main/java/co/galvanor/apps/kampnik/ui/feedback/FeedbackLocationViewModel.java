/*
 * Holds the campground location being edited, so it outlives view recreation; it is null until the
 * fragment first stores a model.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.data.model.CampgroundModel;

public class FeedbackLocationViewModel extends ViewModel {
  public CampgroundModel location;

  public CampgroundModel getLocation() {
    return location;
  }

  public void setLocation(CampgroundModel location) {
    this.location = location;
  }
}
