/*
 * Shows a recreation area's details. The area name from the fragment arguments is handed to
 * RecreationAreaViewModel in onViewCreated. The view model's area LiveData drives bind, which
 * parses the area's data blob and fills the header, descriptions, weather, location, phone,
 * website, map, hero image and the photo and weather tags. The nearby LiveData fills a horizontal
 * list that ends with a "show more" entry: that entry opens the browse-nearby screen, while the
 * other entries open a campground screen. Two toolbars listen to the app bar's offset to update
 * the title and the status bar. The click handlers read the view tags and recAreaModel set by
 * bind.
 */
package co.galvanor.apps.kampnik.ui.recarea;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.data.model.RecreationAreaModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.data.parsers.BackEndData;
import co.galvanor.apps.kampnik.data.parsers.BackEndDataParser;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.common.ItemPaddingDecoration;
import co.galvanor.apps.kampnik.ui.common.Navigators;
import co.galvanor.apps.kampnik.ui.common.ToolbarTitleOffsetChangedListener;
import co.galvanor.apps.kampnik.ui.common.ToolbarVisibilityChangeListener;
import co.galvanor.apps.kampnik.ui.common.USCASearchUtils;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.nearby.BrowseNearbyFragmentArgs;
import co.galvanor.apps.kampnik.ui.nearby.NearbyPoiAdapter;
import co.galvanor.apps.kampnik.ui.photos.PhotoViewerActivityArgs;
import co.galvanor.apps.kampnik.ui.views.DetailListActionView;
import co.galvanor.apps.kampnik.ui.views.HeroImageView;
import co.galvanor.apps.kampnik.ui.views.MapContainerView;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;
import co.galvanor.apps.kampnik.ui.views.SnippetView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class RecreationAreaFragment extends BaseFragment {

    /**
     * Builds a 300 ms cross-fade transition.
     */
    public DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

    public AppBarLayout                    appBarLayout;
    /**
     * Created in onCreateView; onResume uses it to re-apply the status bar style.
     */
    public ToolbarVisibilityChangeListener toolbarVisibilityChangeListener;

    public ObjectHeaderView header;
    public HeroImageView heroImageView;
    public AppCompatTextView description;
    public SnippetView sourcesView;
    public DetailListActionView location;
    public DetailListActionView phone;
    public DetailListActionView website;
    public AppCompatTextView directionsDescription;
    public View descriptionContainer;
    public MapContainerView mapContainerView;
    public RecyclerView nearByRecyclerView;

    public NearbyPoiAdapter nearbyAdapter;

    /**
     * Read from the arguments in onCreate, before any view exists.
     */
    public RecreationAreaFragmentArgs          recreationAreaFragmentArgs;
    public RecreationAreaViewModel             viewModel;
    public ToolbarTitleOffsetChangedListener   toolbarTitleOffsetChangedListener;

    public DetailListActionView photos;
    public DetailListActionView weather;
    public View weatherContainer;
    public AppCompatTextView weatherDescription;

    /**
     * Null until the first successful bind; onLocationClick and onShowPhoto do nothing while it is
     * null.
     */
    public RecreationAreaModel recAreaModel;

    /**
     * Needs both models. The user model is read from the view model at the moment of each area
     * emission, so if it is null then, nothing is shown until the next emission.
     */
    private void bind(UserModel userModel, RecreationAreaModel recModel) {
        if (userModel == null || recModel == null)
            return;

        recAreaModel = recModel;

        toolbarTitleOffsetChangedListener.setTitle(recModel.getName());

        BackEndData data = BackEndDataParser.parse(recModel.getData());

        header.setTitle(recModel.getName());
        header.setSubtitle1(getString(R.string.national_park_service));
        header.setSubtitle2(recModel.getStates());

        // The description text is replaced only when the HTML-stripped result is non-empty.
        if (!TextUtils.isEmpty(data.getDescription())) {
            String descr = HtmlCompat.fromHtml(
                    data.getDescription(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT).toString();

            if (!TextUtils.isEmpty(descr)) {
                description.setText(descr);
            }
        }

        // Visibility is decided by the text the view currently holds, not directly by the new
        // data.
        description.setVisibility(description.getText().length() == 0
                ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(data.getDirections())) {
            String descr = HtmlCompat.fromHtml(
                    data.getDirections(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT).toString();

            directionsDescription.setText(descr);
        }

        // Unlike the description, visibility here follows the raw directions string. Non-empty
        // HTML that renders to blank text still leaves the view visible.
        directionsDescription.setVisibility(
                TextUtils.isEmpty(data.getDirections()) ? View.GONE : View.VISIBLE);

        // The container is shown if either child is visible; for example, with no description but
        // with directions, it stays visible.
        descriptionContainer.setVisibility(
                (description.getVisibility() == View.VISIBLE ||
                        directionsDescription.getVisibility() == View.VISIBLE)
                        ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(data.getWeather())) {
            String descr = HtmlCompat.fromHtml(
                    data.getWeather(),
                    HtmlCompat.FROM_HTML_MODE_COMPACT).toString();

            weatherDescription.setText(descr);
        }

        // As with the description, the decision uses the view's current text.
        boolean isWeather =
                !TextUtils.isEmpty(weatherDescription.getText().toString());

        weatherDescription.setVisibility(isWeather ? View.VISIBLE : View.GONE);
        weatherContainer.setVisibility(isWeather ? View.VISIBLE : View.GONE);

        mapContainerView.configurMap(recModel, View.GONE);

        // Sort out the location display
        if (TextUtils.isEmpty(data.getAddress())) {
            // Without an address, a nearest-town string is built from the user's display units,
            // the states and the coordinates; otherwise the address is put into the near_location
            // format.
            location.setText(KampnikUtils.getNearestTownString(userModel.getDisplayUnits(), null,
                    null,null, recModel.getStates(), recModel.getLatitude(),
                    recModel.getLongitude()));
        }
        else {
            location.setText(String.format(Locale.US,
                    getString(R.string.near_location), data.getAddress()));
        }

        // The phone view is reset before the check, so the number from a previous bind does not
        // linger. The tag keeps the raw number for onPhoneClick, while the visible text is
        // formatted.
        phone.setVisibility(View.GONE);
        phone.setTag(null);
        if (!TextUtils.isEmpty(data.getPhone())) {
            phone.setVisibility(View.VISIBLE);
            phone.setText(KampnikUtils.formatPhoneNumber(data.getPhone()));
            phone.setTag(data.getPhone());
        }
        website.setVisibility(
                !TextUtils.isEmpty(data.getWebsite()) ? View.VISIBLE
                        : View.GONE);
        // The tag is set even when the website is empty; onWebsiteClick ignores empty tags.
        website.setTag(data.getWebsite());

        // Set the photos and weather search tags.
        weather.setTag(
                USCASearchUtils.buildCampgroundWeatherURL(
                        recModel.getLatitude(), recModel.getLongitude()));

        photos.setTag(
                USCASearchUtils.buildCampgroundPhotoSearchURL(recModel.getName(),
                        recModel.getStates()));

        // Display the background image, if any.
        if (data.getPhotos().size() > 0) {
            // The hero view is given the full photo list, and then the first photo is removed from
            // the parsed data's list.
            heroImageView.setPhotos(data.getPhotos());
            data.getPhotos().remove(0);
        }
        else {
            heroImageView.setPhotos(Collections.emptyList());
        }

        // Counts the list after the removal, so one photo is shown with the view disabled, while
        // three photos leave it enabled.
        heroImageView.setEnabled(data.getPhotos().size() > 0);
        heroImageView.animateVisible();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs once per fragment instance, before onCreateView and onViewCreated use the
        // arguments.
        recreationAreaFragmentArgs =
                RecreationAreaFragmentArgs.fromBundle(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.recreation_area_fragment, container, false);
        ButterKnife.bind(this, view);

        // Both toolbars get the same menu and the nav controller; only the light one has its
        // navigation icon replaced.
        Toolbar darkToolbar = view.findViewById(R.id.dark_toolbar);
        ViewUtils.setupChildToolbar(this, view, darkToolbar, R.menu.standard_menu);

        Toolbar lightToolbar = view.findViewById(R.id.light_toolbar);
        ViewUtils.setupChildToolbar(this, view, lightToolbar, R.menu.standard_menu);

        NavigationUI.setupWithNavController(darkToolbar, getNavController());
        NavigationUI.setupWithNavController(lightToolbar, getNavController());
        lightToolbar.setNavigationIcon(
                R.drawable.ic_navigation_back_on_surface_24dp);

        // The title starts empty and is filled in by bind once the area arrives.
        toolbarTitleOffsetChangedListener =
                new ToolbarTitleOffsetChangedListener(lightToolbar);

        toolbarTitleOffsetChangedListener.setTitle("");
        appBarLayout.addOnOffsetChangedListener(toolbarTitleOffsetChangedListener);

        toolbarVisibilityChangeListener =
                new ToolbarVisibilityChangeListener(getActivity(), lightToolbar);
        appBarLayout.addOnOffsetChangedListener(toolbarVisibilityChangeListener);

        // Configure nearby POI recyclerview
        nearbyAdapter = new NearbyPoiAdapter(getAppContext());
        nearbyAdapter.setOnItemClickListener((view1, position) -> {

            CampgroundModel cmodel = nearbyAdapter.getItem(position);

            // An id of -1 marks the dummy "show more" entry appended by the nearby observer. It
            // opens browse-nearby, centred on the current area's coordinates given as strings.
            if (cmodel.getId() == -1) {
                BrowseNearbyFragmentArgs browseArgs = new BrowseNearbyFragmentArgs.Builder()
                        .setLatitude(Double.toString(recAreaModel.getLatitude()))
                        .setLongitude(Double.toString(recAreaModel.getLongitude()))
                        .setTitle(String.format(Locale.US,
                                getString(R.string.near_location), recAreaModel.getName()))
                        .build();

                getNavController()
                        .navigate(R.id.action_global_browseNearbyFragment, browseArgs.toBundle());
            }
            else {
                // A real entry opens the campground screen with its id, type, coordinates as
                // strings, and display name.
                CampgroundFragmentArgs args = new CampgroundFragmentArgs.Builder()
                        .setPoiId(cmodel.getId())
                        .setPoiType(cmodel.getTypeCode())
                        .setLatitude(Double.toString(cmodel.getLatitude()))
                        .setLongitude(Double.toString(cmodel.getLongitude()))
                        .setTitle(KampnikUtils.getPoiName(cmodel.getName()))
                        .build();

                getNavController()
                        .navigate(R.id.action_recreationAreaFragment_to_campgroundFragment,
                                args.toBundle());
            }
        });

        // A horizontal list with 4 dp item padding. Nested scrolling is off, so the list does not
        // drive the app bar's collapse.
        LinearLayoutManager manager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        nearByRecyclerView.setLayoutManager(manager);
        nearByRecyclerView.addItemDecoration(new ItemPaddingDecoration(
                ViewUtils.convertDpToPixel(4, getContext())));
        nearByRecyclerView.setNestedScrollingEnabled(false);
        nearByRecyclerView.setAdapter(nearbyAdapter);

        return view;
    }

    public void onLocationClick() {
        if (recAreaModel == null)
            return;

        // Opens a maps view at the area's coordinates, labelled with its name.
        Navigators.navigateToMaps(getContext(),
                recAreaModel.getName(),
                recAreaModel.getLatitude(),
                recAreaModel.getLongitude());
    }

    @Override
    public void onPause() {
        super.onPause();

        // If we are navigating to a 'not-light' fragment then leave the status bar alone.
        // Otherwise force a light status bar.
        NavController navController = getNavController();
        // At pause, the current destination is already the one being navigated to; requireNonNull
        // throws if there is none.
        NavDestination navDestination =
                Objects.requireNonNull(navController.getCurrentDestination());

        // For example, moving to the campground screen leaves the status bar alone, while moving
        // to any other destination except home forces a light status bar.
        if (navDestination.getId() != R.id.homeFragment &&
                navDestination.getId() != R.id.campgroundFragment) {
            ViewUtils.makeStatusBarLight(getActivity());
        }
    }

    public void onPhoneClick(View view) {
        // The tag holds the unformatted number stored by bind.
        String phone = (String)view.getTag();

        if (TextUtils.isEmpty(phone))
            return;

        Navigators.navigateToDialer(getActivity(), phone);
    }

    public void onPhotoClicked() {
        // A null photo makes onShowPhoto open the viewer at index 0.
        onShowPhoto(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        getAppContext().logScreenView(RecreationAreaFragment.class);

        // Re-applies the status bar style that this screen's app bar state calls for, after
        // onPause may have forced it light.
        toolbarVisibilityChangeListener.updateStatusBar();
    }

    public void onShowPhoto(PhotoModel photoModel) {

        if (recAreaModel == null)
            return;

        // A null photo gives index 0; any non-null photo gives -1.
        int index = photoModel == null ? 0 : -1;

        // Passes the whole raw data JSON of the area to the photo viewer, rather than the parsed
        // photo list.
        PhotoViewerActivityArgs args = new PhotoViewerActivityArgs.Builder()
                .setJson(recAreaModel.getData())
                .setIndex(index)
                .build();

        getNavController()
                .navigate(R.id.action_recreationAreaFragment_to_photoViewerActivity, args.toBundle());
    }

    public void onSourcesClick() {
        Navigators.navigateToUrl(getActivity(), "https://www.recreation.gov");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        viewModel = ViewModelProviders.of(
                this, new RecreationAreaViewModel.Factory(getAppContext().getServiceLocator()))
                .get(RecreationAreaViewModel.class);

        viewModel.getRecreationArea().observe(getViewLifecycleOwner(), recModel -> {
            if (recModel == null)
                return;

            bind(viewModel.getUserModel(), recModel);
        });

        viewModel.getNearby().observe(getViewLifecycleOwner(), campgroundModels -> {

            // The items are copied into a new list, and the dummy entry is added only when there
            // is more than one real item. For example, one nearby campground shows one card, while
            // two show three cards.
            ArrayList<CampgroundModel> models = new ArrayList<>();
            models.addAll(campgroundModels);
            if (models.size() > 1) {
                CampgroundModel last = new CampgroundModel();
                last.setId(-1);
                models.add(last); // Add the 'show more' dummy model
            }

            // Replaces the adapter's contents entirely on every emission.
            nearbyAdapter.clear();
            nearbyAdapter.addAll(models);
            nearbyAdapter.notifyDataSetChanged();
        });

        // The observers are attached first, and then the area name is handed to the view model.
        viewModel.setRecreationAreaName(recreationAreaFragmentArgs.getRecAreaName());
    }

    public void onWebsiteClick(View view) {
        // The tag is the website string stored by bind, which may be empty.
        String website = (String)view.getTag();

        if (TextUtils.isEmpty(website))
            return;

        Navigators.navigateToUrl(getActivity(), website);
    }
}
