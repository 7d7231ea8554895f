/*
 * Runs the first-launch screen that installs the app's data. Installation starts from the Next
 * button, or at once when the intent carries an upgrade extra. AppContext.installData does the
 * work, and its outcome comes back as events to the two @Subscribe methods. Success moves on to
 * MainActivity after a short delay, and failure shows a snackbar whose action calls installData
 * again.
 */
package co.galvanor.apps.kampnik.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import co.galvanor.apps.kampnik.AppContext;
import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.widgets.ClickableTextHelper;
import co.galvanor.apps.kampnik.ui.widgets.RateAppWidget;

import com.squareup.otto.Subscribe;

public class WelcomeActivity extends BaseActivity {
    private TextView noticeView;
    private ProgressBar progressBar;
    private Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_welcome);

        TextView subtitleView = (TextView) findViewById(R.id.welcome_subtitle);
        // Newlines become <br> because Html.fromHtml treats raw newlines as plain whitespace.
        subtitleView.setText(Html.fromHtml(getString(R.string.welcome_app_desc).replace("\n", "<br>")));

        TextView noticeText = (TextView) findViewById(R.id.welcome_notice);
        noticeText.setText(Html.fromHtml(getString(R.string.eula_notice).replace("\n", "<br>")));

        progressBar = (ProgressBar) findViewById(R.id.welcome_progress);

        nextButton = (Button) findViewById(R.id.welcome_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener uses noticeView, which is assigned further down in onCreate; a
                // click can only arrive after onCreate has finished.
                hideNextButton();
                progressBar.setVisibility(View.VISIBLE);
                noticeView.setVisibility(View.GONE);

                getAppContext().installData();
            }
        });

        // Make the links in the notice clickable
        this.noticeView = (TextView) findViewById(R.id.welcome_notice);
        // noticeView is the same welcome_notice view whose text was set above; each call turns one
        // phrase of it into a link.
        ClickableTextHelper.makeClickable(noticeView, getString(R.string.eula_notice_eula),
                new ClickableTextHelper.OnLinkClickListener() {
                    @Override
                    public void onLinkClick() {
                        getAppContext().getNavigator().showEula(WelcomeActivity.this);
                    }
                }
        );
        ClickableTextHelper.makeClickable(noticeView, getString(R.string.eula_notice_privacy),
                new ClickableTextHelper.OnLinkClickListener() {
                    @Override
                    public void onLinkClick() {
                        getAppContext().getNavigator().showPrivacyPolicy(WelcomeActivity.this);
                    }
                }
        );

        // When upgrading, start installing the data right away.
        if (getIntent().hasExtra("upgrade")) {
            // The upgrade path shows the app name as the title, hides the controls a new user
            // would tap and installs without waiting for Next.
            TextView titleView = (TextView) findViewById(R.id.welcome_title);
            titleView.setText(R.string.app_name);
            progressBar.setVisibility(View.VISIBLE);
            noticeView.setVisibility(View.GONE);
            hideNextButton();

            getAppContext().installData();
        }

        if (savedInstanceState == null) {
            // Skipped on recreation so that a configuration change is not counted as another
            // launch.
            RateAppWidget.recordLaunch(this);
        }
    }

    //////////////////////////////////////////////////////////////////////////
    // Events

    @Subscribe
    public void onDataInstalled(AppContext.DataInstalledEvent event) {
        goToMainActivity();
    }

    @Subscribe
    public void onDataInstallFailed(AppContext.DataInstallFailedEvent event) {
        showRetrySnackbar();
    }

    //////////////////////////////////////////////////////////////////////////
    // Helpers

    public void hideNextButton() {
        nextButton.setVisibility(View.INVISIBLE);
    }

    public void goToMainActivity() {
        progressBar.setVisibility(View.INVISIBLE);

        // Go to MainActivity after a brief delay
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may already be finishing by the time the 500 delay has passed, and
                // in that case MainActivity is not started.
                if (!isFinishing()) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 500);
    }

    public void showRetrySnackbar() {
        progressBar.setVisibility(View.INVISIBLE);

        // LENGTH_INDEFINITE keeps the snackbar shown until it is dismissed or replaced.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.welcome_root), R.string.try_again_message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.try_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the Next button's steps except hiding the notice, which is already
                // GONE on both install paths.
                hideNextButton();
                progressBar.setVisibility(View.VISIBLE);

                getAppContext().installData();
            }
        });
        snackbar.show();
    }
}
