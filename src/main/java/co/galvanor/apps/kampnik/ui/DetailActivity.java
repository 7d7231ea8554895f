/*
 * Shows one campground on its own screen. The campground comes as a PoiDetails parcelable extra,
 * and the theme is picked from an extra colour-resource id. The theme is set before
 * super.onCreate, and the campground is then drawn on a map fragment with a labelled marker.
 * Tapping the map opens the main screen on this campground. A listener shows the campground's name
 * in the toolbar only when the app bar is fully collapsed, and a button asks for directions.
 * setCampground keeps the field and the intent extra in step. onActivityResult may ask the detail
 * fragment to show a rate card after the group picker returns.
 */
package co.galvanor.apps.kampnik.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import co.galvanor.apps.kampnik.Navigator;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.widgets.RateAppWidget;
import co.galvanor.apps.kampnik.util.MarkerIcons;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class DetailActivity extends BaseActivity {

    private PoiDetails campground;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Determine which theme to use
        int campgroundColorRes = getIntent().getExtras().getInt(
                "co.galvanor.apps.kampnik.extras.campground_type", R.color.marker_unknown);
        // The theme has to be applied before super.onCreate and setContentView inflate any views.
        // Each marker colour maps to its own theme. If the extra is absent, it defaults to
        // R.color.marker_unknown, which reaches the default branch and the Unknown theme.
        switch(campgroundColorRes){
            case R.color.marker_federal:
                setTheme(R.style.AppTheme_NoActionBar_Detail_Federal);
                break;
            case R.color.marker_national:
                setTheme(R.style.AppTheme_NoActionBar_Detail_National);
                break;
            case R.color.marker_state:
                setTheme(R.style.AppTheme_NoActionBar_Detail_State);
                break;
            case R.color.marker_forest:
                setTheme(R.style.AppTheme_NoActionBar_Detail_Forest);
                break;
            case R.color.marker_military:
                setTheme(R.style.AppTheme_NoActionBar_Detail_Military);
                break;
            case R.color.marker_utility:
                setTheme(R.style.AppTheme_NoActionBar_Detail_Utility);
                break;
            case R.color.marker_zoom:
                setTheme(R.style.AppTheme_NoActionBar_Detail_Zoom);
                break;
            case R.color.marker_authority:
                setTheme(R.style.AppTheme_NoActionBar_Detail_Authority);
                break;
            default:
                setTheme(R.style.AppTheme_NoActionBar_Detail_Unknown);
                break;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title starts empty. The offset listener below fills it in only when the bar
            // collapses.
            actionBar.setTitle("");
        }

        campground = getIntent().getParcelableExtra("co.galvanor.apps.kampnik.extras.campground");
        // Without a campground nothing on this screen can be drawn, so creation fails fast.
        if(campground == null){
            throw new IllegalArgumentException("Campground cannot be null");
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.detail_map_fragment);
        if(mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // Turns off the location button, map toolbar, compass, and rotate and scroll
                    // gestures, so the camera stays where it is placed. Zoom gestures are left
                    // unchanged.
                    UiSettings uiSettings = googleMap.getUiSettings();
                    uiSettings.setMyLocationButtonEnabled(false);
                    uiSettings.setMapToolbarEnabled(false);
                    uiSettings.setCompassEnabled(false);
                    uiSettings.setRotateGesturesEnabled(false);
                    uiSettings.setScrollGesturesEnabled(false);

                    // The camera centres on the campground at zoom 13.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                campground.getLat(), campground.getLon()),
                            13.0f));

                    BitmapDrawable icon = MarkerIcons.getLabeledMarker(DetailActivity.this,
                            campground.getMarkerColor(), campground.getAbbreviation(), 1);

                    // The anchor (0.5, 0.75) puts the point three-quarters of the way down the
                    // bitmap and centred across it. The marker title is the same abbreviation
                    // drawn on the icon.
                    googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(campground.getLat(), campground.getLon()))
                            .anchor(0.5f, 0.75f)
                            .flat(true)
                            .icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap()))).setTitle(campground.getAbbreviation());

                    googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            getAppContext().getNavigator().openMainWithCampground(DetailActivity.this, campground);
                        }
                    });
                }
            });
        } else {
            throw new IllegalArgumentException("Map fragment not found");
        }

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The scroll range is cached on the first callback, with -1 meaning not yet read.
            // showingTitle starts true, so the first callback with the bar expanded clears the
            // title.
            int totalScrollRange = -1;
            boolean showingTitle = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(totalScrollRange == -1){
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 when expanded down to -totalScrollRange when fully
                // collapsed. For a range of 300, an offset of -300 sums to 0 and shows the name.
                // An offset of -120 clears the title once and then skips further setTitle calls.
                if(totalScrollRange + verticalOffset == 0){
                    getSupportActionBar().setTitle(campground.getName());
                    showingTitle = true;
                } else if(showingTitle){
                    getSupportActionBar().setTitle("");
                    showingTitle = false;
                }
            }
        });

        // Passes the campground's coordinates and name to the navigator's directions call.
        findViewById(R.id.detail_directions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().openMapsDirections(DetailActivity.this,
                        campground.getLat(), campground.getLon(), campground.getName());
            }
        });
    }

    public void setCampground(PoiDetails campground){
        this.campground = campground;
        // The intent extra is also updated, so a later read of it returns the new campground
        // rather than the original one.
        getIntent().putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results from the group picker are handled. After one, the fragment shows the rate
        // card if RateAppWidget.shouldShow allows it and the fragment is present.
        if(requestCode == Navigator.GROUP_PICKER_REQUEST_CODE){
            if(RateAppWidget.shouldShow(this)){
                DetailFragment fragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.detail_fragment);
                if(fragment != null){
                    fragment.showRateCard();
                }
            }
        }
    }
}
