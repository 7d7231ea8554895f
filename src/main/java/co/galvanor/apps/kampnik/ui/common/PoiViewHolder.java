/*
 * Binds one campground row by filling the shared header view with the name, two subtitles, the
 * saved and favorite markers and a type-colored initials badge. It uses the header's meta area
 * either as a clickable action icon or as a distance label. The constructor looks up the header
 * and its two meta children once. bind runs on every rebind, so each branch resets the visibility
 * and click state a recycled row kept from its previous item.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.view.View;
import android.widget.TextView;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.BaseViewHolder;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;

public class PoiViewHolder extends BaseViewHolder<CampgroundModel> {
    public ObjectHeaderView objectHeaderView;

    public TextView metaTextView;

    public View metaImageView;


    public PoiViewHolder(View itemView, OnItemClickListener onItemClickListener) {
        super(itemView, onItemClickListener);
        objectHeaderView = itemView.findViewById(R.id.listItem);
        // Either meta child may be missing from the meta view's layout, which is why bind
        // null-checks both before each use.
        metaTextView = objectHeaderView.getMetaView().findViewById(R.id.metaTextView);
        metaImageView = objectHeaderView.getMetaView().findViewById(R.id.metaImageView);
    }

    public void bind(AppContext appContext,
                     CampgroundModel poiModel,
                     UserModel userModel,
                     OnListItemMetaActionClickListener
                             listItemMetaActionClickListener) {
        // With no user nothing is drawn, so a recycled holder keeps the previous item's content
        // until it is bound again with a non-null user.
        if (userModel == null) {
            return;
        }

        objectHeaderView.setTitle(KampnikUtils.getPoiName(poiModel.getName()));
        objectHeaderView.setSubtitle1(KampnikUtils.getSubtitle1(poiModel));
        objectHeaderView.setSubtitle2(KampnikUtils.getSubtitle2(userModel.getDisplayUnits(), poiModel));
        // Both the saved flag and the favorite flag come from the user's groups, looked up by the
        // campground id.
        objectHeaderView.setSaved(userModel.getGroups().isMemberOfGroup(poiModel.getId()),userModel.getGroups().isFavorite(poiModel.getId()));

        if (metaImageView != null) {
            // A listener turns the meta area into an action icon and hides the distance text. With
            // no listener the icon is hidden and its click listener cleared, so a recycled row
            // cannot fire a callback bound for an earlier item.
            if (listItemMetaActionClickListener != null) {
                if (metaImageView.getVisibility() != View.VISIBLE) {
                    metaImageView.setVisibility(View.VISIBLE);
                }
                if (null != metaTextView) {
                    metaTextView.setVisibility(View.GONE);
                }

                // getAdapterPosition is read when the click happens, not at bind time, so the
                // reported position follows any moves made since binding.
                metaImageView.setOnClickListener(view ->
                        listItemMetaActionClickListener
                                .onListItemMetaClickClickListener(view, getAdapterPosition()));

            } else {
                if (metaImageView.getVisibility() != View.GONE) {
                    metaImageView.setVisibility(View.GONE);
                }

                metaImageView.setOnClickListener(null);

                if (null != metaTextView) {
                    metaTextView.setVisibility(View.VISIBLE);
                }
            }
        }


        // The initials and distance are only set when the layout has the text view.
        if (null != metaTextView) {

            // Set the colors for the list item
            objectHeaderView.setInitials(poiModel.getAbbrev(),
                    KampnikUtils.getCampgroundTypeColor(appContext, poiModel.getTypeCode()));

            DeviceLocation location = userModel.getDeviceLocation();
            // With no device location the text keeps whatever it held before, although its
            // visibility was already set by the branch above.
            if (location != null) {

                String distanceStr = KampnikUtils.getDistanceFromPositionString(
                        userModel.getDisplayUnits(),
                        location.getLatitude(),
                        location.getLongitude(),
                        poiModel.getLatitude(),
                        poiModel.getLongitude());

                metaTextView.setText(distanceStr);

                // Checking the icon again keeps the distance hidden in icon mode even though the
                // text has just been updated.
                if (null != metaImageView && metaImageView.getVisibility() == View.VISIBLE) {
                    metaTextView.setVisibility(View.GONE);
                } else {
                    metaTextView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
