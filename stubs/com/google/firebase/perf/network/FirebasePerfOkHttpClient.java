// Stands in for Firebase Performance Monitoring's OkHttp wrapper, which no registry here serves.
// Nothing is measured: the call is simply run.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The library's class also has enqueue(Call, Callback), absent here.
 */
public class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
