/*
 * Binds campground items to nearby_list_item rows. It creates NearbyPoiViewHolder instances that
 * share the base adapter's click listener and fills each holder from the item at its position.
 */
package co.galvanor.apps.kampnik.ui.nearby;

import android.view.View;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.BaseViewHolderAdapter;

import com.google.android.gms.maps.MapsInitializer;

public class NearbyPoiAdapter extends BaseViewHolderAdapter<CampgroundModel, NearbyPoiViewHolder> {

    public NearbyPoiAdapter(AppContext context) {
        super(R.layout.nearby_list_item);

        // Initialises the Google Maps SDK with the app context when the adapter is built, before
        // any holders are created.
        MapsInitializer.initialize(context);
    }

    @Override
    public NearbyPoiViewHolder onCreateViewHolderForView(View v, int viewType, BaseViewHolder.OnItemClickListener onItemClickListener) {
        return new NearbyPoiViewHolder(v, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyPoiViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

}
