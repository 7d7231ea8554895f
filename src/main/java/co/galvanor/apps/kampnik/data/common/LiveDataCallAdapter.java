/*
 * Declares a final generic class with type parameter R and no members.
 */
package co.galvanor.apps.kampnik.data.common;

public final class LiveDataCallAdapter<R> {
}
