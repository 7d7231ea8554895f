package co.galvanor.apps.kampnik;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.d;

import co.galvanor.apps.kampnik.amenities.Poi;
import co.galvanor.apps.kampnik.amenities.PoiDetails;
import co.galvanor.apps.kampnik.ui.AboutActivity;
import co.galvanor.apps.kampnik.ui.BaseActivity;
import co.galvanor.apps.kampnik.ui.BrowserActivity;
import co.galvanor.apps.kampnik.ui.DetailActivity;
import co.galvanor.apps.kampnik.ui.FavoritesActivity;
import co.galvanor.apps.kampnik.ui.FeedbackCampgroundActivity;
import co.galvanor.apps.kampnik.ui.FeedbackCommentsActivity;
import co.galvanor.apps.kampnik.ui.GroupActivity;
import co.galvanor.apps.kampnik.ui.GroupPickerActivity;
import co.galvanor.apps.kampnik.ui.GroupsActivity;
import co.galvanor.apps.kampnik.ui.MainActivity;
import co.galvanor.apps.kampnik.ui.SearchActivity;
import co.galvanor.apps.kampnik.ui.SettingsActivity;
import co.galvanor.apps.kampnik.ui.StreetViewActivity;
import co.galvanor.apps.kampnik.ui.WelcomeActivity;
import co.galvanor.apps.kampnik.util.CampUtils;

import com.google.android.gms.common.GoogleApiAvailability;

public class Navigator {

    private static final String TAG = Navigator.class.getSimpleName();

    public void openWelcome(BaseActivity act, boolean upgrade) {
        Intent intent = new Intent(act, WelcomeActivity.class);
        // The extra is set only when true, so readers must treat a missing "upgrade" as false.
        if (upgrade) {
            intent.putExtra("upgrade", true);
        }
        act.startActivity(intent);
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP reuse a running MainActivity and pop everything above it, so the
     * new extras arrive through onNewIntent rather than a fresh instance.
     */
    public void openMain(BaseActivity act) {
        Intent intent = new Intent(act, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        act.startActivity(intent);
    }

    public void openMainWithCampground(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // These extra keys are string literals repeated across methods; the receiving activities
        // must read exactly the same names.
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
        act.startActivity(intent);
    }

    public void openMainWithSearchResult(BaseActivity act, Poi result) {
        Intent intent = new Intent(act, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("co.galvanor.apps.kampnik.extras.search_result", result);
        act.startActivity(intent);
    }

    public void openDetail(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, DetailActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);

        // campground must be non-null; its email is what decides the type passed along.
        int campType = CampUtils.getCampgroundType((Context) act, campground.getEmail());
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground_type", campType);

        act.startActivity(intent);
    }

    public void openStreetView(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, StreetViewActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
        act.startActivity(intent);
    }

    public void openSearch(BaseActivity act) {
        Intent intent = new Intent(act, SearchActivity.class);
        // Tells SearchActivity to run its entry animation; other starters of SearchActivity leave
        // it off.
        intent.putExtra("co.galvanor.apps.kampnik.extras.run_grow_animation", true);
        act.startActivity(intent);
    }

    public void openFavorites(BaseActivity act) {
        Intent intent = new Intent(act, FavoritesActivity.class);
        act.startActivity(intent);
    }

    public void openGroups(BaseActivity act) {
        act.startActivity(new Intent(act, GroupsActivity.class));
    }

    public void openGroup(BaseActivity act, String id) {
        Intent intent = new Intent(act, GroupActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.group_id", id);
        act.startActivity(intent);
    }

    public void openGroupPicker(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, GroupPickerActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
        // The picker's answer returns to act's onActivityResult under
        // GroupPickerActivity.REQUEST_CODE.
        act.startActivityForResult(intent, GroupPickerActivity.REQUEST_CODE);
    }



    public void openFeedbackComments(BaseActivity act) {
        Intent intent = new Intent(act, FeedbackCommentsActivity.class);
        act.startActivity(intent);
    }

    public void openFeedbackCampground(BaseActivity act, PoiDetails campground) {
        Intent intent = new Intent(act, FeedbackCampgroundActivity.class);
        intent.putExtra("co.galvanor.apps.kampnik.extras.campground", campground);
        act.startActivity(intent);
    }

    public void openSettings(BaseActivity act) {
        Intent intent = new Intent(act, SettingsActivity.class);
        act.startActivity(intent);
    }

    public void openAbout(BaseActivity act) {
        Intent intent = new Intent(act, AboutActivity.class);
        act.startActivity(intent);
    }

    public void openHelp(BaseActivity act) {
        CampUtils.openUrl(act, "http://app.example/help.html");
    }

    public void openLicenses(BaseActivity act) {
        Intent intent = new Intent(act, BrowserActivity.class);
        // The licence page ships inside the APK assets, so it opens in the in-app browser without
        // network access.
        intent.putExtra("co.galvanor.apps.kampnik.extras.url_url", "file:///android_asset/html/licenses.html");
        intent.putExtra("co.galvanor.apps.kampnik.extras.url_title", act.getString(R.string.licenses_and_attribution));
        act.startActivity(intent);
    }

    public void openEula(BaseActivity act) {
        CampUtils.openUrl(act, "http://app.example/eula.html");
    }

    public void openPrivacy(BaseActivity act) {
        CampUtils.openUrl(act, "http://app.example/privacy.html");
    }

    public void openDeveloperSite(BaseActivity act) {
        CampUtils.openUrl(act, "http://www.studio.example");
    }

    public void openAppSite(BaseActivity act) {
        CampUtils.openUrl(act, "http://www.app.example");
    }

    public void openUsCampgrounds(BaseActivity act) {
        CampUtils.openUrl(act, "http://www.uscampgrounds.info");
    }

    public void openUrl(BaseActivity act, String url) {
        CampUtils.openUrl(act, url);
    }

    public void openMapsLocation(BaseActivity act, double lat, double lng, String query) {
        CampUtils.openMapLocation(act, lat, lng, query);
    }

    public void openMapsDirections(BaseActivity act, double lat, double lng, String query) {
        CampUtils.openMapDirections(act, lat, lng, query);
    }

    public void dialPhone(BaseActivity act, String number) {
        CampUtils.dialPhone(act, number);
    }

    public void openPlayStoreListing(Activity activity) {
        final Intent store = new Intent();
        store.setAction(Intent.ACTION_VIEW);
        // The market scheme needs an app store to handle it; with none installed, startActivity
        // throws ActivityNotFoundException.
        store.setData(Uri.parse("market://details?id=co.galvanor.apps.kampnik"));
        activity.startActivity(store);
    }

    public void openOpenSourceNotices(final BaseActivity baseActivity) {
        // Text comes from Google Play services at call time and may be null on devices without it.
        final String notices = GoogleApiAvailability.getInstance().getOpenSourceSoftwareLicenseInfo(baseActivity);
        // The null listener on the OK button just dismisses the dialog.
        new d.a(baseActivity)
                .a(baseActivity.getString(R.string.preference_title_google_notices))
                .b(notices)
                .a(baseActivity.getString(R.string.ok), null).b().show();
    }
}
