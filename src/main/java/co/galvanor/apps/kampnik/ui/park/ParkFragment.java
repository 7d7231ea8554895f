/*
 * Shows a national park's detail screen. onCreate reads the park name from the navigation
 * arguments. onCreateView inflates the layout, connects two toolbars to scroll listeners on the
 * app bar, and sets up a horizontal list of nearby places. onViewCreated gets ParkViewModel,
 * observes the park and the nearby list, and passes it the park name only after both observers are
 * registered. Each park that arrives goes through bind, which fills the header, text rows, action
 * rows, header image and gallery, and stores the park in parkModel for the click handlers.
 * onResume and onPause adjust the status bar for the toolbar state and for the next destination.
 */
package co.galvanor.apps.kampnik.ui.park;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDestination;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.common.KampnikUtils;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.model.NationalParkModel;
import co.galvanor.apps.kampnik.data.model.PhotoModel;
import co.galvanor.apps.kampnik.data.model.UserModel;
import co.galvanor.apps.kampnik.data.parsers.NationalParkParser;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundFragmentArgs;
import co.galvanor.apps.kampnik.ui.nearby.NearbyPoiAdapter;
import co.galvanor.apps.kampnik.ui.common.ItemPaddingDecoration;
import co.galvanor.apps.kampnik.ui.common.Navigators;
import co.galvanor.apps.kampnik.ui.common.ToolbarTitleOffsetChangedListener;
import co.galvanor.apps.kampnik.ui.common.ToolbarVisibilityChangeListener;
import co.galvanor.apps.kampnik.ui.common.USCASearchUtils;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.home.HomeFragmentArgs;
import co.galvanor.apps.kampnik.ui.photos.PhotoViewerActivity;
import co.galvanor.apps.kampnik.ui.photos.PhotoViewerActivityArgs;
import co.galvanor.apps.kampnik.ui.views.DetailListActionView;
import co.galvanor.apps.kampnik.ui.views.MapContainerView;
import co.galvanor.apps.kampnik.ui.views.ObjectHeaderView;
import co.galvanor.apps.kampnik.ui.views.PhotoGalleryView;
import co.galvanor.apps.kampnik.ui.views.PictureView;
import co.galvanor.apps.kampnik.ui.views.SourcesView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ParkFragment extends BaseFragment {

  public ParkFragmentArgs

      parkFragmentArgs;
  public ObjectHeaderView

      header;
  public AppCompatTextView

      description;
  public AppCompatTextView

      directionsDescription;
  public AppCompatTextView

      weatherDescription;
  public MapContainerView

      mapContainerView;
  public DetailListActionView

      location;
  public DetailListActionView

      phone;
  public DetailListActionView

      website;
  public DetailListActionView

      weather;
  public DetailListActionView

      photos;
  public PictureView

      headerImage;
  public PhotoGalleryView

      photoGalleryView;
  public SourcesView

      sourcesView;
  public AppBarLayout

      appBarLayout;
  public View

      progress;
  public RecyclerView

      nearByRecyclerView;
  public ParkViewModel

      viewModel;
  /**
   * Builds a 300 ms cross-fade for the header image. With cross-fading enabled, the dark gray
   * placeholder fades out while the loaded photo fades in.
   */
  public DrawableCrossFadeFactory

      factory =
      new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
  /**
   * Stays null until the first successful bind. onLocationClick and onShowPhoto return early while
   * it is null.
   */
  public NationalParkModel

      parkModel;
  public ToolbarTitleOffsetChangedListener

      toolbarTitleOffsetChangedListener;
  public ToolbarVisibilityChangeListener

      toolbarVisibilityChangeListener;
  public NearbyPoiAdapter

      nearbyAdapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // If the bundle has no "parkName" key, the args leave it out and getParkName later returns
    // null.
    parkFragmentArgs =
        ParkFragmentArgs.fromBundle(getArguments());
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflate layout.
    View view =
        inflater.inflate(R.layout.park_fragment, container,
            false);
    ButterKnife.bind(this, view);

    Toolbar darkToolbar =
        view.findViewById(R.id.dark_toolbar);
    ViewUtils.setupChildToolbar(this, view, darkToolbar,
        new int[] {
            R.menu.standard_menu
        });
    Toolbar lightToolbar =
        view.findViewById(R.id.light_toolbar);
    ViewUtils.setupChildToolbar(this, view, lightToolbar,
        new int[] {
            R.menu.standard_menu
        });
    NavigationUI.setupWithNavController(darkToolbar, getNavController());
    NavigationUI.setupWithNavController(lightToolbar, getNavController());
    // Set after the NavigationUI call so that this back icon is the one left on the light toolbar.
    lightToolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

    // Handle fading in and out of title in toolbar when scrolling.
    toolbarTitleOffsetChangedListener =
        new ToolbarTitleOffsetChangedListener(lightToolbar);
    // Starts empty; bind later replaces it with the park name.
    toolbarTitleOffsetChangedListener.setTitle("");
    appBarLayout.addOnOffsetChangedListener(toolbarTitleOffsetChangedListener);

    // Update status bar color based on the offset.
    toolbarVisibilityChangeListener =
        new ToolbarVisibilityChangeListener(getActivity(), lightToolbar);
    appBarLayout.addOnOffsetChangedListener(toolbarVisibilityChangeListener);

    // Setup near by recyclerview.
    nearbyAdapter = new NearbyPoiAdapter(getAppContext());
    nearbyAdapter.setOnItemClickListener(
        (v, position) -> {
          CampgroundModel poi = nearbyAdapter.getItem(position);
          // An id of -1 marks the placeholder item that the nearby observer appends. It opens the
          // home map centred on the park, with coordinates narrowed to float. Any other id opens
          // that campground with its id and a display name.
          if (poi.getId() == -1) {
            HomeFragmentArgs args = new HomeFragmentArgs.Builder()
                .setLatitude((float) parkModel.getLatitude())
                .setLongitude((float) parkModel.getLongitude())
                .build();
            getNavController().navigate(R.id.action_parkFragment_to_homeFragment, args.toBundle());
          } else {
            CampgroundFragmentArgs args = new CampgroundFragmentArgs.Builder()
                .setPoiId(poi.getId())
                .setTitle(KampnikUtils.getPoiName(poi.getName()))
                .build();
            getNavController().navigate(R.id.action_parkFragment_to_campgroundFragment, args.toBundle());
          }
        });
    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    nearByRecyclerView.setLayoutManager(layoutManager);
    // Converts 4 dp to pixels for the spacing between items.
    nearByRecyclerView.addItemDecoration(new ItemPaddingDecoration(ViewUtils.convertDpToPixel(4, getContext())));
    // Keeps this horizontal list's scrolls from being dispatched to nested-scrolling parents.
    nearByRecyclerView.setNestedScrollingEnabled(false);
    nearByRecyclerView.setAdapter(nearbyAdapter);

    // Wire up photos.
    photoGalleryView.setPhotoClickListener(this::onShowPhoto);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The factory receives the app's service locator, so the view model is built with its
    // dependencies.
    viewModel =
        ViewModelProviders.of(this,
            new ParkViewModel.Factory(getAppContext().getServiceLocator())).get(ParkViewModel.class);

    // The observed value is the park despite the lambda's name. Null emissions are ignored, and
    // bind also requires a non-null user model.
    viewModel.getPark().observe(
        getViewLifecycleOwner(),
        user -> {
          if (user == null) {
            return;
          }

          bind(viewModel.getUserModel(), user);
        });

    viewModel.getNearby().observe(
        getViewLifecycleOwner(),
        pois -> {
          // Copies the results into a fresh list and appends the map placeholder last. The last
          // card therefore always opens the map, even when no nearby places came back (a one-item
          // list).
          List<CampgroundModel> items =
              new ArrayList<>();
          items.addAll(pois);
          // Placeholder item that opens the map around the park.
          CampgroundModel youLocation = new CampgroundModel();
          youLocation.setId((int) -1);
          items.add(youLocation);
          // Handle adapter.
          nearbyAdapter.clear();
          nearbyAdapter.addAll(items);
          nearbyAdapter.notifyDataSetChanged();
        }
    );

    // Called last, so both observers are already registered when the view model receives the name.
    viewModel.setParkName(parkFragmentArgs.getParkName());
  }

  @Override
  public void onResume() {
    super.onResume();

    getAppContext().logScreenView(ParkFragment.class);

    // Update status bar based on visibility of toolbar.
    toolbarVisibilityChangeListener.updateStatusBar();
  }

  @Override
  public void onPause() {
    super.onPause();

    // Throws if the controller has no current destination. When leaving for the home or campground
    // screen, the status bar is left as it is; for any other destination it is switched to light.
    NavDestination destination =
        Objects.requireNonNull(getNavController().getCurrentDestination());
    if ((destination.getId() != R.id.homeFragment) &&
        (destination.getId() != R.id.campgroundFragment)) {
      ViewUtils.makeStatusBarLight(getActivity());
    }
  }

  /**
   * Called when website button is clicked.
   */
  public void onWebsiteClick(View v) {
    // The tag is the park URL that bind stored. A null or empty tag does nothing.
    String url = (String) v.getTag();
    if (TextUtils.isEmpty(url)) return;

    Navigators.navigateToUrl(getActivity(), url);
  }

  /**
   * Called when phone button is clicked.
   */
  public void onPhoneClick(View v) {
    // The tag holds the raw number, while the visible text shows the formatted form.
    String number =
        (String) v.getTag();
    if (TextUtils.isEmpty(number)) return;

    Navigators.navigateToDialer(getActivity(), number);
  }

  /**
   * Called when photos button is clicked.
   */
  public void onPhotoClicked(View v) {
    // A null photo makes onShowPhoto open the viewer at index 0.
    onShowPhoto(null);
  }

  public void onLocationClick() {
    // Does nothing before the first park has been bound.
    if (parkModel == null) return;

    Navigators.navigateToMaps(getContext(), parkModel.getName(), parkModel.getLatitude(), parkModel.getLongitude());
  }

  public void onSourcesClick(View v) {
    Navigators.navigateToUrl(getActivity(), "https://www.nps.gov");
  }

  private void bind(
      UserModel userModel,
      NationalParkModel park) {

    // The user model is required because its display units feed the nearest-town string.
    if ((userModel == null) ||
        (park == null)) {
      return;
    }

    // Stored first so the click handlers can use the park even if later steps fail.
    this.parkModel = park;

    // Update the main title on park.
    toolbarTitleOffsetChangedListener.setTitle(park.getName());

    // Parse the park data.
    NationalParkParser.NationalParkData data =
        NationalParkParser.parse(park.getData());

    // Header record.
    header.setTitle(park.getName());
    header.setSubtitle1("National Park Service");
    header.setSubtitle2(park.getStates());

    // Description row.
    description.setText(Html.fromHtml(data.getDescription()));
    // Visibility depends on the raw string, so an empty or null description hides the row rather
    // than showing blank text.
    description.setVisibility(TextUtils.isEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);

    // Directions row.
    directionsDescription.setText(Html.fromHtml(data.getDirectionInfo()));
    directionsDescription.setVisibility(TextUtils.isEmpty(data.getDirectionInfo()) ? View.GONE : View.VISIBLE);

    // Weather row.
    weatherDescription.setText(Html.fromHtml(data.getWeatherInfo()));
    weatherDescription.setVisibility(TextUtils.isEmpty(data.getWeatherInfo()) ? View.GONE : View.VISIBLE);

    // Configure the map.
    mapContainerView.configurMap(park, View.GONE);

    // Location and phone number.
    if (TextUtils.isEmpty(data.getAddress())) {
      location.setText(KampnikUtils.getNearestTownString(userModel.getDisplayUnits(),
          null, null, null,
          data.getStates(), park.getLatitude(), park.getLongitude()));
    } else {
      location.setText(data.getAddress());
    }

    // Resets the row on every bind so a number from an earlier park cannot linger. It reappears
    // only when the new data has a number.
    phone.setVisibility(View.GONE);
    phone.setTag(null);
    if (!TextUtils.isEmpty(data.getPhoneNumber())) {
      phone.setVisibility(View.VISIBLE);
      phone.setText(KampnikUtils.formatPhoneNumber(data.getPhoneNumber()));
      phone.setTag(data.getPhoneNumber());
    }

    // Website.
    website.setVisibility(TextUtils.isEmpty(park.getUrl()) ? View.GONE : View.VISIBLE);
    website.setTag(park.getUrl());

    // Hookup url for weather.
    weather.setTag(USCASearchUtils.buildCampgroundWeatherURL(park.getLatitude(), park.getLongitude()));

    // Hookup url for photos.
    photos.setTag(USCASearchUtils.buildCampgroundPhotoSearchURL(park.getName(), data.getStates()));

    // Load picture.
    if (data.getPhotos().size() > 0) {
      PhotoModel photo =
          data.getPhotos().get(0);

      // Remove first image as is header.
      data.getPhotos().remove(0);

      // Construct Glide request.
      RequestBuilder<Drawable> request =
          Glide.with(headerImage.getImageView()).load(photo.getUrl()).centerCrop();

      // Apply crossfade transition.
      request.transition(DrawableTransitionOptions.withCrossFade(factory));
      // Create our final request.
      RequestBuilder<Drawable> finalRequest =
          request.diskCacheStrategy(DiskCacheStrategy.ALL).
              placeholder(new ColorDrawable(Color.DKGRAY)) // Solid color when image is loading
              .error(R.drawable.placeholder);  // Default image when error is loading

      // Glide listener.
      RequestListener<Drawable> listener =
          new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              // Returning false lets Glide go on and put the error drawable into the view.
              progress.setVisibility(View.GONE);
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              // Returning false lets Glide set the loaded image on the view itself.
              progress.setVisibility(View.GONE);
              return false;
            }
          };

      // Set listener and load into picture view.
      finalRequest.
          listener(listener).
          into(headerImage.getImageView());

    } else {
      // With no photos there is nothing to wait for, so the spinner is hidden at once.
      progress.setVisibility(View.GONE);
    }

    // Load photos.
    List<PhotoModel> photos =
        data.getPhotos();

    // Bind photo gallery.
    photoGalleryView.setMax(5);
    // Shows at most five items and a "more" control whenever any photos remain. A park with only
    // one photo uses it as the header and hides the gallery.
    photoGalleryView.setShowMore(photos.size() > 0);
    photoGalleryView.setItems(photos);
    photoGalleryView.setVisibility(data.getPhotos().size() == 0 ? View.GONE : View.VISIBLE);
  }

  public void onShowPhoto(PhotoModel photo) {
    if (parkModel == null) return;

    // Calculate the photo index.
    int index = 0;
    // For a gallery photo, position 2 gives index 3, because the viewer's list counts the header
    // photo as position 0.
    if (photo == null) {
      // No photo given, start on the first photo.
      index = 0;
    } else if ("-1".equalsIgnoreCase(photo.getId())) {
      // Placeholder photo id maps to index -1.
      index = -1;
    } else {
      // Add one to the index because we will show the full-screen photo with the header photo first.
      index = photoGalleryView.getItemIndex(photo) + 1;
    }

    // Passes the park's full raw JSON, not the trimmed gallery list, along with the photo type and
    // start index.
    PhotoViewerActivityArgs args = new PhotoViewerActivityArgs.Builder()
        .setJson(parkModel.getData())
        .setPhotoType(PhotoViewerActivity.PHOTO_TYPE_NATIONAL_PARK)
        .setIndex(index)
        .build();
    getNavController().navigate(R.id.action_parkFragment_to_photoViewerActivity, args.toBundle());
  }

}
