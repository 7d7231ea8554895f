/*
 * About screen with two toolbars, buttons that open outside web pages, and the build version and
 * date. A dark and a light toolbar share the same menu and navigation controller. App bar offset
 * changes go to a title listener on the dark toolbar, with its title cleared, and to a visibility
 * listener for the light toolbar. That listener is kept in a field so onResume can refresh the
 * status bar.
 */
package co.galvanor.apps.kampnik.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.ui.NavigationUI;

import butterknife.ButterKnife;

import co.galvanor.apps.kampnik.R;
import co.galvanor.apps.kampnik.ui.BaseFragment;
import co.galvanor.apps.kampnik.ui.common.ToolbarTitleOffsetChangedListener;
import co.galvanor.apps.kampnik.ui.common.ToolbarVisibilityChangeListener;
import co.galvanor.apps.kampnik.ui.common.ViewUtils;
import co.galvanor.apps.kampnik.ui.views.SnippetView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Locale;

import co.galvanor.apps.kampnik.BuildConfig;
import co.galvanor.apps.kampnik.ui.common.Navigators;

public class AboutFragment extends BaseFragment {

    public AppBarLayout appBarLayout;
    public SnippetView galvanorSnippet;
    public SnippetView uscaSnippet;
    public SnippetView creditsSnippet;
    public SnippetView npsSnippet;
    public SnippetView ridbSnippet;

    public TextView buildDate;
    public TextView buildVersion;

    public ToolbarVisibilityChangeListener toolbarVisibilityChangeListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.about_fragment, container, false);
        // Binding must come before the listeners below, because appBarLayout and the snippet
        // fields are null until then.
        ButterKnife.bind(this, view);

        Toolbar darkToolbar = view.findViewById(R.id.dark_toolbar);
        ViewUtils.setupChildToolbar(this, view, darkToolbar, R.menu.standard_menu);

        Toolbar lightToolbar = view.findViewById(R.id.light_toolbar);
        ViewUtils.setupChildToolbar(this, view, lightToolbar, R.menu.standard_menu);

        NavigationUI.setupWithNavController(darkToolbar, getNavController());
        NavigationUI.setupWithNavController(lightToolbar, getNavController());

        // Only the light toolbar gets this back icon; the dark one keeps whatever icon
        // setupChildToolbar and NavigationUI gave it.
        lightToolbar.setNavigationIcon(R.drawable.ic_navigation_back_on_surface_24dp);

        ToolbarTitleOffsetChangedListener toolbarTitleOffsetChangedListener = new ToolbarTitleOffsetChangedListener(darkToolbar);
        toolbarTitleOffsetChangedListener.setTitle("");
        appBarLayout.addOnOffsetChangedListener(toolbarTitleOffsetChangedListener);

        toolbarVisibilityChangeListener = new ToolbarVisibilityChangeListener(getActivity(), lightToolbar);
        appBarLayout.addOnOffsetChangedListener(toolbarVisibilityChangeListener);

        galvanorSnippet.setOnClickListener(Navigators.createUrlOnClickListener(getActivity(), "http://www.appmaker.example"));
        uscaSnippet.setOnClickListener(Navigators.createUrlOnClickListener(getActivity(), "http://www.uscampgrounds.info"));
        creditsSnippet.setOnClickListener(Navigators.createUrlOnClickListener(getActivity(), "https://appsite.example/docs/credits/index.html"));
        // Unlike the first two snippets, the last three hide their image.
        creditsSnippet.hideImage();
        npsSnippet.setOnClickListener(Navigators.createUrlOnClickListener(getActivity(), "https://www.nps.gov"));
        npsSnippet.hideImage();
        ridbSnippet.setOnClickListener(Navigators.createUrlOnClickListener(getActivity(), "https://www.recreation.gov"));
        ridbSnippet.hideImage();

        // The version text comes from fixed literals, not BuildConfig, and formats to "Version:
        // 2.1.141 (141-36)"; Locale.US keeps the digits ASCII on any device locale.
        buildVersion.setText(String.format(Locale.US, "Version: %s (%d-%d)", "2.1.141", 141, 36));
        buildDate.setText(String.format(Locale.US, "Date: %s", BuildConfig.BUILD_DATE.toString()));

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving this screen returns the status bar to the light style; on resume the visibility
        // listener sets this screen's style again.
        ViewUtils.makeStatusBarLight(getActivity());
    }

    @Override
    public void onResume() {

        super.onResume();

        getAppContext().logScreenView(AboutFragment.class);
        // onCreateView always assigns this field, and it runs before onResume, so the field is
        // non-null here.
        toolbarVisibilityChangeListener.updateStatusBar();
    }
}
