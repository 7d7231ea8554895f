/*
 * Stateless static helpers that turn stored campground strings and models into display text, check
 * type codes and wrap a few Android calls. Most methods forward to CampUtils, adding only argument
 * mapping. buildShareInformation combines the name, subtitle and town helpers into one shareable
 * text.
 */
package co.galvanor.apps.kampnik.common;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.util.CampUtils;

import java.util.List;
import java.util.Locale;

/**
 * Static helpers for formatting campground data; the older CampUtils does the shared work.
 */
public class KampnikUtils {

    private KampnikUtils() {}

    /**
     * Names are stored as "name - organization"; this is the part before the dash.
     */
    public static String getPoiName(String name) {
        return CampUtils.getBeforeDash(name);
    }

    public static String getOrganizationName(String name, String defaultValue) {
        // Passes defaultValue and null through to CampUtils.getAfterDash, which decides when the
        // fallback is used.
        return CampUtils.getAfterDash(name, defaultValue, null);
    }

    /**
     * Place names are stored as "city, state"; the city is the first part.
     */
    public static String getCityName(String name) {
        // Splits on comma plus space; a name without that separator comes back whole, and a null
        // name throws.
        return name.split(", ")[0];
    }

    public static String getCityState(String name) {
        String[] parts = name.split(", ");
        // Keeps the first and last parts and drops any middle ones, so "Bend, Deschutes, OR" joins
        // Bend and OR. A one-part name gives the empty string.
        return parts.length > 1 ? CampUtils.joinWithComma(parts[0], parts[parts.length - 1]) : "";
    }

    public static String getSubtitle1(CampgroundModel campground) {
        // Uses the type name as the default for the organization part, then joins the state after
        // it.
        return CampUtils.joinWithComma(getOrganizationName(campground.getName(), campground.getTypeName()),
                campground.getStateName());
    }

    public static String getSubtitle2(int units, CampgroundModel campground) {
        // Locale.US fixes the grouping separator, so 1234 sites formats as "1,234 sites"; a count
        // of zero or less gives no sites text.
        String subtitle = campground.getSites() > 0
                ? String.format(Locale.US, "%,d sites", campground.getSites()) : "";
        if (campground.getElevation() > 0) {
            // The bullet separator is added only when the sites text is present, so with 0 sites
            // and an elevation of 5000 only the elevation text remains.
            subtitle += (subtitle.isEmpty() ? "" : " \u2022 ") + CampUtils.formatElevation(units, campground.getElevation());
        }
        return subtitle;
    }

    public static String getDistanceFromPositionString(int units, double lat1, double lon1, double lat2, double lon2) {
        return CampUtils.formatDistance(units, lat1, lon1, lat2, lon2);
    }

    public static String getNearestTownString(int units, String town, String townDir, String townDis, String state,
                                              double latitude, double longitude) {
        // Town and state are joined first; the argument order also changes, with the distance
        // passed before the direction.
        return CampUtils.formatDistanceFrom(units, CampUtils.joinWithComma(town, state), townDis, townDir,
                latitude, longitude);
    }

    public static String formatPhoneNumber(String phone) {
        return CampUtils.formatPhoneNumber(phone);
    }

    public static List<String> getPoiPhoneNumbers(String phones) {
        return CampUtils.splitList(phones);
    }

    /**
     * Types managed by the National Park Service.
     */
    public static boolean isUSNationalParkType(String type) {
        // Padding both the list and the type with spaces makes the match whole-token, so "NP"
        // matches but "N" does not.
        return !TextUtils.isEmpty(type) && " NP NM NRA NS ".contains(" " + type + " ");
    }

    /**
     * Federal types other than the park service, whose data comes from the recreation.gov RIDB.
     */
    public static boolean isRIDBType(String type) {
        // Same whole-token check as above; null or empty types are never in either list.
        return !TextUtils.isEmpty(type) && " NF BLM BOR USFW NWR COE TVA ".contains(" " + type + " ");
    }

    /**
     * Summary (cluster) markers stand for several campgrounds.
     */
    public static boolean isSummaryType(String type) {
        return CampUtils.isZoomType(type);
    }

    public static boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The group "-1" is the built-in favorites list.
     */
    public static String getGroupName(String groupId) {
        return "-1".equals(groupId) ? "Favorites" : groupId;
    }

    public static String buildShareInformation(Activity activity, String title, List<CampgroundModel> campgrounds,
                                               int units) {
        // Each campground becomes four lines (name, subtitle, nearest-town text, map link)
        // followed by a blank line. An empty list leaves just the title and the store link.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            sb.append(title).append("\n\n");
        }
        for (CampgroundModel campground : campgrounds) {
            sb.append(getPoiName(campground.getName())).append("\n");
            sb.append(getSubtitle1(campground)).append("\n");
            sb.append(getNearestTownString(units, campground.getTown(), campground.getTownDir(),
                    campground.getTownDis(), campground.getStateName(), campground.getLatitude(),
                    campground.getLongitude())).append("\n");
            // Locale.US keeps a dot as the decimal separator; coordinates round to four places, so
            // 44.12346 becomes 44.1235.
            sb.append(String.format(Locale.US, "http://maps.google.com/maps?q=%.4f,%.4f",
                    campground.getLatitude(), campground.getLongitude())).append("\n\n");
        }
        sb.append("https://play.google.com/store/apps/details?id=").append(activity.getPackageName());
        return sb.toString();
    }

    public static int getCampgroundTypeColor(AppContext appContext, String type) {
        return CampUtils.getMarkerColor(appContext, type);
    }

    public static float convertSpToPixels(int sp) {
        // Uses the system resources' display metrics rather than those of an app or activity
        // Context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The store that installed the app, or "Unknown" (e.g. side-loaded).
     */
    public static String getReferrer(AppContext appContext) {
        String installer = appContext.getPackageManager().getInstallerPackageName(appContext.getPackageName());
        return TextUtils.isEmpty(installer) ? "Unknown" : installer;
    }

    public static boolean isMainThread() {
        // Compares thread identity, so it works on any thread, even one without a Looper of its
        // own.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Like CampUtils.sendEmail, but the chooser's result comes back to the fragment.
     */
    public static void sendFeedbackEmail(Fragment fragment, int requestCode, String chooserTitle, String email,
                                         String subject, String text) {
        // With no email app, a toast replaces the chooser and no result ever arrives for
        // requestCode.
        if (!CampUtils.hasEmailApp(fragment.requireContext())) {
            Toast.makeText(fragment.requireContext(), "App not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Starting from the fragment routes the chooser's result to the fragment's
        // onActivityResult with the same requestCode.
        fragment.startActivityForResult(Intent.createChooser(intent, chooserTitle), requestCode);
    }
}
