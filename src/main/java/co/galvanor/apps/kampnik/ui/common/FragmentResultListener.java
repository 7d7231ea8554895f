/*
 * Callback for receiving a FragmentResultData result after a navigation step.
 */
package co.galvanor.apps.kampnik.ui.common;

public interface FragmentResultListener {
	void onNavigationResult(FragmentResultData fragmentParameter);
}
