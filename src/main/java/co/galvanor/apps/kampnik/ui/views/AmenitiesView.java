/*
 * Shows a campground's amenities as two columns of AmenityView rows. setModel clears both columns
 * and parses the model's amenity data. It then makes three passes over the list, so available
 * items come first, then unavailable, then unknown. Each pass maps a feature to a label and icon,
 * and createItem turns availability into a badge and wording. Rows go alternately left and right
 * through the shared flipper flag. The theme colour filter is read only when rows are created, so
 * it must be set before setModel.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.data.common.Amenities;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;

import java.util.ArrayList;

public class AmenitiesView extends LinearLayout {
    public LinearLayout leftPane;
    public LinearLayout rightPane;

    /**
     * True when the next row goes into the left column. setModel resets it, so each model starts
     * on the left.
     */
    public boolean flipper = true;

    /**
     * -1 means no tint. Only rows for available amenities receive this colour.
     */
    public int themeColorFilter = -1;

    public AmenitiesView(Context context) {
        this(context, null);
    }

    public AmenitiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmenitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.amenities_view, this);
        leftPane = findViewById(R.id.amenities_lpane);
        rightPane = findViewById(R.id.amenities_rpane);
    }

    public void setModel(CampgroundModel model) {
        flipper = true;
        // Clearing happens before the null check, so setModel(null) leaves the view empty.
        leftPane.removeAllViews();
        rightPane.removeAllViews();

        if (model == null) {
            return;
        }

        // The same parsed list is scanned once per availability, so rows within a group keep the
        // parse order. For example, with Water unknown and Showers and Pets available, the rows
        // are Showers (left), Pets (right), then "Drinking Water Unknown" (left).
        ArrayList<Amenities.Amenity> amenities = Amenities.parse(model.getAmenities());
        createItems(amenities, Amenities.FeatureAvailability.Available);
        createItems(amenities, Amenities.FeatureAvailability.NotAvailable);
        createItems(amenities, Amenities.FeatureAvailability.Unknown);
    }

    public void setThemeColorFilter(int color) {
        themeColorFilter = color;
    }

    private void createItems(ArrayList<Amenities.Amenity> amenities, Amenities.FeatureAvailability availabilityVal) {
        for (Amenities.Amenity a : amenities) {
            if (a.availability != availabilityVal) {
                continue;
            }

            // A feature not matched below adds no row and does not move the flipper.
            if (a.feature == Amenities.Feature.WaterHookups) {
                createItem("Water Hookups", a.availability, R.drawable.ic_hookups_on_surface_24dp);
            } else if (a.feature == Amenities.Feature.ElectricHookups) {
                createItem("Electric Hookups", a.availability, R.drawable.ic_hookups_on_surface_24dp);
            } else if (a.feature == Amenities.Feature.SewerHookups) {
                createItem("Sewer Hookups", a.availability, R.drawable.ic_hookups_on_surface_24dp);
            } else if (a.feature == Amenities.Feature.Dump) {
                createItem("Sanitary Dump", a.availability, R.drawable.ic_dump_on_surface_24dp);
            } else if (a.feature == Amenities.Feature.Toilets) {
                // The cast assumes every Toilets entry is a ToiletAmenity. A type not listed falls
                // back to the plain "Toilets" label.
                switch (((Amenities.ToiletAmenity) a).type) {
                    case Flush:
                        createItem("Flush Toilets", a.availability, R.drawable.ic_toilets_on_surface_24dp);
                        break;
                    case Pit:
                        createItem("Pit Toilets", a.availability, R.drawable.ic_toilets_on_surface_24dp);
                        break;
                    case Vault:
                        createItem("Vault Toilets", a.availability, R.drawable.ic_toilets_on_surface_24dp);
                        break;
                    case FlushAndVault:
                        createItem("Flush and Vault Toilets", a.availability, R.drawable.ic_toilets_on_surface_24dp);
                        break;
                    default:
                        createItem("Toilets", a.availability, R.drawable.ic_toilets_on_surface_24dp);
                }
            } else if (a.feature == Amenities.Feature.Water) {
                createItem("Drinking Water", a.availability, R.drawable.ic_water_on_surface_24dp);
            } else if (a.feature == Amenities.Feature.Showers) {
                createItem("Showers", a.availability, R.drawable.ic_shower_on_surface_24dp);
            } else if (a.feature == Amenities.Feature.Reservations) {
                // Unavailable gives "No Reservations", available gives "Reservable", and unknown
                // gives "Reservable Unknown".
                if (a.availability == Amenities.FeatureAvailability.NotAvailable) {
                    createItem("Reservations", a.availability, R.drawable.ic_reservable_on_surface_24dp);
                } else {
                    createItem("Reservable", a.availability, R.drawable.ic_reservable_on_surface_24dp);
                }
            } else if (a.feature == Amenities.Feature.Fee) {
                // A Fee row appears only when the amenity has a non-empty value. Otherwise nothing
                // is added and the flipper stays put.
                if (!TextUtils.isEmpty(a.amenityVal)) {
                    createItem("Free or cheap", a.availability, R.drawable.ic_available_on_surface_24dp);
                }
            } else if (a.feature == Amenities.Feature.ADA) {
                createItem("ADA Access", a.availability, R.drawable.ic_available_on_surface_24dp);
            } else if (a.feature == Amenities.Feature.WiFi) {
                createItem("WiFi", a.availability, R.drawable.ic_available_on_surface_24dp);
            } else if (a.feature == Amenities.Feature.Pets) {
                createItem("Pets Allowed", a.availability, R.drawable.ic_available_on_surface_24dp);
            }
        }
    }

    private void createItem(String name, Amenities.FeatureAvailability availabilityVal, int icon) {
        int drawable;
        // f stays -1, meaning no tint, unless the amenity is available.
        int f = -1;
        String text;

        // The badge also tells AmenityView what to show. The available badge makes it show the
        // feature icon, and any other badge is shown itself. The text gets a prefix or suffix, so
        // "Showers" becomes "No Showers" or "Showers Unknown".
        switch (availabilityVal) {
            case Available:
                drawable = R.drawable.ic_available_on_surface_24dp;
                f = themeColorFilter;
                text = name;
                break;
            case NotAvailable:
                drawable = R.drawable.ic_notavailable_on_surface_24dp;
                text = "No " + name;
                break;
            case Unknown:
            default:
                drawable = R.drawable.ic_unknown_on_surface_24dp;
                text = name + " Unknown";
                break;
        }

        // Items alternate between the left and right columns
        if (flipper) {
            addAmenity(leftPane, text, icon, drawable, f);
        } else {
            addAmenity(rightPane, text, icon, drawable, f);
        }

        flipper = !flipper;
    }

    /**
     * Each row fills its column's width. The filter must be applied before setAmenity, because
     * AmenityView applies its stored filter inside that call.
     */
    private AmenityView addAmenity(LinearLayout layout, String name, int icon, int badge, int f) {
        AmenityView amenityView = new AmenityView(getContext());

        if (f != -1) {
            amenityView.setThemeColorFilter(f);
        }

        amenityView.setAmenity(name, icon, badge);
        layout.addView(amenityView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        return amenityView;
    }
}
