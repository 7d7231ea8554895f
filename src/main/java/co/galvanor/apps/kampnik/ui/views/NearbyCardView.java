/*
 * Shows one campground as a card with a title, a subtitle and a small map centred on it, or, for a
 * model with id -1, a separate "more" view instead. The map arrives asynchronously, so bind and
 * onMapReady may run in either order. Each stores its half in the shared model or map field and
 * calls updateMap, which does nothing until both are set.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.common.maps.MarkerManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class NearbyCardView extends FrameLayout implements OnMapReadyCallback {

    public TextView titleView;
    public TextView subtitleView;
    public View container;
    public View more;
    public GoogleMap map;
    public MarkerManager markerManager;
    public CampgroundModel model;

    public NearbyCardView(Context context) {
        this(context, null, 0);
    }

    public NearbyCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.nearyby_card_view, this);

        titleView = findViewById(R.id.card_title);
        subtitleView = findViewById(R.id.card_subtitle);
        MapView mapView = findViewById(R.id.map);
        container = findViewById(R.id.container);
        more = findViewById(R.id.more);

        // A missing attribute reads as null and leaves that text empty.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NearbyCardView);
        titleView.setText(a.getString(1));
        subtitleView.setText(a.getString(0));
        a.recycle();

        // Null means no saved map state is restored; getMapAsync later hands the map to
        // onMapReady.
        mapView.onCreate(null);
        mapView.getMapAsync(this);
    }

    /**
     * Clears the old markers, adds this model as the only marker and centres the camera on it at
     * zoom 15.
     */
    private void updateMap(CampgroundModel model) {
        if (map == null || model == null) {
            return;
        }
        map.clear();
        ArrayList pois = new ArrayList<>();
        pois.add(model);

        markerManager.clear();
        markerManager.addItems(pois);

        LatLng latLng = new LatLng(model.getLatitude(), model.getLongitude());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    public void bind(CampgroundModel model) {
        this.model = model;

        // INVISIBLE keeps the container's space, so the card keeps its size while it shows the
        // more view.
        if (model.getId() == -1) {
            container.setVisibility(INVISIBLE);
            more.setVisibility(VISIBLE);
        } else {
            container.setVisibility(VISIBLE);
            more.setVisibility(GONE);

            titleView.setText(KampnikUtils.getPoiName(model.getName()));
            subtitleView.setText(KampnikUtils.getSubtitle1(model));

            updateMap(model);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // The marker manager needs the map, so it is created only here.
        NearbyCardView.this.map = map;
        NearbyCardView.this.map.getUiSettings().setMapToolbarEnabled(false);
        markerManager = new MarkerManager(getContext(), map);

        // Draws a model that was bound before the map was ready.
        updateMap(model);
    }
}
