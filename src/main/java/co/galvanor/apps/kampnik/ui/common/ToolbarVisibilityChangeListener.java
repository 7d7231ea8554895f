package co.galvanor.apps.kampnik.ui.common;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public class ToolbarVisibilityChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public Toolbar toolbar;
    public boolean isVisible = true;
    /**
     * -1 until the first callback caches the total scroll range.
     */
    public int scrollRange = -1;
    public Activity activity;

    public ToolbarVisibilityChangeListener(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        // When fully collapsed the toolbar is shown with a light status bar. Any other offset
        // makes it INVISIBLE, which keeps its layout space, with a translucent status bar. Each
        // change happens only on a state switch.
        if (scrollRange + verticalOffset == 0) {
            if (toolbar.getVisibility() != View.VISIBLE) {
                toolbar.setVisibility(View.VISIBLE);
                isVisible = true;

                // Make the status bar blend in with the toolbar
                ViewUtils.makeStatusBarLight(activity);
            }
        } else if (isVisible) {
            // Do not hide the toolbar if it's already hidden
            if (toolbar.getVisibility() != View.INVISIBLE) {
                toolbar.setVisibility(View.INVISIBLE);
                isVisible = false;

                // Make the status bar translucent
                ViewUtils.makeStatusBarTranslucent(activity);
            }
        }
    }

    /**
     * Reapplies the status bar style from the toolbar's actual visibility rather than from
     * isVisible.
     */
    public void updateStatusBar() {
        // Make sure the status bar is updated with the current state
        if (toolbar.getVisibility() == View.VISIBLE) {
            // Make the status bar blend in with the toolbar
            ViewUtils.makeStatusBarLight(activity);
        } else {
            // Make the status bar translucent
            ViewUtils.makeStatusBarTranslucent(activity);
        }
    }
}
