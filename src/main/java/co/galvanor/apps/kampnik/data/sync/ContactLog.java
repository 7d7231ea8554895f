/*
 * Records contact entries, each with a type, action, title and data string, as a records array
 * inside one JSON string in the default SharedPreferences under KEY_CONTACT_LOG. add loads the
 * stored array, appends a new object and saves the whole array back; clear stores an empty object;
 * getRecords returns the stored array as read.
 */
package co.galvanor.apps.kampnik.data.sync;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactLog {

    public static enum ContactType {
        Campground
    }

    public static enum ContactAction {
        Add, Update
    }

    public static final String TAG = ContactLog.class.getSimpleName();

    public static final String KEY_CONTACT_LOG = "co.galvanor.apps.kampnik.pref.contact_log";

    public SharedPreferences preferences;

    public ContactLog(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns null when no records exist yet, after clear, or when the stored text fails to parse;
     * add swaps that null for a new array.
     */
    private JSONArray readEntries() {
        JSONArray entries = null;

        try {
            String recordsString = preferences.getString(KEY_CONTACT_LOG, "{}");

            JSONObject recordsObject = new JSONObject(recordsString);
            if (recordsObject.has("records")) {
                entries = recordsObject.getJSONArray("records");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entries;
    }

    private void writeEntries(JSONArray entries) {
        try {
            JSONObject recordsObject2 = new JSONObject();
            recordsObject2.put("records", entries);

            preferences.edit().putString(KEY_CONTACT_LOG, recordsObject2.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add(ContactType contactType, ContactAction contactAction,
                    String title, String data) {
        JSONArray entries = readEntries();
        if (entries == null) {
            entries = new JSONArray();
        }

        try {
            JSONObject entryObject = new JSONObject();
            entryObject.put("type", contactType.name());
            entryObject.put("action", contactAction.name());
            // A null title or data leaves that key out of the object, as org.json removes keys put
            // with null.
            entryObject.put("title", title);
            entryObject.put("data", data);

            entries.put(entryObject);
            writeEntries(entries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        preferences.edit().putString(KEY_CONTACT_LOG, "{}").apply();
    }

    /**
     * Callers must handle a null result as well as an array.
     */
    public JSONArray getRecords() {
        return readEntries();
    }
}
