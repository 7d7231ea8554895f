/*
 * Carries the photo viewer's three arguments in one untyped map and copies them to and from a
 * Bundle. Builder collects the values, build copies them into a new args object, toBundle writes
 * the present keys into extras, and fromBundle reads them back on the receiving side. Keys absent
 * from the source stay absent from the map, so each getter sees only what the sender set.
 */
package co.galvanor.apps.kampnik.ui.photos;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments for the photo viewer: the data JSON holding the photos, which parser reads
 * it, and the photo to open at.
 */
public class PhotoViewerActivityArgs implements NavArgs {
    /**
     * Keyed by json, photoType and index, holding a String, a String and a boxed Integer, which
     * the getters cast back to those types.
     */
    public final HashMap arguments = new HashMap();

    public PhotoViewerActivityArgs() {
    }

    public PhotoViewerActivityArgs(HashMap map) {
        // putAll copies the entries, so later Builder calls do not change an args object already
        // built.
        arguments.putAll(map);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PhotoViewerActivityArgs fromBundle(@NonNull Bundle bundle) {
        PhotoViewerActivityArgs __result = new PhotoViewerActivityArgs();
        // Setting the class loader before reading lets the bundle unparcel with this app's
        // classes.
        bundle.setClassLoader(PhotoViewerActivityArgs.class.getClassLoader());
        // containsKey separates an absent key from a stored null: a json put as null is kept as a
        // null entry, while a missing one leaves no entry.
        if (bundle.containsKey("json")) {
            String json;
            json = bundle.getString("json");
            __result.arguments.put("json", json);
        }
        if (bundle.containsKey("photoType")) {
            String photoType;
            photoType = bundle.getString("photoType");
            __result.arguments.put("photoType", photoType);
        }
        if (bundle.containsKey("index")) {
            int index;
            index = bundle.getInt("index");
            __result.arguments.put("index", index);
        }
        return __result;
    }

    @Nullable
    public String getJson() {
        return (String) arguments.get("json");
    }

    @Nullable
    public String getPhotoType() {
        return (String) arguments.get("photoType");
    }

    public int getIndex() {
        // index has no default: with no index entry the cast unboxes null and throws
        // NullPointerException, so senders must always set it.
        return (int) arguments.get("index");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written, so a round trip through toBundle and
        // fromBundle keeps the same set of keys.
        if (arguments.containsKey("json")) {
            String json = (String) arguments.get("json");
            __result.putString("json", json);
        }
        if (arguments.containsKey("photoType")) {
            String photoType = (String) arguments.get("photoType");
            __result.putString("photoType", photoType);
        }
        if (arguments.containsKey("index")) {
            int index = (int) arguments.get("index");
            __result.putInt("index", index);
        }
        return __result;
    }

    public static class Builder {
        /**
         * Each setter overwrites the earlier value under its key and returns the builder for
         * chaining.
         */
        public final HashMap arguments = new HashMap();

        public Builder() {
        }

        @NonNull
        public PhotoViewerActivityArgs build() {
            PhotoViewerActivityArgs result = new PhotoViewerActivityArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setJson(@Nullable String json) {
            arguments.put("json", json);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setPhotoType(@Nullable String photoType) {
            arguments.put("photoType", photoType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setIndex(int index) {
            arguments.put("index", index);
            return this;
        }
    }
}
