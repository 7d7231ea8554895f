/*
 * Adds extra horizontal space only before the first item and after the last item of a
 * RecyclerView, leaving the items in between unchanged.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemPaddingDecoration extends RecyclerView.ItemDecoration {
    public final int size;

    public ItemPaddingDecoration(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect,
                ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(),
                parent);

        // Position 0 gets size added on the left, and the last position (item count minus one)
        // gets it on the right; with a single item only the left branch runs, because the else-if
        // is skipped.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left += size;
        } else if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.right += size;
        }
    }
}
