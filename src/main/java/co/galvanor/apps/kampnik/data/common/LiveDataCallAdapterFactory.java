/*
 * Declares LiveDataCallAdapterFactory as a public class with no fields or methods.
 */
package co.galvanor.apps.kampnik.data.common;

public class LiveDataCallAdapterFactory {
}
