/*
 * Lists the three states a Resource reports: success, error and loading.
 */
package co.galvanor.apps.kampnik.data.common;

public enum ResourceStatus { SUCCESS, ERROR, LOADING }
