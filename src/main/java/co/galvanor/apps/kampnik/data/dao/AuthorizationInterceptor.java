/*
 * OkHttp interceptor that treats each token header on an outgoing request as a marker. It makes
 * sure the session holds that token and overwrites the header's value with the current one from
 * KampnikDao. It then copies token headers from the response back into the Session.
 */
package co.galvanor.apps.kampnik.data.dao;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.data.Session;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the session's tokens current. Before a request that carries the app token or the access
 * token, a missing one is fetched first (authorizeApp, authorizeUser); tokens the server sends back
 * in response headers are stored; a 401 drops the access token so the next request asks again.
 */
public class AuthorizationInterceptor implements Interceptor {
    /**
     * APP_BUILD and API_KEY are not in this list, so those headers pass through unchanged.
     */
    public static final List<String> TOKENS = Arrays.asList(
            KampnikApi.APP_TOKEN, KampnikApi.USER_TOKEN, KampnikApi.ACCESS_TOKEN, KampnikApi.NONCE);

    public final KampnikDao kampnikDao;
    public final Session session;

    public AuthorizationInterceptor(KampnikDao kampnikDao, Session session) {
        this.kampnikDao = kampnikDao;
        this.session = session;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        // The app check runs first because the user authorization request itself lists APP_TOKEN.
        if (request.header(KampnikApi.APP_TOKEN) != null && TextUtils.isEmpty(session.getAppToken())) {
            kampnikDao.authorizeApp();
        }
        if (request.header(KampnikApi.ACCESS_TOKEN) != null && TextUtils.isEmpty(session.getAccessToken())) {
            kampnikDao.authorizeUser();
        }

        Request.Builder builder = request.newBuilder();
        for (String name : TOKENS) {
            if (request.header(name) != null) {
                // header() replaces whatever value the request carried under that name.
                builder.header(name, kampnikDao.getHeader(name));
            }
        }
        Response response = chain.proceed(builder.build());

        String value;
        if ((value = response.header(KampnikApi.APP_TOKEN)) != null) session.setAppToken(value);
        if ((value = response.header(KampnikApi.USER_TOKEN)) != null) session.setUserToken(value);
        if ((value = response.header(KampnikApi.ACCESS_TOKEN)) != null) session.setAccessToken(value);
        if ((value = response.header(KampnikApi.NONCE)) != null) session.setNonceToken(value);
        // Runs after the response tokens are stored, and the response is still returned to the
        // caller unchanged.
        if (response.code() == 401) {
            session.invalidateSession();
        }
        return response;
    }
}
