/*
 * Callback pair for a show event and a hide event.
 */
package co.galvanor.apps.kampnik.util;

public interface Listener {
	public void onShow();
	public void onHide();
}
