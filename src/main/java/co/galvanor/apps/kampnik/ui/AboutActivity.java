package co.galvanor.apps.kampnik.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.widgets.RateAppWidget;

public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Up and home are enabled on the toolbar that was just installed. getSupportActionBar is
        // not null-checked here, so this relies on setSupportActionBar having run first.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // Zero-width spaces between characters let the text wrap anywhere
        ((TextView)findViewById(R.id.about_desc))
            .setText(getString(R.string.about_desc).replaceAll(
                    ".(?!$)", "$0\u200B"));
        ((TextView)findViewById(R.id.about_galvanor_desc))
            .setText(getString(R.string.about_galvanor_desc).replaceAll(
                ".(?!$)", "$0\u200B"));
        ((TextView)findViewById(R.id.about_usca_desc))
            .setText(getString(R.string.about_usca_desc).replaceAll(
                ".(?!$)", "$0\u200B"));

        findViewById(R.id.go_to_galvanor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().openDeveloperSite(AboutActivity.this);
            }
        });
        findViewById(R.id.go_to_uscampgrounds).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().openUsCampgrounds(AboutActivity.this);
            }
        });

        // Rate card
        boolean showRateCard = RateAppWidget.shouldShow(this);
        // RateAppWidget.shouldShow decides only whether the card starts visible. The listeners
        // below are attached either way.
        final View rateCard = findViewById(R.id.about_rate_app_card);
        rateCard.setVisibility(showRateCard ? View.VISIBLE : View.GONE);
        RateAppWidget rateAppWidget = (RateAppWidget)findViewById(R.id.about_rate_app);
        // "Never" only hides the card on this screen and logs "no". Any lasting choice is left to
        // RateAppWidget.
        rateAppWidget.setNeverRateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateCard.setVisibility(View.GONE);
                getAppContext().logActionEvent("rate", "about", "no");
            }
        });
        // Opens the store listing before hiding the card and logging "yes".
        rateAppWidget.setRateNowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppContext().getNavigator().openPlayStoreListing((Activity) AboutActivity.this);
                rateCard.setVisibility(View.GONE);
                getAppContext().logActionEvent("rate", "about", "yes");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        boolean result = super.onCreateOptionsMenu(menu);

        // This screen hides its own menu entry. The null check covers menus inflated without that
        // item.
        MenuItem aboutItem = menu.findItem(R.id.action_about);
        if (aboutItem != null) aboutItem.setVisible(false);

        return result;
    }    
}
