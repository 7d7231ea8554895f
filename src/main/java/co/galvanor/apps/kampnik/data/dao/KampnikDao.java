package co.galvanor.apps.kampnik.data.dao;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import co.galvanor.apps.kampnik.data.Session;
import co.galvanor.apps.kampnik.data.common.ApiRequest;
import co.galvanor.apps.kampnik.data.common.ApiResponse;
import co.galvanor.apps.kampnik.data.sync.ContactLog;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

public class KampnikDao {

    public static final String TAG = "KampnikDao";
    /**
     * The media type used for every request body that is not a GET.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final UserDao userDao;
    public final Session session;
    public final OkHttpClient httpClient;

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
    public static OkHttpClient createClient(KampnikDao instance, Session session, String apiKey) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // A single five-second timeout set on the builder. Timeouts surface in executeRequest as
        // SocketTimeoutException.
        clientBuilder.callTimeout(5L, TimeUnit.SECONDS);
        clientBuilder.authenticator(KampnikDao::buildRequest);

        UserAgentInterceptor provideUserAgentInterceptor = new UserAgentInterceptor("Kampnik", "2.1.141", apiKey);
        // Interceptors run in the order they are added, so the user agent one runs before
        // authorization.
        clientBuilder.addInterceptor(provideUserAgentInterceptor);

        AuthorizationInterceptor provideAuthorizationInterceptor = new AuthorizationInterceptor(instance, session);
        clientBuilder.addInterceptor(provideAuthorizationInterceptor);

        return clientBuilder.build();
    }

    /**
     * The client's authenticator: returns no new request, so a 401 goes back to the caller.
     */
    public static Request buildRequest(Route client, Response response) throws IOException {
        return null;
    }

    /**
     * Helper method to create a network request, execute the request and fill the passed in
     * response holder with the http status code and the response body.
     *
     * @param request instance of network request
     * @param clazz   the response holder that receives the http status code and the body
     * @param <T>     a subtype of ApiResponse
     * @return the passed in response holder
     */
    private <T extends ApiResponse<?>> T executeRequest(ApiRequest request, T clazz) {
        try {

            Request.Builder httpRequest = new Request.Builder();
            httpRequest.url(url(request.endpoint));

            String httpMethod = request.method;
            // GET requests carry no body. Every other method sends the request's JSON as the body,
            // using the method name given by the request.
            if (!httpMethod.equalsIgnoreCase("GET")) {
                RequestBody body = RequestBody.create(JSON, request.toJson());
                httpRequest.method(httpMethod, body);
            }

            // Only the header names the request lists are sent. Each value is looked up from the
            // session.
            for (String name : request.headers) {
                String value = getHeader(name);
                httpRequest.header(name, value);
            }

            Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(httpRequest.build()));

            // A missing body is reported as "{}", while a failed body read is reported as "".
            String json = "{}";
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    json = body.string();
                }
            } catch (Exception e) {
                Log.e(TAG, "executeRequest " + e, e);
                e.printStackTrace();
                json = "";
            }
            clazz.parse(response.code(), json);
        } catch (UnknownHostException e) {
            Log.e(TAG, "executeRequest:UnknownHostException " + e, e);
            e.printStackTrace();
            // Fields are set directly here, bypassing clazz.parse(int, String), so the holder gets
            // no parsed body.
            clazz.status = 500;
            clazz.code = -2;
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "executeRequest:SocketTimeoutException " + e, e);
            e.printStackTrace();
            clazz.status = 500;
            clazz.code = -2;
        } catch (IOException e) {
            Log.e(TAG, "executeRequest " + e, e);
            e.printStackTrace();
            clazz.parse(-1, "{}");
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
    String getHeader(String name) {
        if (KampnikApi.APP_TOKEN.equalsIgnoreCase(name)) {
            return session.getAppToken();
        }

        if (KampnikApi.USER_TOKEN.equalsIgnoreCase(name)) {
            return session.getUserToken();
        }

        if (KampnikApi.ACCESS_TOKEN.equalsIgnoreCase(name)) {
            return session.getAccessToken();
        }

        if (KampnikApi.NONCE.equalsIgnoreCase(name)) {
            return session.getNonceToken();
        }

        if (KampnikApi.APP_BUILD.equalsIgnoreCase(name)) {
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
    public ApiResponse<Void> authorizeApp() {
        String clientId = generateClientId();

        KampnikApi.AuthorizeAppRequest request = new KampnikApi.AuthorizeAppRequest();
        request.clientId = clientId;
        ApiResponse<Void> response = new ApiResponse<>();
        response = executeRequest(request, response);
        // Only the combination of 401 with code 1000 triggers a second attempt, using a different
        // request type and a fresh holder. Any other failure is returned as is.
        if (response.status == 401  && response.code == 1000) {
            KampnikApi.RegisterAppRequest retry = new KampnikApi.RegisterAppRequest();
            retry.clientId = clientId;
            response = new ApiResponse<>();
            return executeRequest(retry, response);
        }
        return response;
    }

    /**
     * Authorize user session.
     *
     * @return response holder containing http status code and returned object
     */
    public ApiResponse<Void> authorizeUser() {
        KampnikApi.AuthorizeUserRequest request = new KampnikApi.AuthorizeUserRequest();
        ApiResponse<Void> response = new ApiResponse<>();
        return executeRequest(request, response);
    }

    /**
     * Get the user's profile.
     *
     * @return response holder containing http status code and returned object
     */
    public KampnikApi.ProfileResponse getProfile() {
        KampnikApi.ProfileRequest request = new KampnikApi.ProfileRequest();
        KampnikApi.ProfileResponse response = new KampnikApi.ProfileResponse();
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
    public ApiResponse<Void> registerUser(String email, String msisdn) {
        KampnikApi.RegisterRequest request = new KampnikApi.RegisterRequest();
        request.email = email;
        request.name = msisdn;
        request.signature = generateSignature();
        ApiResponse<Void> response = new ApiResponse<>();
        return executeRequest(request, response);
    }

    public ApiResponse<Void> requestPing() {
        KampnikApi.PingRequest request = new KampnikApi.PingRequest();
        ApiResponse<Void> response = new ApiResponse<>();
        return executeRequest(request, response);
    }

    public ApiResponse<Void> requestRegistrationCode(String email) {
        KampnikApi.CodeRequest request = new KampnikApi.CodeRequest();
        request.email = email;
        ApiResponse<Void> response = new ApiResponse<>();
        return executeRequest(request, response);
    }

    public ApiResponse<Void> submitFeedback(ContactLog contact, String message) {
        KampnikApi.FeedbackRequest request = new KampnikApi.FeedbackRequest(contact, message);
        ApiResponse<Void> response = new ApiResponse<>();
        return executeRequest(request, response);
    }

    public KampnikApi.ProfileResponse updateProfile(JSONArray username) {
        KampnikApi.UpdateProfileRequest request = new KampnikApi.UpdateProfileRequest();
        request.changes = username;
        KampnikApi.ProfileResponse response = new KampnikApi.ProfileResponse();
        return executeRequest(request, response);
    }

    public KampnikApi.VerifyResponse verifyUser(String email, String code) {
        KampnikApi.VerifyRequest request = new KampnikApi.VerifyRequest();
        request.email = email;
        request.code = code;
        KampnikApi.VerifyResponse response = new KampnikApi.VerifyResponse();
        return executeRequest(request, response);
    }
}
