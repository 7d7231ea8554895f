// Stands in for Firebase Performance Monitoring, which no registry here serves. Traces are timed
// in the process and logged, not sent anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    /**
     * Works without an initialized FirebaseApp, which the library's getInstance needs.
     */
    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
