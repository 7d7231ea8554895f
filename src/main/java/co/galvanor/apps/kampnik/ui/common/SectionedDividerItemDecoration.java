/*
 * Draws RecyclerView dividers that skip section header rows. Both the offset pass and the draw
 * pass ask isSectionHeader about each child, so headers neither reserve space for a divider nor
 * get one drawn under them. Only vertical lists with a divider drawable and a layout manager use
 * the custom drawing; everything else falls back to DividerItemDecoration.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between rows that leaves out the section headers of a SectionedAdapter.
 */
public class SectionedDividerItemDecoration extends DividerItemDecoration {

    public final int orientation;
    /**
     * Reused for every child on each draw pass, so no Rect is allocated per frame.
     */
    public final Rect bounds = new Rect();

    public SectionedDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
        this.orientation = orientation;
    }

    public boolean isSectionHeader(RecyclerView parent, View child) {
        // A child being removed or not yet bound has NO_POSITION and is treated as a normal row.
        int position = parent.getChildAdapterPosition(child);
        return parent.getAdapter() instanceof SectionedAdapter
                && position != RecyclerView.NO_POSITION
                && ((SectionedAdapter) parent.getAdapter()).isSectionHeaderPosition(position);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable divider = getDrawable();
        if (orientation != VERTICAL || divider == null || parent.getLayoutManager() == null) {
            super.onDraw(canvas, parent, state);
            return;
        }

        canvas.save();
        int left = parent.getPaddingLeft();
        // The divider spans the list's width inside its horizontal padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isSectionHeader(parent, child)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding the translation keeps the divider attached to a row while it animates: a row
            // with bounds.bottom 300 moved up by 12.4 px gets its divider ending at 288.
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            // The divider fills the last intrinsicHeight pixels of the row's decorated bounds, the
            // space the parent's getItemOffsets reserves below a vertical row.
            divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isSectionHeader(parent, view)) {
            // An empty rect means headers take no divider space, matching their being skipped in
            // onDraw.
            outRect.setEmpty();
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
    }
}
