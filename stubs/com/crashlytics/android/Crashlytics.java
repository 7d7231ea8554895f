// Stands in for Fabric's Crashlytics, which no registry here serves. crash() makes the test crash
// the debug screen asks for; there is no report to send.
package com.crashlytics.android;

public class Crashlytics {
    private static final Crashlytics INSTANCE = new Crashlytics();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public void crash() {
        throw new RuntimeException("Test crash requested through Crashlytics.crash()");
    }
}
