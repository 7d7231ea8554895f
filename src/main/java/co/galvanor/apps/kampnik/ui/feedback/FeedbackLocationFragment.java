/*
 * Lets the user move a campground's location on a map and send the chosen center back. Navigation
 * arguments seed a CampgroundModel, which is kept in a view model so it survives view recreation.
 * The map fragment shows that model and reports center changes and device-location progress, and
 * these reports toggle the buttons and the progress bar. The update button returns the map center
 * as a FeedbackLocationFragmentResult. The search menu item opens a location search, and its
 * result moves the stored model and the map. onCreate must run before onCreateView, because
 * onCreateView reads the parsed arguments.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;
import co.galvanor.apps.kampnik.ui.common.SimpleMapFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.search.SearchLocationFragmentArgs;
import co.galvanor.apps.kampnik.ui.search.SearchLocationFragmentResult;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public class FeedbackLocationFragment extends BaseFragment implements SimpleMapFragment.Callbacks {
  /**
   * Found in the child fragment manager during onCreateView; it is null until then.
   */
  public SimpleMapFragment simpleMapFragment;
  /**
   * Holds the model edited on this screen, so the moved coordinates persist across view
   * recreation.
   */
  public FeedbackLocationViewModel feedbackLocationViewModel;

  // Bound in FeedbackLocationFragment_ViewBinding
  public Button updateButton;
  /**
   * The ButterKnife binding assigns this field along with progressBar; both are null before
   * binding and after unbind.
   */
  public FloatingActionButton findLocationButton;
  public ProgressBar progressBar;

  /**
   * Sends nothing when the map has no center. Otherwise it wraps the center point in a result and
   * passes it to the base class's setNavigationResult.
   */
  public void onUpdateButtonClick() {
    GeoPoint geoPoint = simpleMapFragment.getMapCenter();
    if (geoPoint == null) {
      return;
    }
    FeedbackLocationFragmentResult result = new FeedbackLocationFragmentResult();
    result.location = geoPoint;
    setNavigationResult(result);
  }

  public void onFindLocationButtonClick() {
    onGetDeviceLocation();
  }

  /**
   * Runs while a device fix is loading. It tints the button with the secondary colour and a white
   * icon, spins it one full turn, and restores the white background and on-surface icon when the
   * spin ends.
   */
  private void animateLocationButton() {
    findLocationButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_secondary)));
    findLocationButton.setSupportImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), android.R.color.white)));
    // A pivot of 0.5 on both axes, relative to the view itself, spins the button about its own
    // center.
    RotateAnimation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnim.setDuration(1500);// one rotation in 1.5 sec
    rotateAnim.setInterpolator(new LinearInterpolator());
    rotateAnim.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }
      @Override
      public void onAnimationEnd(Animation animation) {
        findLocationButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), android.R.color.white)));
        findLocationButton.setSupportImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.color_on_surface)));
      }
      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    findLocationButton.startAnimation(rotateAnim);
  }

  /**
   * CALLBACKS + OVERRIDES
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fails fast with a NullPointerException if the fragment was opened without arguments, since
    // onCreateView depends on them.
    feedbackLocationFragmentArgs = FeedbackLocationFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.feedback_location_fragment, container, false);
    ButterKnife.bind(this, view);

    // Toolbar setup
    Toolbar toolbar = ViewUtils.setupChildToolbar(this, view.findViewById(R.id.coordinatorLayout),
      new int[]{R.menu.standard_menu, R.menu.feedback_location_menu});
    toolbar.setTitle(getString(R.string.update_location));
    toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

    // View model setup
    feedbackLocationViewModel = ViewModelProviders.of(this).get(FeedbackLocationViewModel.class);
    // A view model that already holds a model (for example, after rotation) is reused, so the
    // user's moved center is not reset to the argument values.
    CampgroundModel model = feedbackLocationViewModel.getLocation();
    if (model == null) {
      model = new CampgroundModel();
      model.setId(-1);
      model.setName(feedbackLocationFragmentArgs.getName());
      model.setType(feedbackLocationFragmentArgs.getCode());
      // Double.parseDouble throws on a non-numeric string, and also on null, which is what the
      // getter returns when the argument key was absent.
      model.setLatitude(Double.parseDouble(feedbackLocationFragmentArgs.getLatitude()));
      model.setLongitude(Double.parseDouble(feedbackLocationFragmentArgs.getLongitude()));
    }

    // Map setup
    simpleMapFragment = (SimpleMapFragment) getChildFragmentManager().findFragmentById(R.id.simpleMapFragment);
    // The layout must contain the map fragment under this id; otherwise this throws.
    Objects.requireNonNull(simpleMapFragment).setModel(model);

    // Stores the same instance that the map received, so later center changes and search results
    // edit one shared model.
    feedbackLocationViewModel.setLocation(model);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

    // Scales the button from 0 up to full size over the platform's short animation time each time
    // the screen resumes; onPause plays the reverse.
    Animation expandInAnimation = new Animation() {
      @Override
      public void applyTransformation(float interpolatedTime, Transformation t) {
        findLocationButton.setScaleX(interpolatedTime);
        findLocationButton.setScaleY(interpolatedTime);
      }
    };
    expandInAnimation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    // Cancels any running animation, such as a loading spin or a pause shrink, before starting the
    // grow.
    findLocationButton.clearAnimation();
    findLocationButton.startAnimation(expandInAnimation);

    getAppContext().logScreenView(FeedbackLocationFragment.class);
  }
  @Override
  public void onPause() {
    super.onPause();

    // Mirrors the grow in onResume, taking the scale from 1 down to 0.
    Animation anim = new Animation() {
      @Override
      public void applyTransformation(float interpolatedTime, Transformation t) {
        findLocationButton.setScaleX(1f - interpolatedTime);
        findLocationButton.setScaleY(1f - interpolatedTime);
      }
    };
    anim.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    findLocationButton.clearAnimation();
    findLocationButton.startAnimation(anim);
  }
  @Override
  public void onDeviceLocationAcquired(DeviceLocation deviceLocation) {
    // The acquired, denied and error callbacks all undo the loading state set in
    // onDeviceLocationLoading: they hide the progress bar and re-enable both buttons.
    progressBar.setVisibility(View.INVISIBLE);
    updateButton.setEnabled(true);
    findLocationButton.setEnabled(true);

    // A null fix re-enables the controls but leaves the map where it is.
    if (deviceLocation == null) {
      return;
    }
    LatLng latLng = new LatLng(deviceLocation.getLatitude(), deviceLocation.getLongitude());
    // Centers the map on the fix at zoom level 10.
    simpleMapFragment.centerMap(latLng, 10.0f);
  }
  @Override
  public void onDeviceLocationDenied() {
    progressBar.setVisibility(View.INVISIBLE);
    updateButton.setEnabled(true);
    findLocationButton.setEnabled(true);
  }
  @Override
  public void onDeviceLocationLoading() {
    progressBar.setVisibility(View.VISIBLE);
    updateButton.setEnabled(false);
    findLocationButton.setEnabled(false);

    animateLocationButton();
  }
  @Override
  public void onDeviceLocationError() {
    super.onDeviceLocationError();
    progressBar.setVisibility(View.INVISIBLE);
    updateButton.setEnabled(true);
    findLocationButton.setEnabled(true);
  }
  @Override
  public void onMapCenterChanged(GeoPoint geoPoint) {
    CampgroundModel model = feedbackLocationViewModel.getLocation();
    if (model == null) {
      return;
    }
    // Skips the update when either coordinate exactly equals the stored one. For example, a model
    // at 45.0/7.0 with a center at 45.0/7.2 returns here, leaving the model and button unchanged.
    if (model.getLatitude() == geoPoint.latitude || model.getLongitude() == geoPoint.longitude) {
      return;
    }
    // Past the guard, both coordinates differ, so this condition is true and the button is
    // enabled.
    updateButton.setEnabled(model.getLatitude() != geoPoint.latitude && model.getLongitude() != geoPoint.longitude);
    model.setLatitude(geoPoint.latitude);
    model.setLongitude(geoPoint.longitude);
  }
  @Override
  public void onNavigationResult(FragmentResultData result)
  {
    // Any non-null result goes to onFragmentResult first; only a search result then moves the
    // model.
    if (result != null)
    {
      onFragmentResult(result);
    }

    if (result instanceof SearchLocationFragmentResult) {
      SearchLocationFragmentResult locationFragmentResult = (SearchLocationFragmentResult)result;
      // Depends on onCreateView having stored the model; if it is null here, the next line throws.
      CampgroundModel location = feedbackLocationViewModel.getLocation();
      location.setLatitude(locationFragmentResult.searchResultModel.getLatitude());
      location.setLongitude(locationFragmentResult.searchResultModel.getLongitude());

      // The edited model is the view model's instance, so the new coordinates persist and the map
      // is redrawn from them.
      simpleMapFragment.setModel(location);
    }
  }
  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (R.id.action_search == item.getItemId()) {
      // The search screen is opened with the current-location option turned off.
      SearchLocationFragmentArgs args = new SearchLocationFragmentArgs.Builder()
        .setAllowCurrentLocation(false)
        .build();
      getNavController().navigate(R.id.action_feedbackLocationFragment_to_feedbackSearchLocationFragment, args.toBundle());
      return true;
    }

    // Other menu items fall through to the base class.
    return super.onOptionsItemSelected(item);
  }

  // VARIABLES
  public FeedbackLocationFragmentArgs feedbackLocationFragmentArgs;
}
