/*
 * Shows the toolbar title only while the AppBarLayout is fully collapsed, and blanks it otherwise.
 * The total scroll range is read on the first offset event and cached. A fully collapsed bar has a
 * verticalOffset equal to minus that range, so the sum is zero. A title resource takes precedence
 * over the stored string unless titleResId is still -1.
 */
package co.galvanor.apps.kampnik.ui.common;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

public class ToolbarTitleOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public Toolbar toolbar;
    public int titleResId = -1;
    public String title = "";
    public boolean isVisible = true;
    public int scrollRange = -1;

    public ToolbarTitleOffsetChangedListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public ToolbarTitleOffsetChangedListener(Toolbar toolbar, int titleResId) {
        this.toolbar = toolbar;
        this.titleResId = titleResId;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (scrollRange == -1) {
            scrollRange = appBarLayout.getTotalScrollRange();
        }
        if (scrollRange + verticalOffset == 0) {
            if (titleResId == -1) {
                toolbar.setTitle(title);
            } else {
                toolbar.setTitle(titleResId);
            }
            isVisible = true;
        } else if (isVisible) {
            toolbar.setTitle("");
            isVisible = false;
        }
    }

    /**
     * Only stores the string, which appears at the next full collapse and is ignored when a
     * resource id was given.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
