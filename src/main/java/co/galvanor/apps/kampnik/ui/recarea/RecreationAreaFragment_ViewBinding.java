/*
 * Connects a RecreationAreaFragment to the views of its inflated layout: the constructor finds
 * each view by resource id, casts it to the field's type, stores it on the fragment and, for
 * clickable views, installs a debouncing listener that calls a fragment method. Views that carry
 * listeners are also kept in this object's fields so unbind can detach them later. unbind may run
 * once; after it the fragment's view fields are null and a second call throws.
 */
package co.galvanor.apps.kampnik.ui.recarea;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.views.DetailListActionView;
import co.galvanor.apps.kampnik.ui.views.HeroImageView;
import co.galvanor.apps.kampnik.ui.views.MapContainerView;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;
import co.galvanor.apps.kampnik.ui.views.SnippetView;

import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecreationAreaFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the binding as already released.
     */
    public RecreationAreaFragment target;
    /**
     * Each of these fields holds a view that was given a click listener, so unbind can remove it;
     * they are set only in the constructor.
     */
    public View view7f0a013e;
    public View view7f0a0171;
    public View view7f0a01c3;
    public View view7f0a0288;
    public View view7f0a0284;
    public View view7f0a01c7;
    public View view7f0a0228;
    public View view7f0a017b;

    @UiThread
    public RecreationAreaFragment_ViewBinding(final RecreationAreaFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, since the raw view is kept
        // before it is cast.
        View view;
        // The message string names the field and is used only for error reporting. The Utils lookups may
        // be given a required view and the expected type.
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        // Looked up once and then used twice: cast into the typed fragment field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.heroImageView, "field 'heroImageView' and method 'onPhotoClicked'");
        target.heroImageView = Utils.castView(view, R.id.heroImageView, "field 'heroImageView'", HeroImageView.class);
        view7f0a013e = view;
        // Butter Knife's debouncing listener ignores a click that follows too closely on an
        // earlier one and otherwise calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhotoClicked();
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ObjectHeaderView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", AppCompatTextView.class);
        target.directionsDescription = Utils.findRequiredViewAsType(source, R.id.directionsDescription, "field 'directionsDescription'", AppCompatTextView.class);
        target.descriptionContainer = Utils.findRequiredView(source, R.id.descriptionContainer, "field 'descriptionContainer'");
        target.weatherDescription = Utils.findRequiredViewAsType(source, R.id.weatherDescription, "field 'weatherDescription'", AppCompatTextView.class);
        target.mapContainerView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapContainerView'", MapContainerView.class);
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onLocationClick'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", DetailListActionView.class);
        view7f0a0171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onPhoneClick'");
        target.phone = Utils.castView(view, R.id.phone, "field 'phone'", DetailListActionView.class);
        view7f0a01c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This handler is given the clicked view, unlike onPhotoClicked and
                // onLocationClick, which take no argument.
                target.onPhoneClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.website, "field 'website' and method 'onWebsiteClick'");
        target.website = Utils.castView(view, R.id.website, "field 'website'", DetailListActionView.class);
        view7f0a0288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weather, "field 'weather' and method 'onWebsiteClick'");
        target.weather = Utils.castView(view, R.id.weather, "field 'weather'", DetailListActionView.class);
        view7f0a0284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick(p0);
            }
        });
        target.weatherContainer = Utils.findRequiredView(source, R.id.weatherContainer, "field 'weatherContainer'");
        // Website, weather and photos all call onWebsiteClick; passing p0 gives the handler the
        // view that was clicked.
        view = Utils.findRequiredView(source, R.id.photos, "field 'photos' and method 'onWebsiteClick'");
        target.photos = Utils.castView(view, R.id.photos, "field 'photos'", DetailListActionView.class);
        view7f0a01c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClick(p0);
            }
        });
        target.nearByRecyclerView = Utils.findRequiredViewAsType(source, R.id.nearByRecyclerView, "field 'nearByRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.sourcesView, "field 'sourcesView' and method 'onSourcesClick'");
        target.sourcesView = Utils.castView(view, R.id.sourcesView, "field 'sourcesView'", SnippetView.class);
        view7f0a0228 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSourcesClick();
            }
        });
        // The source parameter is reused to hold the map surface view, which is bound only for its
        // click and has no fragment field; it shares onLocationClick with the location row.
        source = Utils.findRequiredView(source, R.id.mapSurface, "method 'onLocationClick'");
        view7f0a017b = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field first, so a second unbind finds null
        // and throws IllegalStateException.
        RecreationAreaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Dropping the fragment's references to its views lets the view hierarchy be released
        // while the fragment itself stays alive.
        target.appBarLayout = null;
        target.heroImageView = null;
        target.header = null;
        target.description = null;
        target.directionsDescription = null;
        target.descriptionContainer = null;
        target.weatherDescription = null;
        target.mapContainerView = null;
        target.location = null;
        target.phone = null;
        target.website = null;
        target.weather = null;
        target.weatherContainer = null;
        target.photos = null;
        target.nearByRecyclerView = null;
        target.sourcesView = null;
        // Each listener is removed before its stored view is dropped, so the views no longer call
        // back into the fragment.
        view7f0a013e.setOnClickListener(null);
        view7f0a013e = null;
        view7f0a0171.setOnClickListener(null);
        view7f0a0171 = null;
        view7f0a01c3.setOnClickListener(null);
        view7f0a01c3 = null;
        view7f0a0288.setOnClickListener(null);
        view7f0a0288 = null;
        view7f0a0284.setOnClickListener(null);
        view7f0a0284 = null;
        view7f0a01c7.setOnClickListener(null);
        view7f0a01c7 = null;
        view7f0a0228.setOnClickListener(null);
        view7f0a0228 = null;
        view7f0a017b.setOnClickListener(null);
        view7f0a017b = null;
    }
}
