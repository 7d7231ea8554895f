/*
 * Inflates the detail layout and fills the card and amenities widgets from the campground passed
 * to the hosting activity. It also wires the rate card's two buttons to hide the card; the second
 * button opens the store listing first.
 */
package co.galvanor.apps.kampnik.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.widgets.AmenitiesWidget;
import co.galvanor.apps.kampnik.ui.widgets.CampgroundCardWidget;
import co.galvanor.apps.kampnik.ui.widgets.RateAppWidget;

/**
 * Body of DetailActivity: the campground's card and amenities, and a rate card shown on request.
 */
public class DetailFragment extends BaseFragment {

    /**
     * Kept after onCreateView so that showRateCard and the click listeners can change its
     * visibility.
     */
    private View rateCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);

        // The campground is the one DetailActivity was started with.
        PoiDetails campground = getActivity().getIntent()
                .getParcelableExtra("co.galvanor.apps.kampnik.extras.campground");

        // Both widgets get the same campground object, which is null if the intent lacks the
        // extra.
        CampgroundCardWidget cardWidget = (CampgroundCardWidget) view.findViewById(R.id.detail_card);
        cardWidget.setAppContext(getAppContext());
        cardWidget.setCampground(campground);
        ((AmenitiesWidget) view.findViewById(R.id.detail_amenities)).setCampground(campground);

        rateCard = view.findViewById(R.id.detail_rate_card);
        RateAppWidget rateAppWidget = (RateAppWidget) view.findViewById(R.id.detail_rate_app);
        // The listener only hides the card and records no choice.
        rateAppWidget.setNeverRateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateCard.setVisibility(View.GONE);
            }
        });
        rateAppWidget.setRateNowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listing opens before the card hides, so an exception from the navigator
                // leaves the card visible.
                getAppContext().getNavigator().openPlayStoreListing(getActivity());
                rateCard.setVisibility(View.GONE);
            }
        });
        return view;
    }

    /**
     * Call only after onCreateView, which sets rateCard; before then the field is null.
     */
    public void showRateCard() {
        rateCard.setVisibility(View.VISIBLE);
    }
}
