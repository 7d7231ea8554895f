/*
 * Static helpers that turn point-of-interest fields into display text (location line, label,
 * distances, elevation, phone, title case), map land-agency codes to marker colors, convert units
 * and launch other apps through intents. formatCampgroundLabel joins its parts and calls
 * formatElevation, while both distance formatters rely on the ceiling conversions further down.
 * Each launcher first asks isIntentHandled whether some activity resolves its intent, and shows a
 * short toast instead of starting when none does. The class holds no mutable state.
 */
package co.galvanor.apps.kampnik.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;
import android.widget.Toast;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CampUtils {
	
	private static final String TAG = CampUtils.class.getSimpleName();
	
	private CampUtils() {}
	
	/**
	 * Example: city "Austin" and state "TX" give "Austin, TX"; a missing part also drops the
	 * comma.
	 */
	public static String formatLocationLine(final PoiDetails details) {
		return joinWithComma(details.getCity(), details.getState());
	}

	/**
	 * Source, season and elevation are joined with " • ", each skipped when absent, so no leading
	 * or doubled separator appears. For example, source "X", season "May-Oct" and 5000 ft with
	 * display unit 0 give "X • May-Oct • Elev. 5,000 ft".
	 */
	public static String formatCampgroundLabel(AppContext context, final PoiDetails details) {
		String label = "";
		if (!TextUtils.isEmpty(details.getSource())) {
			label += details.getSource();
		}
		if (!TextUtils.isEmpty(details.getSeason())) {
			if (label.length() > 0) {
				label += " \u2022 ";
			}
			label += details.getSeason();
		}
		// Zero or negative elevations are treated as unknown and left out.
		if (details.getElevation() > 0) {
			String elevation = CampUtils.formatElevation(context.getDatabase().getDisplayUnits(), details.getElevation());
			if (!TextUtils.isEmpty(elevation)) {
				if (label.length() > 0) {
					label += " \u2022 ";
				}
				label += elevation;
			}
		}
		return label;
	}

	/** Detect Zoom Type Amenity **/
	public static boolean isZoomType(String poiType) {
		return "ZOOM".equals(poiType);
	}

	/** Detect Forest Service Type Amenity **/
	public static boolean isForestType(String poiType) {
		return "NF".equals(poiType);
	}

	/**
	 * distType 0 gives miles and any other value gives kilometers, both rounded up: 2000 m is 2000
	 * / 1609.34 = 1.24, ceil 2, so the result is "2 mi". Only a zero distance yields 0 and
	 * therefore an empty string. Locale.US fixes the comma grouping, as in "1,204 km".
	 */
	public static String formatDistance(int distType, double lat1, double lon1, double lat2, double lon2) {
		float[] results = new float[3];
		// results[0] receives the distance in meters; the other slots hold bearings and are
		// ignored here.
		Location.distanceBetween(lat1, lon1, lat2, lon2, results);

		// Miles or Km Calculation
		String distanceFrom = "";
		int distance = (int) ((distType == 0) ? metersToMilesCeil(results[0]) : metersToKmCeil(results[0]));
		if (distance != 0) {
			distanceFrom = (distType == 0) 
					? String.format(Locale.US, "%,d mi", distance) 
							: String.format(Locale.US, "%,d km", distance);
		}
		return distanceFrom;
	}

	/**
	 * Returns null when the package lookup fails.
	 */
	public static String getVersionName(Context context) {
		String versionName = null;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
		
	/**
	 * Reads the int versionCode field and returns 0 when the lookup fails.
	 */
	public static int getVersionCode(Context context) {
		int verCode = 0;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			verCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verCode;
	}

	/**
	 * Single Value If comma separated then it will parse into an array list.
	 */
	public static ArrayList<String> splitList(String value) {
		// Never returns null; null or empty input gives an empty list.
		ArrayList<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(value)) {
			// If Multi-List
			if (value.contains(",")) {
				// String.split drops trailing empty pieces and nothing is trimmed, so "a, b,"
				// gives ["a", " b"].
				list.addAll(Arrays.asList(value.split(",")));
			} else if (value.length() == 10 && value.length() % 10 == 0) {
				// With the guard above the length is exactly 10, so the loop runs once and adds
				// substring(0, 10), which is the whole value.
				for (int index = 0; index < value.length(); index = index + 10) {
					list.add(value.substring(index, 10));
				}
			} else {
				// single value name
				list.add(value);
			}
		}
		return list;
	}

	/**
	 * Either value may be null or empty; if both are, the result is "".
	 */
	public static String joinWithComma(final String value1, final String value2) {
		String joinValue = "";
		if (!TextUtils.isEmpty(value1)) {
			joinValue += value1;
		}
		if (!TextUtils.isEmpty(value2)) {
			if (joinValue.length() > 0) {
				joinValue += ", ";
			}
			joinValue += value2;
		}
		return joinValue;
	}

	/**
	 * Null or empty input is returned as is, which avoids the NullPointerException toTitleCase
	 * would raise from toCharArray.
	 */
	public static String toTitleCaseSafe(String sample) {
		if (!TextUtils.isEmpty(sample)) {
			sample = CampUtils.toTitleCase(sample);
		}
		return sample;
	}
	
	/**
	 * Returns a resolved ARGB color. Codes are case-sensitive and must match a whole list entry:
	 * "SP" becomes " SP " and hits the state list, while "S" becomes " S ", matches nothing and
	 * falls through to the unknown color. The lists are tried in order.
	 */
	public static int getMarkerColor(final Context context, String oaCode) {
		// Pad with spaces so the code matches a whole entry of the lists below
		oaCode = TextUtils.isEmpty(oaCode) ? null : " " + oaCode + " ";
		if (!TextUtils.isEmpty(oaCode)) {
			if (" NP CNP NM NRA NWR NS ".contains(oaCode)) {
				return ContextCompat.getColor(context, R.color.marker_national);
			} else if (" NF ".contains(oaCode)) {
				return ContextCompat.getColor(context, R.color.marker_forest);
			} else if (" BLM BOR USFW ".contains(oaCode)) {
				return ContextCompat.getColor(context, R.color.marker_federal);
			} else if (" COE TVA ".contains(oaCode)) {
				return ContextCompat.getColor(context, R.color.marker_authority);
			} else if (" MIL ".contains(oaCode)) {
				return ContextCompat.getColor(context, R.color.marker_military);
			} else if (" SP PP SRA SPR SB SF SFW SCA SRVA SVRA SR PR ".contains(oaCode)) {
				return ContextCompat.getColor(context, R.color.marker_state);
			} else if (" CP AUTH UTIL RES AMC PVT ".contains(oaCode)) {
				return ContextCompat.getColor(context, R.color.marker_utility);
			} else if (" ZOOM ".contains(oaCode)) {
				return ContextCompat.getColor(context, R.color.marker_zoom);
			}
		}
		// Null, empty and unlisted codes all land here.
		return ContextCompat.getColor(context, R.color.marker_unknown);
	}

	/**
	 * Uses the same code lists as getMarkerColor but returns the color resource id instead of the
	 * resolved color, so both methods must be edited together to stay consistent.
	 */
	public static int getMarkerColorRes(final Context context, String oaCode) {
		oaCode = TextUtils.isEmpty(oaCode) ? null : " " + oaCode + " ";
		if (!TextUtils.isEmpty(oaCode)) {
			if (" NP CNP NM NRA NWR NS ".contains(oaCode)) {
				return R.color.marker_national;
			} else if (" NF ".contains(oaCode)) {
				return R.color.marker_forest;
			} else if (" BLM BOR USFW ".contains(oaCode)) {
				return R.color.marker_federal;
			} else if (" COE TVA ".contains(oaCode)) {
				return R.color.marker_authority;
			} else if (" MIL ".contains(oaCode)) {
				return R.color.marker_military;
			} else if (" SP PP SRA SPR SB SF SFW SCA SRVA SVRA SR PR ".contains(oaCode)) {
				return R.color.marker_state;
			} else if (" CP AUTH UTIL RES AMC PVT ".contains(oaCode)) {
				return R.color.marker_utility;
			} else if (" ZOOM ".contains(oaCode)) {
				return R.color.marker_zoom;
			}
		}
		return R.color.marker_unknown;
	}

	/**
	 * getCompoundDrawables returns the left, top, right and bottom slots; empty slots are null and
	 * are skipped.
	 */
	public static void tintCompoundDrawables(TextView textView, int color) {
		for (Drawable drawable : textView.getCompoundDrawables()) {
			if (drawable != null) {
				// SRC_IN keeps each drawable's alpha shape and paints all of it in the given
				// color.
				final PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
				drawable.setColorFilter(colorFilter);
			}
		}
	}

	/**
	 * Each "Ceil" conversion rounds up to a whole number, so 1001 m gives 2 km.
	 */
	public static double metersToKmCeil(final double meters) {
		return Math.ceil(meters / 1000.0);
	}
	/**
	 * Uses 1609.34 m per mile, so 1610 m gives 2 mi.
	 */
	public static double metersToMilesCeil(final double meters) {
		return Math.ceil(meters / 1609.34);
	}
	/**
	 * 10 mi gives ceil(16093.4) = 16094 m.
	 */
	public static double milesToMetersCeil(final double miles) {
		return Math.ceil(miles * 1609.34);
	}
	/**
	 * Truncates toward zero: 5000 ft gives 1524 m and 100 ft gives 30 m.
	 */
	public static int feetToMeters(final int feet) {
		return (int) (feet * 0.3048);
	}
	/**
	 * Truncates: 100 m gives 328 ft.
	 */
	public static int metersToFeet(final int meters) {
		return (int) (meters / 0.3048);
	}
	/**
	 * Input is always feet. distType 0 prints it directly ("Elev. 5,000 ft"); any other value
	 * converts it first ("Elev. 1,524 m").
	 */
	public static String formatElevation(final int distType, final int feet) {
		return distType == 0 
				? String.format(Locale.US, "Elev. %,d ft", feet) 
						: String.format(Locale.US, "Elev. %,d m", feetToMeters(feet));
	}

	/**
	 * distFrom is read as miles. The text is built as distance, then direction, then area, as in
	 * "2 mi NE From Pine Lake", or "Near Pine Lake" when there is no distance or direction. With
	 * no area name, all of it is replaced by the coordinates to four decimals, such as
	 * "[38.5733,-109.5498]".
	 */
	public static String formatDistanceFrom(int distType, String areaName, String distFrom, String direction, double lat, double lon) {
		// Format Distance From Location
		String distance = "";
		// Parse Miles or Km Value
		double distanceFrom = 0;
		// Unparsable or non-positive values leave distanceFrom at 0, so the distance part is left
		// out.
		if (!TextUtils.isEmpty(distFrom)) {
			try {
				distanceFrom = Double.parseDouble(distFrom);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Generate Miles or Km
		if (distanceFrom > 0) {
			// Miles are truncated, so "2.7" prints "2 mi".
			if (distType == 0) {
				distance += String.format(Locale.US, "%,d mi", (int) distanceFrom);
			} else {
				// Converts through meters with two round-ups: 10 mi gives 16094 m, which is 16.094
				// km, rounded up to 17 km.
				distance += String.format(Locale.US, "%,d km", (int) metersToKmCeil(milesToMetersCeil(distanceFrom)));
			}
		}
		// Append Directional Heading
		if (!TextUtils.isEmpty(direction)) {
			if (!TextUtils.isEmpty(distance)) {
				distance += " " + direction;
			} else {
				distance += direction;
			}
		}
		// Append Area Name
		if (!TextUtils.isEmpty(areaName)) {
			if (!TextUtils.isEmpty(distance)) {
				distance += " From " + areaName;
			} else {
				distance += "Near " + areaName;
			}
		} else {
			// Without an Area Name Use Latitude & Longitude.
			distance = String.format(Locale.US, "[%1.4f,%1.4f]", lat, lon);
		}
		return distance;
	}

	/**
	 * Keeps the text before the first " - ": "Pine Lake - NF" gives "Pine Lake". value must not be
	 * null.
	 */
	public static String getBeforeDash(String value) {
		return (value.contains(" - ")) ? value.split(" - ")[0] : value;
	}
	
	/**
	 * With a dash it returns the second segment, so "A - B - C" gives "B". Without one, the input
	 * is discarded and defaultValue2 is returned when non-empty, otherwise defaultValue1.
	 */
	public static String getAfterDash(String value, String defaultValue1, String defaultValue2) {
		if (value.contains(" - ")) {
			value = value.split(" - ")[1];
		} else if (TextUtils.isEmpty(defaultValue2)) {
			value = defaultValue1;
		} else {
			value = defaultValue2;
		}
		return value;
	}

	/**
	 * Null or empty input becomes null. Exactly ten characters, such as "5551234567", become
	 * "(555) 123-4567". Any other length is returned unchanged, and digits are not checked.
	 */
	public static String formatPhoneNumber(String value) {
		if (TextUtils.isEmpty(value)) {
			value = null;
		} else if (value.length() == 10) {
			//(888) 888-8888
			value = String.format("(%s) %s-%s", value.substring(0, 3), value.substring(3, 6), value.substring(6, 10));
		}
		return value;
	}

	/**
	 * Scales by densityDpi / 160 from the system display metrics, so 10 dip at 480 dpi gives 30
	 * px.
	 */
	public static float dipToPixels(final float dipValue) {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return dipValue * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
	}

	/**
	 * Adds density to the value rather than multiplying, then truncates: 18 at density 2.75 gives
	 * 20.
	 */
	public static float densityOffset(final float dipValue) {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		return (int) (metrics.density + dipValue); 
	}

	/**
	 * Uppercases the first letter at the start and after whitespace or punctuation, and leaves all
	 * other letters as they are. Digits do not trigger capitalization, so "3rd st o'neil" gives
	 * "3rd St O'Neil". Input must not be null.
	 */
	public static String toTitleCase(String str) {
		final char[] buffer = str.toCharArray();
		boolean capitalizeNext = true;
		for (int i = 0; i < buffer.length; i++) {
			final char ch = buffer[i];
			if (Character.isLetter(ch)) {
				if (capitalizeNext) {
					buffer[i] = Character.toUpperCase(ch);
					capitalizeNext = false;
				}
			} else {
				// Whitespace or Punctuation
				capitalizeNext = Character.isWhitespace(ch) || !Character.isLetterOrDigit(ch);
			}
		}
		return new String(buffer);
	}

	/**
	 * Probes with the same "plain/text" type and extras that sendEmail sends, so a positive answer
	 * matches the intent sendEmail will start.
	 */
	public static boolean hasEmailApp(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("plain/text");
		send.putExtra(Intent.EXTRA_EMAIL, new String[] { "fake@email.com" });
		send.putExtra(Intent.EXTRA_SUBJECT, "test");
		send.putExtra(Intent.EXTRA_TEXT, "test");
		return isIntentHandled(context, send);
	}

	public static boolean isIntentHandled(final Context context, final Intent intent) {
		// MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
		// ones an implicit startActivity can reach.
		List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return (infoList.size() > 0);
	}

	/**
	 * Resolution is checked with a plain VIEW intent for the URL. When something handles it, the
	 * page opens in a Custom Tab with the dark primary toolbar color and a share menu item.
	 */
	public static void openUrlInCustomTab(Activity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		if (CampUtils.isIntentHandled(activity, intent)) {
			// launches the URI.
			CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
			builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
			builder.addDefaultShareMenuItem();
			CustomTabsIntent customIntent = builder.build();

			// and launch the desired Url with CustomTabsIntent
			customIntent.launchUrl(activity, Uri.parse(url));
		} else {
			Toast.makeText(activity, "App not available.", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * ACTION_VIEW on a tel: URI opens a dialer with the number through a chooser; it does not
	 * place the call.
	 */
	public static void dialPhone(Activity activity, String phoneNo) {
		// startActivity can still throw ActivityNotFoundException, and that case is reported with
		// a longer toast.
		try {
			Intent phoneIntent = new Intent(Intent.ACTION_VIEW);
			phoneIntent.setData(Uri.parse("tel:" + phoneNo));
			if (CampUtils.isIntentHandled(activity, phoneIntent)) {
				activity.startActivity(Intent.createChooser(phoneIntent, "Call with.."));
			} else {
				Toast.makeText(activity, "App not available.", Toast.LENGTH_SHORT).show();
			}
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(activity, "Phone was not found.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Coordinates are rounded half-up to four decimals through BigDecimal, so 38.573349 gives
	 * "38.5733". Double.toString drops trailing zeros, so 38.5 stays "38.5". The location text
	 * becomes the label in parentheses and is not URL-encoded.
	 */
	public static void openGoogleMapsLocation(Context context, double latitude, double longitude, String location) {
		String uri = String.format("http://maps.google.com/maps?q=%s,%s(%s)", 
				Double.toString(new BigDecimal(latitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()),
				Double.toString(new BigDecimal(longitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()),
				location);
		try {
			Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
			if (CampUtils.isIntentHandled(context, mapIntent)) {
				context.startActivity(mapIntent);
			} else {
				Toast.makeText(context, "App not available.", Toast.LENGTH_SHORT).show();
			}
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(context, "Map was not found.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Uses the same rounding as openGoogleMapsLocation. When location is empty the "(label)"
	 * suffix is left off, leaving only "daddr=lat,lon".
	 */
	public static void openGoogleMapsDirections(Context context, double latitude, double longitude, String location) {
		String uri = String.format("http://maps.google.com/maps?daddr=%s,%s%s", 
				Double.toString(new BigDecimal(latitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()),
				Double.toString(new BigDecimal(longitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue()),
						TextUtils.isEmpty(location) ? "" : "(" + location + ")");
		try {
			Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
			if (CampUtils.isIntentHandled(context, mapIntent)) {
				context.startActivity(mapIntent);
			} else {
				Toast.makeText(context, "App not available.", Toast.LENGTH_SHORT).show();
			}
		} catch (android.content.ActivityNotFoundException ex) {
			Toast.makeText(context, "Map app not available.", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Any text can be passed in googleMapUrl; it is sent as the EXTRA_TEXT of a text/plain share
	 * through a chooser.
	 */
	public static void shareText(Activity activity, String subject, String googleMapUrl) {
		Intent sharingIntent = new Intent();
		sharingIntent.setAction(Intent.ACTION_SEND);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sharingIntent.putExtra(Intent.EXTRA_TEXT, googleMapUrl);
		sharingIntent.setType("text/plain");
		if (CampUtils.isIntentHandled(activity, sharingIntent)) {
			activity.startActivity(Intent.createChooser(sharingIntent, "Share to..."));
		} else {
			Toast.makeText(activity, "App not available.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Returns true only when the chooser was started, and false after showing the "App not
	 * available." toast.
	 */
	public static boolean sendEmail(Context context, String chooserTitle, String email, String subject, String text) {
		boolean sendEmail = false;
		if (!CampUtils.hasEmailApp(context)) {
			Toast.makeText(context, "App not available.", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("plain/text");
			intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, text);
			context.startActivity(Intent.createChooser(intent, chooserTitle));
			sendEmail = true;
		}
		return sendEmail;
	}
}
