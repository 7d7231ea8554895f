/*
 * Shows a Street View panorama around the campground passed in the intent, searching within
 * searchRadius meters. The radius starts at 300 and grows by 300 with each Try again press.
 * updateSearchArea refreshes the prompt in feet or meters. Once the panorama has arrived through
 * onStreetViewPanoramaReady, it also moves the panorama to the campground at the current radius.
 * The panorama's change listener shows or hides the not-found view and re-enables the button, and
 * the radius survives recreation through the saved instance state.
 */
package co.galvanor.apps.kampnik.ui;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.util.CampUtils;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewActivity extends BaseActivity implements OnStreetViewPanoramaReadyCallback {
    private static final String TAG = StreetViewActivity.class.getSimpleName();

    private View progressBar;
    private View notFoundView;
    private TextView tryAgainPrompt;
    private View tryAgainButton;
    private PoiDetails campground;

    /**
     * Held in meters; the unit shown to the user is chosen only in updateSearchArea.
     */
    private int searchRadius = 300; // start with 300 meters (~1000 feet)

    /**
     * Null until onStreetViewPanoramaReady runs; updateSearchArea does not move the panorama while
     * it is null.
     */
    private StreetViewPanorama map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_streetview);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_cancel_white);

        campground = getIntent().getParcelableExtra("co.galvanor.apps.kampnik.extras.campground");
        // Every search needs the campground's coordinates, so a missing extra ends creation with
        // an exception.
        if (campground == null) {
            throw new IllegalArgumentException("Campground not found in intent");
        }

        if (savedInstanceState != null) {
            // Track the radius across configuration changes.
            searchRadius = savedInstanceState.getInt("co.galvanor.apps.kampnik.extras.search_radius");
            // A restored radius above 3000 shows the not-found view at once.
            if (searchRadius > 3000) {
                // notFoundView is looked up below, so the view is found here by its id.
                findViewById(R.id.streetview_notfound).setVisibility(View.VISIBLE);
            }
        }

        progressBar = findViewById(R.id.progressBar);

        tryAgainButton = findViewById(R.id.streetview_tryagain);
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press widens the radius by 300 m: 300, 600 and so on up to 2700. The press
                // that reaches 3000 switches to the max-area prompt without a new search, so 2700
                // is the widest radius sent to the panorama.
                searchRadius += 300;
                updateSearchArea();
            }
        });

        notFoundView = findViewById(R.id.streetview_notfound);

        tryAgainPrompt = (TextView) findViewById(R.id.streetview_tryagain_prompt);

        StreetViewPanoramaFragment fragment = (StreetViewPanoramaFragment)
                getFragmentManager().findFragmentById(R.id.streetview_fragment);
        // The panorama arrives asynchronously in onStreetViewPanoramaReady.
        fragment.getStreetViewPanoramaAsync(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("co.galvanor.apps.kampnik.extras.search_radius", searchRadius);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        int itemId = item.getItemId();
        // The home button acts as a close and finishes the activity.
        if (itemId == android.R.id.home) {
            finish();

            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    //////////////////////////////////////////////////////////////////////////
    // Implements OnStreetViewPanoramaReadyCallback

    @Override
    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
        // Stored before updateSearchArea runs, so its null check passes and the first search is
        // made.
        this.map = panorama;

        panorama.setPanningGesturesEnabled(true);
        panorama.setUserNavigationEnabled(true);
        panorama.setStreetNamesEnabled(true);
        panorama.setZoomGesturesEnabled(true);
        updateSearchArea();

        // Reveal the view once the panorama is found or show a "not found" message
        panorama.setOnStreetViewPanoramaChangeListener(new StreetViewPanorama.OnStreetViewPanoramaChangeListener() {
            @Override
            public void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation) {
                if (streetViewPanoramaLocation == null) {
                    Log.v(TAG, "Location is not available");
                }
                // A missing location and missing links both count as nothing found. The view is
                // hidden again when a later search succeeds.
                if (streetViewPanoramaLocation == null || streetViewPanoramaLocation.links == null) {
                    Log.v(TAG, "Links are empty");
                }
                if (streetViewPanoramaLocation == null || streetViewPanoramaLocation.links == null) {
                    notFoundView.setVisibility(View.VISIBLE);
                } else {
                    notFoundView.setVisibility(View.INVISIBLE); // may have already been visible
                }

                // Scheduled with a delay of 250, this hides the progress bar and re-enables Try
                // again, which updateSearchArea disabled for the search.
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.INVISIBLE);
                        tryAgainButton.setEnabled(true);
                    }
                }, 250);
            }
        });
    }

    private void updateSearchArea() {
        String areaUnitString = getString(R.string.feet);
        // The feet value is computed first and replaced by the raw meters when display units are
        // 1, matching SettingsFragment, where 0 means imperial.
        int initialSearchRadius = CampUtils.metersToFeet(searchRadius);
        if (getAppContext().getDatabase().getDisplayUnits() == 1) {
            areaUnitString = getString(R.string.meters);
            initialSearchRadius = searchRadius;
        }

        // Search up to a max of 3km.
        if (searchRadius >= 3000) {
            // At or above 3000 the button is disabled and no search is made; the prompt shows the
            // current radius as the limit.
            tryAgainButton.setEnabled(false);
            tryAgainPrompt.setText(String.format(getString(R.string.streetview_max_area), initialSearchRadius, areaUnitString));
        } else {
            tryAgainPrompt.setText(String.format(getString(R.string.streetview_enlarge_area), initialSearchRadius, areaUnitString));

            // Null until the panorama is ready
            if (map != null) {
                LatLng ll = new LatLng(campground.getLat(), campground.getLon());
                map.setPosition(ll, searchRadius);
                // The progress bar shows and the button stays disabled until the change listener
                // answers.
                progressBar.setVisibility(View.VISIBLE);
                tryAgainButton.setEnabled(false);
            }
        }
    }
}
