/*
 * Card summarizing one campground: a title, a location line, a label, a favorite marker and, when
 * possible, the distance from the device's last known location. setAppContext must be called
 * before setCampground is given a non-null value, because filling the card reads the app context
 * for the label, the location tracker, the permission check and the display units. Clicks
 * registered through setOnClickListener go to the header view.
 */
package co.galvanor.apps.kampnik.ui.widgets;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.util.CampUtils;

public class CampgroundCardWidget extends LinearLayout {

    private static final String TAG = CampgroundCardWidget.class.getSimpleName();

    private AppContext appContext;
    private PoiDetails campground;

    private TextView titleView;
    private TextView subtitle1View;
    private TextView subtitle2View;
    private View headerView;
    private View favoriteView;
    private TextView distanceView;

    public CampgroundCardWidget(Context context) {
        this(context, null);
    }

    public CampgroundCardWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CampgroundCardWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_campground_card, this);
        this.titleView = (TextView) findViewById(R.id.campground_title);
        this.subtitle1View = (TextView) findViewById(R.id.campground_subtitle1);
        this.subtitle2View = (TextView) findViewById(R.id.campground_subtitle2);
        this.headerView = findViewById(R.id.campground_header);
        this.favoriteView = findViewById(R.id.campground_favorite);
        this.distanceView = (TextView) findViewById(R.id.campground_distance);
    }

    /**
     * Attaches the listener to the header rather than to the card, so this call gives the card
     * itself no click handling.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        headerView.setOnClickListener(listener);
    }

    public PoiDetails getCampground() {
        return campground;
    }

    public void setAppContext(AppContext appContext) {
        this.appContext = appContext;
    }


    /**
     * The campground is stored even when null, and a null value leaves every view showing its
     * previous content.
     */
    public void setCampground(PoiDetails campground) {
        this.campground = campground;
        if (campground != null) {
            titleView.setText(this.campground.getStreet());
            subtitle1View.setText(CampUtils.formatLocationLine(this.campground));
            subtitle2View.setText(CampUtils.formatCampgroundLabel(appContext, this.campground));
            // Uses GONE rather than INVISIBLE, so a non-favorite leaves no space for the marker.
            favoriteView.setVisibility(
                    this.campground.isFavorite() ? View.VISIBLE : View.GONE);

            Location location = appContext.getLocationTracker().getLastLocation();
            // Distance is written only when fine-location permission is held and a last location
            // exists; otherwise distanceView keeps whatever text it had.
            if (appContext.getLocationTracker().hasFineLocationPermission() && location != null) {
                String distance = CampUtils.formatDistance(
                        appContext.getDatabase().getDisplayUnits(),
                        this.campground.getLat(), this.campground.getLon(),
                        location.getLatitude(), location.getLongitude());
                distanceView.setText(distance);
            }
        }
    }
}
