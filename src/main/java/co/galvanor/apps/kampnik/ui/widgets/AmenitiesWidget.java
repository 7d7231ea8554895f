/*
 * Lists a campground's amenities as rows spread over two columns. setCampground empties both
 * panes, parses the campground's amenity string, and makes three passes over the parsed list, so
 * available amenities come first, then unavailable ones, then unknown ones. Each pass maps a
 * matching amenity to a label and icon. addAmenity then adds the status wording and status icon
 * and places the row in the left or right pane in turn, flipping the shared useLeftPane flag.
 */
package co.galvanor.apps.kampnik.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.AmenityParser;
import co.galvanor.apps.kampnik.amenities.AmenityParser.Amenity;
import co.galvanor.apps.kampnik.amenities.AmenityParser.AmenityType;
import co.galvanor.apps.kampnik.amenities.AmenityParser.AvailabilityStatus;
import co.galvanor.apps.kampnik.amenities.AmenityParser.ToiletAmenity;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.views.AmenityView;

import java.util.ArrayList;

public class AmenitiesWidget extends LinearLayout {

    /**
     * Pane for the next row. It is reset to true on every setCampground, so each campground's
     * first row lands in the left pane.
     */
    private boolean useLeftPane = true;

    private LinearLayout lpane;
    private LinearLayout rpane;

    public AmenitiesWidget(Context context) {
        this(context, null);
    }

    public AmenitiesWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmenitiesWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.widget_amenities, this);

        this.lpane = (LinearLayout) findViewById(R.id.amenities_lpane);
        this.rpane = (LinearLayout) findViewById(R.id.amenities_rpane);
    }

    private AmenityView addAmenityRow(LinearLayout layout,
            String title, int iconResId, int statusIconResId) {
        AmenityView item = new AmenityView(getContext());
        item.setAmenity(title, iconResId, statusIconResId);
        layout.addView(item, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return item;
    }

    public void setCampground(PoiDetails campground) {
        // The flag is reset and both panes are emptied before the null check, so a null campground
        // leaves an empty widget.
        useLeftPane = true;
        lpane.removeAllViews();
        rpane.removeAllViews();

        if (campground == null) {
            return;
        }

        ArrayList<Amenity> amenities = AmenityParser.parseAmenities(campground.getAmenities());

        // The order of the passes sets the display order. For example, [Showers unknown, Water
        // available, Dump not available] gives "Drinking Water" on the left, "No Sanitary Dump" on
        // the right, then "Showers Unknown" on the left.
        addAmenities(amenities, AvailabilityStatus.Available);
        addAmenities(amenities, AvailabilityStatus.NotAvailable);
        addAmenities(amenities, AvailabilityStatus.Unknown);
    }

    /**
     * Walks the whole list once per status, so each amenity appears only in the pass that matches
     * its availability. A type that matches no branch adds no row.
     */
    private void addAmenities(ArrayList<Amenity> amenities, AvailabilityStatus availabilityStatus) {

        for (Amenity a : amenities) {
            if (a.availability != availabilityStatus) {
                continue;
            }

            if (a.type == AmenityType.WaterHookups) {
                addAmenity("Water Hookups", a.availability, R.drawable.ic_hookups);

            } else if (a.type == AmenityType.ElectricHookups) {
                addAmenity("Electric Hookups", a.availability, R.drawable.ic_hookups);

            } else if (a.type == AmenityType.SewerHookups) {
                addAmenity("Sewer Hookups", a.availability, R.drawable.ic_hookups);

            } else if (a.type == AmenityType.Dump) {
                addAmenity("Sanitary Dump", a.availability, R.drawable.ic_dump);

            } else if (a.type == AmenityType.Toilets) {
                // The cast requires every Toilets entry to be a ToiletAmenity. A toilet subtype
                // not listed below gets the plain "Toilets" label.
                final ToiletAmenity t = (ToiletAmenity) a;
                switch (t.toiletType) {
                    case Pit:
                        addAmenity("Pit Toilets", a.availability, R.drawable.ic_toilets);
                        break;

                    case Flush:
                        addAmenity("Flush Toilets", a.availability, R.drawable.ic_toilets);
                        break;

                    case Vault:
                        addAmenity("Vault Toilets", a.availability, R.drawable.ic_toilets);
                        break;

                    case FlushAndVault:
                        addAmenity("Flush and Vault Toilets", a.availability, R.drawable.ic_toilets);
                        break;

                    default:
                        addAmenity("Toilets", a.availability, R.drawable.ic_toilets);
                        break;
                }
            } else if (a.type == AmenityType.Water) {
                addAmenity("Drinking Water", a.availability, R.drawable.ic_water);

            } else if (a.type == AmenityType.Showers) {
                addAmenity("Showers", a.availability, R.drawable.ic_shower);

            } else if (a.type == AmenityType.Reservations) {
                // A not-available entry becomes "No Reservations" once addAmenity prefixes it.
                // Available and unknown entries read "Reservable" and "Reservable Unknown".
                if (a.availability == AvailabilityStatus.NotAvailable) {
                    addAmenity("Reservations", a.availability, R.drawable.ic_reservable);
                } else {
                    addAmenity("Reservable", a.availability, R.drawable.ic_reservable);
                }

            } else if (a.type == AmenityType.Fee) {
                // A Fee row is added only when the parsed fee text is non-empty; otherwise this
                // amenity shows no row.
                if (!TextUtils.isEmpty(a.fee)) {
                    addAmenity("Free or cheap", a.availability, R.drawable.ic_available);
                }

            } else if (a.type == AmenityType.ADA) {
                addAmenity("ADA Access", a.availability, R.drawable.ic_available);

            } else if (a.type == AmenityType.WiFi) {
                addAmenity("WiFi", a.availability, R.drawable.ic_available);

            } else if (a.type == AmenityType.Pets) {
                addAmenity("Pets Allowed", a.availability, R.drawable.ic_available);
            }
        }
    }

    private void addAmenity(String name, AvailabilityStatus status, int iconResId) {
        // The status sets both the icon and the wording. Available keeps the name and uses the
        // available icon, NotAvailable prefixes "No ", and any other status appends " Unknown" and
        // keeps the unknown icon.
        int statusIcon = R.drawable.ic_unknown;
        switch (status) {
            case Available:
                statusIcon = R.drawable.ic_available;
                break;

            case NotAvailable:
                name = "No " + name;
                statusIcon = R.drawable.ic_notavailable;
                break;

            default:
                name = name + " Unknown";
                break;
        }

        // Rows alternate between the left and right panes
        if (useLeftPane) {
            addAmenityRow(lpane, name, iconResId, statusIcon);
        } else {
            addAmenityRow(rpane, name, iconResId, statusIcon);
        }

        // Flipping after every row sends rows 1, 3 and 5 to the left pane and rows 2 and 4 to the
        // right.
        useLeftPane = !useLeftPane;
    }
}
