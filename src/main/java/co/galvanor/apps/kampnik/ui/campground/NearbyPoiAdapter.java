/*
 * Shows a list of PoiModel items in nearby-list rows. The base adapter is given
 * R.layout.nearby_list_item, each view it passes in is wrapped in a NearbyPoiViewHolder that
 * carries the click listener, and binding hands the item at a position to that holder.
 */
package co.galvanor.apps.kampnik.ui.campground;

import android.view.View;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PoiModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.BaseViewHolderAdapter;

import com.google.android.gms.maps.MapsInitializer;

public class NearbyPoiAdapter extends BaseViewHolderAdapter<PoiModel, NearbyPoiViewHolder> {

    public NearbyPoiAdapter(AppContext appContext) {
        super(R.layout.nearby_list_item);
        // Runs on every adapter construction, so the Maps API classes are initialized before any
        // row is bound.
        MapsInitializer.initialize(appContext);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyPoiViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public NearbyPoiViewHolder onCreateViewHolderForView(View view, int i, BaseViewHolder.OnItemClickListener onItemClickListener) {
        return new NearbyPoiViewHolder(view, onItemClickListener);
    }
}
