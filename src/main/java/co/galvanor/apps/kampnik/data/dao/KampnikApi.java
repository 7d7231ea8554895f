/*
 * Declares the header names and one ApiRequest subclass per endpoint, each fixing its path, method
 * and the token headers it needs. ApiResponse subclasses turn a response's data object into a
 * model. Callers set the public fields before toJson runs. The headers listed in a constructor are
 * what AuthorizationInterceptor checks and fills, so adding ACCESS_TOKEN to a request makes the
 * interceptor obtain an access token first when the session lacks one.
 */
package co.galvanor.apps.kampnik.data.dao;

import co.galvanor.apps.kampnik.data.common.ApiRequest;
import co.galvanor.apps.kampnik.data.common.ApiResponse;
import co.galvanor.apps.kampnik.data.model.GroupModel;
import co.galvanor.apps.kampnik.data.model.ProfileModel;
import co.galvanor.apps.kampnik.data.sync.ContactLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The back end's requests and responses. Every body is JSON; tokens travel in the headers below,
 * and the server hands out new ones in response headers of the same names.
 */
public class KampnikApi {

    public static final String APP_TOKEN = "X-App-Token";
    public static final String APP_BUILD = "X-App-Build";
    public static final String USER_TOKEN = "X-User-Token";
    public static final String ACCESS_TOKEN = "X-Access-Token";
    public static final String NONCE = "X-Nonce";
    public static final String API_KEY = "X-Api-Key";

    public static class AuthorizeAppRequest extends ApiRequest {
        public String clientId;

        public AuthorizeAppRequest() {
            // Sends only APP_BUILD, so this request never triggers app authorization itself in the
            // interceptor.
            this("app/authorize");
        }

        protected AuthorizeAppRequest(String endpoint) {
            super(endpoint, "POST", APP_BUILD);
        }

        @Override
        protected void write(JSONObject body) throws JSONException {
            // If clientId is null, org.json's put removes the key, so the body is "{}" rather than
            // carrying a null.
            body.put("client_id", clientId);
        }
    }

    /**
     * Sent when the server does not know the client yet.
     */
    public static class RegisterAppRequest extends AuthorizeAppRequest {
        /**
         * Differs from AuthorizeAppRequest only in its endpoint; the client_id body and APP_BUILD
         * header are inherited.
         */
        public RegisterAppRequest() {
            super("app/register");
        }
    }

    public static class AuthorizeUserRequest extends ApiRequest {
        public AuthorizeUserRequest() {
            // Has no body fields, so toJson sends "{}". Listing APP_TOKEN makes the interceptor
            // obtain an app token first when the session has none.
            super("user/authorize", "POST", APP_BUILD, APP_TOKEN, USER_TOKEN);
        }
    }

    public static class RegisterRequest extends ApiRequest {
        public String email, name, signature;

        public RegisterRequest() {
            // Register, code and verify need the app token but no access token.
            super("user/register", "POST", APP_BUILD, APP_TOKEN);
        }

        @Override
        protected void write(JSONObject body) throws JSONException {
            body.put("email", email);
            body.put("name", name);
            body.put("signature", signature);
        }
    }

    public static class CodeRequest extends ApiRequest {
        public String email;

        public CodeRequest() {
            super("user/code", "POST", APP_BUILD, APP_TOKEN);
        }

        @Override
        protected void write(JSONObject body) throws JSONException {
            body.put("email", email);
        }
    }

    public static class VerifyRequest extends ApiRequest {
        public String email, code;

        public VerifyRequest() {
            super("user/verify", "POST", APP_BUILD, APP_TOKEN);
        }

        @Override
        protected void write(JSONObject body) throws JSONException {
            body.put("email", email);
            body.put("code", code);
        }
    }

    public static class PingRequest extends ApiRequest {
        public PingRequest() {
            // Carries only the build header, so it never causes token fetches.
            super("ping", "GET", APP_BUILD);
        }
    }

    public static class ProfileRequest extends ApiRequest {
        public ProfileRequest() {
            // Same path as UpdateProfileRequest; only the method tells them apart.
            super("user/profile", "GET", APP_BUILD, APP_TOKEN, ACCESS_TOKEN, NONCE);
        }
    }

    /**
     * Sends the change log records; the server applies them and returns the whole profile.
     */
    public static class UpdateProfileRequest extends ApiRequest {
        public JSONArray changes;

        public UpdateProfileRequest() {
            super("user/profile", "POST", APP_BUILD, APP_TOKEN, ACCESS_TOKEN, NONCE);
        }

        @Override
        protected void write(JSONObject body) throws JSONException {
            // Sent as a JSON array under "changes"; a null array drops the key.
            body.put("changes", changes);
        }
    }

    public static class FeedbackRequest extends ApiRequest {
        public final ContactLog contactLog;
        public final String referrer;

        public FeedbackRequest(ContactLog contactLog, String referrer) {
            super("feedback", "POST", APP_BUILD, APP_TOKEN, ACCESS_TOKEN, NONCE);
            this.contactLog = contactLog;
            this.referrer = referrer;
        }

        @Override
        protected void write(JSONObject body) throws JSONException {
            body.put("referrer", referrer);
            // getRecords() is put as-is, so its value must be something org.json can serialise.
            body.put("records", contactLog.getRecords());
        }
    }

    /**
     * Data {"name", "email", "joined" ("yyyy-MM-dd HH:mm:ss" UTC), "groups": {name: [kid, ...]}}.
     */
    public static class ProfileResponse extends ApiResponse<ProfileModel> {
        @Override
        protected ProfileModel parseData(JSONObject data) throws JSONException {
            ProfileModel profile = new ProfileModel();
            // optString yields "" for a missing name, email or joined, never null.
            profile.setName(data.optString("name"));
            profile.setEmail(data.optString("email"));
            profile.setJoined(data.optString("joined"));
            // Each key of groups becomes one GroupModel, so {"-1": [12, 40]} gives group "-1" with
            // members 12 and 40.
            JSONObject groups = data.optJSONObject("groups");
            if (groups != null && groups.length() > 0) {
                JSONArray names = groups.names();
                for (int i = 0; i < names.length(); i++) {
                    // getJSONArray and getInt throw JSONException if a group's value is not an
                    // array of numbers, ending parseData with that exception.
                    JSONArray membersArr = groups.getJSONArray(names.getString(i));
                    List<Integer> members = new ArrayList<>();
                    for (int u = 0; u < membersArr.length(); u++) {
                        members.add(membersArr.getInt(u));
                    }
                    profile.getGroups().add(new GroupModel(names.getString(i), members));
                }
            }
            return profile;
        }
    }

    /**
     * Data {"name"}: the user's name as the server has it.
     */
    public static class VerifyResponse extends ApiResponse<String> {
        @Override
        protected String parseData(JSONObject data) {
            // Returns "" when the name is absent.
            return data.optString("name");
        }
    }
}
