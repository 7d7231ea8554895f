/*
 * Looks up each view of a CampgroundFragment layout, stores it in the fragment's fields and
 * attaches click listeners that forward to the fragment's handler methods. The constructor does
 * all the binding at once and must run on the UI thread; a required id missing from the layout, or
 * a view of the wrong class, throws at that point. Views with listeners are also kept here so
 * unbind can detach them. unbind reverses all of this exactly once: it nulls the fragment's
 * fields, clears each listener and drops this object's own references.
 */
package co.galvanor.apps.kampnik.ui.campground;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.AmenitiesView;
import co.galvanor.apps.kampnik.ui.views.DetailListActionView;
import co.galvanor.apps.kampnik.ui.views.FancyButtonView;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;
import co.galvanor.apps.kampnik.ui.views.ParkCardView;
import co.galvanor.apps.kampnik.ui.views.SnippetView;
import co.galvanor.apps.kampnik.ui.views.StaticMapView;
import co.galvanor.apps.kampnik.ui.views.WeatherCardView;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of both campground layouts and their click handlers. The hero image is not bound
 * here: the fragment looks it up itself, since the map layout may not have one.
 */
public class CampgroundFragment_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a second unbind is detected.
     */
    public CampgroundFragment target;
    /**
     * Each viewX field keeps the view whose listener was set, so unbind can clear that listener
     * even after the fragment's own field has been nulled.
     */
    public View viewSave;
    public View viewShare;
    public View viewDirections;
    public View viewLocationMapView;
    public View viewLocation;
    public View viewPhone;
    public View viewPhoneReservations;
    public View viewWebsite;
    public View viewWebsiteReservations;
    public View viewPhotos;
    public View viewReviews;
    public View viewWeather;
    public View viewEdit;
    public View viewNpsSourceView;
    public View viewRidbSourceView;
    public View viewParkCard;

    /**
     * Binding runs in field order, so a failure part-way leaves the earlier fields set and the
     * later ones unset.
     */
    @UiThread
    public CampgroundFragment_ViewBinding(final CampgroundFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found first as a plain View, then cast, then given
        // its listener.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the named class;
        // the quoted text names the field in that error.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ObjectHeaderView.class);
        // The description names both the field and the handler, so an error for a missing view
        // points to both.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", FancyButtonView.class);
        viewSave = view;
        // The debouncing listeners share one flag: after a click, clicks on any such listener are
        // ignored until the main thread runs its queued re-enable, so a double tap saves once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Save, share and directions each have their own handler, so no view is passed.
                target.onSaveClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", FancyButtonView.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.directions, "field 'directions' and method 'onDirectionsClick'");
        target.directions = Utils.castView(view, R.id.directions, "field 'directions'", FancyButtonView.class);
        viewDirections = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDirectionsClick();
            }
        });
        target.amenities = Utils.findRequiredViewAsType(source, R.id.amenities, "field 'amenities'", AmenitiesView.class);
        // The static map is clickable as a whole, and its handler gets no view.
        view = Utils.findRequiredView(source, R.id.locationMapView, "field 'locationMapView' and method 'onMapSurfaceClick'");
        target.locationMapView = Utils.castView(view, R.id.locationMapView, "field 'locationMapView'", StaticMapView.class);
        viewLocationMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMapSurfaceClick();
            }
        });
        // The location row has its own handler, which takes no view argument.
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onLocationClick'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", DetailListActionView.class);
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        // The phone and reservation phone rows share onPhoneClick, which receives the tapped view
        // so it can tell the two apart.
        view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onPhoneClick'");
        target.phone = Utils.castView(view, R.id.phone, "field 'phone'", DetailListActionView.class);
        viewPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneClick(p0);
            }
        });
        // Same handler as the phone row above; only the view passed in differs.
        view = Utils.findRequiredView(source, R.id.phoneReservations, "field 'phoneReservations' and method 'onPhoneClick'");
        target.phoneReservations = Utils.castView(view, R.id.phoneReservations, "field 'phoneReservations'", DetailListActionView.class);
        viewPhoneReservations = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneClick(p0);
            }
        });
        // The website, reservation website, photos, reviews and weather rows all route to
        // onWebsiteClick with the tapped view, so that view is the only thing that distinguishes
        // them.
        view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'onWebsiteClick'");
        target.website = Utils.castView(view, R.id.website, "field 'website'", DetailListActionView.class);
        viewWebsite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick(p0);
            }
        });
        // The reservation website row shares onWebsiteClick with the website row.
        view = Utils.findRequiredView(source, R.id.websiteReservations, "field 'websiteReservations' and method 'onWebsiteClick'");
        target.websiteReservations = Utils.castView(view, R.id.websiteReservations, "field 'websiteReservations'", DetailListActionView.class);
        viewWebsiteReservations = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick(p0);
            }
        });
        // Passes p0, the photos row itself, to the shared handler.
        view = Utils.findRequiredView(source, R.id.photos, "field 'photos' and method 'onWebsiteClick'");
        target.photos = Utils.castView(view, R.id.photos, "field 'photos'", DetailListActionView.class);
        viewPhotos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick(p0);
            }
        });
        // Reviews also calls onWebsiteClick, passing the reviews row.
        view = Utils.findRequiredView(source, R.id.reviews, "field 'reviews' and method 'onWebsiteClick'");
        target.reviews = Utils.castView(view, R.id.reviews, "field 'reviews'", DetailListActionView.class);
        viewReviews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick(p0);
            }
        });
        // The weather row likewise routes to onWebsiteClick, with itself as the argument.
        view = Utils.findRequiredView(source, R.id.weather, "field 'weather' and method 'onWebsiteClick'");
        target.weather = Utils.castView(view, R.id.weather, "field 'weather'", DetailListActionView.class);
        viewWeather = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick(p0);
            }
        });
        // onEditClick takes no view, because only this row calls it.
        view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onEditClick'");
        target.edit = Utils.castView(view, R.id.edit, "field 'edit'", DetailListActionView.class);
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditClick();
            }
        });
        // Containers are bound as plain View with no cast, so any view class in the layout is
        // accepted.
        target.descriptionContainer = Utils.findRequiredView(source, R.id.descriptionContainer, "field 'descriptionContainer'");
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
        target.regulationsDescriptionContainer = Utils.findRequiredView(source, R.id.regulationsDescriptionContainer, "field 'regulationsDescriptionContainer'");
        target.regulationsDescription = Utils.findRequiredViewAsType(source, R.id.regulationsDescription, "field 'regulationsDescription'", AppCompatTextView.class);
        target.directionsDescriptionContainer = Utils.findRequiredView(source, R.id.directionsDescriptionContainer, "field 'directionsDescriptionContainer'");
        target.directionsDescription = Utils.findRequiredViewAsType(source, R.id.directionsDescription, "field 'directionsDescription'", AppCompatTextView.class);
        target.weatherContainer = Utils.findRequiredView(source, R.id.weatherContainer, "field 'weatherContainer'");
        // The weather card and its description are bound separately from the clickable weather row
        // above.
        target.weatherCardView = Utils.findRequiredViewAsType(source, R.id.weatherCardView, "field 'weatherCardView'", WeatherCardView.class);
        target.weatherDescription = Utils.findRequiredViewAsType(source, R.id.weatherDescription, "field 'weatherDescription'", AppCompatTextView.class);
        // Only the RecyclerView is bound; no adapter or layout manager is set here.
        target.nearByRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearByRecyclerView, "field 'nearByRecyclerView'", RecyclerView.class);
        // The two source snippets each have their own handler, and neither receives the view.
        view = Utils.findRequiredView(source, R.id.npsSourceView, "field 'npsSourceView' and method 'onNPSSourcesClick'");
        target.npsSourceView = Utils.castView(view, R.id.npsSourceView, "field 'npsSourceView'", SnippetView.class);
        viewNpsSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNPSSourcesClick();
            }
        });
        // Bound and wired like the snippet above, but to its own handler, onRIDBSourcesClick.
        view = Utils.findRequiredView(source, R.id.ridbSourceView, "field 'ridbSourceView' and method 'onRIDBSourcesClick'");
        target.ridbSourceView = Utils.castView(view, R.id.ridbSourceView, "field 'ridbSourceView'", SnippetView.class);
        viewRidbSourceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRIDBSourcesClick();
            }
        });
        // The park card forwards to onParkSurfaceClick, just as the map surface has its own
        // surface handler.
        view = Utils.findRequiredView(source, R.id.parkCard, "field 'parkCard' and method 'onParkSurfaceClick'");
        target.parkCard = Utils.castView(view, R.id.parkCard, "field 'parkCard'", ParkCardView.class);
        viewParkCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onParkSurfaceClick();
            }
        });
        // Bound as a plain View under the field name progress, though its id is progressBar.
        target.progress = Utils.findRequiredView(source, R.id.progressBar, "field 'progress'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CampgroundFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its fragment reference before clearing the fields, so any later call
        // sees null.
        this.target = null;
        // Nulling every field lets the old views be collected while the fragment lives on, e.g.
        // when its view is recreated.
        target.coordinatorLayout = null;
        target.appBarLayout = null;
        target.content = null;
        target.header = null;
        target.save = null;
        target.share = null;
        target.directions = null;
        target.amenities = null;
        target.locationMapView = null;
        target.location = null;
        target.phone = null;
        target.phoneReservations = null;
        target.website = null;
        target.websiteReservations = null;
        target.photos = null;
        target.reviews = null;
        target.weather = null;
        target.edit = null;
        target.descriptionContainer = null;
        target.description = null;
        target.regulationsDescriptionContainer = null;
        target.regulationsDescription = null;
        target.directionsDescriptionContainer = null;
        target.directionsDescription = null;
        target.weatherContainer = null;
        target.weatherCardView = null;
        target.weatherDescription = null;
        target.nearByRecyclerView = null;
        target.npsSourceView = null;
        target.ridbSourceView = null;
        target.parkCard = null;
        target.progress = null;
        // The listeners hold the fragment through target, so clearing them breaks the link from
        // the views back to it.
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewDirections.setOnClickListener(null);
        viewDirections = null;
        viewLocationMapView.setOnClickListener(null);
        viewLocationMapView = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;
        viewPhone.setOnClickListener(null);
        viewPhone = null;
        viewPhoneReservations.setOnClickListener(null);
        viewPhoneReservations = null;
        viewWebsite.setOnClickListener(null);
        viewWebsite = null;
        viewWebsiteReservations.setOnClickListener(null);
        viewWebsiteReservations = null;
        viewPhotos.setOnClickListener(null);
        viewPhotos = null;
        viewReviews.setOnClickListener(null);
        viewReviews = null;
        viewWeather.setOnClickListener(null);
        viewWeather = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewNpsSourceView.setOnClickListener(null);
        viewNpsSourceView = null;
        viewRidbSourceView.setOnClickListener(null);
        viewRidbSourceView = null;
        // Each viewX is nulled only after its listener is cleared, because that field is the only
        // way this binding reaches the view.
        viewParkCard.setOnClickListener(null);
        viewParkCard = null;
    }
}
