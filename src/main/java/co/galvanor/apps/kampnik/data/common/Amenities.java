/*
 * Parses a comma-separated list of key=value amenity entries into nine Amenity objects, returned
 * in a fixed order: toilets, water, showers, reservations, water hookups, electric hookups, sewer
 * hookups, dump and fee. Each call builds fresh objects that start Unknown. Recognized entries
 * move them to Available or NotAvailable, the toilet entry also sets a ToiletType, and the fee
 * entry keeps its raw value. Keys are compared ignoring case, and entries with any other key are
 * skipped.
 */
package co.galvanor.apps.kampnik.data.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class Amenities {

    /**
     * parse compares the text before "=" with toi, wat, sho, dum, hoo, res and fee, ignoring case.
     * The three keys ending in -hoo are not matched against input; they only give the three hookup
     * amenities, which all share key hoo, separate map keys.
     */
    public static final String AMENITY_KEY_TOILETS = "toi";
    public static final String AMENITY_KEY_WATER = "wat";
    public static final String AMENITY_KEY_SHOWERS = "sho";
    public static final String AMENITY_KEY_DUMP = "dum";
    public static final String AMENITY_KEY_HOOKUPS = "hoo";
    public static final String AMENITY_KEY_HOOKUPS_ELECTRIC = "ele-hoo";
    public static final String AMENITY_KEY_HOOKUPS_WATER = "wat-hoo";
    public static final String AMENITY_KEY_HOOKUPS_SEWER = "sew-hoo";
    public static final String AMENITY_KEY_FEE = "fee";
    public static final String AMENITY_KEY_PETS = "pets";
    public static final String AMENITY_KEY_WIFI = "wifi";
    public static final String AMENITY_KEY_RESERVATIONS = "res";
    public static final String AMENITY_KEY_ADA = "ada";

    /**
     * Matched against the whole value ignoring case, so FTVT gives FlushAndVault rather than Flush
     * or Vault.
     */
    public static final String AMENITY_TOILETS_PIT = "PT";
    public static final String AMENITY_TOILETS_VAULT = "VT";
    public static final String AMENITY_TOILETS_FLUSH = "FT";
    public static final String AMENITY_TOILETS_FLUSHVAULT = "FTVT";

    /**
     * For showers, water and reservations only the two listed values change availability; any
     * other value leaves the previous state.
     */
    public static final String AMENITY_SHOWERS_AVAILABLE = "SH";
    public static final String AMENITY_SHOWERS_NOSHOWERS = "NS";

    public static final String AMENITY_WATER_AVAILABLE = "DW";
    public static final String AMENITY_WATER_NOTAVAILABLE = "NW";

    /**
     * Any dum value other than this one makes dump NotAvailable.
     */
    public static final String AMENITY_DUMP_AVAILABLE = "DP";

    /**
     * Hookup letters are found by a case-sensitive contains, so hoo=EW marks electric and water
     * Available and leaves sewer Unknown, while hoo=ew marks none.
     */
    public static final String AMENITY_HOOKUP_ELECTRIC = "E";
    public static final String AMENITY_HOOKUP_WATER = "W";
    public static final String AMENITY_HOOKUP_SEWER = "S";

    public static final String AMENITY_RESERVATIONS_AVAILABLE = "RS";
    public static final String AMENITY_RESERVATIONS_NOTAVAILABLE = "NR";


    public static final String AMENITY_HOOKUP_NOHOOKUPS = "NH";

    public static final String AMENITY_TOILETS_NOTOILETS = "NT";
    public static final String AMENITY_DELIMITER = ",";

	/**
	 * Null and empty input both become an empty string, whose single empty piece is skipped, so
	 * all nine amenities come back Unknown. A later entry for the same key overwrites an earlier
	 * one, except for hookups: the letter checks only ever add Available, so hoo=E,hoo=W marks
	 * both. Pieces are not trimmed, so a leading space leaves a key unmatched.
	 */
	public static ArrayList<Amenity> parse(String str) {

			// keys in the order the parsed amenities are returned
			ArrayList<String> amenities = new ArrayList<String>();
			// Holds the one Amenity per key that the loop mutates in place. Output order comes
			// from the list above, not from this map's sorted order.
			Map<String, Amenity> amenitiesMap = new TreeMap<String, Amenity>();
			amenities.add(AMENITY_KEY_TOILETS);
			amenities.add(AMENITY_KEY_WATER);
			amenities.add(AMENITY_KEY_SHOWERS);
			amenities.add(AMENITY_KEY_RESERVATIONS);
			amenities.add(AMENITY_KEY_HOOKUPS_WATER);
			amenities.add(AMENITY_KEY_HOOKUPS_ELECTRIC);
			amenities.add(AMENITY_KEY_HOOKUPS_SEWER);
			amenities.add(AMENITY_KEY_DUMP);
			amenities.add(AMENITY_KEY_FEE);
			amenitiesMap.put(AMENITY_KEY_HOOKUPS_WATER,
					new Amenity(AMENITY_KEY_HOOKUPS, Feature.WaterHookups));
			amenitiesMap.put(AMENITY_KEY_HOOKUPS_ELECTRIC,
					new Amenity(AMENITY_KEY_HOOKUPS, Feature.ElectricHookups));
			amenitiesMap.put(AMENITY_KEY_HOOKUPS_SEWER,
					new Amenity(AMENITY_KEY_HOOKUPS, Feature.SewerHookups));

			amenitiesMap.put(AMENITY_KEY_DUMP, new Amenity(AMENITY_KEY_DUMP, Feature.Dump));
			// A ToiletAmenity, so the cast in the toilet branch succeeds and can set its type.
			amenitiesMap.put(AMENITY_KEY_TOILETS, new ToiletAmenity(AMENITY_KEY_TOILETS, Feature.Toilets));
			amenitiesMap.put(AMENITY_KEY_WATER, new Amenity(AMENITY_KEY_WATER, Feature.Water));
			amenitiesMap
					.put(AMENITY_KEY_SHOWERS, new Amenity(AMENITY_KEY_SHOWERS, Feature.Showers));
			amenitiesMap.put(AMENITY_KEY_RESERVATIONS, new Amenity(AMENITY_KEY_RESERVATIONS,
					Feature.Reservations));
            amenitiesMap.put(AMENITY_KEY_FEE, new Amenity(AMENITY_KEY_FEE,
                    Feature.Fee));

            if (TextUtils.isEmpty(str))
			str = "";

		///////AMENITIES PARSE
		String[] split = str.split(AMENITY_DELIMITER);
		for (String string : split) {
			if (TextUtils.isEmpty(string))
				continue;
            // An entry without "=" or with an empty value leaves amenitySplit with length 1, and
            // is skipped so its feature stays Unknown.
            String[] amenitySplit = string.split("=");
            if (amenitySplit.length < 2)
                continue;
            String amenityKey = amenitySplit[0];
            // Only the text between the first and second "=" is kept, so fee=a=b stores a.
            String amenityVal = amenitySplit[1];
			// NH is checked first and sets all three hookups NotAvailable.
			if (AMENITY_KEY_HOOKUPS.equalsIgnoreCase(amenityKey)) {
				if (AMENITY_HOOKUP_NOHOOKUPS.equalsIgnoreCase(amenityVal)) {
					amenitiesMap.get(AMENITY_KEY_HOOKUPS_WATER).availability = FeatureAvailability.NotAvailable;
					amenitiesMap.get(AMENITY_KEY_HOOKUPS_ELECTRIC).availability = FeatureAvailability.NotAvailable;
					amenitiesMap.get(AMENITY_KEY_HOOKUPS_SEWER).availability = FeatureAvailability.NotAvailable;
				} else {
					if (amenityVal.contains(AMENITY_HOOKUP_WATER))
						amenitiesMap.get(AMENITY_KEY_HOOKUPS_WATER).availability = FeatureAvailability.Available;
					if (amenityVal.contains(AMENITY_HOOKUP_ELECTRIC))
						amenitiesMap.get(AMENITY_KEY_HOOKUPS_ELECTRIC).availability = FeatureAvailability.Available;
					if (amenityVal.contains(AMENITY_HOOKUP_SEWER))
						amenitiesMap.get(AMENITY_KEY_HOOKUPS_SEWER).availability = FeatureAvailability.Available;
				}

			} else if (AMENITY_KEY_DUMP.equalsIgnoreCase(amenityKey)) {
				if (amenityVal.equalsIgnoreCase(AMENITY_DUMP_AVAILABLE))
					amenitiesMap.get(AMENITY_KEY_DUMP).availability = FeatureAvailability.Available;
				else
					amenitiesMap.get(AMENITY_KEY_DUMP).availability = FeatureAvailability.NotAvailable;

			} else if (AMENITY_KEY_TOILETS.equalsIgnoreCase(amenityKey)) {
				ToiletAmenity toiletAmenity = (ToiletAmenity) amenitiesMap.get(AMENITY_KEY_TOILETS);
				// Any toi entry first marks toilets Available, so an unknown value such as XX
				// gives Available with type None; only NT reverses it.
				toiletAmenity.availability = FeatureAvailability.Available;
				if (amenityVal.equalsIgnoreCase(AMENITY_TOILETS_NOTOILETS)) {
					toiletAmenity.availability = FeatureAvailability.NotAvailable;
				}
				if (amenityVal.equalsIgnoreCase(AMENITY_TOILETS_PIT)) {
					toiletAmenity.type = ToiletType.Pit;
				} else if (amenityVal.equalsIgnoreCase(AMENITY_TOILETS_FLUSH)) {
					toiletAmenity.type = ToiletType.Flush;
				} else if (amenityVal.equalsIgnoreCase(AMENITY_TOILETS_VAULT)) {
					toiletAmenity.type = ToiletType.Vault;
				} else if (amenityVal.equalsIgnoreCase(AMENITY_TOILETS_FLUSHVAULT)) {
					toiletAmenity.type = ToiletType.FlushAndVault;
				}

			} else if (AMENITY_KEY_WATER.equalsIgnoreCase(amenityKey)) {
				if (amenityVal.equalsIgnoreCase(AMENITY_WATER_AVAILABLE))
					amenitiesMap.get(AMENITY_KEY_WATER).availability = FeatureAvailability.Available;
				else if (amenityVal.equalsIgnoreCase(AMENITY_WATER_NOTAVAILABLE))
					amenitiesMap.get(AMENITY_KEY_WATER).availability = FeatureAvailability.NotAvailable;

			} else if (AMENITY_KEY_SHOWERS.equalsIgnoreCase(amenityKey)) {
				if (amenityVal.equalsIgnoreCase(AMENITY_SHOWERS_AVAILABLE))
					amenitiesMap.get(AMENITY_KEY_SHOWERS).availability = FeatureAvailability.Available;
				else if (amenityVal.equalsIgnoreCase(AMENITY_SHOWERS_NOSHOWERS))
					amenitiesMap.get(AMENITY_KEY_SHOWERS).availability = FeatureAvailability.NotAvailable;

			} else if (AMENITY_KEY_RESERVATIONS.equalsIgnoreCase(amenityKey)) {
				if (amenityVal.equalsIgnoreCase(AMENITY_RESERVATIONS_AVAILABLE))
					amenitiesMap.get(AMENITY_KEY_RESERVATIONS).availability = FeatureAvailability.Available;
				else if (amenityVal.equalsIgnoreCase(AMENITY_RESERVATIONS_NOTAVAILABLE))
					amenitiesMap.get(AMENITY_KEY_RESERVATIONS).availability = FeatureAvailability.NotAvailable;

			} else if (AMENITY_KEY_FEE.equalsIgnoreCase(amenityKey)) {
                // Any fee value counts as Available; fee=10 stores 10 in amenityVal.
                amenitiesMap.get(AMENITY_KEY_FEE).availability = FeatureAvailability.Available;
                amenitiesMap.get(AMENITY_KEY_FEE).amenityVal = amenityVal;
            }
		}

		ArrayList<Amenity> amenitiesSorted = new ArrayList<Amenity>();
		// Walks the fixed key list, so the result always has nine entries in the same order
		// whatever the input.
		for (String key : amenities) { amenitiesSorted.add(amenitiesMap.get(key));}
		return amenitiesSorted;
	}

	/**
	 * One parsed amenity: the key it came from, its Feature, its availability and, for fee only,
	 * the raw value.
	 */
	public static class Amenity {

		public FeatureAvailability availability;
		public Feature feature;
		public String amenityKey;
        public String amenityVal;

		public Amenity(String amenityKey, Feature feature) {
			this.feature = feature;
			this.amenityKey = amenityKey;
            this.amenityVal = null;
			this.availability = FeatureAvailability.Unknown;
		}
	}

	public static class ToiletAmenity extends Amenity {

		/**
		 * Stays None for NT and for any value that is not a toilet type.
		 */
		public ToiletType type = ToiletType.None;

		public ToiletAmenity(String amenityKey, Feature feature) {
			super(amenityKey, feature);
		}

	}

	public static enum Feature {
		WaterHookups, ElectricHookups, SewerHookups, Dump, Toilets, Water, Showers, Reservations, Fee, ADA, WiFi, Pets
	};

	public static enum ToiletType {
		None, Pit, Flush, Vault, FlushAndVault
	};

	public static enum HookupType {
		Water, Electric, Sewer
	};

	/**
	 * Unknown means the input held no entry, or no recognized value, for that feature.
	 */
	public static enum FeatureAvailability {
		Unknown, Available, NotAvailable
	};

}
