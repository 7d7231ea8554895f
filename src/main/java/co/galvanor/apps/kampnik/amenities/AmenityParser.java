/*
 * Turns a comma-separated list of key=value amenity codes into a fixed list of amenity records.
 * parseAmenities first creates one record per amenity with Unknown availability. It then walks
 * each pair, updates the matching record by key, and finally reads the records out in a set order.
 * One "hoo" key drives three hookup records, and the toilet record also carries a toilet type.
 * Unrecognized keys and values leave records as they were, so the caller always gets the same nine
 * entries whatever the input.
 */
package co.galvanor.apps.kampnik.amenities;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

public class AmenityParser {

    public enum AmenityType {
        WaterHookups,
        ElectricHookups,
        SewerHookups,
        Dump,
        Toilets,
        Water,
        Showers,
        Reservations,
        Fee,
        ADA,
        WiFi,
        Pets
    }

    /**
     * None is the default for a ToiletAmenity and stays when the toilet code names no known type.
     */
    public enum ToiletType {
        None,
        Pit,
        Flush,
        Vault,
        FlushAndVault,
    }

    /**
     * Every record starts at Unknown; only a recognized code moves it to Available or
     * NotAvailable.
     */
    public enum AvailabilityStatus {
        Unknown,
        Available,
        NotAvailable
    }

    /**
     * Only the "toi" record is built as this subclass; parseAmenities casts it back to set
     * toiletType.
     */
    public static class ToiletAmenity extends Amenity {
        public ToiletType toiletType = ToiletType.None;

        public ToiletAmenity(String name, AmenityType type) {
            super(name, type);
        }
    }

    public static class Amenity {
        public String name;
        public AmenityType type;
        public AvailabilityStatus availability;
        /**
         * Holds the raw text after "fee=", unparsed; it stays null unless a fee pair is seen.
         */
        public String fee;

        public Amenity(String name, AmenityType type) {
            this.type = type;
            this.name = name;
            this.fee = null;
            this.availability = AvailabilityStatus.Unknown;
        }
    }

    //Params example:    hoo=W,sho=SW,fee=0,toi=VT,wat=DW,dum=DP
    public static ArrayList<Amenity> parseAmenities(String params) {
        // Fixes the output order; the TreeMap below sorts its keys alphabetically, so the result
        // is read out by walking this list rather than the map.
        ArrayList<String> orderedNames = new ArrayList<>();
        orderedNames.add("toi");
        orderedNames.add("wat");
        orderedNames.add("sho");
        orderedNames.add("res");
        orderedNames.add("wat-hoo");
        orderedNames.add("ele-hoo");
        orderedNames.add("sew-hoo");
        orderedNames.add("dum");
        orderedNames.add("fee");
        // Map keys are internal and differ from input keys for hookups: the three hookup records
        // share the name "hoo" but sit under wat-hoo, ele-hoo and sew-hoo, so one "hoo" pair can
        // update all three.
        TreeMap<String, Amenity> amenities = new TreeMap<>();

        // Unknown by default
        amenities.put("wat-hoo", new Amenity("hoo", AmenityType.WaterHookups));
        amenities.put("ele-hoo", new Amenity("hoo", AmenityType.ElectricHookups));
        amenities.put("sew-hoo", new Amenity("hoo", AmenityType.SewerHookups));

        amenities.put("dum", new Amenity("dum", AmenityType.Dump));
        amenities.put("toi", new ToiletAmenity("toi", AmenityType.Toilets));
        amenities.put("wat", new Amenity("wat", AmenityType.Water));
        amenities.put("sho", new Amenity("sho", AmenityType.Showers));
        amenities.put("res", new Amenity("res", AmenityType.Reservations));
        amenities.put("fee", new Amenity("fee", AmenityType.Fee));

        // Null or empty input becomes "", which splits into one empty piece that the loop skips,
        // so every record stays Unknown.
        if (TextUtils.isEmpty(params))
            params = "";

        String[] splitAmenities = params.split(",");
        for (String amenParam : splitAmenities) {
            if (TextUtils.isEmpty(amenParam))
                continue;

            // A piece without "=" or with nothing after it, such as "fee=", gives fewer than two
            // parts and is skipped; for "a=b=c" only "b" is used as the value.
            String[] pair = amenParam.split("=");
            if (pair.length < 2)
                continue;
            String key = pair[0];
            String value = pair[1];

            // Keys match case-insensitively, but the hookup letters below are checked
            // case-sensitively. A later pair for the same key overwrites an earlier one, except
            // that hookup letters only ever set Available, so "hoo=NH,hoo=W" ends with water
            // Available and the other two NotAvailable.
            if ("hoo".equalsIgnoreCase(key)) {
                //W, E or S
                if ("NH".equalsIgnoreCase(value)) {
                    amenities.get("wat-hoo").availability = AvailabilityStatus.NotAvailable;
                    amenities.get("ele-hoo").availability = AvailabilityStatus.NotAvailable;
                    amenities.get("sew-hoo").availability = AvailabilityStatus.NotAvailable;
                } else {
                    // Each letter is tested on its own, so "hoo=WE" marks water and electric
                    // Available and leaves sewer Unknown; a value with none of W, E or S changes
                    // nothing.
                    if (value.contains("W")) {
                        amenities.get("wat-hoo").availability = AvailabilityStatus.Available;
                    }
                    if (value.contains("E")) {
                        amenities.get("ele-hoo").availability = AvailabilityStatus.Available;
                    }
                    if (value.contains("S")) {
                        amenities.get("sew-hoo").availability = AvailabilityStatus.Available;
                    }
                }
            } else if ("dum".equalsIgnoreCase(key)) {
                //DP, anything else means no dump
                if (value.equalsIgnoreCase("DP")) {
                    amenities.get("dum").availability = AvailabilityStatus.Available;
                } else {
                    amenities.get("dum").availability = AvailabilityStatus.NotAvailable;
                }
            } else if ("toi".equalsIgnoreCase(key)) {
                // The cast holds because the "toi" entry is always created as a ToiletAmenity
                // above.
                ToiletAmenity amenity = (ToiletAmenity) amenities.get("toi");
                //NT, PT, FT, VT, FTVT
                amenity.availability = AvailabilityStatus.Available;
                if (value.equalsIgnoreCase("NT")) {
                    amenity.availability = AvailabilityStatus.NotAvailable;
                } else if (value.equalsIgnoreCase("PT")) {
                    amenity.toiletType = ToiletType.Pit;
                } else if (value.equalsIgnoreCase("FT")) {
                    amenity.toiletType = ToiletType.Flush;
                } else if (value.equalsIgnoreCase("VT")) {
                    amenity.toiletType = ToiletType.Vault;
                } else if (value.equalsIgnoreCase("FTVT")) {
                    amenity.toiletType = ToiletType.FlushAndVault;
                }
            } else if ("wat".equalsIgnoreCase(key)) {
                //DW, NW
                if (value.equalsIgnoreCase("DW")) {
                    amenities.get("wat").availability = AvailabilityStatus.Available;
                } else if (value.equalsIgnoreCase("NW")) {
                    amenities.get("wat").availability = AvailabilityStatus.NotAvailable;
                }
            } else if ("sho".equalsIgnoreCase(key)) {
                //SH, NS
                if (value.equalsIgnoreCase("SH")) {
                    amenities.get("sho").availability = AvailabilityStatus.Available;
                } else if (value.equalsIgnoreCase("NS")) {
                    amenities.get("sho").availability = AvailabilityStatus.NotAvailable;
                }
            } else if ("res".equalsIgnoreCase(key)) {
                //RS, NR
                if (value.equalsIgnoreCase("RS")) {
                    amenities.get("res").availability = AvailabilityStatus.Available;
                } else if (value.equalsIgnoreCase("NR")) {
                    amenities.get("res").availability = AvailabilityStatus.NotAvailable;
                }
            } else if ("fee".equalsIgnoreCase(key)) {
                // Any fee pair marks the fee Available whatever its value, so "fee=0" gives
                // Available with fee "0".
                amenities.get("fee").availability = AvailabilityStatus.Available;
                amenities.get("fee").fee = value;
            }
        }

        // Every name in orderedNames was put into the map, so the list always has nine non-null
        // entries in that order.
        ArrayList<Amenity> list = new ArrayList<>();
        for (String name : orderedNames) {
            list.add(amenities.get(name));
        }
        return list;
    }
}
