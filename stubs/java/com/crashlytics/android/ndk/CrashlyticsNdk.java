/*
 * Stand-in for the native crash kit of Fabric's crash reporting; it reports nothing.
 */
package com.crashlytics.android.ndk;

public class CrashlyticsNdk {
}
