package co.galvanor.apps.kampnik.data.dao;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.data.Session;
import co.galvanor.apps.kampnik.data.sync.ContactLog;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import unnamed.W;
import unnamed.Z;
import unnamed.aa;
import unnamed.ba;
import unnamed.ca;
import unnamed.cs;
import unnamed.da;
import unnamed.ds;
import unnamed.ea;
import unnamed.gs;
import unnamed.is;
import unnamed.js;
import unnamed.ls;
import unnamed.ms;
import unnamed.rs;

public class KampnikDao {

    public static final String TAG = "KampnikDao";
    /**
     * The media type used for every request body that is not a GET.
     */
    public static final cs JSON = cs.a.a("application/json; charset=utf-8");

    public final UserDao userDao;
    public final Session session;
    public final ds httpClient;

    /**
     * Public and mutable. url() reads it on every call, so changing it redirects later requests.
     */
    public String serverUrl = "https://api.outdoorapp.example";

    public KampnikDao(UserDao userDao, Session session, String apiKey) {
        // The client is built before session is assigned, while the instance itself is passed into
        // the authorization interceptor. That interceptor must not read fields of this object
        // during construction.
        this.httpClient = createClient(this, session, apiKey);
        this.session = session;
        this.userDao = userDao;
    }

    /**
     * Build and return OkHttpClient instance with a user agent interceptor and an
     * authorization interceptor added.
     *
     * @param session the logged in user session
     * @param apiKey  the server issued api key used to initialize the session
     * @return instance of OkHttpClient
     */
    public static ds createClient(KampnikDao instance, Session session, String apiKey) {
        ds.a clientBuilder = new ds.a();
        // A single five-second timeout set on the builder. Timeouts surface in executeRequest as
        // SocketTimeoutException.
        clientBuilder.x = rs.a("timeout", 5L, TimeUnit.SECONDS);
        clientBuilder.g = W.a;

        ea provideUserAgentInterceptor = new ea("Kampnik", "2.1.141", apiKey);
        // Interceptors run in the order they are added, so the user agent one runs before
        // authorization.
        clientBuilder.c.add(provideUserAgentInterceptor);

        da provideAuthorizationInterceptor = new da(instance, session);
        clientBuilder.c.add(provideAuthorizationInterceptor);

        return new ds(clientBuilder);
    }

    public static gs buildRequest(ms client, js response) throws IOException {
        return null;
    }

    /**
     * Helper method to create a network request, execute the request and fill the passed in
     * response holder with the http status code and the response body.
     *
     * @param request instance of network request
     * @param clazz   the response holder that receives the http status code and the body
     * @param <T>     a subtype of ca
     * @return the passed in response holder
     */
    private <T extends ca> T executeRequest(ba request, T clazz) {
        try {

            gs.a httpRequest = new gs.a();
            httpRequest.b(url(request.a));

            String httpMethod = request.b;
            // GET requests carry no body. Every other method sends the request's JSON as the body,
            // using the method name given by the request.
            if (!httpMethod.equalsIgnoreCase("GET")) {
                is body = is.a_3.a(request.a(), JSON);
                httpRequest.a(httpMethod, body);
            }

            // Only the header names the request lists are sent. Each value is looked up from the
            // session.
            for (String name : request.c) {
                String value = getHeader(name);
                httpRequest.a(name, value);
            }

            js response = FirebasePerfOkHttpClient.execute(httpClient.a(httpRequest.a()));

            // A missing body is reported as "{}", while a failed body read is reported as "".
            String json = "{}";
            try {
                ls body = response.g;
                if (body != null) {
                    json = body.h();
                }
            } catch (Exception e) {
                Log.e(TAG, "executeRequest " + e, e);
                e.printStackTrace();
                json = "";
            }
            clazz.a(response.d, json);
        } catch (UnknownHostException e) {
            Log.e(TAG, "executeRequest:UnknownHostException " + e, e);
            e.printStackTrace();
            // Fields are set directly here, bypassing clazz.a(int, String), so the holder gets no
            // parsed body.
            clazz.a = 500;
            clazz.b = -2;
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "executeRequest:SocketTimeoutException " + e, e);
            e.printStackTrace();
            clazz.a = 500;
            clazz.b = -2;
        } catch (IOException e) {
            Log.e(TAG, "executeRequest " + e, e);
            e.printStackTrace();
            clazz.a(-1, "{}");
        }

        return clazz;
    }

    /**
     * Create initial client id. Format is "versionName-versionCode".
     */
    private String generateClientId() {
        // Produces "2.1.141-141". The version values are literals repeated in several places, so
        // they must be changed together.
        return String.format(Locale.US, "%s-%s", "2.1.141",
                Integer.valueOf(141));
    }

    private String generateSignature() {
        String fmt = "%s (%s) / %s / %s / %s";
        // For example, this gives "2.1.141 (141) / 33 / Google / Pixel 7".
        return String.format(Locale.US, fmt, "2.1.141", Integer.valueOf(141),
                Integer.valueOf(Build.VERSION.SDK_INT), Build.MANUFACTURER, Build.MODEL);
    }

    @NonNull
    private String getHeader(String name) {
        if (Z.a.equalsIgnoreCase(name)) {
            return session.getAppToken();
        }

        if (Z.c.equalsIgnoreCase(name)) {
            return session.getUserToken();
        }

        if (Z.d.equalsIgnoreCase(name)) {
            return session.getAccessToken();
        }

        if (Z.e.equalsIgnoreCase(name)) {
            return session.getNonceToken();
        }

        if (Z.b.equalsIgnoreCase(name)) {
            return Integer.toString(141);
        }

        return "";
    }

    /**
     * Create Api URL from the server URL and the given endpoint.
     *
     * @param endpoint route or endpoint
     * @return String instance of the composite URL
     */
    private String url(String endpoint) {
        // For example, an endpoint of "ping" gives serverUrl + "/v1/api/ping". The endpoint should
        // not start with "/".
        return serverUrl + "/v1/api/" + endpoint;
    }

    /**
     * Authorize the app
     *
     * @return response holder containing http status code and returned object
     */
    public aa.e authorizeApp() {
        String clientId = generateClientId();

        aa.b request = new aa.b();
        request.d = clientId;
        aa.e response = new aa.e();
        response = executeRequest(request, response);
        // Only the combination of 401 with code 1000 triggers a second attempt, using a different
        // request type and a fresh holder. Any other failure is returned as is.
        if (response.a == 401  && response.b == 1000) {
            aa.a retry = new aa.a();
            retry.d = clientId;
            response = new aa.e();
            return executeRequest(retry, response);
        }
        return response;
    }

    /**
     * Authorize user session.
     *
     * @return response holder containing http status code and returned object
     */
    public aa.e authorizeUser() {
        aa.c request = new aa.c();
        aa.e response = new aa.e();
        return executeRequest(request, response);
    }

    /**
     * Get the user's profile.
     *
     * @return response holder containing http status code and returned object
     */
    public aa.h getProfile() {
        aa.g request = new aa.g();
        aa.h response = new aa.h();
        return executeRequest(request, response);
    }

    /**
     * Logoff user
     */
    public void logoffUser() {
        // Clears the session before the local user state. No network call is made.
        session.logoff();
        userDao.userLoggedOff();
    }

    /**
     * Create/Register a new user account.
     *
     * @return response holder containing http status code and returned object
     */
    public aa.e registerUser(String email, String msisdn) {
        aa.k request = new aa.k();
        request.d = email;
        request.e = msisdn;
        request.f = generateSignature();
        aa.e response = new aa.e();
        return executeRequest(request, response);
    }

    public aa.e requestPing() {
        aa.f request = new aa.f();
        aa.e response = new aa.e();
        return executeRequest(request, response);
    }

    public aa.e requestRegistrationCode(String email) {
        aa.l request = new aa.l();
        request.d = email;
        aa.e response = new aa.e();
        return executeRequest(request, response);
    }

    public aa.e submitFeedback(ContactLog contact, String message) {
        aa.d request = new aa.d(contact, message);
        aa.e response = new aa.e();
        return executeRequest(request, response);
    }

    public aa.j updateProfile(JSONArray username) {
        aa.i request = new aa.i();
        request.d = username;
        aa.j response = new aa.j();
        return executeRequest(request, response);
    }

    public aa.n verifyUser(String email, String code) {
        aa.m request = new aa.m();
        request.d = email;
        request.e = code;
        aa.n response = new aa.n();
        return executeRequest(request, response);
    }
}
