package co.galvanor.apps.kampnik.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.FilterView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Attaches NearbySearchFragment's fields and click handlers to the views in its layout, and
 * removes both again in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the fragment. The search button and the location mask also get
 * click listeners that forward to onSearchClick and onLocationClick. Both clickable views are kept
 * in fields so unbind can detach their listeners after clearing the fragment's fields.
 */
public class NearbySearchFragment_ViewBinding implements Unbinder {
  public NearbySearchFragment target;

  /**
   * Kept only so unbind can remove the search button's click listener; view7f0a0173 does the same
   * for the location mask.
   */
  public View view7f0a01f7;

  public View view7f0a0173;

  @UiThread
  public NearbySearchFragment_ViewBinding(final NearbySearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or has another type, and the quoted text
    // names the field in that error.
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationEditText'", EditText.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.filterView, "field 'filterView'", FilterView.class);
    target.nearestTextView = Utils.findRequiredViewAsType(source, R.id.nearestLabel, "field 'nearestTextView'", TextView.class);
    target.nearestResults = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'nearestResults'", SeekBar.class);
    // The view is looked up once as a plain View, so the same object is cast into searchButton and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'searchButton' and method 'onSearchClick'");
    target.searchButton = Utils.castView(view, R.id.search, "field 'searchButton'", Button.class);
    view7f0a01f7 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap starts only one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The location mask has no field on the fragment; it is only wired to onLocationClick.
    view = Utils.findRequiredView(source, R.id.locationMask, "method 'onLocationClick'");
    view7f0a0173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbySearchFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.locationEditText = null;
    target.filterView = null;
    target.nearestTextView = null;
    target.nearestResults = null;
    target.searchButton = null;
    target.progressBar = null;

    view7f0a01f7.setOnClickListener(null);
    view7f0a01f7 = null;
    view7f0a0173.setOnClickListener(null);
    view7f0a0173 = null;
  }
}
