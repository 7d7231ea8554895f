// Stands in for Firebase Performance Monitoring's Trace, which no registry here serves. The time
// between start and stop goes to the log instead of the Firebase console.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startTime;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * Logs even for an unstarted or already stopped trace, which the library's Trace ignores.
     */
    public void stop() {
        Log.i("FirebasePerformance", name + ": " + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }
}
