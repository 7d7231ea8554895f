/*
 * Shows one web page in a WebView, with a progress bar driven by a SearchPresenter. onCreate reads
 * a title and a URL from intent extras and gives the URL to the presenter. The presenter then
 * calls back through the SearchView methods: setQuery loads the string it receives, and
 * showLoading/hideLoading toggle the bar. When the page finishes, the WebViewClient reports this
 * back through presenter.onLoadComplete.
 */
package co.galvanor.apps.kampnik.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import co.galvanor.apps.kampnik.R;

public class BrowserActivity extends BaseActivity implements SearchView {

    public final static String TAG = BrowserActivity.class.getSimpleName();

    private ProgressBar progressBar;
    private WebView webView;

    private SearchPresenter presenter;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_cancel_white);

        progressBar = (ProgressBar)findViewById(R.id.progress);
        webView = (WebView)findViewById(R.id.browser);
        webView.setContentDescription(TAG);
        webView.getSettings().setJavaScriptEnabled(true);
        // onPageFinished dereferences presenter. That field is assigned below, before onBindView,
        // and a load only starts through setQuery.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                presenter.onLoadComplete();
            }
        });

        setTitle(getIntent().getStringExtra("co.galvanor.apps.kampnik.extras.url_title"));

        presenter = new SearchPresenter(getAppContext(), this, getIntent()
                .getStringExtra("co.galvanor.apps.kampnik.extras.url_url"));
        presenter.onBindView();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE, so the bar keeps its layout space and the page does not
        // shift.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setQuery(String query) {
        webView.loadUrl(query);
    }
}
