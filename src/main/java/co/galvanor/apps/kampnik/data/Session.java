/*
 * Keeps the signed-in user's identity and tokens: email, username, app token and user token are
 * read from and written through to the default SharedPreferences, while the access and nonce
 * tokens live only in this object's memory. invalidateSession clears only the in-memory pair, and
 * logoff clears everything.
 */
package co.galvanor.apps.kampnik.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class Session {

    public final SharedPreferences sp;

    public String email;

    public String username;

    public String appToken = "";

    public String userToken = "";

    public String accessToken = "";

    public String nonceToken = "";


    /**
     * A missing email or username loads as null, while missing tokens load as empty strings;
     * access and nonce tokens start empty in every new instance.
     */
    public Session(final Context context) {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        email = sp.getString("email", null);
        username = sp.getString("username", null);
        appToken = sp.getString("app_token", "");
        userToken = sp.getString("user_token", "");
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getEmail() {
        return email;
    }

    public String getNonceToken() {
        return nonceToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUsername() {
        return username;
    }

    public void invalidateSession() {
        setNonceToken("");
        setAccessToken("");
    }

    public void logoff() {
        // putString with a null value removes the key, so the next Session reads email and
        // username back as null.
        setEmail(null);
        setUsername(null);
        setUserToken("");
        setAppToken("");
        invalidateSession();
    }

    public void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAppToken(final String appToken) {
        this.appToken = appToken;
        // The field changes at once, while apply() writes the preference in the background without
        // reporting failure.
        sp.edit().putString("app_token", appToken).apply();
    }

    public void setEmail(final String email) {
        this.email = email;
        sp.edit().putString("email", email).apply();
    }

    public void setNonceToken(final String nonceToken) {
        this.nonceToken = nonceToken;
    }

    public void setUserToken(final String userToken) {
        this.userToken = userToken;
        sp.edit().putString("user_token", userToken).apply();
    }

    public void setUsername(final String username) {
        this.username = username;
        sp.edit().putString("username", username).apply();
    }
}
