/*
 * Screen where the user picks a place, a filter and a result count, then opens the search results.
 * The view model holds all three, and the seek bar, filter view and location result write into it.
 * A search click uses a chosen place directly. When the place has id -1, it first asks for the
 * device location. Those callbacks toggle the button and progress bar, and on success they copy
 * the coordinates in and run the search. onSearch packs place name, coordinates, result count and
 * filter into one bundle for the results screen.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.views.FilterView;

import java.util.Locale;

public class NearbySearchFragment extends BaseFragment {

    /**
     * The bound view fields stay null until ButterKnife.bind runs in onCreateView, so they must
     * not be used before that.
     */
    @BindView(R.id.location)
    public EditText locationEditText;

    @BindView(R.id.filterView)
    public FilterView filterView;

    @BindView(R.id.nearestLabel)
    public TextView nearestTextView;

    @BindView(R.id.seekBar)
    public SeekBar nearestResults;

    @BindView(R.id.search)
    public Button searchButton;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    public NearbySearchViewModel nearbySearchViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.nearby_search_fragment, container, false);

        Toolbar toolbar = ViewUtils.setupChildToolbar(this, rootView,
                R.menu.standard_menu);
        NavigationUI.setupWithNavController(toolbar, getNavController());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        // Binding must happen before filterView and nearestResults are used below, since those
        // fields are null until then.
        ButterKnife.bind(this, rootView);

        // The view model is scoped to this fragment, so the place, filter and step it holds
        // outlive recreation of the view.
        nearbySearchViewModel = ViewModelProviders.of(this).get(NearbySearchViewModel.class);

        // Each filter change replaces the view model's filter with the filter view's current one.
        filterView.setOnFilterChanged(this::onFilterChanged);
        filterView.setFilter(nearbySearchViewModel.getPoiFilter());

        nearestResults.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The raw step is stored. The 50-per-step scaling is applied only when the label
                // and the max-results argument are built.
                nearbySearchViewModel.setNearest(progress);
                updateNearestLabel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                /* Do nothing*/
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                /* Do nothing*/
            }
        });

        // The saved step is restored after the listener is attached. setProgress only notifies the
        // listener when the value actually changes, so the label is also refreshed explicitly on
        // the next line.
        nearestResults.setProgress(nearbySearchViewModel.getNearest());
        updateNearestLabel(nearestResults.getProgress());

        return rootView;
    }

    @Override
    public void onDeviceLocationAcquired(DeviceLocation deviceLocation) {
        // A null location ends the flow without searching, and the button and progress bar are
        // left as they are.
        if (deviceLocation == null) {
            return;
        }

        // getLocation returns the view model's own object, so these setters change the stored
        // place in place. Its id stays -1, so a later search click asks for the device location
        // again.
        SearchResultModel model = nearbySearchViewModel.getLocation();
        model.setLatitude(deviceLocation.getLatitude());
        model.setLongitude(deviceLocation.getLongitude());

        onSearch();
    }

    @Override
    public void onDeviceLocationError() {
        super.onDeviceLocationError();

        // Re-enables the search button and hides the progress bar that onDeviceLocationLoading
        // showed.
        searchButton.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDeviceLocationLoading() {

        searchButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentResult(FragmentResultData resultData) {
        // Only SearchLocationFragmentResult is handled; any other result type is ignored.
        if (resultData instanceof SearchLocationFragmentResult) {
            SearchLocationFragmentResult data = (SearchLocationFragmentResult) resultData;

            nearbySearchViewModel.setLocation(data.searchResultModel);

            SearchResultModel searchResultModel = nearbySearchViewModel.getLocation();
            // Id -1 marks the current-location choice, which is shown as a label string instead of
            // the model's name.
            String text = (searchResultModel.getId() == -1) ? getString(R.string.current_location) : searchResultModel.getName();
            locationEditText.setText(text);
        }
    }

    private void onFilterChanged() {
        nearbySearchViewModel.setPoiFilter(filterView.getFilter());
    }

    public void onLocationClick() {
        getNavController().navigate(R.id.action_nearbySearchFragment_to_searchLocationFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        getAppContext().logScreenView(NearbySearchFragment.class);
    }

    public void onSearchClick() {

        // For id -1 the search does not run here. It runs from onDeviceLocationAcquired once
        // coordinates arrive.
        if(nearbySearchViewModel.getLocation().getId() == -1) {

            onGetDeviceLocation();

        } else {

            onSearch();
        }
    }

    private void onSearch() {

        SearchResultModel searchResultModel = nearbySearchViewModel.getLocation();

        // Coordinates travel as strings made by Double.toString. The result count is (progress +
        // 1) * 50, so step 0 gives 50 and the default step 1 gives 100.
        Bundle bundle = new SearchResultsFragmentArgs.Builder().
                setNear(searchResultModel.getId() == -1 ? getString(R.string.current_location) :
                        searchResultModel.getName()).
                setLatitude(Double.toString(searchResultModel.getLatitude())).
                setLongitude(Double.toString(searchResultModel.getLongitude())).
                setMaxResults((nearestResults.getProgress() + 1) * 50).build().toBundle();

        // The filter is written into the same bundle after the arguments, so the results screen
        // reads both from one bundle.
        PoiFilter.saveFilter(bundle, nearbySearchViewModel.getPoiFilter());
        getNavController().navigate(R.id.action_nearbySearchFragment_to_searchResultsFragment, bundle);
    }

    private void updateNearestLabel(int progress) {
        // The count uses the same (progress + 1) * 50 as the max results passed to the results
        // screen, so the label and the search agree. Locale.US keeps the number's format fixed
        // whatever the device locale.
        nearestTextView.setText(String.format(Locale.US,
                getString(R.string.nearest_x_results), (progress + 1) * 50));
    }
}
