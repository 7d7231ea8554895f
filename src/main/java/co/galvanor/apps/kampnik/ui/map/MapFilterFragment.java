/*
 * Lets the user edit a map filter and send it back to the previous screen. The filter comes from
 * the arguments set by MapControllerFragment; requireNonNull throws if the screen is opened
 * without arguments. FilterView holds the edited copy, and every change enables Save and shows the
 * reset menu item only while the filter is filtering. Save wraps the current filter in a
 * MapFilterFragmentResult and hands it to setNavigationResult, which the map controller handles in
 * onNavigationResult.
 */
package co.galvanor.apps.kampnik.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.PoiFilter;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.views.FilterView;

import java.util.Objects;

public class MapFilterFragment extends BaseFragment {

    public FilterView filterView;
    public Button saveButton;
    public MenuItem resetMenu;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.map_filter_fragment, container, false);

        Toolbar toolbar = ViewUtils.setupChildToolbar(this, root, new int[]{R.menu.filter_menu});
        toolbar.setTitle(getString(R.string.filter));
        toolbar.setNavigationIcon(R.drawable.ic_close_on_surface_24dp);

        PoiFilter poiFilter = PoiFilter.readFilter(Objects.requireNonNull(getArguments()));

        filterView = root.findViewById(R.id.filterView);
        filterView.setOnFilterChanged(this::onFilterChanged);
        filterView.setFilter(poiFilter);

        resetMenu = toolbar.getMenu().findItem(R.id.action_reset);
        resetMenu.setVisible(poiFilter.isFiltering());

        saveButton = root.findViewById(R.id.save);
        saveButton.setOnClickListener(view -> onSaveClick());

        return root;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (R.id.action_reset == item.getItemId()) {
            onResetClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onResetClick() {
        // onFilterChanged is called directly so Save and the reset item update after the filter is
        // cleared.
        filterView.setFilter(PoiFilter.createEmptyFilter());
        onFilterChanged();
    }

    private void onSaveClick() {
        MapFilterFragmentResult fragmentResult = new MapFilterFragmentResult();
        fragmentResult.poiFilter = filterView.getFilter();

        setNavigationResult(fragmentResult);
    }

    private void onFilterChanged() {
        saveButton.setEnabled(true);
        resetMenu.setVisible(filterView.getFilter().isFiltering());
    }
}
