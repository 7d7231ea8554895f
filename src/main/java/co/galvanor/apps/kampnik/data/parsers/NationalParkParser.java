/*
 * Turns a park JSON text into a NationalParkData holder. parse copies the description, directions,
 * weather and states strings, hands the address and phone lookups to getAddress and
 * getPhoneNumber, and builds a PhotoModel list from the images array. Exceptions never reach the
 * caller: each method logs its exception, parse returns whatever it had filled, and the helpers
 * return null.
 */
package co.galvanor.apps.kampnik.data.parsers;

import android.text.TextUtils;
import android.util.Log;

import co.galvanor.apps.kampnik.data.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NationalParkParser {
    public static final String TAG = "NationalParkParser";

    public static NationalParkData parse(String content) {
        NationalParkData parkData = new NationalParkData();

        try {
            JSONObject jsonObject = new JSONObject(content);
            parkData.description = jsonObject.has("description") ? jsonObject.getString("description") : null;
            parkData.directionInfo = jsonObject.has("directionsInfo") ? jsonObject.getString("directionsInfo") : null;
            parkData.weatherInfo = jsonObject.has("weatherInfo") ? jsonObject.getString("weatherInfo") : null;
            // The three fields above become null when their key is absent, but states falls back
            // to an empty string.
            parkData.states = jsonObject.has("states") ? jsonObject.getString("states") : "";
            // Both helpers catch their own errors and return null, so a malformed address or
            // contact block does not stop the rest of the parse.
            parkData.address = getAddress(jsonObject);
            parkData.phoneNumber = getPhoneNumber(jsonObject);

            // photos is assigned only after the whole loop finishes. If any image lacks id, title,
            // caption, credit or url, getString throws, the catch below logs it, and photos stays
            // null while fields set earlier keep their values. With three images where the second
            // has no credit, the result has its text fields but no photos.
            ArrayList<PhotoModel> photoModels = new ArrayList<>();
            if (jsonObject.has("images")) {
                JSONArray images = jsonObject.getJSONArray("images");
                JSONObject imageObj;
                PhotoModel photoModel;
                for (int i = 0; i < images.length(); i++) {
                    imageObj = images.getJSONObject(i);
                    photoModel = new PhotoModel();
                    photoModel.setId(imageObj.getString("id"));
                    photoModel.setTitle(imageObj.getString("title"));
                    photoModel.setSubtitle1(imageObj.getString("caption"));
                    photoModel.setSubtitle2(imageObj.getString("credit"));
                    photoModel.setUrl(imageObj.getString("url"));
                    photoModels.add(photoModel);
                }
            }
            parkData.photos = photoModels;
        } catch (Exception e) {
            Log.e(TAG, "Error parsing data", e);
        }

        return parkData;
    }

    public static String getPhoneNumber(JSONObject jsonObject) {
        try {
            if (!jsonObject.has("contacts")) {
                return null;
            }
            JSONObject contacts = jsonObject.getJSONObject("contacts");
            if (!contacts.has("phoneNumbers")) {
                return null;
            }
            JSONArray phones = contacts.getJSONArray("phoneNumbers");
            for (int i = 0; i < phones.length(); i++) {
                // Scans in order and returns the first entry whose type equals Voice, ignoring
                // case; given types Fax then VOICE, the second number is returned. An entry that
                // lacks type throws, which ends the scan with null.
                if ("Voice".equalsIgnoreCase(phones.getJSONObject(i).getString("type"))) {
                    return phones.getJSONObject(i).getString("phoneNumber");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing phone number", e);
        }
        return null;
    }

    public static String getAddress(JSONObject jsonObject) {
        try {
            if (!jsonObject.has("addresses")) {
                return null;
            }
            JSONArray addresses = jsonObject.getJSONArray("addresses");
            for (int i = 0; i < addresses.length(); i++) {
                if (!"Physical".equalsIgnoreCase(addresses.getJSONObject(i).getString("type"))) {
                    continue;
                }
                String city = addresses.getJSONObject(i).getString("city");
                String stateCode = addresses.getJSONObject(i).getString("stateCode");
                StringBuilder address = new StringBuilder();
                // Only the first Physical entry is read. City and state code are joined with a
                // comma only when both are present: Moab and UT give "Moab, UT", an empty city
                // gives "UT", and both empty give an empty string rather than null.
                if (!TextUtils.isEmpty(city)) address.append(city);
                if (!TextUtils.isEmpty(stateCode)) {
                    if (address.length() > 0) address.append(", ");
                    address.append(stateCode);
                }
                return address.toString();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error parsing address", e);
        }
        return null;
    }

    public static class NationalParkData {
        public String description, weatherInfo, directionInfo, address, phoneNumber, states;
        public List<PhotoModel> photos;

        public String getDescription() {
            return description;
        }

        public String getWeatherInfo() {
            return weatherInfo;
        }

        public String getDirectionInfo() {
            return directionInfo;
        }

        public List<PhotoModel> getPhotos() {
            return photos;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getStates() {
            return states;
        }
    }

}
