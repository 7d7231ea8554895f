/*
 * RecyclerView decoration that puts the same inset on all four sides of every item, given either
 * in pixels or as a dimension resource.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

	public int mItemOffset;

	public ItemOffsetDecoration(int itemOffset) {
		mItemOffset = itemOffset;
	}

	public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
		// The resource is resolved to a whole number of pixels for the current screen density.
		this(context.getResources().getDimensionPixelSize(itemOffsetId));
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
							   RecyclerView.State state) {
		super.getItemOffsets(outRect, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), parent);
		// This overwrites whatever the super call set; with an offset of 8, every item gets 8px on
		// each side, so neighbouring items end up 16px apart.
		outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
	}
}
