/*
 * Turns one PoiDetails into a display model. It copies text fields, decodes the amenity string
 * into indexes into resource string arrays, and reads the season text into a type and zero-based
 * start and end months. Each setter stores its value and then calls a(...) with a fixed number for
 * that field. setSeasonType and setHookup also pass the numbers used by their dependent setters.
 * The no-argument constructor leaves every field at its Java default.
 */
package co.galvanor.apps.kampnik.ui;

import android.content.Context;
import android.text.TextUtils;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDetails;

import java.util.Arrays;
import java.util.List;

public class CampgroundViewModel extends android.a.a_2 {

    private int id;

    private String name;
    private String code;
    private String description;
    private String url;
    private String size;

    /**
     * Amenity fields hold positions in their resource string arrays; 0 also stands for an unknown
     * or missing value.
     */
    private int dump;
    private int showers;
    private int toilet;
    private int water;
    private int reservations;

    /**
     * 0 when the season text is empty, 1 when it contains "year", 2 for a range with "-". Other
     * text leaves the default of 0.
     */
    private int seasonType;
    /**
     * Zero-based months (jan = 0, dec = 11). They stay 0 when the season cannot be parsed.
     */
    private int startMonth;
    private int endMonth;

    private int hookup;
    private boolean hookupWest;
    private boolean hookupEast;
    private boolean hookupSouth;

    public CampgroundViewModel() {
    }

    public CampgroundViewModel(Context context, PoiDetails poiDetails) {
        id = poiDetails.getId();
        name = poiDetails.getStreet();
        code = Integer.toString(poiDetails.getElevation());
        description = poiDetails.getDescription();
        url = poiDetails.getLogo();
        size = Integer.toString(poiDetails.getSites());

        parseAmenities(context, poiDetails);
        parseSeasonDates(poiDetails);
    }

    private void parseSeasonDates(PoiDetails poiDetails) {
        List<String> months =
                Arrays.asList("jan", "feb", "mar", "apr", "may", "jun",
                        "jul", "aug", "sep", "oct", "nov", "dec");

        // Worked example: "May - Oct" lowercases and splits into "may " and " oct". These trim to
        // "may" and "oct", giving startMonth 4 and endMonth 9. "June - Sept" leaves both months at
        // 0, because "une" and "ept" are not in the list.
        if (TextUtils.isEmpty(poiDetails.getSeason())) {
            seasonType = 0;
        }
        else if (poiDetails.getSeason().toLowerCase().contains("year")) {
            seasonType = 1;
        }
        else if (poiDetails.getSeason().toLowerCase().contains("-")) {
            seasonType = 2;
            String[] parts = poiDetails.getSeason().toLowerCase().split("-");
            // Takes the last three characters of each side, so a side shorter than three
            // characters matches no month, and only the first two parts of the split are read.
            String startPart = parts.length > 0 ? parts[0].trim() : "";
            String monthCutTextStart = startPart.substring(Math.max(0, startPart.length() - 3));
            if (months.indexOf(monthCutTextStart) != -1) {
                startMonth = months.indexOf(monthCutTextStart);
            }
            String endPart = parts.length > 1 ? parts[1].trim() : "";
            String monthCutTextEnd = endPart.substring(Math.max(0, endPart.length() - 3));
            if (months.indexOf(monthCutTextEnd) != -1) {
                endMonth = months.indexOf(monthCutTextEnd);
            }
        }
    }

    private void parseAmenities(Context context, PoiDetails poiDetails) {
        String amenityCodes = poiDetails.getAmenities();

        if (TextUtils.isEmpty(amenityCodes)) {
            return;
        }

        // The input is comma-separated key=value pairs. Example: "dum=ab,hoo=WE" sets dump to the
        // position of "AB" in dump_values. It sets hookup to the position of "HA" and sets
        // hookupWest and hookupEast to true.
        String[] amenityGroups = amenityCodes.split(",");

        for (String amenityGroup : amenityGroups) {
            if (TextUtils.isEmpty(amenityGroup)) {
                continue;
            }

            String[] amenities = amenityGroup.split("=");
            // Entries with no "=" or with more than one (such as "dum" or "a=b=c") are skipped
            // silently.
            if (amenities.length == 2) {
                applyAmenity(context, amenities[0], amenities[1]);
            }
        }
    }

    private void applyAmenity(Context context, String key, String value) {
        // Keys match without regard to case, and unknown keys are ignored.
        if ("hoo".equalsIgnoreCase(key)) {
            String[] hookupValues = context.getResources().getStringArray(R.array.hookup_values);
            if ("NH".equalsIgnoreCase(value)) {
                hookup = indexOfValue(hookupValues, "NH");
            } else {
                // The W, E and S checks are case-sensitive, so "we" sets nothing. Each letter
                // found sets hookup to the "HA" position and its own direction flag. Flags are
                // only ever set to true here.
                if (value.contains("W")) {
                    hookup = indexOfValue(hookupValues, "HA");
                    hookupWest = true;
                }
                if (value.contains("E")) {
                    hookup = indexOfValue(hookupValues, "HA");
                    hookupEast = true;
                }
                if (value.contains("S")) {
                    hookup = indexOfValue(hookupValues, "HA");
                    hookupSouth = true;
                }
            }
        }
        else if ("dum".equalsIgnoreCase(key)) {
            String[] dumpValues = context.getResources().getStringArray(R.array.dump_values);
            dump = indexOfValue(dumpValues, value);
        }
        else if ("toi".equalsIgnoreCase(key)) {
            String[] toiletValues = context.getResources().getStringArray(R.array.toilet_values);
            toilet = indexOfValue(toiletValues, value);
        }
        else if ("wat".equalsIgnoreCase(key)) {
            String[] waterValues = context.getResources().getStringArray(R.array.water_values);
            water = indexOfValue(waterValues, value);
        }
        else if ("sho".equalsIgnoreCase(key)) {
            String[] showersValues = context.getResources().getStringArray(R.array.showers_values);
            showers = indexOfValue(showersValues, value);
        }
        else if ("res".equalsIgnoreCase(key)) {
            String[] reservationsValues =
                    context.getResources().getStringArray(R.array.reservations_values);
            reservations = indexOfValue(reservationsValues, value);
        }
    }

    private int indexOfValue(String[] array, String value) {
        // Only the value is upper-cased, so array entries match only if they are stored in upper
        // case. A miss returns 0, which cannot be told apart from a match on the first entry.
        int position = Arrays.asList(array).indexOf(value.toUpperCase());
        return position == -1 ? 0 : position;
    }



    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        a(10);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        a(11);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        a(2);
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
        a(17);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        a(4);
    }

    public int getDump() {
        return dump;
    }

    public void setDump(int dump) {
        this.dump = dump;
        a(3);
    }

    public int getToilet() {
        return toilet;
    }

    public void setToilet(int toilet) {
        this.toilet = toilet;
        a(18);
    }

    public int getWater() {
        return water;
    }

    public void setWater(int water) {
        this.water = water;
        a(19);
    }

    public int getShowers() {
        return showers;
    }

    public void setShowers(int showers) {
        this.showers = showers;
        a(16);
    }

    public int getReservations() {
        return reservations;
    }

    public void setReservations(int reservations) {
        this.reservations = reservations;
        a(12);
    }

    public int getSeasonType() {
        return seasonType;
    }

    public void setSeasonType(int seasonType) {
        this.seasonType = seasonType;
        // Besides its own number, it passes 15 and 13, the numbers setStartMonth and setEndMonth
        // use, since those fields depend on the season type.
        a(14);
        a(15);
        a(13);
    }

    public int getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
        a(15);
    }

    public int getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
        a(13);
    }

    public int getHookup() {
        return hookup;
    }

    public void setHookup(int hookup) {
        this.hookup = hookup;
        // Besides its own number, it passes 8, 6 and 7, the numbers the west, east and south
        // setters use.
        a(9);

        a(8);
        a(6);
        a(7);
    }

    public boolean isHookupWest() {
        return hookupWest;
    }

    public void setHookupWest(boolean hookupWest) {
        this.hookupWest = hookupWest;
        a(8);
    }

    public boolean isHookupEast() {
        return hookupEast;
    }

    public void setHookupEast(boolean hookupEast) {
        this.hookupEast = hookupEast;
        a(6);
    }

    public boolean isHookupSouth() {
        return hookupSouth;
    }

    public void setHookupSouth(boolean hookupSouth) {
        this.hookupSouth = hookupSouth;
        a(7);
    }
}
