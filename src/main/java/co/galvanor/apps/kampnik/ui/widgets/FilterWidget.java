/*
 * Filter panel with six amenity toggles and eight switches (one for unknown amenities, seven for
 * land categories) that reads and writes the amenity and category filter strings. setAmenityFilter
 * and setCategoryFilter parse a stored string into the controls, and buildAmenityFilter and
 * buildCategoryFilter turn the controls' state back into query strings. Every state change on any
 * control notifies the registered OnFilterChangedListener, if one is set, including changes made
 * by the setters, so loading a filter can notify it several times.
 */
package co.galvanor.apps.kampnik.ui.widgets;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.FilterItem;
import co.galvanor.apps.kampnik.amenities.Restriction;
import co.galvanor.apps.kampnik.util.CampUtils;

import java.util.ArrayList;

public class FilterWidget extends RelativeLayout {

    private ToggleButton toiletsToggle;
    private ToggleButton showersToggle;
    private ToggleButton waterToggle;
    private ToggleButton hookupsToggle;
    private ToggleButton dumpToggle;
    private ToggleButton reservableToggle;
    private SwitchCompat unknownsSwitch;
    private SwitchCompat forestSwitch;
    private SwitchCompat stateSwitch;
    private SwitchCompat localSwitch;
    private SwitchCompat federalSwitch;
    private SwitchCompat authoritiesSwitch;
    private SwitchCompat militarySwitch;
    private SwitchCompat nationalSwitch;

    /**
     * Set through setOnFilterChanged and null until then. While it is null, changes only restyle
     * the toggles.
     */
    private OnFilterChangedListener listener;

    public FilterWidget(Context context) {
        this(context, null);
    }

    public FilterWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_filter, this);

        // Shared by the six amenity toggles. It restyles the toggle to match its new state, then
        // notifies the listener.
        final CompoundButton.OnCheckedChangeListener filterItemCheckedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setChecked(buttonView.isChecked());
                updateButtonStyle(buttonView);
                if (listener != null) listener.onFilterChanged();
            }
        };

        // Shared by the eight switches. Switches are not restyled; only the listener is notified.
        final CompoundButton.OnCheckedChangeListener filterCategoryCheckedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                buttonView.setChecked(buttonView.isChecked());
                if (listener != null) listener.onFilterChanged();
            }
        };

        toiletsToggle = (ToggleButton) findViewById(R.id.filter_toilets);
        showersToggle = (ToggleButton) findViewById(R.id.filter_showers);
        waterToggle = (ToggleButton) findViewById(R.id.filter_water);
        hookupsToggle = (ToggleButton) findViewById(R.id.filter_hookups);
        dumpToggle = (ToggleButton) findViewById(R.id.filter_dump);
        reservableToggle = (ToggleButton) findViewById(R.id.filter_reservable);

        // Icons
        setToggleIcon(toiletsToggle, R.drawable.ic_toilets);
        setToggleIcon(showersToggle, R.drawable.ic_shower);
        setToggleIcon(waterToggle, R.drawable.ic_water);
        setToggleIcon(hookupsToggle, R.drawable.ic_hookups);
        setToggleIcon(dumpToggle, R.drawable.ic_dump);
        setToggleIcon(reservableToggle, R.drawable.ic_reservable);

        // Event Listeners
        toiletsToggle.setOnCheckedChangeListener(filterItemCheckedListener);
        showersToggle.setOnCheckedChangeListener(filterItemCheckedListener);
        waterToggle.setOnCheckedChangeListener(filterItemCheckedListener);
        hookupsToggle.setOnCheckedChangeListener(filterItemCheckedListener);
        dumpToggle.setOnCheckedChangeListener(filterItemCheckedListener);
        reservableToggle.setOnCheckedChangeListener(filterItemCheckedListener);

        unknownsSwitch = (SwitchCompat) findViewById(R.id.filter_unknowns);
        nationalSwitch = (SwitchCompat) findViewById(R.id.filter_national);
        forestSwitch = (SwitchCompat) findViewById(R.id.filter_forest);
        stateSwitch = (SwitchCompat) findViewById(R.id.filter_state);
        localSwitch = (SwitchCompat) findViewById(R.id.filter_local);
        federalSwitch = (SwitchCompat) findViewById(R.id.filter_federal);
        authoritiesSwitch = (SwitchCompat) findViewById(R.id.filter_authorities);
        militarySwitch = (SwitchCompat) findViewById(R.id.filter_military);

        unknownsSwitch.setOnCheckedChangeListener(filterCategoryCheckedListener);
        nationalSwitch.setOnCheckedChangeListener(filterCategoryCheckedListener);
        forestSwitch.setOnCheckedChangeListener(filterCategoryCheckedListener);
        stateSwitch.setOnCheckedChangeListener(filterCategoryCheckedListener);
        localSwitch.setOnCheckedChangeListener(filterCategoryCheckedListener);
        federalSwitch.setOnCheckedChangeListener(filterCategoryCheckedListener);
        authoritiesSwitch.setOnCheckedChangeListener(filterCategoryCheckedListener);
        militarySwitch.setOnCheckedChangeListener(filterCategoryCheckedListener);
    }

    /**
     * Places the icon above the toggle's text at its intrinsic size.
     */
    private void setToggleIcon(TextView toggle, int icon) {
        toggle.setCompoundDrawablesWithIntrinsicBounds(
                null, AppCompatResources.getDrawable(getContext(), icon), null, null);
    }

    /**
     * A checked toggle gets an accent background with white text and icon; an unchecked one gets a
     * white background, black text and a gray icon. This runs only from the checked-change
     * listener, so a toggle keeps its layout styling until its state first changes.
     */
    private void updateButtonStyle(CompoundButton buttonView) {
        if (buttonView.isChecked()) {
            buttonView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            buttonView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            CampUtils.tintCompoundDrawables(buttonView,
                    ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            buttonView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
            buttonView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
            CampUtils.tintCompoundDrawables(buttonView,
                    ContextCompat.getColor(getContext(), R.color.colorGraySecondary));
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnFilterChanged(OnFilterChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Neither build method reads this switch, so callers query it here to learn whether unknown
     * amenities are included.
     */
    public boolean includesUnknown() {
        return unknownsSwitch.isChecked();
    }

    /**
     * Setting a value different from the current one fires the switch's listener and so notifies
     * the filter listener.
     */
    public void setIncludesUnknown(boolean includesUnknown) {
        unknownsSwitch.setChecked(includesUnknown);
    }

    /**
     * Every toggle is reset to off before the parsed items are applied. A null or empty string
     * therefore leaves all toggles off, and a category missing from the string stays off. For
     * example, items parsed as selected Water and selected Dump check just those two toggles.
     */
    public void setAmenityFilter(String filterString) {
        ArrayList<FilterItem> filterItems = FilterItem.FilterItemParser.parseItems(filterString);

        toiletsToggle.setChecked(false);
        showersToggle.setChecked(false);
        waterToggle.setChecked(false);
        hookupsToggle.setChecked(false);
        dumpToggle.setChecked(false);
        reservableToggle.setChecked(false);
        // The unknowns switch is reset to on here and is not set from the parsed items.
        unknownsSwitch.setChecked(true);

        if (TextUtils.isEmpty(filterString)) {
            return;
        }

        // Items whose category has no toggle fall through the switch unchanged. A later item for
        // the same category overrides an earlier one.
        for (FilterItem i : filterItems) {
            switch (i.getCategory()) {
                case Toilets:
                    toiletsToggle.setChecked(i.isSelected());
                    break;
                case Showers:
                    showersToggle.setChecked(i.isSelected());
                    break;
                case Water:
                    waterToggle.setChecked(i.isSelected());
                    break;
                case Hookups:
                    hookupsToggle.setChecked(i.isSelected());
                    break;
                case Dump:
                    dumpToggle.setChecked(i.isSelected());
                    break;
                case Reservations:
                    reservableToggle.setChecked(i.isSelected());
                    break;
            }
        }
    }

    // A switch is on for an included category; the filter lists the excluded ones
    public void setCategoryFilter(String filterString) {
        ArrayList<Restriction> restrictions = Restriction.Parser.parse(filterString);

        // Every category starts as included; only restrictions parsed from a non-empty string turn
        // switches off.
        nationalSwitch.setChecked(true);
        forestSwitch.setChecked(true);
        stateSwitch.setChecked(true);
        localSwitch.setChecked(true);
        federalSwitch.setChecked(true);
        authoritiesSwitch.setChecked(true);
        militarySwitch.setChecked(true);

        if (TextUtils.isEmpty(filterString)) {
            return;
        }

        // For example, an enabled Forest restriction turns the Forest switch off. Designations
        // with no switch here are ignored.
        for (Restriction r : restrictions) {
            switch (r.getDesignation()) {
                case National:
                    nationalSwitch.setChecked(!r.isEnabled());
                    break;
                case Forest:
                    forestSwitch.setChecked(!r.isEnabled());
                    break;
                case State:
                    stateSwitch.setChecked(!r.isEnabled());
                    break;
                case Local:
                    localSwitch.setChecked(!r.isEnabled());
                    break;
                case Federal:
                    federalSwitch.setChecked(!r.isEnabled());
                    break;
                case Authority:
                    authoritiesSwitch.setChecked(!r.isEnabled());
                    break;
                case Military:
                    militarySwitch.setChecked(!r.isEnabled());
                    break;
            }
        }
    }

    /**
     * Only checked toggles add a requirement. With toilets and water checked, only withToilets and
     * withWater are called; with no toggles checked, the builder gets no calls.
     */
    public String buildAmenityFilter() {
        FilterItem.FilterBuilder builder = FilterItem.FilterBuilder.create();

        if (toiletsToggle.isChecked())      builder.withToilets();
        if (showersToggle.isChecked())      builder.withShowers();
        if (waterToggle.isChecked())        builder.withWater();
        if (hookupsToggle.isChecked())      builder.withHookups();
        if (dumpToggle.isChecked())         builder.withDump();
        if (reservableToggle.isChecked())   builder.withReservations();

        return builder.toQueryString();
    }

    /**
     * Mirrors setCategoryFilter: each switch that is off adds its category as a restriction. With
     * all switches on the builder gets no calls, and turning off State and Military adds just
     * those two.
     */
    public String buildCategoryFilter() {
        Restriction.Builder builder = Restriction.Builder.create();

        if (!nationalSwitch.isChecked())            builder.national();
        if (!forestSwitch.isChecked())              builder.forest();
        if (!stateSwitch.isChecked())               builder.state();
        if (!localSwitch.isChecked())               builder.local();
        if (!federalSwitch.isChecked())             builder.federal();
        if (!authoritiesSwitch.isChecked())         builder.authority();
        if (!militarySwitch.isChecked())            builder.military();

        return builder.toQueryString();
    }

    /**
     * Notified with no details after any toggle or switch changes state. The receiver reads the
     * new state through the build methods and includesUnknown.
     */
    public interface OnFilterChangedListener {
        void onFilterChanged();
    }
}
