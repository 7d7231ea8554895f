/*
 * Lazily created singleton that forwards onShow and onHide to one delegate Listener, and does
 * nothing while that delegate is null.
 */
package co.galvanor.apps.kampnik.util;

public class ListenerHub implements Listener {

	private static ListenerHub instance;
	private Listener delegate;

	public static ListenerHub getInstance() {
		if (instance == null) {
			instance = new ListenerHub();
		}
		return instance;
	}
	
	@Override
	public void onShow() {
		if (delegate != null) {
			delegate.onShow();
		}
	}

	@Override
	public void onHide() {
		if (delegate != null) {
			delegate.onHide();
		}
	}
}
