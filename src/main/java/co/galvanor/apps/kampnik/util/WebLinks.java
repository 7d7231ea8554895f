package co.galvanor.apps.kampnik.util;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Static builders for search, booking, forecast and weather links; never instantiated.
 */
public class WebLinks {

	private static final String TAG = WebLinks.class.getSimpleName();

	private WebLinks() {}

	/**
	 * poiName must be non-null; the query text is appended unencoded.
	 */
	public static String buildSearchQuery(final LandCode poiCode, final String poiName, 
			final String county, final String state, final String city) {
		StringBuilder sb = new StringBuilder();
		if (poiCode == LandCode.NF) {
			// Remove NF Suffix code
			int index = poiName.lastIndexOf(" - ");
			String cleanPoiName = (index != -1) ? poiName.substring(0, index) : poiName;
			sb.append(String.format("http://google.com/search?q=%s campground ", cleanPoiName));    			
		} else {
			sb.append(String.format("http://google.com/search?q=%s campground ", poiName));
		}
		if (!TextUtils.isEmpty(county)) {
			sb.append(String.format(" %s", county));
		}
		if (!TextUtils.isEmpty(state)) {
			sb.append(String.format(" %s", state));
		}
		if (!TextUtils.isEmpty(city)) {
			sb.append(String.format(" \"%s\" ", city));
		}

		// Exclude Non-ReProduction.
		sb.append(" -findthebest -allstays");

		// If State Park OK Redirect to Site
		if (poiCode == LandCode.SP) {
			// For SP the parameter asks the search to go straight to the top hit.
			sb.append(" &btnI=I");
		}
		
		return sb.toString();
	}
	
	public static String buildForecastUrl(String state, String abbrev, int forestCode) {
		// Build Forecast URL
		String forecastUrl = null;
		// Codes of 10 or less give null.
		if (forestCode > 10) {
			String forestId = String.format(Locale.US, "%s", abbrev);
			forecastUrl = String.format("http://forestcamping.com/dow/%s/%s.htm", state, forestId);
		}
		return forecastUrl;
	}

	/**
	 * Returns null for UNK, unlisted codes, and state codes with no booking site.
	 */
	public static String buildBookingUrl(LandCode poiCode, String poiName, String cleanEscape, String bookingSite, boolean directWebSite) {            
		String siteURL = null;
		switch (poiCode) {
		case UNK:
			break;
		case CNP:
			siteURL = "http://www.pccamping.ca/parkscanada/en";
			break;
		case NF:
			// Remove NF Suffix code
			int index = poiName.lastIndexOf(" - ");
			String poiNameNF = (index != -1) ? poiName.substring(0, index) : poiName;			
			siteURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", "http://google.com/search", poiNameNF, cleanEscape);
			break;
		case NP:
		case NM:
		case NRA:
		case NWR:
		case NS:
			siteURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", "http://google.com/search", poiName, cleanEscape);
			break;
		case PP:
		case SP:
		case SF:
		case SB:
		case SCA:
		case SPR:
		case SR:
		case SRA:
		case PR:
		case SFW:
			if (!TextUtils.isEmpty(bookingSite)) {
				// directWebSite prefixes bookingSite with the scheme; otherwise a site-limited
				// search is built.
				siteURL = (directWebSite) 
						? String.format("%s%s", "http://", bookingSite)
								: String.format("%s?q=%s '%s' site:%s &btnI=I", "http://google.com/search", poiName, cleanEscape, bookingSite);
			}
			break;
		case COE:
			siteURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", "http://google.com/search", poiName, cleanEscape);
			break;
		case BOR:
			siteURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", "http://google.com/search", poiName, cleanEscape);
			break;
		case BLM:
		case USFW:
			siteURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", "http://google.com/search", poiName, cleanEscape);
			break;
		case TVA:
			siteURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", "http://google.com/search", poiName, cleanEscape);
			break;
		default:
			break;
		}
		return siteURL;
	}

	/**
	 * Matching is case-insensitive; null, empty or unknown codes give UNK, and unknown ones are
	 * logged.
	 */
	public static LandCode parseLandCode(String oaCode) {
		LandCode poiCode;
		if (TextUtils.isEmpty(oaCode)) {
			poiCode = LandCode.UNK;
		} else {
			try {
				poiCode = LandCode.valueOf(oaCode.toUpperCase());
			} catch (Exception e) {
				Log.e(TAG, "Unknown campground type - " + oaCode, e);
				poiCode = LandCode.UNK;
			}
		}
		return poiCode;
	}

	/**
	 * Format weather url based on latitude and longitude values
	 */
	public static String buildWeatherUrl(final double latitude, final double longitude) {
		return String.format("http://forecast.weather.gov/MapClick.php?lat=%s&lon=%s", Double.toString(new BigDecimal(latitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()),
				Double.toString(new BigDecimal(longitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()));
	}

	public static String buildImageSearchUrl(String poiName, String location) {
		return String.format("http://www.google.com/search?q=%s &tbm=isch", String.format("%s campground '%s'", poiName, location));
	}

	public static String buildReviewsUrl(String poiName, String location) {
		return String.format("http://www.google.com/search?q=%s", String.format("%s rv park reviews '%s'", poiName, location));
	}

	/**
	 * Names must match the data's codes exactly, since parseLandCode maps them with valueOf.
	 */
	public enum LandCode {
		UNK,		// Unknown PoiLandMark
		ZOOM,		// Zoom Type Amenity Group
		NP,			// National Park
		NF,			// National Forest
		NRA,		// National Recreation Area
		NM,         // National Monument
		PP,			// Park & Playgrounds
		USFW,		// US Fish And Wild Life Service
		NWR,		// National Wildlife Refuge
		SRA,		// State Recreation Area
		SPR,		// State Park and Rec
		SB,			// State Beach
		TVA,		// Tennessee Valley Authority
		BOR,		// Bureau Of Reclamation
		BLM,		// Bureau Of Land Management
		CNP,		// Canada National Park
		SP,			// State Park
		SF,			// State Forest
		CP,			// County Park
		SCA,		// State Conservation Area
		COE,		// US Army Corp of Engineers
		MIL,		// Military
		UTIL,		// Utility
		RES,
		AUTH,
		SFW,		// State Wildlife Service
		PR,			// Provincial Recreation
		SR,			// State Recreation Area
		AMC,
		NS,			// Not Available
		SVRA,		// State Vehicular Recreation Area
		SRVA		// State Recreational Vehicular Area
	}
}
