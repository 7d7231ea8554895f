/*
 * Holds the campground under feedback and whether it is marked closed. Because it is a ViewModel,
 * both values outlive configuration changes of the screen that uses them.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import androidx.lifecycle.ViewModel;

import co.galvanor.apps.kampnik.data.model.CampgroundModel;

public class FeedbackCampgroundViewModel extends ViewModel {
    public CampgroundModel campground;
    public boolean closed;

    public CampgroundModel getCampground() {
        return campground;
    }

    public void setCampground(CampgroundModel campground) {
        this.campground = campground;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
