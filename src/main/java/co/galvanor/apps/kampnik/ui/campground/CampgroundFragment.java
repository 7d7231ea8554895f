/*
 * Shows the detail screen for one campground, picked by the navigation arguments read in onCreate.
 * onCreateView inflates one of two layouts depending on the point type, wires both toolbars and
 * the nearby list, and places the static map. onViewCreated then subscribes to the campground,
 * weather, nearby and recreation-area view models. Each delivered campground goes through bind,
 * which fills every row and card and stores the model and its parsed back-end data in fields. The
 * click handlers and the status-bar callbacks read those fields, so they do nothing until the
 * first bind has run.
 */
package co.galvanor.apps.kampnik.ui.campground;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.location.GeoPoint;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.data.model.PoiMarkerModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.data.parsers.BackEndData;
import co.galvanor.apps.kampnik.data.parsers.BackEndDataParser;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.account.AccountActivity;
import co.galvanor.apps.kampnik.ui.common.ItemPaddingDecoration;
import co.galvanor.apps.kampnik.ui.common.NPSUtils;
import co.galvanor.apps.kampnik.ui.common.Navigators;
import co.galvanor.apps.kampnik.ui.common.ToolbarTitleOffsetChangedListener;
import co.galvanor.apps.kampnik.ui.common.ToolbarVisibilityChangeListener;
import co.galvanor.apps.kampnik.ui.common.USCASearchUtils;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.feedback.FeedbackCampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.groups.GroupPickerFragmentArgs;
import co.galvanor.apps.kampnik.ui.nearby.BrowseNearbyFragmentArgs;
import co.galvanor.apps.kampnik.ui.nearby.NearbyPoiAdapter;
import co.galvanor.apps.kampnik.ui.photos.PhotoViewerActivityArgs;
import co.galvanor.apps.kampnik.ui.recarea.RecreationAreaFragmentArgs;
import co.galvanor.apps.kampnik.ui.recarea.RecreationAreaViewModel;
import co.galvanor.apps.kampnik.ui.views.AmenitiesView;
import co.galvanor.apps.kampnik.ui.views.DetailListActionView;
import co.galvanor.apps.kampnik.ui.views.FancyButtonView;
import co.galvanor.apps.kampnik.ui.views.HeroImageView;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;
import co.galvanor.apps.kampnik.ui.views.ParkCardView;
import co.galvanor.apps.kampnik.ui.views.SnippetView;
import co.galvanor.apps.kampnik.ui.views.StaticMapView;
import co.galvanor.apps.kampnik.ui.views.WeatherCardView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CampgroundFragment extends BaseFragment {

    /**
     * Passed to AccountActivity with REQUEST_ACCOUNT when an anonymous user taps edit;
     * onActivityResult retries the edit on RESULT_OK.
     */
    public static final int CONTEXT_CODE_REPORT = 5000;

    /**
     * Created in onViewCreated for the campground id from the arguments; onShareClick also reads
     * the user model from it.
     */
    public CampgroundViewModel campgroundViewModel;
    /**
     * Null until bind first runs, so it marks whether data has arrived: onCreateView, onResume and
     * every click handler check it before acting.
     */
    public CampgroundModel poiModel;
    /**
     * Read once in onCreate; onCreateView and onViewCreated depend on it, so it must stay set
     * before the view is built.
     */
    public CampgroundFragmentArgs campgroundFragmentArgs;
    /**
     * Parsed from the campground's data string in bind, and only for national-park or RIDB types
     * with non-empty data; otherwise it keeps its previous value, which may be null.
     * onParkSurfaceClick and the recreation-area lookup depend on it.
     */
    public BackEndData campgroundData;

    /**
     * Holds the light toolbar's title, which starts empty and is filled by bind.
     */
    public ToolbarTitleOffsetChangedListener toolbarTitleOffsetChangedListener;
    public ToolbarVisibilityChangeListener toolbarVisibilityChangeListener;

    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public ViewGroup content;
    public HeroImageView heroImageView;
    public AmenitiesView amenities;
    public StaticMapView locationMapView;
    public RecyclerView nearByRecyclerView;

    public ObjectHeaderView header;
    public FancyButtonView save;
    public FancyButtonView share;
    public FancyButtonView directions;
    public DetailListActionView location;
    public DetailListActionView phone;
    public DetailListActionView phoneReservations;
    public DetailListActionView website;
    public DetailListActionView websiteReservations;
    public DetailListActionView photos;
    public DetailListActionView reviews;
    public DetailListActionView weather;
    public DetailListActionView edit;

    public View descriptionContainer;
    public AppCompatTextView description;

    public View regulationsDescriptionContainer;
    public AppCompatTextView regulationsDescription;

    public View directionsDescriptionContainer;
    public AppCompatTextView directionsDescription;

    public View weatherContainer;
    public WeatherCardView weatherCardView;
    public AppCompatTextView weatherDescription;

    public SnippetView npsSourceView;
    public SnippetView ridbSourceView;

    public ParkCardView parkCard;

    public View progress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull makes a missing arguments bundle fail here rather than later in
        // onCreateView.
        campgroundFragmentArgs = CampgroundFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
           Bundle savedInstanceState) {

        View view;
        // National-park and RIDB types get the full detail layout; every other type gets the map
        // layout.
        if (KampnikUtils.isUSNationalParkType(campgroundFragmentArgs.getPoiType()) ||
                KampnikUtils.isRIDBType(campgroundFragmentArgs.getPoiType())) {
            view = inflater.inflate(R.layout.campground_fragment, container, false);
        } else {
            view = inflater.inflate(R.layout.campground_map_fragment, container, false);
        }
        // Fields used below such as appBarLayout, content, locationMapView and nearByRecyclerView
        // are not assigned anywhere else in this class, so they rely on this binding to be set.
        ButterKnife.bind(this, view);

        // Set up ActionBar
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.dark_toolbar);
        // Both toolbars get the same menu and are wired to the nav controller, so either one can
        // handle up navigation and menu items.
        ViewUtils.setupChildToolbar(this, view, toolbar, new int[]{R.menu.standard_menu});

        Toolbar lightToolbar = (Toolbar) view.findViewById(R.id.light_toolbar);
        ViewUtils.setupChildToolbar(this, view, lightToolbar, new int[]{R.menu.standard_menu});

        NavigationUI.setupWithNavController(toolbar, getNavController());
        NavigationUI.setupWithNavController(lightToolbar, getNavController());

        // Only the light toolbar gets this back icon; the dark one keeps whatever icon
        // NavigationUI sets.
        lightToolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        toolbarTitleOffsetChangedListener = new ToolbarTitleOffsetChangedListener(lightToolbar);
        // Starts empty so the collapsing header shows no title until bind supplies the campground
        // name.
        toolbarTitleOffsetChangedListener.setTitle("");
        appBarLayout.addOnOffsetChangedListener(toolbarTitleOffsetChangedListener);

        toolbarVisibilityChangeListener = new ToolbarVisibilityChangeListener(getActivity(), lightToolbar);
        // Both listeners follow the app bar offset: one shows the title, the other switches
        // toolbar and status-bar appearance.
        appBarLayout.addOnOffsetChangedListener(toolbarVisibilityChangeListener);

        nearbyAdapter = new NearbyPoiAdapter(getAppContext());
        // An item with id -1 is the placeholder entry that the nearby observer adds last, and it
        // opens the nearby browse screen. Any other item opens this same screen for that
        // campground through the self action, with coordinates passed as strings.
        nearbyAdapter.setOnItemClickListener((view12, position) -> {
            CampgroundModel model = nearbyAdapter.getItem(position);
            if (model.getId() == -1) {
                onMapSurfaceClick();
            } else {
                CampgroundFragmentArgs campgroundFragmentArgs = new CampgroundFragmentArgs.Builder()
                        .setPoiId(model.getId())
                        .setPoiType(model.getTypeCode())
                        .setLatitude(Double.toString(model.getLatitude()))
                        .setLongitude(Double.toString(model.getLongitude()))
                        .setTitle(KampnikUtils.getPoiName(model.getName()))
                        .build();
                getNavController().navigate(R.id.action_campgroundFragment_self, campgroundFragmentArgs.toBundle());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        nearByRecyclerView.setLayoutManager(layoutManager);
        nearByRecyclerView.addItemDecoration(new ItemPaddingDecoration(ViewUtils.convertDpToPixel(4f, getContext())));
        // Disabling nested scrolling keeps this horizontal list from taking over vertical scroll
        // from the surrounding layout.
        nearByRecyclerView.setNestedScrollingEnabled(false);
        nearByRecyclerView.setAdapter(nearbyAdapter);

        // Looked up by id and null-checked so that a layout without this view still works, since
        // findViewById returns null when the id is missing.
        heroImageView = view.findViewById(R.id.heroImageView);
        if (heroImageView != null) {
            heroImageView.setOnClickListener(view1 -> onHeroImageClick());
        }

        if (KampnikUtils.isUSNationalParkType(campgroundFragmentArgs.getPoiType()) ||
                KampnikUtils.isRIDBType(campgroundFragmentArgs.getPoiType())) {
            // Coordinates arrive as strings in the arguments, so Double.parseDouble throws
            // NumberFormatException if they are not numeric.
            locationMapView.initializeMap(new GeoPoint(
                    Double.parseDouble(campgroundFragmentArgs.getLatitude()),
                    Double.parseDouble(campgroundFragmentArgs.getLongitude()), 8));
        } else {
            locationMapView.initializeMap(new GeoPoint(
                    Double.parseDouble(campgroundFragmentArgs.getLatitude()),
                    Double.parseDouble(campgroundFragmentArgs.getLongitude()), 8));
        }

        // The fragment object can outlive its view. When a model is already bound, the hero image
        // and map are shown at once instead of waiting for bind to animate them.
        if (poiModel != null) {
            if (heroImageView != null) {
                heroImageView.immediatelyVisible();
            }
            locationMapView.immediatelyVisible();
        }

        // content must have a LayoutTransition, or this call throws a NullPointerException.
        // Enabling CHANGING animates size changes as cards are shown and hidden.
        content.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to this fragment. It only supplies the parent park card and has no
        // campground-specific input until a name is set below.
        RecreationAreaViewModel recreationAreaViewModel = ViewModelProviders.of(this,
                new RecreationAreaViewModel.Factory(getAppContext().getServiceLocator()))
                .get(RecreationAreaViewModel.class);

        recreationAreaViewModel.getRecreationArea().observe(getViewLifecycleOwner(), model -> {
            // Empty or missing data leaves the park card as it was. Otherwise the card gets the
            // area's name, its states, and the URL of its first photo when there is one.
            if (model != null && !TextUtils.isEmpty(model.getData())) {

                // Set parent park details...
                BackEndData recAreaBackEndData = BackEndDataParser.parse(model.getData());

                PhotoModel cardPhotoModel = new PhotoModel();
                cardPhotoModel.setTitle(model.getName());
                cardPhotoModel.setSubtitle1(model.getStates());

                if (recAreaBackEndData.getPhotos().size() > 0) {
                    cardPhotoModel.setUrl(recAreaBackEndData.getPhotos().get(0).getUrl());
                }

                parkCard.setPhoto(cardPhotoModel);
                parkCard.setVisibility(View.VISIBLE);
            }

        });

        campgroundViewModel = ViewModelProviders.of(this,
            new CampgroundViewModel.Factory(getAppContext().getServiceLocator(), campgroundFragmentArgs.getPoiId()))
                .get(CampgroundViewModel.class);
        // A null list is ignored. An empty list means the id matched nothing, so the screen pops
        // itself. Otherwise only the first element is bound.
        campgroundViewModel.getPoi().observe(getViewLifecycleOwner(), poiModels -> {
            if (poiModels == null) {
                return;
            }

            if (poiModels.size() == 0) {
                // No campground found; leave the screen
                getNavController().popBackStack();
            } else {
                // Binding is deferred through postRunnable instead of running inside the observer
                // callback.
                postRunnable(() -> {
                    final CampgroundModel poiModel = poiModels.get(0);
                    // bind returns without changes when the user model is null, so in that case
                    // the progress view stays visible.
                    bind(campgroundViewModel.getUserModel(), poiModel);

                    // The card is hidden on every bind; only the recreation-area observer above
                    // makes it visible again, and only when that area has data.
                    parkCard.setVisibility(View.GONE);

                    // campgroundData is set only for national-park or RIDB types with data, so
                    // other types never request a parent recreation area.
                    if (campgroundData != null) {
                        // Recreation area card
                        recreationAreaViewModel.setRecreationAreaName(campgroundData.getParentName());
                    }
                }, 100);
            }
        });

        campgroundViewModel.getWeatherStation().observe(getViewLifecycleOwner(), weatherModel -> {
            if (weatherModel == null) {
                return;
            }

            weatherCardView.setWeather(weatherModel);
        });

        // Drops the first element of the result, then appends the id -1 placeholder that the click
        // handler turns into the browse-nearby action. For example, four results give three nearby
        // items plus the placeholder. An empty result gives only the placeholder, so the map entry
        // always appears last.
        campgroundViewModel.getNearby().observe(getViewLifecycleOwner(), poiModels -> {
            ArrayList<CampgroundModel> list = new ArrayList<>();

            if (poiModels.size() > 0) {
                list.addAll(poiModels.subList(1, poiModels.size()));
            }

            // Build dummy entry for map surface
            CampgroundModel model = new CampgroundModel();
            model.setId(-1);

            list.add(model);

            // The adapter is cleared first so that repeated deliveries replace the list instead of
            // adding to it.
            nearbyAdapter.clear();
            nearbyAdapter.addAll(list);
            nearbyAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Created in onCreateView and refilled by the nearby observer. Its click listener reads items
     * back by position.
     */
    public NearbyPoiAdapter nearbyAdapter;

    /**
     * Fills the whole screen from one campground and the current user. It can run again for later
     * deliveries, so each row sets or resets its own visibility and tag instead of relying on
     * earlier state.
     */
    private void bind(UserModel userModel, CampgroundModel poiModel) {
        if (userModel == null || poiModel == null) {
            return;
        }

        // Captured before the field is overwritten, so it is true only on the first bind. It
        // decides whether the map and hero image animate in or appear at once.
        boolean newPoi = this.poiModel == null;

        this.poiModel = poiModel;

        int displayUnits = userModel.getDisplayUnits();

        toolbarVisibilityChangeListener.updateStatusBar();

        // PoiModel description
        toolbarTitleOffsetChangedListener.setTitle(TextUtils.isEmpty(campgroundFragmentArgs.getTitle().trim()) ?
            KampnikUtils.getPoiName(poiModel.getName()) : campgroundFragmentArgs.getTitle());
        header.setTitle(KampnikUtils.getPoiName(poiModel.getName()));
        header.setSubtitle1(KampnikUtils.getSubtitle1(poiModel));
        header.setSubtitle2(KampnikUtils.getSubtitle2(displayUnits, poiModel));

        // Favorite is checked before group membership, so a campground that is both shows the
        // favorite icon. Both cases use the "saved" label and the alternate background.
        if (userModel.getGroups().isFavorite(poiModel.getId())) {
            save.setImageResource(R.drawable.ic_favorite_on_surface_24dp);
            save.setText(R.string.saved);
            save.showAlternateBackground(true);
        } else if (userModel.getGroups().isMemberOfGroup(poiModel.getId())) {
            save.setImageResource(R.drawable.ic_saved_on_surface_24dp);
            save.setText(R.string.saved);
            save.showAlternateBackground(true);
        } else {
            save.setImageResource(R.drawable.ic_not_saved_on_surface_24dp);
            save.setText(R.string.save);
            save.showAlternateBackground(false);
        }

        DeviceLocation deviceLocation = userModel.getDeviceLocation();
        if (deviceLocation == null) {
            // Shows a placeholder until a device location is known, because the distance needs
            // both positions.
            directions.setText("...");
        } else {
            directions.setText(
                    KampnikUtils.getDistanceFromPositionString(displayUnits,
                            poiModel.getLatitude(),
                            poiModel.getLongitude(),
                            deviceLocation.getLatitude(),
                            deviceLocation.getLongitude()));
        }

        // The listener captures this call's model, so a later bind replaces it with the new
        // coordinates.
        directions.setOnClickListener(v -> Navigators.navigateToMapsWithDirections(
                getContext(), poiModel.getLatitude(), poiModel.getLongitude(), poiModel.getName()));

        location.setText(KampnikUtils.getNearestTownString(displayUnits,
                poiModel.getTown(),
                poiModel.getTownDir(),
                poiModel.getTownDis(),
                poiModel.getStateName(),
                poiModel.getLatitude(),
                poiModel.getLongitude()));

        // Both phone rows are hidden and their tags cleared first, so a campground with fewer
        // numbers does not keep the previous one's numbers.
        phone.setVisibility(View.GONE);
        phone.setTag(null);
        phoneReservations.setVisibility(View.GONE);
        phoneReservations.setTag(null);

        // The first number is the main phone; the second one is the reservations line
        List<String> phones = KampnikUtils.getPoiPhoneNumbers(poiModel.getPhones());
        // Only the first two numbers are used. For ["A","B","C"], A becomes the main phone, B the
        // reservations line, and C is ignored. Each tag holds the unformatted number that
        // onPhoneClick dials, while the text shows the formatted form.
        for (int i = 0; i < phones.size(); i++) {
            if (i == 0) {
                phone.setVisibility(View.VISIBLE);
                phone.setText(KampnikUtils.formatPhoneNumber(phones.get(i)));
                phone.setTag(phones.get(i));
            } else if (i == 1) {

                phoneReservations.setVisibility(View.VISIBLE);
                phoneReservations.setText(String.format(Locale.US, "%s (Reservations)",
                        KampnikUtils.formatPhoneNumber(phones.get(i))));
                phoneReservations.setTag(phones.get(i));
            }
        }

        // Search URL for the campground; replaced below when the back-end data has an explicit website
        USCASearchUtils.CampgroundType type = USCASearchUtils.parseCampgroundTypeSafely(poiModel.getTypeCode());

        // An empty search URL hides the website row. The tag is what onWebsiteClick opens, and the
        // back-end website can replace it further down.
        String searchUrl = USCASearchUtils.buildSearchUrlForCampground(type,
                poiModel.getName(), poiModel.getTown(), poiModel.getStateName());
        website.setVisibility(TextUtils.isEmpty(searchUrl) ? View.GONE : View.VISIBLE);
        website.setTag(searchUrl);

        // Amenities containing "res=NR" hide the reservations row outright. Otherwise a
        // reservation URL is built, with the no-reserve-search flag set only when that field
        // equals 1.
        if (!TextUtils.isEmpty(poiModel.getAmenities()) && poiModel.getAmenities().contains("res=NR")) {
            websiteReservations.setVisibility(View.GONE);
        } else {
            String searchReserveUrl = USCASearchUtils.buildReservationUrlForCampground(type,
                    poiModel.getName(), poiModel.getStateName(), poiModel.getWebsiteReserve(),
                    poiModel.getNoReserveSearch() == 1);
            websiteReservations.setVisibility(TextUtils.isEmpty(searchReserveUrl) ? View.GONE : View.VISIBLE);
            websiteReservations.setTag(searchReserveUrl);
        }

        // These rows carry their URL in the tag, the same way the website rows do, for a click
        // handler that reads the tag.
        photos.setTag(USCASearchUtils.buildCampgroundPhotoSearchURL(poiModel.getName(), poiModel.getStateName()));

        reviews.setTag(USCASearchUtils.buildCampgroundReviewSearchURL(poiModel.getName(), poiModel.getStateName()));

        weather.setTag(USCASearchUtils.buildCampgroundWeatherURL(poiModel.getLatitude(), poiModel.getLongitude()));

        amenities.setModel(this.poiModel);

        // The marker copies only the id, abbreviation, type and coordinates that the static map
        // needs.
        PoiMarkerModel marker = new PoiMarkerModel();
        marker.setId(poiModel.getId());
        marker.setAbbrev(poiModel.getAbbrev());
        marker.setTypeCode(poiModel.getTypeCode());
        marker.setLatitude(poiModel.getLatitude());
        marker.setLongitude(poiModel.getLongitude());
        locationMapView.setMarker(marker);

        if (newPoi) {
            locationMapView.animateVisible();
        } else {
            locationMapView.immediatelyVisible();
        }

        // Only national-park and RIDB types have the cards and source credits below. Other types
        // have all of them hidden in the else branch.
        if (KampnikUtils.isUSNationalParkType(poiModel.getTypeCode()) || KampnikUtils.isRIDBType(poiModel.getTypeCode())) {

            if (!TextUtils.isEmpty(poiModel.getData())) {
                campgroundData = BackEndDataParser.parse(poiModel.getData());

                // National parks credit NPS, the other types credit RIDB
                boolean showSources = KampnikUtils.isUSNationalParkType(poiModel.getTypeCode());

                // A non-empty back-end address replaces the nearest-town text set earlier.
                if (!TextUtils.isEmpty(campgroundData.getAddress())) {
                    // PoiModel description
                    location.setText(String.format(Locale.US, getString(R.string.near_location), campgroundData.getAddress()));
                }

                // Card container (so that the entire card can be hidden if nothing is shown)
                if (!TextUtils.isEmpty(campgroundData.getDescription())) {
                    // Each HTML field is converted with HtmlCompat and then toString, so it is
                    // shown as plain text without links or styling. Each card is hidden when its
                    // field is empty.
                    description.setText(HtmlCompat.fromHtml(campgroundData.getDescription(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString());
                }
                descriptionContainer.setVisibility(TextUtils.isEmpty(campgroundData.getDescription()) ? View.GONE : View.VISIBLE);

                if (!TextUtils.isEmpty(campgroundData.getDirections())) {
                    directionsDescription.setText(HtmlCompat.fromHtml(campgroundData.getDirections(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString());
                }
                directionsDescriptionContainer.setVisibility(TextUtils.isEmpty(campgroundData.getDirections()) ? View.GONE : View.VISIBLE);

                if (!TextUtils.isEmpty(campgroundData.getRegulations())) {
                    // Regulations go through NPSUtils.formatTextString before the HTML conversion;
                    // the other fields are converted as they are.
                    regulationsDescription.setText(HtmlCompat.fromHtml(NPSUtils.formatTextString(campgroundData.getRegulations()), HtmlCompat.FROM_HTML_MODE_COMPACT).toString());
                }
                regulationsDescriptionContainer.setVisibility(TextUtils.isEmpty(campgroundData.getRegulations()) ? View.GONE : View.VISIBLE);

                if (!TextUtils.isEmpty(campgroundData.getWeather())) {
                    weatherDescription.setText(HtmlCompat.fromHtml(campgroundData.getWeather(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString());
                }
                // Only the weather text is toggled here. The weather card's container is
                // controlled separately by the weather-station check after this block.
                weatherDescription.setVisibility(TextUtils.isEmpty(campgroundData.getWeather()) ? View.GONE : View.VISIBLE);

                // An explicit back-end website overrides the search URL in the tag and forces the
                // row visible, even if the search URL was empty.
                if (!TextUtils.isEmpty(campgroundData.getWebsite())) {
                    website.setText(getString(R.string.website));
                    website.setVisibility(View.VISIBLE);
                    website.setTag(campgroundData.getWebsite());
                }

                List<PhotoModel> photos = campgroundData.getPhotos();
                heroImageView.setPhotos(photos);
                // With no photos the hero image is disabled, so taps do not open the photo viewer.
                heroImageView.setEnabled(photos.size() > 0);

                // The source credit appears only when some sourced content is shown. For example,
                // an RIDB campground with only a description shows the RIDB credit, while a
                // national park with no text and no photos shows neither credit.
                boolean anyCardVisible = descriptionContainer.getVisibility() == View.VISIBLE ||
                        directionsDescriptionContainer.getVisibility() == View.VISIBLE ||
                        regulationsDescriptionContainer.getVisibility() == View.VISIBLE ||
                        weatherDescription.getVisibility() == View.VISIBLE ||
                        photos.size() > 0;

                npsSourceView.setVisibility(showSources && anyCardVisible ? View.VISIBLE : View.GONE);

                ridbSourceView.setVisibility(!showSources && anyCardVisible ? View.VISIBLE : View.GONE);

            } else {
                // With no back-end data every sourced card and both credits are hidden, and the
                // hero image is emptied so it does not keep photos from an earlier bind.
                descriptionContainer.setVisibility(View.GONE);
                directionsDescriptionContainer.setVisibility(View.GONE);
                weatherDescription.setVisibility(View.GONE);
                regulationsDescriptionContainer.setVisibility(View.GONE);
                npsSourceView.setVisibility(View.GONE);
                ridbSourceView.setVisibility(View.GONE);

                heroImageView.setPhotos(Collections.emptyList());
                heroImageView.setEnabled(false);
            }

            // The weather card depends only on the campground having a weather station, not on the
            // back-end weather text.
            weatherContainer.setVisibility(TextUtils.isEmpty(poiModel.getWeatherStation()) ? View.GONE : View.VISIBLE);

            if (newPoi) {
                // On the first bind the fade-in is posted instead of run directly.
                postRunnable(() -> heroImageView.animateVisible(), 0);
            } else {
                heroImageView.immediatelyVisible();
            }

        } else {
            npsSourceView.setVisibility(View.GONE);
            ridbSourceView.setVisibility(View.GONE);
            descriptionContainer.setVisibility(View.GONE);
            directionsDescriptionContainer.setVisibility(View.GONE);
            weatherDescription.setVisibility(View.GONE);
            regulationsDescriptionContainer.setVisibility(View.GONE);
            weatherContainer.setVisibility(View.GONE);
        }

        // Called again at the end, after the visibility changes above, so the status bar matches
        // the final state of the screen.
        toolbarVisibilityChangeListener.updateStatusBar();

        // INVISIBLE rather than GONE keeps the progress view's space in the layout.
        progress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Restores this screen's status bar when the fragment becomes visible again.
        if (!hidden) {
            toolbarVisibilityChangeListener.updateStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getAppContext().logScreenView(CampgroundFragment.class);

        // Before the first bind there is no content to match, so the status bar is left unchanged.
        if (poiModel != null) {
            toolbarVisibilityChangeListener.updateStatusBar();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // requireNonNull throws if the nav controller has no current destination. The status bar
        // is made light only when leaving for a screen other than home, another campground, or a
        // recreation area.
        NavDestination destination = Objects.requireNonNull(getNavController().getCurrentDestination());
        if (destination.getId() != R.id.homeFragment && destination.getId() != R.id.campgroundFragment && destination.getId() != R.id.recreationAreaFragment) {
            ViewUtils.makeStatusBarLight(getActivity());
        }
    }

    //
    // OnClick Handlers
    //

    public void onLocationClick() {
        // The location and directions handlers do nothing before the first bind, since they need
        // the model's coordinates.
        if (poiModel == null) {
            return;
        }

        Navigators.navigateToMaps(getContext(), poiModel.getName(), poiModel.getLatitude(), poiModel.getLongitude());
    }

    public void onDirectionsClick() {
        if (poiModel == null) {
            return;
        }

        Navigators.navigateToMapsWithDirections(getContext(), poiModel.getLatitude(), poiModel.getLongitude(), poiModel.getName());
    }

    public void onPhoneClick(View view) {
        // Reads the raw number that bind stored in the tag. A hidden row has a null tag, so
        // TextUtils.isEmpty stops the call.
        String phoneNumber = (String)view.getTag();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        Navigators.navigateToDialer(getActivity(), phoneNumber);
    }

    public void onWebsiteClick(View view) {
        // Shared by every row whose tag holds a URL. A null or empty tag, such as an empty search
        // URL, is ignored.
        String uri = (String)view.getTag();
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        Navigators.navigateToUrl(getActivity(), uri);
    }

    /**
     * Also reached from the nearby list's placeholder item. It opens browse-nearby centred on this
     * campground, with a title built from the near_location string and the campground name.
     */
    public void onMapSurfaceClick() {
        if (poiModel == null) {
            return;
        }

        // Launch a nearby search view
        BrowseNearbyFragmentArgs browseNearbyFragmentArgs = new BrowseNearbyFragmentArgs.Builder()
                .setLatitude(Double.toString(poiModel.getLatitude()))
                .setLongitude(Double.toString(poiModel.getLongitude()))
                .setTitle(String.format(Locale.US, getString(R.string.near_location), KampnikUtils.getPoiName(poiModel.getName())))
                .build();
        getNavController().navigate(R.id.action_global_browseNearbyFragment, browseNearbyFragmentArgs.toBundle());
    }

    public void onParkSurfaceClick() {
        if (poiModel == null) {
            return;
        }

        // Launch a recreation area
        if (campgroundData != null) {
            RecreationAreaFragmentArgs recreationAreaFragmentArgs = new RecreationAreaFragmentArgs.Builder()
                    .setRecAreaName(campgroundData.getParentName())
                    .build();
            getNavController().navigate(R.id.action_campgroundFragment_to_recreationAreaFragment, recreationAreaFragmentArgs.toBundle());
        }
    }

    public void onNPSSourcesClick() {
        Navigators.navigateToUrl(getActivity(), "https://www.nps.gov");
    }

    public void onRIDBSourcesClick() {
        Navigators.navigateToUrl(getActivity(), "https://www.recreation.gov");
    }

    public void onHeroImageClick() {
        if (poiModel == null) {
            return;
        }

        // Passes the campground's raw data string and type to the photo viewer and always starts
        // at the first photo.
        PhotoViewerActivityArgs photoViewerActivityArgs = new PhotoViewerActivityArgs.Builder()
                .setJson(poiModel.getData())
                .setPhotoType(poiModel.getType())
                .setIndex(0)
                .build();
        getNavController().navigate(R.id.action_campgroundFragment_to_photoViewerActivity, photoViewerActivityArgs.toBundle());
    }

    public void onShareClick() {
        if (poiModel == null) {
            return;
        }

        UserModel userModel = campgroundViewModel.getUserModel();
        // Uses 0 as the display units when no user model has loaded.
        int displayUnits = userModel == null ? 0 : userModel.getDisplayUnits();

        String shareText = KampnikUtils.buildShareInformation(getActivity(), "",
                Arrays.asList(poiModel), displayUnits);

        Navigators.navigateToShare(getActivity(), "Kampnik: " + poiModel.getName(), shareText);
    }

    public void onSaveClick() {
        if (poiModel == null) {
            return;
        }

        GroupPickerFragmentArgs groupPickerFragmentArgs = new GroupPickerFragmentArgs.Builder()
                .setPoiId(poiModel.getId())
                .build();
        getNavController().navigate(R.id.action_campgroundFragment_to_groupPickerFragment, groupPickerFragmentArgs.toBundle());
    }

    public void onEditClick() {
        if (poiModel == null) {
            return;
        }

        // Anonymous users go to the account screen first, and onActivityResult calls this method
        // again on success. Signed-in users go straight to the feedback flow for this campground.
        if (getAppContext().isUserAnonymous()) {
            // REQUEST_ACCOUNT is handled in onActivityResult
            AccountActivity.startActivityForResult(this,
                    AccountActivity.REQUEST_ACCOUNT, CONTEXT_CODE_REPORT);
        } else {
            FeedbackCampgroundFragmentArgs feedbackCampgroundFragmentArgs = new FeedbackCampgroundFragmentArgs.Builder()
                    .setPoiId(poiModel.getId())
                    .build();
            getNavController().navigate(R.id.action_campgroundFragment_to_feedbackCampgroundNavigation, feedbackCampgroundFragmentArgs.toBundle());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. A cancelled account step leaves the edit untried.
        if (resultCode == Activity.RESULT_OK) {
            switch(requestCode) {
                case AccountActivity.REQUEST_ACCOUNT: {
                    // Retry the edit once the account step has completed
                    onEditClick();
                }
                break;
            }
        }
    }
}
