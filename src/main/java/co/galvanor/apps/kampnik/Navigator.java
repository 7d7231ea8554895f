/*
 * Stateless helper that turns navigation requests into Intents started from the given activity.
 * Main-screen entries reuse HomeActivity with CLEAR_TOP and SINGLE_TOP and pass a campground,
 * search result or HomeFragmentArgs as extras; search, favorites, groups, feedback and settings
 * also launch HomeActivity, plain or with one extra. Web pages, maps and dialing go through
 * CampUtils, licenses load a bundled asset in BrowserActivity, and the Google Play services
 * notices are read synchronously and shown in a dialog. Extra keys are literal strings the
 * receiving screens read under the same names.
 */
package co.galvanor.apps.kampnik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;

import co.galvanor.apps.kampnik.amenities.Poi;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;
import co.galvanor.apps.kampnik.ui.AboutActivity;
import co.galvanor.apps.kampnik.ui.BaseActivity;
import co.galvanor.apps.kampnik.ui.BrowserActivity;
import co.galvanor.apps.kampnik.ui.DetailActivity;
import co.galvanor.apps.kampnik.ui.StreetViewActivity;
import co.galvanor.apps.kampnik.ui.home.HomeActivity;
import co.galvanor.apps.kampnik.ui.home.HomeFragmentArgs;
import co.galvanor.apps.kampnik.ui.welcome.WelcomeActivity;
import co.galvanor.apps.kampnik.util.CampUtils;

import java.io.InputStream;
import java.util.Scanner;

public class Navigator {

    private static final String TAG = Navigator.class.getSimpleName();

    public static final int GROUP_PICKER_REQUEST_CODE = 2000;

    public void openWelcome(BaseActivity act, boolean upgrade) {
        Intent intent = new Intent(act, WelcomeActivity.class);
        // The extra is added only when true, so the welcome screen has to treat a missing extra as
        // false.
        if (upgrade) {
            intent.putExtra("upgrade", true);
        }
        act.startActivity(intent);
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP reuse a running HomeActivity and pop everything above it, so the
     * new extras arrive through onNewIntent rather than a fresh instance.
     */
    public void openMain(BaseActivity act) {
        Intent intent = new Intent(act, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        act.startActivity(intent);
    }

    /**
     * Sends the whole PoiDetails object under the campground key that openDetail, openStreetView,
     * the group picker and campground feedback also use.
     */
    public void openMainWithCampground(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
        act.startActivity(intent);
    }

    /**
     * Coordinates are narrowed to float for HomeFragmentArgs, keeping about seven significant
     * digits; for example a latitude of 45.1234567891 arrives as about 45.12346.
     */
    public void openMainWithCampground(BaseActivity act, CampgroundModel campground) {
        Intent intent = new Intent(act, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // HomeActivity hands its extras to the home map as HomeFragmentArgs.
        intent.putExtras(new HomeFragmentArgs.Builder().setPoiId(campground.getId())
                .setLatitude((float) campground.getLatitude()).setLongitude((float) campground.getLongitude())
                .build().toBundle());
        act.startActivity(intent);
    }

    public void openMainWithSearchResult(BaseActivity act, Poi result) {
        Intent intent = new Intent(act, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Search results travel under their own key, separate from the campground key, so the home
        // screen can tell the two apart.
        intent.putExtra("co.galvanor.apps.kampnik.extras.search_result", result);
        act.startActivity(intent);
    }

    public void openDetail(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, DetailActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);

        // The marker colour resource is resolved here from the type code and sent along, so
        // DetailActivity receives it ready to use.
        int campType = CampUtils.getMarkerColorRes((Context) act, campground.getTypeCode());
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground_type", campType);

        act.startActivity(intent);
    }

    public void openStreetView(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, StreetViewActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
        act.startActivity(intent);
    }

    /**
     * Unlike openMain, no CLEAR_TOP or SINGLE_TOP flags are set, so this and the plain
     * HomeActivity launches below follow the activity's default launch handling.
     */
    public void openSearch(BaseActivity act) {
        Intent intent = new Intent(act, HomeActivity.class);
        act.startActivity(intent);
    }

    public void openFavorites(BaseActivity act) {
        Intent intent = new Intent(act, HomeActivity.class);
        act.startActivity(intent);
    }

    public void openGroups(BaseActivity act) {
        act.startActivity(new Intent(act, HomeActivity.class));
    }

    public void openGroup(BaseActivity act, String id) {
        Intent intent = new Intent(act, HomeActivity.class);
        // The group id is the only extra, put as given, including null.
        intent.putExtra("co.galvanor.apps.kampnik.extras.group_id", id);
        act.startActivity(intent);
    }

    public void openGroupPicker(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, HomeActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
        // The picker's answer returns to act's onActivityResult under
        // GROUP_PICKER_REQUEST_CODE.
        act.startActivityForResult(intent, GROUP_PICKER_REQUEST_CODE);
    }



    public void openFeedbackComments(BaseActivity act) {
        Intent intent = new Intent(act, HomeActivity.class);
        act.startActivity(intent);
    }

    public void openFeedbackCampground(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, HomeActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
        act.startActivity(intent);
    }

    public void openSettings(BaseActivity act) {
        Intent intent = new Intent(act, HomeActivity.class);
        act.startActivity(intent);
    }

    public void openAbout(BaseActivity act) {
        Intent intent = new Intent(act, AboutActivity.class);
        act.startActivity(intent);
    }

    public void openHelp(BaseActivity act) {
        // The fixed help, EULA, privacy and site pages, like openUrl with a caller's address, all
        // open through CampUtils' custom-tab helper.
        CampUtils.openUrlInCustomTab(act, "http://app.example/help.html");
    }

    public void openLicenses(BaseActivity act) {
        Intent intent = new Intent(act, BrowserActivity.class);
        // The asset URL loads the licenses page bundled in the APK, shown in the in-app
        // BrowserActivity under a localized title.
        intent.putExtra("co.galvanor.apps.kampnik.extras.url_url", "file:///android_asset/html/licenses.html");
        intent.putExtra("co.galvanor.apps.kampnik.extras.url_title", act.getString(R.string.licenses_and_attribution));
        act.startActivity(intent);
    }

    public void openEula(BaseActivity act) {
        CampUtils.openUrlInCustomTab(act, "http://app.example/eula.html");
    }

    public void openPrivacy(BaseActivity act) {
        CampUtils.openUrlInCustomTab(act, "http://app.example/privacy.html");
    }

    public void openDeveloperSite(BaseActivity act) {
        CampUtils.openUrlInCustomTab(act, "http://www.studio.example");
    }

    public void openAppSite(BaseActivity act) {
        CampUtils.openUrlInCustomTab(act, "http://www.app.example");
    }

    public void openUsCampgrounds(BaseActivity act) {
        CampUtils.openUrlInCustomTab(act, "http://www.uscampgrounds.info");
    }

    public void openUrl(BaseActivity act, String url) {
        CampUtils.openUrlInCustomTab(act, url);
    }

    public void openMapsLocation(BaseActivity act, double lat, double lng, String query) {
        // Maps and dialing pass straight through to CampUtils, with lat and lng kept as double.
        CampUtils.openGoogleMapsLocation(act, lat, lng, query);
    }

    public void openMapsDirections(BaseActivity act, double lat, double lng, String query) {
        CampUtils.openGoogleMapsDirections(act, lat, lng, query);
    }

    public void dialPhone(BaseActivity act, String number) {
        CampUtils.dialPhone(act, number);
    }

    public void openPlayStoreListing(Activity activity) {
        final Intent store = new Intent();
        store.setAction(Intent.ACTION_VIEW);
        // The market scheme hands the request to whichever app store handles it; with no handler,
        // startActivity throws ActivityNotFoundException, which this method does not catch.
        store.setData(Uri.parse("market://details?id=co.galvanor.apps.kampnik"));
        activity.startActivity(store);
    }

    public void openOpenSourceNotices(final BaseActivity baseActivity) {
        // The notices are read on the calling thread before the dialog is built; when the read
        // fails the dialog gets a null message.
        final String notices = getOpenSourceSoftwareLicenseInfo(baseActivity);
        new AlertDialog.Builder(baseActivity)
                .setTitle(baseActivity.getString(R.string.preference_title_google_notices))
                .setMessage(notices)
                .setPositiveButton(baseActivity.getString(R.string.ok), null).create().show();
    }

    /**
     * Reads the notices Google Play services ships as its raw resource oss_notice; null when it
     * cannot be read.
     */
    private String getOpenSourceSoftwareLicenseInfo(Context context) {
        // try-with-resources closes the stream whether reading succeeds or throws.
        try (InputStream in = context.getContentResolver().openInputStream(
                Uri.parse("android.resource://com.google.android.gms/raw/oss_notice"))) {
            // The delimiter \A matches only at the start of input, so the single token next
            // returns is the whole stream; an empty stream makes next throw, which the catch turns
            // into null.
            return new Scanner(in).useDelimiter("\\A").next();
        } catch (Exception e) {
            return null;
        }
    }
}
