/*
 * Builds the web addresses the campground screens open: image and review searches, a forecast page
 * for a coordinate, a reservation link chosen by campground type, and a general search query.
 * Callers turn a stored type string into a CampgroundType with parseCampgroundTypeSafely, then
 * pass it to the reservation and search builders, which branch on it. Every method is static and
 * keeps no state, and titles and ids go into the query text as given.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.text.TextUtils;
import android.util.Log;

import java.math.BigDecimal;

/**
 * Utility class for USCA
 */

public class USCASearchUtils {

    public static final String TAG = "USCASearchUtils";

    public static final String URL_SEARCH = "http://google.com/search";
    public static final String URL_WEBSITE = "http://";

    public static final int FOREST_CAMPGROUND_SITE_COUNT_FLOOR = 10;

    /**
     * Create a URL search term for the campground photos.
     */
    public static String buildCampgroundPhotoSearchURL(String campName, String goog) {
        // The id is wrapped in single quotes after the word campground, so name Pine Flat and id
        // 123 give the query text Pine Flat campground '123'; tbm=isch asks for image results.
        String encodedStr = String.format("%s campground '%s'", campName, goog);
        return String.format("http://www.google.com/search?q=%s &tbm=isch", encodedStr);
    }

    /**
     * Create a URL search term for the campground reviews.
     */
    public static String buildCampgroundReviewSearchURL(String campName, String goog) {
        // Same shape as the photo search, with rv park reviews between name and quoted id and no
        // image parameter.
        String encodedStr = String.format("%s rv park reviews '%s'", campName, goog);
        return String.format("http://www.google.com/search?q=%s", encodedStr);
    }

    /**
     * Create a URL to the weather page on NOAA
     */
    public static String buildCampgroundWeatherURL(double lat, double ln) {

        // Coordinates are rounded to 4 decimal places
        BigDecimal decLatBig = new BigDecimal(lat).setScale(4, BigDecimal.ROUND_HALF_UP);
        // Converting back to double drops the trailing zeros that the scale added, so 37.123456
        // becomes 37.1235 while 37.1 stays 37.1 rather than 37.1000.
        String decLat = Double.toString(decLatBig.doubleValue());
        BigDecimal decLngBig = new BigDecimal(ln).setScale(4, BigDecimal.ROUND_HALF_UP);
        String decLng = Double.toString(decLngBig.doubleValue());

        return String.format("http://forecast.weather.gov/MapClick.php?lat=%s&lon=%s",
                decLat,
                decLng);
    }

    /**
     * Build a URL (full search or website) for the given campground type,
     * or null when the type has no reservation source.
     */
    public static String buildReservationUrlForCampground(CampgroundType campType, String title, String fsid, String providerUrl, boolean isDirect) {

        int lastIndex;
        String returnURL = null;

        // campType must not be null, since switching on a null enum throws NullPointerException.
        // Listed types search the reservation site, NF trims its title first, provider types need
        // providerUrl, CNP gets one fixed page, and unlisted types such as UNK, ZOOM or CP give
        // null.
        switch (campType) {
            case NP:
            case NRA:
            case NM:
            case NWR:
            case NS:
                // The btnI parameter asks the search to redirect to its top hit, so a match opens
                // the campground's page instead of a results list.
                returnURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", URL_SEARCH,
                        title,
                        fsid);
                break;
            case NF:
                // Only the text before the last " - " is kept, so Aspen Grove - Pine Forest
                // searches for Aspen Grove and A - B - C for A - B; title must not be null.
                lastIndex = title.lastIndexOf(" - ");
                if (lastIndex != -1) {
                    returnURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", URL_SEARCH,
                            title.substring(0, lastIndex),
                            fsid);
                } else {
                    returnURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", URL_SEARCH,
                            title,
                            fsid);
                }
                break;
            case PP:
            case SRA:
            case SPR:
            case SB:
            case SF:
            case SCA:
            case SFW:
            case PR:
            case SR:
                // TextUtils.isEmpty treats null and empty alike, so either one yields null here.
                if (TextUtils.isEmpty(providerUrl)) {
                    returnURL = null; // no information was provided
                } else {
                    if (isDirect) {
                        // providerUrl is placed right after the scheme prefix, so it must be a
                        // bare host and path with no scheme of its own.
                        returnURL = String.format("%s%s", URL_WEBSITE, providerUrl);
                    } else {
                        // Otherwise the provider's domain becomes a site: filter, so the redirect
                        // only lands on a page of that site.
                        returnURL = String.format("%s?q=%s '%s' site:%s &btnI=I", URL_SEARCH,
                                title,
                                fsid,
                                providerUrl);
                    }
                }
                break;
            case CNP:
                returnURL = "http://www.pccamping.ca/parkscanada/en";
                break;
            case SP:
                if (TextUtils.isEmpty(providerUrl)) {
                    returnURL = null; // no information was provided
                } else {
                    if (isDirect) {
                        returnURL = String.format("%s%s", URL_WEBSITE, providerUrl);
                    } else {
                        returnURL = String.format("%s?q=%s '%s' site:%s &btnI=I", URL_SEARCH,
                                title,
                                fsid,
                                providerUrl);
                    }
                }
                break;
            case USFW:
            case BLM:
            case TVA:
            case BOR:
            case COE:
                returnURL = String.format("%s?q=%s '%s' site:www.recreation.gov &btnI=I", URL_SEARCH,
                        title,
                        fsid);
                break;
            default:
                returnURL = null;
                break;
        }

        return returnURL;
    }

    /**
     * Build a URL to search Google
     * 2 parts, the domain wide campground search and a mini search on the providers domain.
     */
    public static String buildSearchUrlForCampground(CampgroundType campType, String title, String campgroundIdString, String providerDomain) {
        StringBuilder urlBuilder = new StringBuilder();

        // NF titles get the same " - " trimming as in the reservation builder before the word
        // campground is added.
        if (campType == CampgroundType.NF) {
            int lastIndex = title.lastIndexOf(" - ");
            if (lastIndex != -1) {
                urlBuilder.append(String.format("http://google.com/search?q=%s campground ",
                        title.substring(0, lastIndex)));
            } else {
                // No " - " was found so send the full title.
                urlBuilder.append(String.format("http://google.com/search?q=%s campground ",
                        title));
            }
        } else {
            urlBuilder.append(String.format("http://google.com/search?q=%s campground ", title));
        }

        // Each optional part is added only when non-empty; title Pine Flat, id 123 and no domain
        // give Pine Flat campground  123  -findthebest -allstays, the doubled spaces coming from
        // the separators.
        if (!TextUtils.isEmpty(campgroundIdString)) {
            urlBuilder.append(" ");
            urlBuilder.append(campgroundIdString);
        }

        if (!TextUtils.isEmpty(providerDomain)) {
            // The domain goes in as a quoted exact phrase, not a site: filter, so results are not
            // limited to that domain.
            urlBuilder.append(" \"");
            urlBuilder.append(providerDomain);
            urlBuilder.append("\" ");
        }

        // A leading minus excludes results that contain the word.
        urlBuilder.append(" -findthebest");
        urlBuilder.append(" -allstays");

        // I'm Feeling Lucky redirect for state parks
        if (campType == CampgroundType.SP) {
            urlBuilder.append(" &btnI=I");
        }

        return urlBuilder.toString();
    }

    /**
     * Upper-cases the string and matches it against the constant names, so np gives NP; null or
     * empty returns UNK without logging, while an unknown name such as xyz makes valueOf throw,
     * which is logged before UNK is returned.
     */
    public static CampgroundType parseCampgroundTypeSafely(String campType) {
        if (TextUtils.isEmpty(campType)) return CampgroundType.UNK;
        try {
            return CampgroundType.valueOf(campType.toUpperCase());
        } catch (Exception e) {
            Log.e(TAG, "Unknown campground type - " + campType, e);
        }
        return CampgroundType.UNK;
    }


    /*
     * Enumeration of the simplistic "type" of landownership or entity that a campground is at.
     */
    public enum CampgroundType {
        UNK,             // Default when the campground type is unknown.
        /**
         * These names are the strings parseCampgroundTypeSafely accepts after upper-casing, so
         * renaming one changes which stored values parse.
         */
        ZOOM, NP, NF, NRA, NM, PP, USFW, NWR, SRA, SPR, SB, TVA, BOR, BLM, CNP, SP, SF, CP, SCA, COE, MIL, UTIL, RES, AUTH, SFW, PR, SR, AMC, NS, SVRA, SRVA
    }
}
