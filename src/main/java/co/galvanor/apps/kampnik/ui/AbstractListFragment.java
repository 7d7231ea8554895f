/*
 * Shows campground entries in a RecyclerView and passes control to a presenter of type P.
 * onCreateView builds the list, its divider and a CampgroundListAdapter. onViewCreated then binds
 * the presenter, which calls back through the ListView methods: showLoading, onModeChanged,
 * setupSectionAdapter in non-Nearby modes, and later showCampgrounds. Outside Nearby mode the
 * RecyclerView shows a SectionedAdapter that wraps the same adapter, so click positions and
 * sections must go through it. setPresenter must run before onViewCreated, because presenter is
 * used there without a null check.
 */
package co.galvanor.apps.kampnik.ui;

import android.location.Location;
import android.os.Bundle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import co.galvanor.apps.kampnik.LocationTracker;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.adapter.CampgroundListAdapter;
import co.galvanor.apps.kampnik.ui.common.SectionedAdapter;

import java.util.ArrayList;

public abstract class AbstractListFragment<P extends CampgroundListPresenter>
        extends BaseFragment implements ListView {
    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;
    /**
     * Only created outside Nearby mode, and only read when the presenter's mode is not Nearby.
     */
    protected SectionedAdapter sectionAdapter;
    protected CampgroundListAdapter adapter;

    private P presenter;

    private boolean reloadRequired = false;

    protected void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public P getPresenter() {
        return presenter;
    }

    //region Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_campgrounds, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CampgroundListAdapter(getAppContext(), R.layout.list_item_campground);
        adapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PoiDetails poiDetails;
                // In Nearby mode the RecyclerView holds the plain adapter, so the position is a
                // direct item index. Otherwise the position counts section header rows too, and
                // sectionedPositionToPosition maps it back to an item index.
                if(presenter.getMode() == CampgroundListPresenter.ListMode.Nearby) {
                    poiDetails = (PoiDetails) adapter.getItem(position);
                } else {
                    poiDetails = (PoiDetails) adapter.getItem(sectionAdapter.sectionedPositionToPosition(position));
                }
                onCampgroundSelected(poiDetails);
            }
        });
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        recyclerView.setAdapter(adapter);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadRequired = false;
    }

    protected boolean isReloadRequired() {
        return reloadRequired;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to wait until the views exist, because the presenter immediately calls
        // showLoading and onModeChanged, which use progressBar and recyclerView.
        presenter.onBindView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding takes the presenter off the event bus, so no list events reach a fragment
        // whose views are gone.
        presenter.onUnbindView();
    }
    //endregion

    //region ListView
    @Override
    public void showLoading() {
        progressBar.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the bar's layout space, so the list does not shift when loading ends.
        progressBar.setVisibility(ProgressBar.INVISIBLE);
    }

    @Override
    public void setupSectionAdapter() {
        sectionAdapter = new SectionedAdapter(getContext(), adapter);
        recyclerView.setAdapter(sectionAdapter);
    }

    @Override
    public void onModeChanged(CampgroundListPresenter.ListMode mode) {
        // Reads the mode from the presenter rather than the parameter;
        // CampgroundListPresenter.onBindView passes its own mode, so both agree. A fresh
        // SectionedAdapter is built on each switch to a sectioned mode.
        if(presenter.getMode() != CampgroundListPresenter.ListMode.Nearby) {
            sectionAdapter = new SectionedAdapter(getContext(), adapter);
            recyclerView.setAdapter(sectionAdapter);
        } else {
            recyclerView.setAdapter(adapter);
        }
    }
    //endregion

    protected abstract void onCampgroundSelected(PoiDetails campground);

    @Override
    public void showSubtitle(String subtitle) { };

    @Override
    public void showHint(String hint) { };

    @Override
    public void showCampgrounds(ArrayList<PoiDetails> poiDetails, Location location) {
        LocationTracker locationTracker = getAppContext().getLocationTracker();
        // Nearby mode prefers the tracked user location, then the last known location if
        // fine-location permission is granted, else null. Other modes skip the user location and
        // use only the permission-gated last location.
        if(presenter.getMode() == CampgroundListPresenter.ListMode.Nearby) {
            if (locationTracker.getUserLocation() != null) {
                adapter.setLocation(locationTracker.getUserLocation());
            } else if (locationTracker.hasFineLocationPermission()) {
                adapter.setLocation(locationTracker.getLastLocation());
            } else {
                adapter.setLocation((Location) null);
            }
        } else {
            if (locationTracker.hasFineLocationPermission()) {
                adapter.setLocation(locationTracker.getLastLocation());
            } else {
                adapter.setLocation((Location) null);
            }
        }
        // Contents are replaced as a whole, so items from an earlier load never linger.
        adapter.clear();
        adapter.addAll(poiDetails);
        adapter.notifyDataSetChanged();

        // Sections are rebuilt from the adapter after addAll, so they always match the current
        // items. In Nearby mode no section adapter is used.
        if(presenter.getMode() != CampgroundListPresenter.ListMode.Nearby) {
            sectionAdapter
                    .setSections(SectionedAdapter.getSections(adapter, new CampgroundListAdapter.CampgroundComparator()));
        }
    }
}
