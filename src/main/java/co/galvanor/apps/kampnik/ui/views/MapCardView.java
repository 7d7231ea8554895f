/*
 * Shows a compact card for one campground: a header with its name, two subtitles and saved state,
 * plus a directions label that shows the distance from the device and opens map directions when
 * tapped. Each setter stores its model and rebuilds the whole display through bind, so the card
 * stays in its placeholder state until both the campground and the user are set. The user model
 * supplies the display units, the device location and the group membership used for the saved
 * flags.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.ui.common.Navigators;

public class MapCardView extends LinearLayout {

    public View card;
    public ObjectHeaderView objectHeaderView;
    public TextView directions;

    public UserModel userModel;
    public CampgroundModel poiModel;
    /**
     * -1 marks that no campground is shown; bind resets it whenever either model is missing.
     */
    public int poiID = -1;

    private void bind() {
        // Units fall back to 0 without a user, though that case only ever reaches the placeholder
        // branch.
        int units = userModel == null ? 0 : userModel.getDisplayUnits();

        // Both models are needed. The placeholder state also drops the directions listener, so an
        // earlier campground's directions stay closed.
        if (poiModel == null || userModel == null) {
            poiID = -1;
            objectHeaderView.setTitle("");
            objectHeaderView.setSubtitle1("");
            objectHeaderView.setSubtitle2("");
            directions.setText("...");
            directions.setOnClickListener(null);
            objectHeaderView.setSaved(false, false);
        } else {
            DeviceLocation deviceLocation = userModel.getDeviceLocation();
            poiID = poiModel.getId();
            objectHeaderView.setTitle(KampnikUtils.getPoiName(poiModel.getName()));
            objectHeaderView.setSubtitle1(KampnikUtils.getSubtitle1(poiModel));
            objectHeaderView.setSubtitle2(KampnikUtils.getSubtitle2(units, poiModel));
            objectHeaderView.setSaved(userModel.getGroups().isMemberOfGroup(poiID), userModel.getGroups().isFavorite(poiID));
            // Without a known location only the distance is unknown. The directions tap still
            // works because it needs only the campground's coordinates.
            if (deviceLocation == null) {
                directions.setText("...");
            } else {
                directions.setText(
                    KampnikUtils.getDistanceFromPositionString(
                        units, poiModel.getLatitude(), poiModel.getLongitude(), deviceLocation.getLatitude(), deviceLocation.getLongitude()
                    )
                );
            }
            // The lambda reads poiModel when tapped rather than when bound, so it uses whatever
            // campground is set at that moment.
            directions.setOnClickListener(view -> Navigators.navigateToMapsWithDirections(
                getContext(),
                poiModel.getLatitude(),
                poiModel.getLongitude(),
                poiModel.getName()
            ));
        }
    }

    public CampgroundModel getCampgroundModel() {
        return poiModel;
    }

    public String getName() {
        return objectHeaderView.getTitle();
    }

    public int getPoiID() {
        return poiID;
    }

    /**
     * Clicks are routed to the inner card view instead of this layout, so the listener fires for
     * taps on the card area.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        card.setOnClickListener(l);
    }

    public void setPoi(CampgroundModel poiModel) {
        this.poiModel = poiModel;
        bind();
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
        bind();
    }

    public MapCardView(Context context) {
        this(context, null, 0);
    }

    public MapCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.map_card_view, this);
        card = findViewById(R.id.card);
        objectHeaderView = findViewById(R.id.header);
        // The distance label lives inside the header's meta view, and the directions icon is
        // placed above its text.
        directions = objectHeaderView.getMetaView().findViewById(R.id.metaTextView);
        directions.setCompoundDrawablesWithIntrinsicBounds(
            null,
            AppCompatResources.getDrawable(getContext(), R.drawable.ic_directions_on_surface_24dp),
            null,
            null
        );
    }
}
