/*
 * Keeps pending local changes in the default SharedPreferences as one JSON string under
 * KEY_CHANGE_LOG, shaped as an object with a records array. add reads the whole list, appends one
 * entry and writes the whole list back; clear resets the string to an empty object; getChanges
 * hands out the raw stored array. Read and write errors are printed and swallowed.
 */
package co.galvanor.apps.kampnik.data.sync;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChangeLog {

    public static enum ChangeCategory {
        Profile, List, ListMember
    }

    public static enum ChangeAction {
        Add, Update, Remove
    }

    public static final String TAG = ChangeLog.class.getSimpleName();

    public static final String KEY_CHANGE_LOG = "co.galvanor.apps.kampnik.pref.change_log";

    public SharedPreferences preferences;

    public ChangeLog(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * An unknown category or action name makes valueOf throw, which ends the loop; entries read
     * before that record are returned and the rest are left out.
     */
    private List<ChangeEntry> readEntries() {
        List<ChangeEntry> changeEntries = new ArrayList<>();

        try {
            // The default "{}" parses to an object with no records, so a never-written or cleared
            // log gives an empty list.
            String recordsString = preferences.getString(KEY_CHANGE_LOG, "{}");

            JSONObject recordsObject = new JSONObject(recordsString);

            if (recordsObject.has("records")) {

                JSONArray recordsArray = recordsObject.getJSONArray("records");

                for (int i = 0; i < recordsArray.length(); i++) {
                    JSONObject recordObject = recordsArray.getJSONObject(i);

                    ChangeEntry changeEntry = new ChangeEntry();

                    changeEntry.setCategory(ChangeCategory.valueOf(recordObject.getString("category")));
                    changeEntry.setAction(ChangeAction.valueOf(recordObject.getString("action")));

                    if (recordObject.has("parent")) {
                        changeEntry.setParent(recordObject.getString("parent"));
                    }
                    if (recordObject.has("value")) {
                        changeEntry.setValue(recordObject.getString("value"));
                    }

                    changeEntries.add(changeEntry);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return changeEntries;
    }

    private void writeEntries(List<ChangeEntry> changeEntries) {
        try {
            JSONObject recordsObject = new JSONObject();
            JSONArray recordsArray = new JSONArray();

            for (ChangeEntry changeEntry : changeEntries) {
                JSONObject recordObject = new JSONObject();

                // A null category or action throws here, so nothing is saved on that call.
                recordObject.put("category", changeEntry.getCategory().name());
                recordObject.put("action", changeEntry.getAction().name());
                // With org.json, putting a null value removes the key, so a null parent or value
                // is left out of the record; readEntries checks has() for those two.
                recordObject.put("parent", changeEntry.getParent());
                recordObject.put("value", changeEntry.getValue());

                recordsArray.put(recordObject);
            }

            recordsObject.put("records", recordsArray);

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            preferences.edit().putString(KEY_CHANGE_LOG, recordsObject.toString()).apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void add(ChangeCategory category, ChangeAction action, String parent, String value) {
        List<ChangeEntry> changeEntries = readEntries();

        ChangeEntry changeEntry = new ChangeEntry();

        changeEntry.setCategory(category);
        changeEntry.setAction(action);
        changeEntry.setParent(parent);
        changeEntry.setValue(value);

        changeEntries.add(changeEntry);

        writeEntries(changeEntries);
    }

    public void clear() {
        preferences.edit().putString(KEY_CHANGE_LOG, "{}").apply();
    }

    /**
     * Returns null, not an empty array, when the log has no records or the stored text cannot be
     * parsed.
     */
    public JSONArray getChanges() {
        JSONArray recordsArray = null;

        try {
            String recordsString = preferences.getString(KEY_CHANGE_LOG, "{}");

            JSONObject recordsObject = new JSONObject(recordsString);

            if (recordsObject.has("records")) {

                recordsArray = recordsObject.getJSONArray("records");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return recordsArray;
    }
}
