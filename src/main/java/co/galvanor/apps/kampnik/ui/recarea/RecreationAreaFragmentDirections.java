/*
 * Builds the NavDirections objects that leave the recreation area screen: each factory returns a
 * fresh action whose destination is fixed by getActionId and whose arguments are gathered by
 * chained setters into a map. getArguments turns that map into a Bundle and writes only the keys a
 * setter has put. The three nested actions share one pattern: setters fill the map, typed getters
 * read it back, and equals, hashCode and toString all go through those getters.
 */
package co.galvanor.apps.kampnik.ui.recarea;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import co.galvanor.apps.kampnik.R;

import java.util.HashMap;

import co.galvanor.apps.kampnik.NavigationDirections;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalBrowseNearbyFragment;
import co.galvanor.apps.kampnik.NavigationDirections.ActionGlobalCampgroundFragment;

/**
 * Factory methods for the navigation actions that start from the recreation area screen. The
 * global actions are delegated to NavigationDirections, and only their declared return types are relied on here.
 */
public class RecreationAreaFragmentDirections {
    /**
     * Returns a new action with no arguments set; setIndex must be called before getIndex,
     * hashCode or toString is used, since each of them unboxes the index.
     */
    @NonNull
    public static ActionRecreationAreaFragmentToPhotoViewerActivity actionRecreationAreaFragmentToPhotoViewerActivity() {
        return new ActionRecreationAreaFragmentToPhotoViewerActivity();
    }

    /**
     * Forwarded unchanged, so this screen uses the same global action as the rest of the graph;
     * here its result is only known as a NavDirections.
     */
    @NonNull
    public static NavDirections actionGlobalMapFilterFragment() {
        return NavigationDirections.actionGlobalMapFilterFragment();
    }

    @NonNull
    public static ActionGlobalBrowseNearbyFragment actionGlobalBrowseNearbyFragment() {
        return NavigationDirections.actionGlobalBrowseNearbyFragment();
    }

    @NonNull
    public static ActionRecreationAreaFragmentToCampgroundFragment actionRecreationAreaFragmentToCampgroundFragment() {
        return new ActionRecreationAreaFragmentToCampgroundFragment();
    }

    @NonNull
    public static ActionRecreationAreaFragmentToHomeFragment actionRecreationAreaFragmentToHomeFragment() {
        return new ActionRecreationAreaFragmentToHomeFragment();
    }

    /**
     * As with the other global actions here, the object and any arguments it carries come entirely
     * from NavigationDirections.
     */
    @NonNull
    public static NavDirections actionGlobalFeedbackNavigation() {
        return NavigationDirections.actionGlobalFeedbackNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalFeedbackCampgroundNavigation() {
        return NavigationDirections.actionGlobalFeedbackCampgroundNavigation();
    }

    @NonNull
    public static NavDirections actionGlobalSettingsNavigation() {
        return NavigationDirections.actionGlobalSettingsNavigation();
    }

    @NonNull
    public static ActionGlobalCampgroundFragment actionGlobalCampgroundFragment() {
        return NavigationDirections.actionGlobalCampgroundFragment();
    }

    /**
     * Action to the home destination with an int poiId and float latitude and longitude, all
     * stored boxed in the map and unboxed again by the getters.
     */
    public static class ActionRecreationAreaFragmentToHomeFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the factory method in the enclosing class.
         */
        private ActionRecreationAreaFragmentToHomeFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToHomeFragment setPoiId(int poiId) {
            // The int is autoboxed to Integer here and cast back by getPoiId.
            this.arguments.put("poiId", poiId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToHomeFragment setLatitude(float latitude) {
            this.arguments.put("latitude", latitude);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToHomeFragment setLongitude(float longitude) {
            this.arguments.put("longitude", longitude);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionRecreationAreaFragmentToHomeFragment.class != object.getClass()) {
                return false;
            }
            ActionRecreationAreaFragmentToHomeFragment that = (ActionRecreationAreaFragmentToHomeFragment) object;
            // Presence is checked first, so an action with poiId set never equals one without it;
            // the value comparison that follows unboxes both, which needs poiId set on both sides.
            if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
                return false;
            }
            if (getPoiId() != that.getPoiId()) {
                return false;
            }
            if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
                return false;
            }
            // Float.compare is used rather than !=, so two NaN values count as equal and 0.0f
            // differs from -0.0f; hashCode uses floatToIntBits to match this.
            if (Float.compare(that.getLatitude(), getLatitude()) != 0) {
                return false;
            }
            if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
                return false;
            }
            if (Float.compare(that.getLongitude(), getLongitude()) != 0) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each field is folded in as result = 31 * result + value; for example poiId 7 gives
            // 31 * 1 + 7 = 38 before the float bits are added. All three arguments must be set,
            // because their getters unbox.
            result = 31 * result + getPoiId();
            result = 31 * result + Float.floatToIntBits(getLatitude());
            result = 31 * result + Float.floatToIntBits(getLongitude());
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Only keys a setter has put are written, so the destination sees a missing argument
            // as absent rather than as zero.
            if (arguments.containsKey("poiId")) {
                int poiId = (int) arguments.get("poiId");
                __result.putInt("poiId", poiId);
            }
            if (arguments.containsKey("latitude")) {
                float latitude = (float) arguments.get("latitude");
                __result.putFloat("latitude", latitude);
            }
            if (arguments.containsKey("longitude")) {
                float longitude = (float) arguments.get("longitude");
                __result.putFloat("longitude", longitude);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this navigation action; the navigation controller looks up the target
            // destination from it and passes getArguments along.
            return R.id.action_recreationAreaFragment_to_homeFragment;
        }

        public int getPoiId() {
            // Throws NullPointerException if setPoiId was never called, because a missing map
            // entry is null and cannot be unboxed to int.
            return (int) arguments.get("poiId");
        }

        public float getLatitude() {
            return (float) arguments.get("latitude");
        }

        public float getLongitude() {
            return (float) arguments.get("longitude");
        }

        @Override
        public String toString() {
            return "ActionRecreationAreaFragmentToHomeFragment(actionId=" + getActionId() + "){"
                    + "poiId=" + getPoiId()
                    + ", latitude=" + getLatitude()
                    + ", longitude=" + getLongitude()
                    + "}";
        }
    }

    /**
     * Action to the campground destination: poiType, latitude and longitude are strings that the
     * setters require to be non-null, title may be null, and poiId is an int.
     */
    public static class ActionRecreationAreaFragmentToCampgroundFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionRecreationAreaFragmentToCampgroundFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToCampgroundFragment setPoiId(int poiId) {
            this.arguments.put("poiId", poiId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToCampgroundFragment setTitle(@Nullable String title) {
            this.arguments.put("title", title);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToCampgroundFragment setPoiType(@NonNull String poiType) {
            // The annotation alone does not stop a null at run time, so the setter rejects it with
            // IllegalArgumentException before it reaches the map.
            if (poiType == null) {
                throw new IllegalArgumentException("Argument \"poiType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("poiType", poiType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToCampgroundFragment setLatitude(@NonNull String latitude) {
            if (latitude == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }
            // Latitude and longitude are kept as strings in this action and written with
            // putString, so the receiving side reads them as strings.
            this.arguments.put("latitude", latitude);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToCampgroundFragment setLongitude(@NonNull String longitude) {
            if (longitude == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("longitude", longitude);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionRecreationAreaFragmentToCampgroundFragment.class != object.getClass()) {
                return false;
            }
            ActionRecreationAreaFragmentToCampgroundFragment that = (ActionRecreationAreaFragmentToCampgroundFragment) object;
            if (arguments.containsKey("poiId") != that.arguments.containsKey("poiId")) {
                return false;
            }
            if (getPoiId() != that.getPoiId()) {
                return false;
            }
            // For reference arguments an absent key and a key mapped to null both read as null, so
            // this presence check is what tells them apart.
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("poiType") != that.arguments.containsKey("poiType")) {
                return false;
            }
            if (getPoiType() != null ? !getPoiType().equals(that.getPoiType()) : that.getPoiType() != null) {
                return false;
            }
            if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
                return false;
            }
            if (getLatitude() != null ? !getLatitude().equals(that.getLatitude()) : that.getLatitude() != null) {
                return false;
            }
            if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
                return false;
            }
            if (getLongitude() != null ? !getLongitude().equals(that.getLongitude()) : that.getLongitude() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // getPoiId unboxes, so poiId must be set before hashing; each string argument adds 0
            // when it is null or absent.
            result = 31 * result + getPoiId();
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getPoiType() != null ? getPoiType().hashCode() : 0);
            result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
            result = 31 * result + (getLongitude() != null ? getLongitude().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each present key is written with the Bundle method for its type: putInt for poiId
            // and putString for the rest.
            if (arguments.containsKey("poiId")) {
                int poiId = (int) arguments.get("poiId");
                __result.putInt("poiId", poiId);
            }
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            if (arguments.containsKey("poiType")) {
                String poiType = (String) arguments.get("poiType");
                __result.putString("poiType", poiType);
            }
            if (arguments.containsKey("latitude")) {
                String latitude = (String) arguments.get("latitude");
                __result.putString("latitude", latitude);
            }
            if (arguments.containsKey("longitude")) {
                String longitude = (String) arguments.get("longitude");
                __result.putString("longitude", longitude);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_recreationAreaFragment_to_campgroundFragment;
        }

        public int getPoiId() {
            return (int) arguments.get("poiId");
        }

        @Nullable
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @NonNull
        public String getPoiType() {
            // Non-null only once setPoiType has run; before that the map has no entry and the
            // lookup yields null.
            return (String) arguments.get("poiType");
        }

        @NonNull
        public String getLatitude() {
            return (String) arguments.get("latitude");
        }

        @NonNull
        public String getLongitude() {
            return (String) arguments.get("longitude");
        }

        @Override
        public String toString() {
            // Formats every argument through its getter, so poiId must be set; the string
            // arguments print as null when absent.
            return "ActionRecreationAreaFragmentToCampgroundFragment(actionId=" + getActionId() + "){"
                    + "poiId=" + getPoiId()
                    + ", title=" + getTitle()
                    + ", poiType=" + getPoiType()
                    + ", latitude=" + getLatitude()
                    + ", longitude=" + getLongitude()
                    + "}";
        }
    }

    /**
     * Action to the photo viewer activity with a JSON string, a photo type and an int index; both
     * strings accept null.
     */
    public static class ActionRecreationAreaFragmentToPhotoViewerActivity implements NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionRecreationAreaFragmentToPhotoViewerActivity() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToPhotoViewerActivity setJson(@Nullable String json) {
            this.arguments.put("json", json);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToPhotoViewerActivity setPhotoType(@Nullable String photoType) {
            this.arguments.put("photoType", photoType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRecreationAreaFragmentToPhotoViewerActivity setIndex(int index) {
            // The index is boxed into the map; getIndex, hashCode and toString unbox it and so
            // need it set.
            this.arguments.put("index", index);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionRecreationAreaFragmentToPhotoViewerActivity.class != object.getClass()) {
                return false;
            }
            ActionRecreationAreaFragmentToPhotoViewerActivity that = (ActionRecreationAreaFragmentToPhotoViewerActivity) object;
            if (arguments.containsKey("json") != that.arguments.containsKey("json")) {
                return false;
            }
            if (getJson() != null ? !getJson().equals(that.getJson()) : that.getJson() != null) {
                return false;
            }
            if (arguments.containsKey("photoType") != that.arguments.containsKey("photoType")) {
                return false;
            }
            if (getPhotoType() != null ? !getPhotoType().equals(that.getPhotoType()) : that.getPhotoType() != null) {
                return false;
            }
            if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
                return false;
            }
            // Compared as ints after the presence check, which needs an index on both sides.
            if (getIndex() != that.getIndex()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getJson() != null ? getJson().hashCode() : 0);
            result = 31 * result + (getPhotoType() != null ? getPhotoType().hashCode() : 0);
            // Example: with json and photoType null and index 2 the fold gives 31 * 1 + 0 = 31,
            // then 31 * 31 + 0 = 961, then 31 * 961 + 2 = 29793, before the action id is added.
            result = 31 * result + getIndex();
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("json")) {
                String json = (String) arguments.get("json");
                __result.putString("json", json);
            }
            if (arguments.containsKey("photoType")) {
                String photoType = (String) arguments.get("photoType");
                __result.putString("photoType", photoType);
            }
            // Written with putInt, so the receiver must read the same key as an int.
            if (arguments.containsKey("index")) {
                int index = (int) arguments.get("index");
                __result.putInt("index", index);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Identifies this action in the navigation graph resources; equals and hashCode also
            // include it.
            return R.id.action_recreationAreaFragment_to_photoViewerActivity;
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
            return (int) arguments.get("index");
        }

        @Override
        public String toString() {
            return "ActionRecreationAreaFragmentToPhotoViewerActivity(actionId=" + getActionId() + "){"
                    + "json=" + getJson()
                    + ", photoType=" + getPhotoType()
                    + ", index=" + getIndex()
                    + "}";
        }
    }
}
