package co.galvanor.apps.kampnik.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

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

/**
 * Shows one campground with a small static map, a collapsing title and a directions button.
 */
public class DetailActivity extends BaseActivity {

    private PoiDetails campground;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Determine which theme to use
        int campgroundColorRes = getIntent().getExtras().getInt(
                "co.galvanor.apps.kampnik.extras.campground_type", R.color.marker_unknown);
        // The theme has to be set before super.onCreate to take effect; the extra holds a marker
        // colour resource id, and any unknown id gets the Unknown theme.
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
            actionBar.c(true);
            actionBar.a(true);
            actionBar.b(true);
            // The title starts empty and appears only when the app bar is fully collapsed (see the
            // offset listener).
            actionBar.a("");
        }

        // A campground is required; without one the activity fails at once instead of showing an
        // empty map.
        campground = getIntent().getParcelableExtra("co.galvanor.apps.kampnik.extras.campground");
        if(campground == null){
            throw new IllegalArgumentException("Campground cannot be null");
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.detail_map_fragment);
        // The map fragment is also required; without it this throws rather than running with no
        // map.
        if(mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    UiSettings uiSettings = googleMap.getUiSettings();
                    // Turns off all map gestures and controls so the map works as a static
                    // preview.
                    uiSettings.b(false);
                    uiSettings.e(false);
                    uiSettings.a(false);
                    uiSettings.c(false);
                    uiSettings.d(false);

                    // Centres on the campground at zoom 13.
                    googleMap.a(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                campground.getLatitude(), campground.getLongitude()),
                            13.0f));

                    BitmapDrawable icon = MarkerIcons.getLabeledMarker(DetailActivity.this,
                            campground.getTypeColor(), campground.getLabel(), 1);

                    // Anchor (0.5, 0.75) puts the point three quarters of the way down the icon
                    // instead of at its bottom edge.
                    googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(campground.getLatitude(), campground.getLongitude()))
                            .a(0.5f, 0.75f)
                            .b(true)
                            .icon(BitmapDescriptorFactory.fromBitmap(icon.getBitmap()))).a(campground.getLabel());

                    // A tap anywhere on the preview opens the full map centred on this campground.
                    googleMap.a(new GoogleMap.b() {
                        @Override
                        public void a(LatLng latLng) {
                            getAppContext().getNavigator().showCampgroundOnMap(DetailActivity.this, campground);
                        }
                    });
                }
            });
        } else {
            throw new IllegalArgumentException("Map fragment not found");
        }

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        appBarLayout.a(new AppBarLayout.OnOffsetChangedListener() {
            // The scroll range is read once on the first callback and cached; -1 means not yet
            // read.
            int totalScrollRange = -1;
            boolean showingTitle = true;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(totalScrollRange == -1){
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // A total range of 300 with an offset of -300 sums to 0, meaning fully collapsed,
                // so the name is shown.
                if(totalScrollRange + verticalOffset == 0){
                    getSupportActionBar().a(campground.getName());
                    showingTitle = true;
                } else if(showingTitle){
                    getSupportActionBar().a("");
                    showingTitle = false;
                }
            }
        });

        findViewById(R.id.detail_directions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().showDirections(DetailActivity.this,
                        campground.getLatitude(), campground.getLongitude(), campground.getName());
            }
        });
    }

    /**
     * Also writes to the intent so a recreated activity reads the new campground in onCreate.
     */
    public void setCampground(PoiDetails campground){
        this.campground = campground;
        getIntent().putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After returning from the group picker, the rate card in the detail fragment may be shown
        // if shouldShow allows it.
        if(requestCode == GroupPickerActivity.REQUEST_CODE){
            if(RateAppWidget.shouldShow(this)){
                DetailFragment fragment = (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.detail_fragment);
                if(fragment != null){
                    fragment.showRateCard();
                }
            }
        }
    }
}
