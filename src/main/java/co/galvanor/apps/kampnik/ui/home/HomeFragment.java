/*
 * Runs the map screen, whose toolbar card and dummy overlay change with whether the map list
 * fragment is open. onCreateView builds the toolbar and menu, and onViewCreated then uses them to
 * hook up HomeViewModel. HomeViewModel streams points of interest for the current filter and map
 * bounds into markers, and keeps the last search result across view recreation. Search results
 * come back through onFragmentResult and go through setSearchResult, which updates the title, the
 * pin, the list lock and the selected marker together. Clusters are loaded once per view from a
 * raw JSON resource.
 */
package co.galvanor.apps.kampnik.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoBounds;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.ClusterModel;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.debug.DebugActivity;
import co.galvanor.apps.kampnik.ui.map.MapControllerFragment;
import co.galvanor.apps.kampnik.ui.search.SearchFragmentArgs;
import co.galvanor.apps.kampnik.ui.search.SearchFragmentResult;

import com.google.android.material.card.MaterialCardView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends MapControllerFragment {
  public static final String TAG = "HomeFragment";

  // Args
  public HomeFragmentArgs homeFragmentArgs;

  // Views
  public View dummyView;
  public Toolbar toolbar;
  public MaterialCardView toolbarCard;
  public MaterialCardView toolbarHeader;
  public MenuItem clearSearchMenu;

  // Logic
  public HomeViewModel viewModel;

  @Override
  public int getLayoutResourceId() {
    return R.layout.home_fragment;
  }

  /**
   * Both list hooks refresh the header so its background and the status bar style follow whether
   * the list is shown.
   */
  @Override
  public void createMapListFragment() {
    super.createMapListFragment();
    updateToolbarHeaderState();
  }

  @Override
  public void destroyMapListFragment() {
    super.destroyMapListFragment();
    updateToolbarHeaderState();
  }

  /**
   * While the list is open the press is handed to onListClick and reported as consumed, so
   * HomeActivity skips the default back behaviour.
   */
  public boolean onBackPressed() {
    if (mapListFragment != null) {
      onListClick();
      return true;
    }
    return false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Stays null when the fragment has no arguments; onViewCreated checks for that before
    // centering the map.
    homeFragmentArgs = getArguments() == null ? null : HomeFragmentArgs.fromBundle(getArguments());
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // Views
    dummyView = Objects.requireNonNull(view).findViewById(R.id.dummyView);
    // The overlay starts fully opaque; onResume either fades it out through onAnimateEnter or
    // hides it at once when the list is open.
    dummyView.setAlpha(1.0f);

    toolbarHeader = view.findViewById(R.id.toolbarHeader);
    toolbarCard = view.findViewById(R.id.toolbarCard);
    toolbar = ViewUtils
        .setupChildToolbar(this, view, new int[] {R.menu.standard_menu, R.menu.home_fragment_menu});
    toolbar.setNavigationIcon(R.drawable.ic_search_on_surface_24dp);
    toolbar.setOnClickListener(v -> onSearchClick());
    toolbar.setNavigationOnClickListener(v -> onSearchClick());
    clearSearchMenu = toolbar.getMenu().findItem(R.id.action_search_clear);

    // A list fragment can already exist when the view is rebuilt, so the header is restyled here
    // as well as in createMapListFragment.
    if (mapListFragment != null) updateToolbarHeaderState();

    initializeClusters();

    return view;
  }

  @Override
  public void onFragmentResult(FragmentResultData r) {
    if (r instanceof SearchFragmentResult) {
      SearchFragmentResult result = (SearchFragmentResult) r;
      // Deferring to a posted runnable keeps setSearchResult, which touches the toolbar and the
      // map, out of the result callback itself.
      postRunnable(() -> setSearchResult(result), 0);
    }
  }

  @Override
  public void onMapCenterChanged(GeoBounds b, GeoPoint p) {
    // The list center follows the map even when the view model was never created; only the bounds
    // update needs viewModel.
    if (mapListFragment != null) mapListFragment.setMapCenter(p);
    if (viewModel == null) return;
    viewModel.setPoiBounds(b);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (R.id.action_search_clear == item.getItemId()) {
      setSearchResult(null);
    } else if (R.id.action_legend == item.getItemId()) {
      onLegendClick();
    } else if (R.id.action_debug == item.getItemId()) {
      onDebugClick();
    } else if (R.id.action_recognize == item.getItemId()) {
      // Opens the search screen in recognize mode with search type -1 and an empty term instead of
      // the plain search navigation used by onSearchClick.
      SearchFragmentArgs a = new SearchFragmentArgs.Builder()
          .setSearchType(-1)
          .setSearchTerm("")
          .setRecognize(true)
          .build();
      getNavController().navigate(R.id.action_homeFragment_to_searchFragment, a.toBundle());
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onPause() {
    super.onPause();

    // Animate the state back
    if (Objects.requireNonNull(getNavController().getCurrentDestination()).getId() != R.id.campgroundFragment
        && mapListFragment == null) {
      onAnimateExit();
    }
  }

  @Override
  public void onPoiFilterChanged(PoiFilter f) {
    super.onPoiFilterChanged(f);
    if (viewModel == null) return;
    viewModel.setPoiFilter(f);
  }

  @Override
  public void onResume() {
    super.onResume();
    getAppContext().logScreenView(HomeFragment.class);

    // Without the list the card animates in; with it, the margins jump straight to 8 dp, the
    // overlay is hidden and the toolbar children are shown, with no animation.
    if (mapListFragment == null) {
      onAnimateEnter();
      postRunnable(() -> ViewUtils.makeStatusBarTranslucent(getActivity()), 0);
    } else {
      int t = ViewUtils.convertDpToPixel(8, Objects.requireNonNull(getContext()));

      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarCard.getLayoutParams();
      params.setMargins(t, t, t, t);
      toolbarCard.setLayoutParams(params);

      dummyView.setAlpha(0.0f);
      ViewUtils.showViewChildren(toolbar);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // Leaving for the campground screen keeps the current status bar style; any other stop
    // switches it to light.
    if (Objects.requireNonNull(getNavController().getCurrentDestination()).getId() != R.id.campgroundFragment) {
      ViewUtils.makeStatusBarLight(getActivity());
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without an activity or service locator viewModel stays null, and onMapCenterChanged,
    // onPoiFilterChanged and setSearchResult each check for that.
    if (getActivity() == null || getAppContext().getServiceLocator() == null) return;

    HomeViewModel.Factory factory = new HomeViewModel.Factory(getAppContext().getServiceLocator());
    viewModel = ViewModelProviders.of(this, factory).get(HomeViewModel.class);
    // The filter is seeded before observing, so the first emission already matches the current
    // filter.
    viewModel.setPoiFilter(getPoiFilter());
    viewModel.getPoi().observe(getViewLifecycleOwner(), allPois -> {
      // Null emissions are skipped; the user model is set before the markers on each update.
      if (allPois == null) return;
      setUserModel(viewModel.getUserModel());
      setMapMarkers(allPois);
    });

    // Restores a search result kept in the view model after the view is rebuilt. Unlike
    // onSearchResultSelected it plants no pin and selects no marker.
    if (viewModel.getSearchFragmentResult() != null && viewModel.getSearchFragmentResult().searchResultModel != null) {
      SearchResultModel model = viewModel.getSearchFragmentResult().searchResultModel;
      toolbar.setTitle(model.getName());
      clearSearchMenu.setVisible(true);
      GeoPoint geoPoint = new GeoPoint(model.getLatitude(), model.getLongitude());
      setMapListLocked(geoPoint);
      if (mapListFragment != null) mapListFragment.setMapCenter(geoPoint);
    }

    // A zero latitude or zero longitude counts as no position, so an argument of (0.0, 12.5)
    // leaves the map where it is.
    if (homeFragmentArgs != null && homeFragmentArgs.getLatitude() != 0.0f &&
            homeFragmentArgs.getLongitude() != 0.0f) {
      // Clearing the args inside the runnable makes the centering happen once per fragment
      // instance rather than on every view creation.
      postRunnable(() -> {
        setMapCenter(new GeoPoint(homeFragmentArgs.getLatitude(), homeFragmentArgs.getLongitude()), 10);
        homeFragmentArgs = null;
      }, 0);
    }
  }

  private void onAnimateEnter() {
    dummyView.setAlpha(1.0f);

    int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    // The margin is computed in pixels from 8 dp, matching the fixed margin onResume applies when
    // the list is open.
    float margin = ViewUtils.convertDpToPixel(8, Objects.requireNonNull(getContext()));
    Animation a = new Animation() {
      @Override
      public void applyTransformation(float interpolatedTime, Transformation t) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) toolbarCard.getLayoutParams();
        // Margins grow from 0 to margin while the overlay fades from 1 to 0; with a margin of 16
        // px, time 0.5 gives 8 px margins and alpha 0.5.
        p.setMargins((int) (margin * interpolatedTime), (int) (margin * interpolatedTime),
            (int) (margin * interpolatedTime), (int) (margin * interpolatedTime));
        toolbarCard.setLayoutParams(p);
        dummyView.setAlpha(1.0f - interpolatedTime);
      }
    };
    a.setDuration(duration);
    a.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });

    toolbarCard.startAnimation(a);
  }

  private void onAnimateExit() {
    int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    float margin = ViewUtils.convertDpToPixel(8, Objects.requireNonNull(getContext()));
    Animation a = new Animation() {
      @Override
      public void applyTransformation(float interpolatedTime, Transformation t) {
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) toolbarCard.getLayoutParams();
        // The mirror of onAnimateEnter: margins shrink to 0 and the overlay returns to opaque. The
        // int cast truncates, so a 16 px margin at time 0.3 gives 11 px.
        p.setMargins((int) (margin - (margin * interpolatedTime)),
            (int) (margin - (margin * interpolatedTime)),
            (int) (margin - (margin * interpolatedTime)),
            (int) (margin - (margin * interpolatedTime)));
        toolbarCard.setLayoutParams(p);
        dummyView.setAlpha(interpolatedTime);
      }
    };
    a.setDuration(duration);
    toolbarCard.startAnimation(a);
  }

  private void onDebugClick() {
    Intent i = new Intent(getActivity(), DebugActivity.class);
    startActivity(i);
  }

  private void onLegendClick() {
    getNavController().navigate(R.id.action_homeFragment_to_homeLegendBottomSheetFragment);
  }

  private void onSearchClearClick() {
    // Same effect as the clear-search menu item.
    setSearchResult(null);
  }

  private void onSearchClick() {
    getNavController().navigate(R.id.action_homeFragment_to_searchFragment);
  }

  private void onSearchResultSelected(SearchResultModel searchResultModel) {
    toolbar.setTitle(searchResultModel.getName());
    clearSearchMenu.setVisible(true);

    // Set mapListFragment to be locked
    GeoPoint geoPoint = new GeoPoint(searchResultModel.getLatitude(), searchResultModel.getLongitude());
    // Only results whose type is 1 get a pin; other types just lock the list to the point.
    if (searchResultModel.getType() == 1) mapFragment.plantPinMarker(geoPoint, 10);
    // A non-null point locks the list there; onSearchResultSelectionCleared passes null to remove
    // the lock.
    setMapListLocked(geoPoint);

    // Reset mapListFragment map center to keep things synced
    if (mapListFragment != null) mapListFragment.setMapCenter(geoPoint);
  }

  private void onSearchResultSelectionCleared() {
    toolbar.setTitle(R.string.search);
    clearSearchMenu.setVisible(false);

    // Remove pin marker (if any)
    mapFragment.removePinMarker();

    // Remove mapListFragment lock
    setMapListLocked(null);

    // Reset mapListFragment map center to keep things synced
    if (mapListFragment != null) mapListFragment.setMapCenter(mapFragment.getMapCenter());
  }

  private void setSearchResult(SearchFragmentResult f) {
    // A null result and a result without a searchResultModel both clear the search. The marker
    // selection is checked separately, so a result holding only a poiModel clears the title and
    // still selects that marker.
    if (f != null && f.searchResultModel != null) {
      onSearchResultSelected(f.searchResultModel);
    } else {
      onSearchResultSelectionCleared();
    }
    if (f != null && f.poiModel != null) {
      mapFragment.selectMarker(f.poiModel);
      onMapMarkerSelected(f.poiModel);
    }
    // Needs viewModel; it is null when onViewCreated returned early, and the result is then not kept.
    if (viewModel != null) viewModel.setSearchFragmentResult(f);
  }

  private void updateToolbarHeaderState() {
    if (mapListFragment == null) {
      // A full-screen map gets a transparent header over a translucent status bar; an open list
      // gets a surface-coloured header and a light status bar.
      toolbarHeader.setBackgroundResource(android.R.color.transparent);
      postRunnable(() -> ViewUtils.makeStatusBarTranslucent(getActivity()), 0);
    } else {
      toolbarHeader.setBackgroundResource(R.color.color_surface);
      postRunnable(() -> ViewUtils.makeStatusBarLight(getActivity()), 0);
    }
  }

  private void initializeClusters() {
    // Lines are joined without separators, which JSON tolerates. A read failure is only logged,
    // and parsing goes on with whatever text was read; empty text makes JSONArray throw, and no
    // clusters are set.
    InputStream i = this.getResources().openRawResource(R.raw.clusters);
    StringWriter w = new StringWriter();
    try {
      BufferedReader r = new BufferedReader(new InputStreamReader(i, "UTF-8"));
      for (String s = r.readLine(); s != null; s = r.readLine()) {
        w.write(s);
      }
    } catch (Exception e) {
      Log.e(TAG, "Unhandled exception while using JSONResourceReader", e);
    } finally {
      try { i.close(); } catch (Exception e) { Log.e(TAG, "Unhandled exception while using JSONResourceReader", e); }
    }

    String json = w.toString();

    try {
      List<ClusterModel> clusterModels = new ArrayList<>();
      JSONArray j = new JSONArray(json);
      // Each entry must carry poi_id, poi_type, poi_abbrev, poi_lat and poi_lon; one missing key
      // throws JSONException and drops the whole list.
      for (int k = 0; k < j.length(); k++) {
        JSONObject o = j.getJSONObject(k);
        ClusterModel m = new ClusterModel(o.getInt("poi_id"), o.getString("poi_type"),
                o.getString("poi_abbrev"), o.getDouble("poi_lat"), o.getDouble("poi_lon"));
        clusterModels.add(m);
      }
      Map<Integer, List<ClusterModel>> zoomBucketClusters = new HashMap<>();
      // Every parsed cluster goes into a single entry keyed 7, which is the only key the map
      // fragment receives.
      zoomBucketClusters.put(7, clusterModels);
      mapFragment.setMapClusters(zoomBucketClusters);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
