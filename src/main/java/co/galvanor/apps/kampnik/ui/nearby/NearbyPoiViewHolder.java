/*
 * Wraps one nearby-list row. It binds a campground to the row's card view and reports taps on the
 * row's surface to the supplied listener with the holder's current layout position.
 */
package co.galvanor.apps.kampnik.ui.nearby;

import android.view.View;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.views.NearbyCardView;

public class NearbyPoiViewHolder extends BaseViewHolder {

    public NearbyCardView nearbyCardView;

    public NearbyPoiViewHolder(View itemView, OnItemClickListener itemClickListener) {
        super(itemView, itemClickListener);

        nearbyCardView = itemView.findViewById(R.id.card);

        itemView.findViewById(R.id.surface).setOnClickListener(v -> {
            // Uses the layout position at tap time, so the reported index reflects the row's
            // current place in the list. A null listener would throw here on click.
            itemClickListener.onItemClick(v, getLayoutPosition());
        });
    }

    public void bind(CampgroundModel campgroundModel) {
        nearbyCardView.bind(campgroundModel);
    }
}
