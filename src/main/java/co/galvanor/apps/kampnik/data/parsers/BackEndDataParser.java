/*
 * Turns JSON text into a BackEndData by copying each known top-level key into a
 * BackEndData.Builder, then converting the photos array into PhotoModel objects. Missing keys
 * leave builder fields null rather than failing. A problem inside the photos loop keeps the photos
 * gathered so far, and any other failure is logged and still yields a built object holding
 * whatever was set before the error.
 */
package co.galvanor.apps.kampnik.data.parsers;

import android.util.Log;

import co.galvanor.apps.kampnik.data.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackEndDataParser {

    public static final String TAG = BackEndDataParser.class.getSimpleName();

    /**
     * Exceptions are caught, so callers get an object rather than null and must check fields
     * themselves; text that is not a JSON object fails at the constructor below, so every field,
     * photos included, comes back null.
     */
    public static BackEndData parse(String data) {
        BackEndData.Builder backendDataBuilder = new BackEndData.Builder();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Each key is checked with has() first so an absent key is skipped instead of
            // throwing; a failure while reading a value ends parsing of the remaining keys.
            if (jsonObject.has("type")) {
                backendDataBuilder.setType(jsonObject.getString("type"));
            }
            if (jsonObject.has("id")) {
                backendDataBuilder.setId(jsonObject.getString("id"));
            }
            if (jsonObject.has("name")) {
                backendDataBuilder.setName(jsonObject.getString("name"));
            }
            if (jsonObject.has("code")) {
                backendDataBuilder.setCode(jsonObject.getString("code"));
            }
            if (jsonObject.has("orgId")) {
                backendDataBuilder.setOrgId(jsonObject.getString("orgId"));
            }
            if (jsonObject.has("orgName")) {
                backendDataBuilder.setOrgName(jsonObject.getString("orgName"));
            }
            if (jsonObject.has("parentId")) {
                backendDataBuilder.setParentId(jsonObject.getString("parentId"));
            }
            if (jsonObject.has("parentName")) {
                backendDataBuilder.setParentName(jsonObject.getString("parentName"));
            }
            if (jsonObject.has("description")) {
                backendDataBuilder.setDescription(jsonObject.getString("description"));
            }
            if (jsonObject.has("directions")) {
                backendDataBuilder.setDirections(jsonObject.getString("directions"));
            }
            if (jsonObject.has("weather")) {
                backendDataBuilder.setWeather(jsonObject.getString("weather"));
            }
            if (jsonObject.has("regulations")) {
                backendDataBuilder.setRegulations(jsonObject.getString("regulations"));
            }
            if (jsonObject.has("address")) {
                backendDataBuilder.setAddress(jsonObject.getString("address"));
            }
            if (jsonObject.has("phone")) {
                backendDataBuilder.setPhone(jsonObject.getString("phone"));
            }
            if (jsonObject.has("website")) {
                backendDataBuilder.setWebsite(jsonObject.getString("website"));
            }
            if (jsonObject.has("reservationWebsite")) {
                backendDataBuilder.setReservationWebsite(jsonObject.getString("reservationWebsite"));
            }

            // Starts empty so a record without a photos key still gets a non-null, empty list.
            List<PhotoModel> photos = new ArrayList<>();

            if (jsonObject.has("photos")) {
                try {
                    JSONArray photosList = jsonObject.getJSONArray("photos");

                    for (int i = 0; i < photosList.length(); i++) {
                        JSONObject photoObject = photosList.getJSONObject(i);

                        PhotoModel photo = new PhotoModel();

                        photo.setId(photoObject.has("id") ? photoObject.getString("id") : null);
                        photo.setTitle(photoObject.has("title") ? photoObject.getString("title") : null);
                        // The JSON keys subtitle and credits are stored as the model's first and
                        // second subtitle.
                        photo.setSubtitle1(photoObject.has("subtitle") ? photoObject.getString("subtitle") : null);
                        photo.setSubtitle2(photoObject.has("credits") ? photoObject.getString("credits") : null);
                        photo.setUrl(photoObject.has("url") ? photoObject.getString("url") : null);

                        // Entries rejected by isValid are dropped without logging, so the list can
                        // be shorter than the JSON array.
                        if (photo.isValid()) {
                            photos.add(photo);
                        }
                    }
                } catch (Exception e) {
                    // If element 1 of three is not an object, an accepted photo from element 0 is
                    // kept, elements 1 and 2 are skipped, and parsing carries on.
                    e.printStackTrace();
                }
            }

            backendDataBuilder.setPhotos(photos);

        } catch (Exception e) {
            Log.e(TAG, "Error parsing data", e);
        }

        return backendDataBuilder.build();
    }
}
