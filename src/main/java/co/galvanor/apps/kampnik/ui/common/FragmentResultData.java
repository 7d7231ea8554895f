/*
 * Marker type for results passed back through FragmentResultListener; it declares no members.
 */
package co.galvanor.apps.kampnik.ui.common;

public interface FragmentResultData {
}
