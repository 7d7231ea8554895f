/*
 * Binds campground rows for a list. The adapter hands each holder the shared app context, its item
 * and the last location given, and the holder fills the title, location line and distance text. A
 * comparator groups the same items by state for the sectioned list.
 */
package co.galvanor.apps.kampnik.ui.adapter;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.BaseViewHolderAdapter;
import co.galvanor.apps.kampnik.ui.common.SectionedAdapter;
import co.galvanor.apps.kampnik.util.CampUtils;

/**
 * Campground rows with their distance from the given location, when there is one.
 */
public class CampgroundListAdapter extends BaseViewHolderAdapter<PoiDetails, CampgroundListAdapter.CampgroundViewHolder> {

    private AppContext appContext;
    /**
     * Null until setLocation is called; while it is null, every row shows an empty distance.
     */
    private Location location;

    public CampgroundListAdapter(AppContext appContext, int layoutResourceID) {
        super(layoutResourceID);
        this.appContext = appContext;
    }

    /**
     * Only stores the location; rows already on screen keep their old distance until they are
     * bound again.
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void onBindViewHolder(@NonNull CampgroundViewHolder holder, int position) {
        // Every bind reads the current location, so rebinding after setLocation refreshes the
        // distance.
        holder.bind(appContext, getItem(position), location);
    }

    @Override
    public CampgroundViewHolder onCreateViewHolderForView(View view, int viewType, BaseViewHolder.OnItemClickListener onItemClickListener) {
        return new CampgroundViewHolder(view, onItemClickListener);
    }

    public static class CampgroundViewHolder extends BaseViewHolder<PoiDetails> {
        private TextView titleView;
        private TextView subtitleView;
        private TextView distanceView;

        public CampgroundViewHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            titleView = (TextView) itemView.findViewById(R.id.campground_title);
            subtitleView = (TextView) itemView.findViewById(R.id.campground_subtitle1);
            distanceView = (TextView) itemView.findViewById(R.id.campground_distance);
        }

        public void bind(AppContext appContext, PoiDetails campground, Location location) {
            titleView.setText(campground.getStreet());
            subtitleView.setText(CampUtils.formatLocationLine(campground));
            // Distance uses the display units stored in the app database, with the campground's
            // coordinates passed first and the device's second.
            distanceView.setText(location == null ? "" : CampUtils.formatDistance(
                    appContext.getDatabase().getDisplayUnits(),
                    campground.getLat(), campground.getLon(),
                    location.getLatitude(), location.getLongitude()));
        }
    }

    /**
     * Groups the campgrounds by state name.
     */
    public static class CampgroundComparator implements SectionedAdapter.SectionComparator {
        /**
         * Uses plain String.compareTo, so ordering is by character code and case-sensitive, and a
         * null state throws.
         */
        public int compare(Object a, Object b) {
            return ((PoiDetails) a).getState().compareTo(((PoiDetails) b).getState());
        }

        /**
         * The section label is just the first item's state; b is not used.
         */
        public String getSection(int position, Object a, Object b) {
            return ((PoiDetails) a).getState();
        }
    }
}
