/*
 * Binds one search result row: it picks an icon from the result type and id, sets the title and
 * subtitle, and colors the first case-insensitive match of the search text in each. Campground
 * results (type 2) take their text from the POI and organization name helpers, and all other types
 * use the city name and city/state helpers. The row then shows saved state and, when the user has
 * a device location, the distance to the result in the user's display units.
 */
package co.galvanor.apps.kampnik.ui.search;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.SearchResultModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;

public class SearchViewHolder extends BaseViewHolder {
    public TextView metaTextView;
    public ObjectHeaderView objectHeaderView;
    public int highlightColor;

    public SearchViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);

        objectHeaderView = itemView.findViewById(R.id.listItem);
        // The meta text view is looked up inside the header's meta view, not in the row layout
        // itself.
        metaTextView = objectHeaderView.getMetaView().findViewById(R.id.metaTextView);
        objectHeaderView.showBackgroundCircle(true,
                ContextCompat.getColor(itemView.getContext(), R.color.color_primary));
        objectHeaderView.setImageTint(ContextCompat.getColor(itemView.getContext(),
                R.color.color_white));

        // Resolved once per holder and then reused by getHighlightedSpan for every bind.
        highlightColor = ContextCompat.getColor(itemView.getContext(),
                R.color.color_tertiary_variant);
    }

    /**
     * Returns null when there is nothing to color, and callers then set plain text. For search
     * "pine" and text "Big Pine Camp", the match starts at 4 and ends at 4+4=8, so "Pine" is
     * colored.
     */
    private Spannable getHighlightedSpan(String search, String text) {
        if (TextUtils.isEmpty(search)) {
            return null;
        }

        // Both strings are lower-cased, so the match ignores case; only the first occurrence is
        // found.
        int startIndex = text.toLowerCase().indexOf(search.toLowerCase());
        int endIndex = startIndex + search.length();

        // endIndex is already computed at this point but is used only when a match was found.
        if (startIndex == -1) {
            return null;
        }

        Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        spannable.setSpan(
                new ForegroundColorSpan(highlightColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    public void bind(SearchResultModel modelData, String search,
                     boolean isFavorite, boolean reverseGeocodeAddress, UserModel userModel) {

        // Chooses the icon by result type: 2 for a campground, 1 for a marker, and a blank image
        // for any other value.
        switch (modelData.getType()) {
            case 2:
                objectHeaderView.setImage(R.drawable.ic_campground_on_surface_24dp);
                break;

            case 1:
                objectHeaderView.setImage(R.drawable.ic_marker_on_surface_24dp);
                break;

            default:
                objectHeaderView.setImage(R.drawable.ic_empty);
                break;
        }

        // Current location
        if (modelData.getId() == -1) {
            // An id of -1 replaces the icon chosen above, whatever the type.
            objectHeaderView.setImage(R.drawable.ic_near_me_on_surface_24dp);
        }

        // Set text
        if (modelData.getType() == 2) {
            String name = KampnikUtils.getPoiName(modelData.getName());
            Spannable spannable = getHighlightedSpan(search, name);
            if (spannable == null) {
                objectHeaderView.setTitle(name);
            } else {
                objectHeaderView.setTitle(spannable, TextView.BufferType.SPANNABLE);
            }

            String subtitle = KampnikUtils.getOrganizationName(modelData.getName(), "");
            // An empty subtitle is set as null, which clears any text left from an earlier bind of
            // this recycled row.
            if (TextUtils.isEmpty(subtitle)) {
                objectHeaderView.setSubtitle1(null);
            } else {
                spannable = getHighlightedSpan(search, subtitle);
                if (spannable == null) {
                    objectHeaderView.setSubtitle1(subtitle);
                } else {
                    objectHeaderView.setSubtitle1(spannable, TextView.BufferType.SPANNABLE);
                }
            }
        } else {
            String name = KampnikUtils.getCityName(modelData.getName());
            Spannable spannable = getHighlightedSpan(search, name);
            if (spannable == null) {
                objectHeaderView.setTitle(name);
            } else {
                objectHeaderView.setTitle(spannable, TextView.BufferType.SPANNABLE);
            }

            String subtitle = KampnikUtils.getCityState(modelData.getName());
            if (TextUtils.isEmpty(subtitle)) {
                objectHeaderView.setSubtitle1(null);
            } else {
                spannable = getHighlightedSpan(search, subtitle);
                if (spannable == null) {
                    objectHeaderView.setSubtitle1(subtitle);
                } else {
                    objectHeaderView.setSubtitle1(spannable, TextView.BufferType.SPANNABLE);
                }
            }
        }

        // Saved state
        objectHeaderView.setSaved(reverseGeocodeAddress, isFavorite);

        // Distance meta data
        DeviceLocation deviceLocation = userModel.getDeviceLocation();
        // Without a device location the method returns before touching metaTextView, so it keeps
        // whatever text it had.
        if (deviceLocation == null) {
            return;
        }

        metaTextView.setText(KampnikUtils.getDistanceFromPositionString(userModel.getDisplayUnits(),
                deviceLocation.getLatitude(), deviceLocation.getLongitude(),
                modelData.getLatitude(), modelData.getLongitude()));
    }
}
