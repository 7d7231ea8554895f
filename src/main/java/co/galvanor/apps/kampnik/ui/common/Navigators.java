/*
 * Static helpers that open navigation destinations and outside apps: Navigation-component
 * destinations from preferences, browser custom tabs, the dialer, email, maps, the share sheet and
 * speech recognition. Most outside launches first ask the package manager through
 * isActionAvailable whether any activity resolves the intent, and show a short toast instead when
 * none does. The listener factories wrap these calls in lambdas that capture the activity or
 * context, so each listener holds that reference for as long as it lives.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.preference.Preference;

import co.galvanor.apps.kampnik.R;

import java.math.BigDecimal;

public class Navigators {

	/**
	 * Navigates the NavController hosted in R.id.navHostFragment; the preference argument is not
	 * used, and returning true marks the click as handled.
	 */
	public static boolean navigateFromPreference(Activity activity, int resId, Preference preference) {
		Navigation.findNavController(activity, R.id.navHostFragment).navigate(resId);
		return true;
	}

	public static boolean navigateFromPreference(Activity activity, int resId, Bundle args, Preference preference) {
		Navigation.findNavController(activity, R.id.navHostFragment).navigate(resId, args);
		return true;
	}

	/**
	 * The activity and destination id are captured now, and navigation happens on each later
	 * click.
	 */
	public static Preference.OnPreferenceClickListener createNavigationListener(Activity activity, int resId) {
		return preference -> navigateFromPreference(activity, resId, preference);
	}

	public static Preference.OnPreferenceClickListener createNavigationListener(Activity activity, int resId, Bundle args) {
		return preference -> navigateFromPreference(activity, resId, args, preference);
	}

	public static View.OnClickListener createUrlOnClickListener(Context context, String url) {
		return view -> navigateToUrl(context, url);
	}

	/**
	 * Returns true after opening the URL so the preference system treats the click as consumed.
	 */
	public static Preference.OnPreferenceClickListener createUrlOnPreferenceClickListener(Context context, String url) {
		return preference -> {
			navigateToUrl(context, url);
			return true;
		};
	}

	public static boolean isActionAvailable(Context context, Intent intent) {
		// True when at least one activity that matches the intent under MATCH_DEFAULT_ONLY can
		// handle it.
		return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
	}

	public static boolean isEmailActionAvailable(Context context) {
		// A sample send intent with placeholder extras, built only to probe for an app that can
		// send email; it is never started.
		Intent checkEmailIntent = new Intent(Intent.ACTION_SEND);
		checkEmailIntent.setType("plain/text");
		checkEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"fake@email.com"});
		checkEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "test");
		checkEmailIntent.putExtra(Intent.EXTRA_TEXT, "test");

		return isActionAvailable(context, checkEmailIntent);
	}

	public static void navigateToAppStoreProfile(Context context) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		// The market URI points at this app's own package; if no store app can handle it, nothing
		// happens and no message is shown.
		intent.setData(Uri.parse("market://details?id=co.galvanor.apps.kampnik"));

		if (isActionAvailable(context, intent))
			context.startActivity(intent);
	}

	public static void navigateToDialer(Context context, String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The number is appended unchanged to a tel: URI; ACTION_VIEW opens a dialer without
		// placing the call, and the chooser lets the user pick the app.
		intent.setData(Uri.parse("tel:" + phoneNumber));

		if (isActionAvailable(context, intent)) {
			context.startActivity(Intent.createChooser(intent, "Call with.."));
		} else {
			Toast.makeText(context, "That action is not available.", Toast.LENGTH_SHORT).show();
		}
	}

	public static boolean navigateToEmail(Context context, String title, String recipient, String subject, String body) {
		// The probe uses the same plain/text type as the intent sent below; when no app resolves
		// it, the method shows a toast and returns false.
		if (!isEmailActionAvailable(context)) {
			Toast.makeText(context, "That action is not available.", Toast.LENGTH_SHORT).show();
			return false;
		}

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, body);

		context.startActivity(Intent.createChooser(intent, title));
		return true;
	}

	public static void navigateToMaps(Context context, String title, double latitude, double longitude) {
		// Rounds half-up to 4 decimal places, so 37.123456 becomes 37.1235; Double.toString then
		// drops trailing zeros, so 45.0 is written as "45.0".
		double scaledLat = new BigDecimal(latitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
		double scaledLon = new BigDecimal(longitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
		// Builds a query such as q=37.1235,-122.4194(Title), with the parenthesised title
		// labelling the pin.
		String strUri = String.format("http://maps.google.com/maps?q=%s,%s(%s)",
				Double.toString(scaledLat),
				Double.toString(scaledLon),
				title);
		Uri gmmIntentUri = Uri.parse(strUri);
		// The availability check already avoids starting an intent that cannot resolve; the catch
		// still turns an ActivityNotFoundException from the launch into a toast.
		try {
			Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);

			if (isActionAvailable(context, mapIntent)) {
				context.startActivity(mapIntent);
			} else {
				Toast.makeText(context, "App not available.", Toast.LENGTH_SHORT).show();
			}
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(context, "Map was not found.", Toast.LENGTH_LONG).show();
		}
	}

	public static void navigateToMapsWithDirections(Context context,
													double latitude,
													double longitude,
													@Nullable String destinationName) {
		double scaledLat = new BigDecimal(latitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
		double scaledLon = new BigDecimal(longitude).setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();

		// A null or empty name adds nothing; otherwise it follows the coordinates in parentheses,
		// for example daddr=44.4605,-110.8281(Old Faithful).
		String nameIntent = TextUtils.isEmpty(destinationName) ? "" : "(" + destinationName + ")";

		String strUri = String.format("http://maps.google.com/maps?daddr=%s,%s%s",
				Double.toString(scaledLat),
				Double.toString(scaledLon),
				nameIntent);
		try {
			Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUri));

			if (isActionAvailable(context, mapIntent)) {
				context.startActivity(mapIntent);
			} else {
				Toast.makeText(context, "App not available.", Toast.LENGTH_SHORT).show();
			}
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(context, "Map app not available.", Toast.LENGTH_LONG).show();
		}
	}

	public static void navigateToShare(Context context, String subject, String body) {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, body);
		sendIntent.setType("text/plain");

		if (isActionAvailable(context, sendIntent)) {
			context.startActivity(Intent.createChooser(sendIntent, "Share to..."));
		} else {
			Toast.makeText(context, "That action is not available.", Toast.LENGTH_SHORT).show();
		}
	}

	public static void navigateToSpeechRecognizer(Fragment fragment, int requestCode) {
		// Starting through the fragment means the result arrives in that fragment's
		// onActivityResult with the given request code.
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		fragment.startActivityForResult(intent, requestCode);
	}

	public static void navigateToUrl(Context context, String url) {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		browserIntent.setData(Uri.parse(url));

		// Availability is probed with a plain ACTION_VIEW intent for the URL; when something
		// resolves it, the page opens in a Custom Tab tinted with the app's primary colour, with a
		// share item and instant apps enabled.
		if (isActionAvailable(context, browserIntent)) {
			CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
					.setToolbarColor(ContextCompat.getColor(context, R.color.color_primary))
					.addDefaultShareMenuItem()
					.setInstantAppsEnabled(true)
					.build();
			customTabsIntent.launchUrl(context, Uri.parse(url));
		} else {
			Toast.makeText(context, "That action is not available.", Toast.LENGTH_SHORT).show();
		}
	}
}
