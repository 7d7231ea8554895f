/*
 * Connects ParkHoursFragment's hoursContainer field to the LinearLayout with that id in the given
 * view, and unbind sets the field back to null.
 */
package co.galvanor.apps.kampnik.ui.park;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;

import butterknife.internal.Utils;

public class ParkHoursFragment_ViewBinding implements Unbinder {
    private ParkHoursFragment target;

    @UiThread
    public ParkHoursFragment_ViewBinding(ParkHoursFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a LinearLayout, so the layout must contain it.
        target.hoursContainer = Utils.findRequiredViewAsType(source, R.id.hoursContainer, "field 'hoursContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkHoursFragment target = this.target;
        // A second unbind call throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hoursContainer = null;
    }
}
