/*
 * Adds two fixed headers to every request before passing it on down the OkHttp chain.
 */
package co.galvanor.apps.kampnik.data.dao;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Names the app in the User-Agent header ("Kampnik/2.1.141") and sends the API key with every
 * request.
 */
public class UserAgentInterceptor implements Interceptor {
    public final String userAgent;
    public final String apiKey;

    public UserAgentInterceptor(String name, String version, String apiKey) {
        // For name "App" and version "1.0", the header value is "App/1.0".
        this.userAgent = name + "/" + version;
        this.apiKey = apiKey;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // header() replaces any earlier value with the same name, so these two values override
        // headers already on the request.
        return chain.proceed(chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .header(KampnikApi.API_KEY, apiKey)
                .build());
    }
}
