/*
 * Filter panel for points of interest: six amenity rows, seven category rows and a switch for
 * including unknown entries. The constructor finds every child and gives all of them one shared
 * change listener, which calls onFilterChangedListener. getFilter reads the current toggles into a
 * new PoiFilter. setFilter writes a PoiFilter back into the toggles while the owner listener is
 * removed.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.AmenityFilter;
import co.galvanor.apps.kampnik.data.common.CategoryFilter;
import co.galvanor.apps.kampnik.data.common.PoiFilter;

public class FilterView extends RelativeLayout {

  /**
   * Amenity rows; in getFilter each one sets its matching AmenityFilter flag.
   */
  public FilterItemView filterToilets;
  public FilterItemView filterShowers;
  public FilterItemView filterWater;
  public FilterItemView filterHookups;
  public FilterItemView filterDump;
  public FilterItemView filterReservable;
  /**
   * Category rows, mapped one-to-one to CategoryFilter flags in getFilter and back again in
   * setFilter.
   */
  public FilterItemView categoryNational;
  public FilterItemView categoryForest;
  public FilterItemView categoryState;
  public FilterItemView categoryLocal;
  public FilterItemView categoryFederal;
  public FilterItemView categoryAuthority;
  public FilterItemView categoryMilitary;
  /**
   * Supplies the third PoiFilter argument in getFilter and is restored from
   * getAmenityFilterIncludeUnknown in setFilter.
   */
  public SwitchCompat unknowns;

  /**
   * Called on every checked change of any row or the switch. While it is null nobody is told,
   * which setFilter relies on when restoring state.
   */
  public OnFilterChangedListener onFilterChangedListener;

  public FilterView(Context context) {
    this(context, null, 0);
  }
  public FilterView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FilterView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflate(context, R.layout.filter_view, this);
    // One listener shared by all fourteen toggles. It ignores which button changed, so the owner
    // must call getFilter to learn the new state.
    CompoundButton.OnCheckedChangeListener checkedListener = (b,c) -> {
      b.setChecked(b.isChecked());
      // The field is read at change time, so a listener set after construction, or cleared by
      // setFilter, takes effect at once.
      if (onFilterChangedListener != null) {
        onFilterChangedListener.onFilterChanged();
      }
    };
    filterToilets = findViewById(R.id.filterToilets);
    filterShowers = findViewById(R.id.filterShowers);
    filterWater = findViewById(R.id.filterWater);
    filterHookups = findViewById(R.id.filterHookups);
    filterDump = findViewById(R.id.filterDump);
    filterReservable = findViewById(R.id.filterReservable);
    filterToilets.setOnCheckedChangeListener(checkedListener);
    filterShowers.setOnCheckedChangeListener(checkedListener);
    filterWater.setOnCheckedChangeListener(checkedListener);
    filterHookups.setOnCheckedChangeListener(checkedListener);
    filterDump.setOnCheckedChangeListener(checkedListener);
    filterReservable.setOnCheckedChangeListener(checkedListener);

    categoryNational = findViewById(R.id.filterCategoryNational);
    categoryForest = findViewById(R.id.filterCategoryForest);
    categoryState = findViewById(R.id.filterCategoryState);
    categoryLocal = findViewById(R.id.filterCategoryLocal);
    categoryFederal = findViewById(R.id.filterCategoryFederal);
    categoryAuthority = findViewById(R.id.filterCategoryAuthority);
    categoryMilitary = findViewById(R.id.filterCategoryMilitary);
    unknowns = findViewById(R.id.filter_unknowns);
    categoryNational.setOnCheckedChangeListener(checkedListener);
    categoryForest.setOnCheckedChangeListener(checkedListener);
    categoryState.setOnCheckedChangeListener(checkedListener);
    categoryLocal.setOnCheckedChangeListener(checkedListener);
    categoryFederal.setOnCheckedChangeListener(checkedListener);
    categoryAuthority.setOnCheckedChangeListener(checkedListener);
    categoryMilitary.setOnCheckedChangeListener(checkedListener);
    // unknowns is a SwitchCompat, so the listener goes straight onto the switch instead of through
    // a FilterItemView.
    unknowns.setOnCheckedChangeListener(checkedListener);
  }

  public PoiFilter getFilter() {
    // Starts from a new CategoryFilter and sets only the flags of checked rows; unchecked rows
    // leave the default. For example, with only State and Water checked, the result has
    // categoryFilter.state and amenityFilter.water true and every other flag at its default.
    CategoryFilter categoryFilter = new CategoryFilter();
    if (categoryNational.isChecked()) categoryFilter.national = true;
    if (categoryForest.isChecked()) categoryFilter.forest = true;
    if (categoryState.isChecked()) categoryFilter.state = true;
    if (categoryLocal.isChecked()) categoryFilter.local = true;
    if (categoryFederal.isChecked()) categoryFilter.federal = true;
    if (categoryAuthority.isChecked()) categoryFilter.authority = true;
    if (categoryMilitary.isChecked()) categoryFilter.military = true;

    AmenityFilter amenityFilter = new AmenityFilter();
    if (filterToilets.isChecked()) amenityFilter.toilets = true;
    if (filterShowers.isChecked()) amenityFilter.showers = true;
    if (filterWater.isChecked()) amenityFilter.water = true;
    if (filterHookups.isChecked()) amenityFilter.hookups = true;
    if (filterDump.isChecked()) amenityFilter.dump = true;
    if (filterReservable.isChecked()) amenityFilter.reservable = true;
    return new PoiFilter(categoryFilter, amenityFilter, unknowns.isChecked());
  }

  public void setFilter(PoiFilter filter) {
    // Detach the listener so restoring the state does not fire change callbacks
    OnFilterChangedListener savedListener = onFilterChangedListener;
    onFilterChangedListener = null;
    // Each setChecked that changes a state still runs checkedListener, which finds the owner field
    // null and returns without notifying anyone.
    filterToilets.setChecked(filter.getAmenityFilter().hasToilets());
    filterShowers.setChecked(filter.getAmenityFilter().hasShowers());
    filterWater.setChecked(filter.getAmenityFilter().hasWater());
    filterHookups.setChecked(filter.getAmenityFilter().hasHookups());
    filterDump.setChecked(filter.getAmenityFilter().hasDump());
    filterReservable.setChecked(filter.getAmenityFilter().isReservable());
    unknowns.setChecked(filter.getAmenityFilterIncludeUnknown());

    categoryNational.setChecked(filter.getCategoryFilter().isNational());
    categoryForest.setChecked(filter.getCategoryFilter().isForest());
    categoryState.setChecked(filter.getCategoryFilter().isState());
    categoryLocal.setChecked(filter.getCategoryFilter().isLocal());
    categoryFederal.setChecked(filter.getCategoryFilter().isFederal());
    categoryAuthority.setChecked(filter.getCategoryFilter().isAuthority());
    categoryMilitary.setChecked(filter.getCategoryFilter().isMilitary());
    // Restored last, so only changes made after setFilter returns reach the owner.
    onFilterChangedListener = savedListener;
  }

  /**
   * Replaces any previous listener; passing null stops notifications.
   */
  public void setOnFilterChanged(OnFilterChangedListener listener) {
    this.onFilterChangedListener = listener;
  }

  /**
   * Callback without arguments, fired once per toggle change; read the new state with getFilter.
   */
  public interface OnFilterChangedListener {
    void onFilterChanged();
  }

}
