/*
 * Stand-in for Crashlytics (com.crashlytics.android), which is not served here; written from its
 * callers (LogAndRegAct). Crash reporting is an outside service: this kit reports nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
