/*
 * Callback for clicks on a list item's secondary action view, reporting that view and its adapter
 * position.
 */
package co.galvanor.apps.kampnik.ui.common;

import android.view.View;

public interface OnListItemMetaActionClickListener {
	void onListItemMetaClickClickListener(View view, int adapterPosition);
}
