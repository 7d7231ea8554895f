/*
 * Routes a VIEW intent with a campground id in its query string to the main screen centred on that
 * campground. In every other case it opens the main screen plain. On a fresh start with the
 * database installed, a query parameter such as campground=42 passes the digits check. Its lookup
 * is then posted through postRunnable with a delay argument of 250. The lookup is observed with
 * this activity as its lifecycle owner, so onCampgroundGet receives the result list. Every path
 * that opens a screen also finishes this activity.
 */
package co.galvanor.apps.kampnik.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiDatabaseManager;
import co.galvanor.apps.kampnik.data.PoiData;
import co.galvanor.apps.kampnik.data.model.CampgroundModel;

import java.util.List;

public class DeepLinkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deep_link);

        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();

        // Routing happens only when there is no saved state. A recreated instance skips all of
        // this.
        if(savedInstanceState == null){
            if(PoiDatabaseManager.isInstalled(this) && Intent.ACTION_VIEW.equals(action) &&
                    !TextUtils.isEmpty(data)){
                Uri uri = intent.getData();
                if(uri != null){
                    final String campgroundId = uri.getQueryParameter("campground");
                    final AppContext appContext = getAppContext();
                    // A missing value, or one like "abc" that is not all digits, skips the lookup
                    // and falls through to the plain main screen.
                    if(!TextUtils.isEmpty(campgroundId) && TextUtils.isDigitsOnly(campgroundId)){
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                appContext.getServiceLocator().getService(PoiData.class).poiDao().getPoi(Integer
                                        .parseInt(campgroundId)).observe(DeepLinkActivity.this, DeepLinkActivity.this::onCampgroundGet);
                            }
                        }, 250);
                        // Returns early so that finish does not run before the posted lookup
                        // reports back.
                        return;
                    }
                }
            }
            getAppContext().getNavigator().openMain(this);
            finish();
        }
    }

    /**
     * Uses only the first campground in the list, then finishes this activity.
     */
    public void onCampgroundGet(List<CampgroundModel> campgrounds){
        // An id with no campground opens the main screen.
        if (campgrounds.isEmpty()) getAppContext().getNavigator().openMain(this);
        else getAppContext().getNavigator().openMainWithCampground(this, campgrounds.get(0));
        finish();
    }
}
