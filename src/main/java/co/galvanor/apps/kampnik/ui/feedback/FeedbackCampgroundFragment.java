/*
 * Shows a form for reporting a new campground or an update to an existing one, and turns the
 * filled fields into a plain-text report that is logged through ContactLog before moving to the
 * submit screen. The poiId argument picks the mode. At -1 a blank CampgroundModel is placed at the
 * device location or LocationData.DEFAULT_LOCATION. Any other id loads that campground through
 * CampgroundViewModel, and bind() fills the form once. FeedbackCampgroundViewModel holds the
 * campground and the open/closed choice, so both outlive a recreated view. Amenity and season
 * strings from the model are mapped onto dropdown entries through parallel value and entry string
 * arrays, and the location picker sends new coordinates back through onNavigationResult.
 */
package co.galvanor.apps.kampnik.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.ui.NavigationUI;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.LocationData;
import co.galvanor.apps.kampnik.data.UserData;
import co.galvanor.apps.kampnik.data.location.DeviceLocation;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.data.sync.ContactLog;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.campground.CampgroundViewModel;
import co.galvanor.apps.kampnik.ui.common.FragmentResultData;
import co.galvanor.apps.kampnik.ui.common.NonFilteringArrayAdapter;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.views.MapContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import co.galvanor.apps.kampnik.BuildConfig;

import static butterknife.OnTextChanged.Callback.AFTER_TEXT_CHANGED;

public class FeedbackCampgroundFragment extends BaseFragment {

    /**
     * Request code checked in onActivityResult; any result carrying it pops this screen off the
     * back stack, whatever its result code.
     */
    public static final int REQUEST_CODE_SHARE = 1000;

    /**
     * Set in onCreateView and null before it; holds the campground being edited and the closed
     * flag shared by the click handlers, bind() and onSendCampground.
     */
    public FeedbackCampgroundViewModel feedbackCampgroundViewModel;

    /**
     * Wraps the detail fields; the state handlers hide it for a closed campground and show it for
     * an open one.
     */
    @BindView(R.id.detailContainer)
    public View detailContainer;
    @BindView(R.id.locationView)
    public MapContainerView locationView;
    @BindView(R.id.stateButtonGroup)
    public MaterialButtonToggleGroup stateGroup;
    @BindView(R.id.stateClosed)
    public MaterialButton stateClosedButton;
    @BindView(R.id.stateOpen)
    public MaterialButton stateOpenButton;
    @BindView(R.id.nameEditText)
    public EditText nameEditText;
    @BindView(R.id.townEditText)
    public EditText townEditText;
    @BindView(R.id.websiteEditText)
    public EditText websiteEditText;
    @BindView(R.id.phoneEditText)
    public EditText phoneEditText;
    @BindView(R.id.elevationEditText)
    public EditText elevationEditText;
    @BindView(R.id.sitesEditText)
    public EditText sitesEditText;
    @BindView(R.id.seasonTextView)
    public AutoCompleteTextView seasonTextView;
    /**
     * Start and end month pickers, shown only while the season dropdown shows entry 2, the entry
     * initSeason uses for month ranges.
     */
    @BindView(R.id.seasonStartEndContainer)
    public View seasonStartEndView;
    @BindView(R.id.seasonStartTextView)
    public AutoCompleteTextView seasonStartTextView;
    @BindView(R.id.seasonEndTextView)
    public AutoCompleteTextView seasonEndTextView;
    @BindView(R.id.waterTextView)
    public AutoCompleteTextView waterTextView;
    @BindView(R.id.showersTextView)
    public AutoCompleteTextView showersTextView;
    @BindView(R.id.toiletsTextView)
    public AutoCompleteTextView toiletsTextView;
    @BindView(R.id.reservableTextView)
    public AutoCompleteTextView reservableTextView;
    @BindView(R.id.commentsEditText)
    public EditText commentsEditText;
    @BindView(R.id.sendButton)
    public Button sendButton;
    @BindView(R.id.dumpTextView)
    public AutoCompleteTextView dumpTextView;
    @BindView(R.id.hookupsTextView)
    public AutoCompleteTextView hookupsTextView;
    @BindView(R.id.hookupWater)
    public CheckBox hookupWater;
    @BindView(R.id.hookupElectric)
    public CheckBox hookupElectric;
    @BindView(R.id.hookupSewer)
    public CheckBox hookupSewer;
    /**
     * Row of hookup checkboxes, shown while the hookups dropdown shows entry 2, or when a loaded
     * hoo amenity is anything but NH.
     */
    @BindView(R.id.hookupTypesContainer)
    public View hookupTypes;

    /**
     * Parsed in onCreate, before any view exists; a poiId of -1 means a new campground, and every
     * mode check below reads it from here.
     */
    public FeedbackCampgroundFragmentArgs feedbackCampgroundFragmentArgs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireNonNull fails at once if the fragment was created without an argument bundle.
        feedbackCampgroundFragmentArgs = FeedbackCampgroundFragmentArgs.fromBundle(Objects.requireNonNull(getArguments()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_campground_fragment, container, false);
        // Must run before any @BindView field is used; it also connects the @OnClick and
        // @OnTextChanged methods below.
        ButterKnife.bind(this, view);

        Toolbar toolbar = ViewUtils.setupChildToolbar(this, view,
                R.menu.send_menu);
        // Connects the toolbar's navigation button to the nav controller so it goes back up the
        // graph.
        NavigationUI.setupWithNavController(toolbar, getNavController());
        toolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        // Scoped to this fragment, so a recreated view gets the same instance and the null check
        // below sees the campground kept earlier.
        feedbackCampgroundViewModel = ViewModelProviders.of(this).get(FeedbackCampgroundViewModel.class);

        //
        // Setup location.
        //

        if(feedbackCampgroundViewModel.getCampground() == null) {
            // Only a new submission builds a placeholder here; for an existing id the campground
            // stays null until the observer in onViewCreated supplies it.
            if (feedbackCampgroundFragmentArgs.getPoiId() == -1) {
                DeviceLocation dLoc = getAppContext().getServiceLocator()
                        .getService(UserData.class).userDao().getUserSync().getDeviceLocation();
                // A null stored device location falls back to the app default.
                DeviceLocation defaultLocation = dLoc != null ? dLoc : LocationData.DEFAULT_LOCATION;

                CampgroundModel campground = new CampgroundModel();
                // Id -1 marks the placeholder as new; onUpdateLocationClick and onSendCampground
                // both test for it.
                campground.setId(-1);
                campground.setLatitude(defaultLocation.getLatitude());
                campground.setLongitude(defaultLocation.getLongitude());
                // UNK matches the code onUpdateLocationClick sends to the picker for a new
                // campground.
                campground.setType("UNK");
                feedbackCampgroundViewModel.setCampground(campground);
            }
        }

        if (feedbackCampgroundFragmentArgs.getPoiId() == -1) {
            toolbar.setTitle(R.string.submit_campground);

            // A new campground has no open/closed choice, so the toggle is hidden and the details
            // are always shown.
            stateGroup.setVisibility(View.GONE);
            detailContainer.setVisibility(View.VISIBLE);
        } else {
            toolbar.setTitle(R.string.update_campground);

            // An existing campground's name cannot be edited here; bind() fills it in.
            nameEditText.setEnabled(false);
            stateGroup.setVisibility(View.VISIBLE);
        }

        // Each dropdown starts at a fixed index into its entry array; initAmenities and initSeason
        // later overwrite these from the model.
        initAutoComplete(waterTextView, R.array.water_entries, 0);
        initAutoComplete(showersTextView, R.array.showers_entries, 0);
        initAutoComplete(toiletsTextView, R.array.toilet_entries, 0);
        initAutoComplete(reservableTextView, R.array.reservations_entries, 0);

        initAutoComplete(seasonTextView, R.array.season_entries, 0);
        initAutoComplete(seasonStartTextView, R.array.season_months, 0);
        // The end month starts at index 11 and the start month at index 0.
        initAutoComplete(seasonEndTextView, R.array.season_months, 11);

        initAutoComplete(dumpTextView, R.array.dump_entries, 0);
        initAutoComplete(hookupsTextView, R.array.hookups_entries, 0);

        final String[] seasonEntries = getResources().getStringArray(R.array.season_entries);
        seasonTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Entry 2 of the season list is the range choice, so the month pickers appear only
                // while that exact text is shown; programmatic setText calls also reach this
                // watcher.
                seasonStartEndView.setVisibility(seasonEntries[2].equals(charSequence.toString()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Hidden by hand because the default season text was set before this watcher was added, so
        // the watcher has not run yet.
        seasonStartEndView.setVisibility(View.GONE);

        final String[] hookupsEntries = getResources().getStringArray(R.array.hookups_entries);
        hookupsTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the season watcher: entry 2 of the hookups list shows the hookup
                // type checkboxes.
                hookupTypes.setVisibility(hookupsEntries[2].equals(charSequence.toString()) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });
        // Hidden by hand for the same reason as the season pickers, since the default hookups text
        // came before the watcher.
        hookupTypes.setVisibility(View.GONE);

        // Opens the location picker; the handler does nothing while an existing campground is
        // still loading.
        locationView.setOnClickListener((v) -> onUpdateLocationClick());

        // Zoom 15 here, while bind() redraws at zoom 14 once an existing campground arrives.
        updateLocationView();

        // Replays the saved open/closed state so the toggle and detail visibility match after
        // recreation. For an existing campground this is still null on the first creation, and
        // bind() checks the toggle once the campground is loaded.
        if(feedbackCampgroundViewModel.getCampground() != null) {
            if (feedbackCampgroundViewModel.isClosed()) {
                stateClosedButton.setChecked(true);
                onStateClosedClick();
            } else {
                stateOpenButton.setChecked(true);
                onStateOpenClick();
            }
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_SHARE:
                // Leaves the form entirely after the share request, whatever the result code or
                // data.
                getNavController().popBackStack();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logs a screen view on each resume, not only on first display.
        getAppContext().logScreenView(FeedbackCampgroundFragment.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A new campground fills the amenity and season dropdowns at once from the campground the
        // view model already holds; an existing one waits for the observer.
        if(feedbackCampgroundFragmentArgs.getPoiId() == -1) {
            Context context = Objects.requireNonNull(getContext());

            CampgroundModel campground = feedbackCampgroundViewModel.getCampground();
            initAmenities(context, campground);
            initSeason(context, campground);
        } else {
            // The factory carries the service locator and poiId, so the CampgroundViewModel it
            // makes is tied to that one campground.
            CampgroundViewModel.Factory factory = new CampgroundViewModel.Factory(
                    getAppContext().getServiceLocator(), feedbackCampgroundFragmentArgs.getPoiId());
            CampgroundViewModel campgroundViewModel = ViewModelProviders.of(
                    this, factory).get(CampgroundViewModel.class);

            // Bound to the view lifecycle, so the observer ends with the view and is added again
            // when the view is recreated.
            campgroundViewModel.getPoi().observe(getViewLifecycleOwner(), pois -> {
                if(pois == null) {
                    return;
                }
                // An empty list means no campground has this id, so the screen closes.
                if(pois.size() == 0) {
                    getNavController().popBackStack();
                    return;
                }
                // Once a campground is held it is never replaced, so later emissions or a
                // recreated view keep the held campground and any picked location, and bind() does
                // not run again.
                if(feedbackCampgroundViewModel.getCampground() != null) {
                    return;
                }

                CampgroundModel campground = pois.get(0);
                feedbackCampgroundViewModel.setCampground(campground);

                bind();
            });
        }
    }

    /**
     * Copies the loaded campground into the form; reached only from the observer, right after the
     * view model's campground is set.
     */
    private void bind() {
        CampgroundModel campground = feedbackCampgroundViewModel.getCampground();
        nameEditText.setText(campground.getName());
        // Only the first comma-separated phone is shown. Example: "a,b" shows "a", while a string
        // of only commas splits to an empty array and shows an empty field.
        String[] phones = campground.getPhones().split(",");
        phoneEditText.setText(phones.length > 0 ? phones[0] : "");
        // Locale.US keeps the digits ASCII whatever the device locale.
        elevationEditText.setText(String.format(Locale.US, "%d", campground.getElevation()));
        sitesEditText.setText(String.format(Locale.US, "%d", campground.getSites()));
        townEditText.setText(campground.getTown());
        locationView.configurMap(campground, 14);

        // The click handlers check the button of the view model's choice.
        if (feedbackCampgroundViewModel.isClosed()) {
            onStateClosedClick();
        } else {
            onStateOpenClick();
        }

        // Fails at once if the fragment is no longer attached when the data arrives.
        Context context = Objects.requireNonNull(getContext());
        initAmenities(context, campground);
        initSeason(context, campground);
    }

    /**
     * Maps a stored code to its display text by position, since values and entries are parallel
     * arrays. The code is upper-cased first. Example: values {"A","B"}, entries {"First","Second"}
     * and code "b" give "Second", and an unknown code gives entries[0].
     */
    private String getEntryOfStringArraySafe(String[] values, String[] entries, String value) {
        List<String> valuesList = Arrays.asList(values);
        int valueIndex = valuesList.indexOf(value.toUpperCase());
        return valueIndex == -1 ? entries[0] : entries[valueIndex];
    }

    private void initAmenities(Context context, CampgroundModel campground) {
        //
        // Parse the campground amenities ("type=value" pairs separated by commas).
        //

        String amenityString = campground.getAmenities();
        // Null or empty amenities leave every dropdown at its default.
        if(!TextUtils.isEmpty(amenityString)) {
            for(String amenity : amenityString.split(",")) {
                if(TextUtils.isEmpty(amenity)) {
                    continue;
                }
                // Only pieces made of exactly one type and one value are used. Example: "wat=Y"
                // passes; "wat", "a=b=c" and "wat=" (which splits to one part) are skipped.
                String[] amenityParts = amenity.split("=");
                if(amenityParts.length == 2) {
                    initAmenity(context, amenityParts[0], amenityParts[1]);
                }
            }
        }
    }

    /**
     * Picks the dropdown by type, compared case-insensitively; unknown types are ignored.
     */
    private void initAmenity(Context context, String type, String value) {
        if("hoo".equalsIgnoreCase(type)) {
            String[] hookupsValues = context.getResources().getStringArray(R.array.hookup_values);
            String[] hookupEntries = context.getResources().getStringArray(R.array.hookups_entries);

            // NH alone picks the NH entry. Any other value is scanned for upper-case W, E and S,
            // each checking its box and setting the dropdown to the HA entry. Example: "WE" checks
            // water and electric. A value with none of these letters only shows the checkbox row.
            if("NH".equalsIgnoreCase(value)) {
                hookupsTextView.setText(getEntryOfStringArraySafe(hookupsValues, hookupEntries, "NH"), false);
            } else {
                hookupTypes.setVisibility(View.VISIBLE);
                if(value.contains("W")) {
                    hookupsTextView.setText(getEntryOfStringArraySafe(hookupsValues, hookupEntries, "HA"), false);
                    hookupWater.setChecked(true);
                }
                if(value.contains("E")) {
                    hookupsTextView.setText(getEntryOfStringArraySafe(hookupsValues, hookupEntries, "HA"), false);
                    hookupElectric.setChecked(true);
                }
                if(value.contains("S")) {
                    hookupsTextView.setText(getEntryOfStringArraySafe(hookupsValues, hookupEntries, "HA"), false);
                    hookupSewer.setChecked(true);
                }
            }
        } else if("dum".equalsIgnoreCase(type)) {
            String[] dumpValues = context.getResources().getStringArray(R.array.dump_values);
            String[] dumpEntries = context.getResources().getStringArray(R.array.dump_entries);
            dumpTextView.setText(getEntryOfStringArraySafe(dumpValues, dumpEntries, value), false);
        } else if("toi".equalsIgnoreCase(type)) {
            String[] toiletValues = context.getResources().getStringArray(R.array.toilet_values);
            String[] toiletEntries = context.getResources().getStringArray(R.array.toilet_entries);
            toiletsTextView.setText(getEntryOfStringArraySafe(toiletValues, toiletEntries, value), false);
        } else if("wat".equalsIgnoreCase(type)) {
            String[] waterValues = context.getResources().getStringArray(R.array.water_values);
            String[] waterEntries = context.getResources().getStringArray(R.array.water_entries);
            waterTextView.setText(getEntryOfStringArraySafe(waterValues, waterEntries, value), false);
        } else if("sho".equalsIgnoreCase(type)) {
            String[] shortValues = context.getResources().getStringArray(R.array.showers_values);
            String[] showerEntries = context.getResources().getStringArray(R.array.showers_entries);
            showersTextView.setText(getEntryOfStringArraySafe(shortValues, showerEntries, value), false);
        } else if("res".equalsIgnoreCase(type)) {
            String[] reservationValues = context.getResources().getStringArray(R.array.reservations_values);
            String[] reservationEntries = context.getResources().getStringArray(R.array.reservations_entries);
            reservableTextView.setText(getEntryOfStringArraySafe(reservationValues, reservationEntries, value), false);
        }
    }

    /**
     * Fills a dropdown from a string array resource and shows entry defaultItem, which must be a
     * valid index. The false flag sets the text without running the adapter's filter.
     */
    private void initAutoComplete(AutoCompleteTextView textView, int itemsId, int defaultItem) {
        ArrayAdapter<CharSequence> adapter = new NonFilteringArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1,
                getResources().getStringArray(itemsId));
        textView.setAdapter(adapter);
        textView.setText(getResources().getStringArray(itemsId)[defaultItem], false);
    }

    /**
     * Empty season picks entry 0, text containing "year" picks entry 1, and text containing "-"
     * picks entry 2 and the month pickers. Any other text leaves the dropdown as it was. Example:
     * "Year round" gives entry 1.
     */
    private void initSeason(Context context, CampgroundModel campground) {
        // A month's position in this list is used as its index into the season_months entries.
        List<String> months = Arrays.asList("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec");

        String[] seasonEntries = getResources().getStringArray(R.array.season_entries);
        String[] seasonMonthsEntries = getResources().getStringArray(R.array.season_months);
        if (TextUtils.isEmpty(campground.getSeason())) {
            seasonTextView.setText(seasonEntries[0], false);
        } else if (campground.getSeason().toLowerCase().contains("year")) {
            seasonTextView.setText(seasonEntries[1], false);
        } else if (campground.getSeason().toLowerCase().contains("-")) {
            seasonTextView.setText(seasonEntries[2], false);
            seasonStartEndView.setVisibility(View.VISIBLE);

            // Only the last three letters of each side are compared. Example: "May - Sept" gives
            // "may" and "ept", so the end month is left at its default. A side shorter than three
            // characters is compared whole, and a missing second part is empty.
            String[] monthRange = campground.getSeason().toLowerCase().split("-", -1);
            String startMonth = monthRange[0].trim();
            startMonth = startMonth.substring(Math.max(0, startMonth.length() - 3));
            if (months.indexOf(startMonth) != -1) {
                seasonStartTextView.setText(seasonMonthsEntries[months.indexOf(startMonth)], false);
            }

            String endMonth = monthRange[1].trim();
            endMonth = endMonth.substring(Math.max(0, endMonth.length() - 3));
            if (months.indexOf(endMonth) != -1) {
                seasonEndTextView.setText(seasonMonthsEntries[months.indexOf(endMonth)], false);
            }
        }
    }

    /**
     * Runs after each name edit, keeping the send button in step with the name.
     */
    @OnTextChanged(value = R.id.nameEditText, callback = AFTER_TEXT_CHANGED)
    public void onNameTextChanged() {
        updateSend();
    }

    /**
     * Receives results from screens opened from here; the base handler runs first for any non-null
     * result.
     */
    @Override
    public void onNavigationResult(@Nullable FragmentResultData data) {
        if (data != null) {
            onFragmentResult(data);
        }

        // Only a location result changes the campground; the picked coordinates go into the view
        // model's campground, so the map, the report and a recreated view all use them.
        if(data instanceof FeedbackLocationFragmentResult) {
            FeedbackLocationFragmentResult result = (FeedbackLocationFragmentResult) data;

            CampgroundModel campground = feedbackCampgroundViewModel.getCampground();
            campground.setLatitude(result.location.latitude);
            campground.setLongitude(result.location.longitude);

            updateLocationView();
            updateSend();
        }
    }

    private void onUpdateLocationClick() {
        CampgroundModel campground = feedbackCampgroundViewModel.getCampground();
        if(campground == null) {
            return;
        }

        // Coordinates travel as strings made by Double.toString; a new campground sends code UNK
        // in place of its type code.
        FeedbackLocationFragmentArgs args = new FeedbackLocationFragmentArgs.Builder()
                .setName(nameEditText.getText().toString())
                .setCode(campground.getId() == -1 ? "UNK" : campground.getTypeCode())
                .setLatitude(Double.toString(campground.getLatitude()))
                .setLongitude(Double.toString(campground.getLongitude()))
                .build();
        getNavController().navigate(R.id.action_feedbackCampgroundFragment_to_feedbackLocationFragment, args.toBundle());
    }

    @OnClick(R.id.sendButton)
    public void onSendClick() { onSendCampground(); }

    @OnClick(R.id.stateClosed)
    public void onStateClosedClick() {
        // A tap on the checked choice would uncheck it; it stays the choice, as in the view model.
        stateClosedButton.setChecked(true);
        // Only the details hide; the name stays editable and the report can still be sent.
        detailContainer.setVisibility(View.GONE);
        feedbackCampgroundViewModel.setClosed(true);
    }

    @OnClick(R.id.stateOpen)
    public void onStateOpenClick() {
        // Also run from onCreateView and bind() to replay the stored choice, which is why it sets
        // the check itself.
        stateOpenButton.setChecked(true);
        detailContainer.setVisibility(View.VISIBLE);
        feedbackCampgroundViewModel.setClosed(false);
    }

    private void updateSend() {
        // A blank name disables sending; called after name edits and after a location result.
        sendButton.setEnabled(nameEditText.getText().length() > 0);
    }

    /**
     * Builds a plain-text report in which each field is a heading line (a field hint or fixed
     * label), its value and a blank line. It is logged through ContactLog as an add or an update,
     * and then the submit screen opens.
     */
    private void onSendCampground() {
        CampgroundModel campground = feedbackCampgroundViewModel.getCampground();

        StringBuilder textBuilder = new StringBuilder();
        // Example: name "Pine Flat" for id 42 gives "Pine Flat (42)"; a new campground gives "Pine
        // Flat " with a trailing space.
        textBuilder.append(nameEditText.getHint()).append("\n")
                .append(String.format(Locale.US, "%s %s",
                        nameEditText.getText().toString(),
                        campground.getId() != -1 ? "(" + campground.getId() + ")" : "")).append("\n")
                .append("\n");
        // Type and state names exist only for a loaded campground, so new ones skip this block.
        if (campground.getId() != -1) {
            textBuilder.append(campground.getTypeName()).append("\n")
                    .append(campground.getStateName()).append("\n")
                    .append("\n");
        }

        // A new campground hides the toggle, which onCreateView has set to Open.
        textBuilder.append("Open/closed").append("\n")
                .append(stateGroup.getCheckedButtonId() == R.id.stateOpen ? "Open" : "Closed").append("\n")
                .append("\n");

        // An empty comment is written as "None"; empty town, website and phone below are written
        // as "Unknown".
        textBuilder.append(commentsEditText.getHint()).append("\n")
                .append(commentsEditText.getText().length() > 0
                        ? commentsEditText.getText().toString() : "None").append("\n")
                .append("\n");
        textBuilder.append("Location").append("\n")
                .append(String.format(Locale.US, "%s, %s",
                        Double.toString(campground.getLatitude()),
                        Double.toString(campground.getLongitude()))).append("\n")
                .append("\n");
        textBuilder.append(townEditText.getHint()).append("\n")
                .append(townEditText.getText().length() > 0
                        ? townEditText.getText().toString() : "Unknown").append("\n")
                .append("\n");
        textBuilder.append(websiteEditText.getHint()).append("\n")
                .append(websiteEditText.getText().length() > 0
                        ? websiteEditText.getText().toString() : "Unknown").append("\n")
                .append("\n");
        textBuilder.append(phoneEditText.getHint()).append("\n")
                .append(phoneEditText.getText().length() > 0
                        ? phoneEditText.getText().toString() : "Unknown").append("\n")
                .append("\n");
        // Elevation and sites have no fallback, so an empty field gives an empty value line.
        textBuilder.append(elevationEditText.getHint()).append("\n")
                .append(elevationEditText.getText().toString()).append("\n")
                .append("\n");
        textBuilder.append(sitesEditText.getHint()).append("\n")
                .append(sitesEditText.getText().toString()).append("\n")
                .append("\n");

        // Season start and end are written even while their pickers are hidden, giving whatever
        // text the pickers hold, defaults included.
        textBuilder.append("Season").append("\n")
                .append(seasonTextView.getText().toString()).append("\n")
                .append("\n");
        textBuilder.append("Season starts").append("\n")
                .append(seasonStartTextView.getText().toString()).append("\n")
                .append("\n");
        textBuilder.append("Season ends").append("\n")
                .append(seasonEndTextView.getText().toString()).append("\n")
                .append("\n");

        textBuilder.append("Water").append("\n")
                .append(waterTextView.getText().toString()).append("\n")
                .append("\n");
        textBuilder.append("Showers").append("\n")
                .append(showersTextView.getText().toString()).append("\n")
                .append("\n");
        textBuilder.append("Toilets").append("\n")
                .append(toiletsTextView.getText().toString()).append("\n")
                .append("\n");
        textBuilder.append("Reservable").append("\n")
                .append(reservableTextView.getText().toString()).append("\n")
                .append("\n");
        textBuilder.append("Sanitary dump").append("\n")
                .append(dumpTextView.getText().toString()).append("\n")
                .append("\n");
        textBuilder.append("Hookups").append("\n")
                .append(hookupsTextView.getText().toString()).append("\n")
                .append("\n");
        // Checkbox states are written as "true" or "false", even while the hookup row is hidden.
        textBuilder.append("Water hookups").append("\n")
                .append(hookupWater.isChecked()).append("\n")
                .append("\n");
        textBuilder.append("Electric hookups").append("\n")
                .append(hookupElectric.isChecked()).append("\n")
                .append("\n");
        textBuilder.append("Sewer hookups").append("\n")
                .append(hookupSewer.isChecked()).append("\n")
                .append("\n");

        // Device and build details follow the form fields; the format calls without a Locale use
        // the default locale.
        textBuilder.append("App Info").append("\n").append("\n");
        textBuilder.append(String.format("App Version: %s\n",
                String.format(Locale.US, "%s (%s) - %s",
                        "2.1.141",
                        141,
                        DateFormat.getDateInstance().format(BuildConfig.BUILD_DATE))));
        textBuilder.append(String.format(Locale.US, "Android Version: %d\n",
                Build.VERSION.SDK_INT));
        textBuilder.append(String.format("Android Manufacturer: %s\n",
                Build.MANUFACTURER));
        textBuilder.append(String.format("Android Model: %s\n",
                Build.MODEL));
        // A null installer package name prints as "null".
        textBuilder.append(String.format("Referrer: %s\n",
                Objects.requireNonNull(getActivity()).getPackageManager().getInstallerPackageName(getActivity().getPackageName())))
                .append("\n").append("\n");

        String emailSubject = String.format(Locale.US, "Kampnik: %s",
                feedbackCampgroundFragmentArgs.getPoiId() == -1
                        ? "New campground" : "Campground update");
        // Logs the report under the name typed; poiId -1 records an Add, and any other id an
        // Update.
        new ContactLog(getActivity()).add(ContactLog.ContactType.Campground,
                feedbackCampgroundFragmentArgs.getPoiId() == -1
                        ? ContactLog.ContactAction.Add : ContactLog.ContactAction.Update,
                nameEditText.getText().toString(), textBuilder.toString());
        getNavController().navigate(R.id.action_feedbackCampgroundFragment_to_feedbackSubmitFragment);
    }

    private void updateLocationView() {
        // Redraws the map at zoom 15 around the view model's campground; called at view creation
        // and after a location is picked.
        CampgroundModel campground = feedbackCampgroundViewModel.getCampground();
        locationView.configurMap(campground, 15);
    }
}
