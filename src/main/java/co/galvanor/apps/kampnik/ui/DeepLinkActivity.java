package co.galvanor.apps.kampnik.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.amenities.PoiCallback;
import co.galvanor.apps.kampnik.amenities.PoiDatabaseManager;

import com.squareup.otto.Subscribe;

/**
 * Entry point for VIEW links; opens the campground named by the "campground" query parameter on
 * the map, or else the main screen.
 */
public class DeepLinkActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deep_link);
        // The looked-up campground comes back over the bus.
        getAppContext().getBus().register(this);

        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();

        // Only acts on first creation, so a recreated activity does not repeat the lookup or
        // navigation.
        if(savedInstanceState == null){
            if(PoiDatabaseManager.isInstalled(this) && Intent.ACTION_VIEW.equals(action) &&
                    !TextUtils.isEmpty(data)){
                Uri uri = intent.getData();
                if(uri != null){
                    final String campgroundId = uri.getQueryParameter("campground");
                    final AppContext appContext = getAppContext();
                    // Digits-only is checked before parseInt, though a digit string too long for
                    // int would still throw NumberFormatException.
                    if(!TextUtils.isEmpty(campgroundId) && TextUtils.isDigitsOnly(campgroundId)){
                        // The lookup runs after 250 ms and its result arrives through
                        // onCampgroundGet; returning keeps this screen open until then.
                        postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                appContext.getCampgroundSource().showPoi(Integer
                                        .parseInt(campgroundId));
                            }
                        }, 250);
                        return;
                    }
                }
            }
            // Any missing data, wrong action, or bad id falls back to the main screen.
            getAppContext().getNavigator().openMain(this);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        getAppContext().getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onCampgroundGet(PoiCallback.PoiById event){

        getAppContext().getNavigator().openMainWithCampground(this, event.poi);
        finish();
    }
}
