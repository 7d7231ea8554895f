/*
 * Lists campgrounds in a RecyclerView from MapListViewModel, and tapping a row navigates to the
 * campground screen. The filter, result limit, list ids and centers can be set before the view
 * exists. They are held in fields and pushed into the view model in onViewCreated; after that,
 * each setter forwards its value directly. A locked center takes precedence over the map center.
 */
package co.galvanor.apps.kampnik.ui.map;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.common.PoiAdapter;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;

public class MapListFragment extends BaseFragment {

    public static final String TAG = MapListFragment.class.getSimpleName();

    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.progress) public ProgressBar progressBar;

    public MapListViewModel viewModel;
    public PoiAdapter poiAdapter;
    public int[] inListIds;
    public GeoPoint lockedCenter;
    public PoiFilter poiFilter = PoiFilter.createEmptyFilter();
    public int maxResults = 100;
    /**
     * The last map center accepted while no center is locked.
     */
    private GeoPoint mapCenter;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.map_list_fragment, container, false);
        ButterKnife.bind(this, root);

        poiAdapter = new PoiAdapter(getAppContext());
        // Rows without an item are ignored.
        poiAdapter.setOnItemClickListener((view, itemIndex) -> {

            CampgroundModel item = poiAdapter.getItem(itemIndex);
            if(item == null) {
                return;
            }

            // Latitude and longitude are passed as strings made with Double.toString.
            CampgroundFragmentArgs args = new CampgroundFragmentArgs.Builder()
                    .setTitle(item.getName())
                    .setPoiId(item.getId())
                    .setPoiType(item.getTypeCode())
                    .setLatitude(Double.toString(item.getLatitude()))
                    .setLongitude(Double.toString(item.getLongitude()))
                    .build();

            getNavController().navigate(R.id.action_global_campgroundFragment, args.toBundle());
        });

        ViewUtils.setupVerticalRecyclerView(getContext(), recyclerView, poiAdapter);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Without a service locator no view model is created, so later setters must check for a
        // null view model.
        if(getActivity() == null || getAppContext().getServiceLocator() == null)
            return;

        MapListViewModel.Factory factory = new MapListViewModel
                .Factory(getAppContext().getServiceLocator());

        viewModel = ViewModelProviders.of(this, factory).get(MapListViewModel.class);

        // Only setFilter and updateInListIds rebuild the query. setMaxResults does not, so a new
        // limit takes effect at the next rebuild, such as the posted updateCenter.
        viewModel.setFilter(poiFilter);
        viewModel.setMaxResults(maxResults);
        viewModel.updateInListIds(inListIds);

        // Null data shows the progress bar. The adapter is only refilled when both the data and
        // the user model are present; if the user model is missing, the bar hides but the old rows
        // stay.
        viewModel.getPoi().observe(getViewLifecycleOwner(), data -> {

            // verify that the user data has been loaded
            UserModel user = viewModel.getUserModel();

            // update the progress bar
            if(data == null) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }

            if(user != null && data != null) {

                poiAdapter.setUserModel(user);
                poiAdapter.clear();
                poiAdapter.addAll(data);
                poiAdapter.notifyDataSetChanged();

                Log.v(TAG, "count " + poiAdapter.getItemCount() + " " + recyclerView.getChildCount());
            }
        });

        // A locked center wins over the map center. When neither is set, no center update is
        // posted.
        if(lockedCenter != null) {
            postRunnable(() -> viewModel.updateCenter(lockedCenter), 0);
        } else if(mapCenter != null) {
            postRunnable(() -> viewModel.updateCenter(mapCenter), 0);
        }
    }

    /**
     * The view model ignores null ids, so it keeps its previous list.
     */
    public void setListIds(int[] ids) {

        this.inListIds = ids;

        if(viewModel != null) {
            viewModel.updateInListIds(ids);
        }
    }

    /**
     * Passing null releases the lock here but sends nothing to the view model.
     */
    public void setLockedCenter(GeoPoint center) {

        this.lockedCenter = center;

        if(viewModel != null && lockedCenter != null) {
            viewModel.updateCenter(lockedCenter);
        }
    }

    /**
     * Ignored while a center is locked, and the value is not even stored then.
     */
    public void setMapCenter(GeoPoint mapCenter) {

        if(lockedCenter != null) {
            return;
        }

        this.mapCenter = mapCenter;

        if(viewModel != null) {
            viewModel.updateCenter(mapCenter);
        }
    }

    public void setMaxResults(int maxResults) {
        this.maxResults = maxResults;
        if(viewModel != null) {
            viewModel.setMaxResults(maxResults);
        }
    }

    public void setPoiFilter(PoiFilter poiFilter) {
        this.poiFilter = poiFilter;
        if(viewModel != null) {
            viewModel.setFilter(poiFilter);
        }
    }
}
