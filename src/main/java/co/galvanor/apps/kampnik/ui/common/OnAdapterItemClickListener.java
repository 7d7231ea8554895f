/*
 * Callback that receives the adapter position and the item of a clicked list entry.
 */
package co.galvanor.apps.kampnik.ui.common;

public interface OnAdapterItemClickListener<T> {
	void onAdapterItemClick(int adapterPosition, T item);
}
