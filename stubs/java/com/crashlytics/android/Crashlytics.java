/*
 * Stand-in for the Crashlytics kit of Fabric's crash reporting; it reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
