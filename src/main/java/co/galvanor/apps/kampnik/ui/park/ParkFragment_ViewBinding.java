/*
 * Connects the park screen's views to a ParkFragment and routes their clicks to its handler
 * methods. The constructor looks up each required view in the inflated layout by id and assigns it
 * to the fragment's field. For clickable rows it also attaches a debouncing listener and keeps the
 * raw view in a field here. unbind reverses all of this: it nulls the fragment's view fields,
 * removes every listener added here and drops its own references. It may run only once per
 * binding.
 */
package co.galvanor.apps.kampnik.ui.park;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.DetailListActionView;
import co.galvanor.apps.kampnik.ui.views.MapContainerView;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;
import co.galvanor.apps.kampnik.ui.views.PhotoGalleryView;
import co.galvanor.apps.kampnik.ui.views.PictureView;
import co.galvanor.apps.kampnik.ui.views.SourcesView;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ParkFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public ParkFragment target;

  /**
   * These raw views are kept only so unbind can detach their click listeners.
   */
  public View headerImageView;

  public View locationView;

  public View phoneView;

  public View websiteView;

  public View weatherView;

  public View photosView;

  public View sourcesClickView;

  public View mapSurfaceView;

  /**
   * Must run on the UI thread. A missing view, or a view of the wrong type, fails here inside
   * Utils rather than later as a null field.
   */
  @UiThread
  public ParkFragment_ViewBinding(final ParkFragment target, View source) {
    this.target = target;

    // The typed lookup requires the view's type; the string names the field for error messages.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    View view;
    // Clickable views are found first with findRequiredView and then cast to their type, and the
    // raw view is kept so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.headerImage, "field 'headerImage' and method 'onPhotoClicked'");
    target.headerImage = Utils.castView(view, R.id.headerImage, "field 'headerImage'", PictureView.class);
    headerImageView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap runs onPhotoClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ObjectHeaderView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
    target.directionsDescription = Utils.findRequiredViewAsType(source, R.id.directionsDescription, "field 'directionsDescription'", AppCompatTextView.class);
    target.weatherDescription = Utils.findRequiredViewAsType(source, R.id.weatherDescription, "field 'weatherDescription'", AppCompatTextView.class);
    target.mapContainerView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapContainerView'", MapContainerView.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onLocationClick'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", DetailListActionView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onLocationClick takes no view argument, so the clicked view is dropped. The map surface
        // further down reaches the same handler.
        target.onLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onPhoneClick'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", DetailListActionView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'onWebsiteClick'");
    target.website = Utils.castView(view, R.id.website, "field 'website'", DetailListActionView.class);
    websiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsiteClick(p0);
      }
    });
    // The weather and photos rows, like the website row, call onWebsiteClick with the clicked view
    // as its argument.
    view = Utils.findRequiredView(source, R.id.weather, "field 'weather' and method 'onWebsiteClick'");
    target.weather = Utils.castView(view, R.id.weather, "field 'weather'", DetailListActionView.class);
    weatherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsiteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photos, "field 'photos' and method 'onWebsiteClick'");
    target.photos = Utils.castView(view, R.id.photos, "field 'photos'", DetailListActionView.class);
    photosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWebsiteClick(p0);
      }
    });
    target.nearByRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearByRecyclerView, "field 'nearByRecyclerView'", RecyclerView.class);
    target.photoGalleryView = Utils.findRequiredViewAsType(source, R.id.photoGallery, "field 'photoGalleryView'", PhotoGalleryView.class);
    // progress is bound as a plain View, so no type cast is applied.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.sourcesView, "field 'sourcesView' and method 'onSourcesClick'");
    target.sourcesView = Utils.castView(view, R.id.sourcesView, "field 'sourcesView'", SourcesView.class);
    sourcesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSourcesClick(p0);
      }
    });
    // The map surface has no field in ParkFragment. It is looked up only to attach a click
    // listener, which is why its error text names just the method.
    view = Utils.findRequiredView(source, R.id.mapSurface, "method 'onLocationClick'");
    mapSurfaceView = view;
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
    ParkFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released while the fragment
    // instance itself lives on.
    target.appBarLayout = null;
    target.headerImage = null;
    target.header = null;
    target.description = null;
    target.directionsDescription = null;
    target.weatherDescription = null;
    target.mapContainerView = null;
    target.location = null;
    target.phone = null;
    target.website = null;
    target.weather = null;
    target.photos = null;
    target.nearByRecyclerView = null;
    target.photoGalleryView = null;
    target.progress = null;
    target.sourcesView = null;

    // Each anonymous listener captures target, so removing the listeners breaks the path from the
    // views back to the fragment.
    headerImageView.setOnClickListener(null);
    headerImageView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    websiteView.setOnClickListener(null);
    websiteView = null;
    weatherView.setOnClickListener(null);
    weatherView = null;
    photosView.setOnClickListener(null);
    photosView = null;
    sourcesClickView.setOnClickListener(null);
    sourcesClickView = null;
    mapSurfaceView.setOnClickListener(null);
    mapSurfaceView = null;
  }
}
