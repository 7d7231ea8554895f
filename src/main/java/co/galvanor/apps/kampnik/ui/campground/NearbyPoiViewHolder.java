/*
 * Keeps the card view for one nearby-list row and forwards clicks on the row's surface to the
 * listener; bind passes the PoiModel to the card.
 */
package co.galvanor.apps.kampnik.ui.campground;

import android.view.View;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.PoiModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.views.NearbyCardView;

public class NearbyPoiViewHolder extends BaseViewHolder {

    public NearbyCardView nearbyCardView;

    public NearbyPoiViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
        nearbyCardView = itemView.findViewById(R.id.card);
        // The position is read from getLayoutPosition when the click happens, so it stays correct
        // after the row is recycled or moved.
        itemView.findViewById(R.id.surface).setOnClickListener(v -> onItemClickListener.onItemClick(v, getLayoutPosition()));
    }

    public void bind(PoiModel poiModel) {
        nearbyCardView.bind(poiModel);
    }
}
