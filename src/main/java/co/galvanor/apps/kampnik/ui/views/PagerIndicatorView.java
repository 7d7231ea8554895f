/*
 * Shows a row of dot images that marks the current page of a pager. setPageCount rebuilds one dot
 * per page and activates the first. setPageIndex moves the active dot and keeps it in lastView, so
 * only that one dot needs resetting on the next call.
 */
package co.galvanor.apps.kampnik.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.galvanor.apps.kampnik.R;

public class PagerIndicatorView extends LinearLayout {

    public ViewGroup container;
    public ImageView lastView;

    public PagerIndicatorView(Context ctx) {
        this(ctx, null, 0);
    }

    public PagerIndicatorView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }


    public PagerIndicatorView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);

        inflate(ctx, R.layout.pager_indicator_view, this);
        container = findViewById(R.id.container);
        setOrientation(HORIZONTAL);
    }

    /**
     * A count of zero or less leaves the row empty; for a count of 3, three dots are added and the
     * first is made active.
     */
    public void setPageCount(int count) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        LinearLayout.LayoutParams params;
        ImageView view;

        for (int i = 0; i < count; i++) {
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            view = new ImageView(getContext());
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageResource(R.drawable.shape_pager_indicator);
            container.addView(view);
        }

        setPageIndex(0);
    }

    public void setPageIndex(int index) {
        if (lastView != null) {
            lastView.setImageResource(R.drawable.shape_pager_indicator);
        }

        // Only indexes past the end are rejected; in that case no dot stays active, because the
        // previous one was already reset above.
        if (index >= container.getChildCount()) {
            return;
        }
        lastView = (ImageView) container.getChildAt(index);
        lastView.setImageResource(R.drawable.shape_pager_indicator_active);
    }
}
