/*
 * Stand-in for Google Play services' exception for a device without the services.
 */
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
