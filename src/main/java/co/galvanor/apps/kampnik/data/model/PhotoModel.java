/*
 * Holds one photo's address and caption text, and tells whether the photo can be displayed.
 */
package co.galvanor.apps.kampnik.data.model;

import android.text.TextUtils;

/**
 * A photo with its caption lines.
 */
public class PhotoModel {
    /**
     * All fields start null, and any caption line may stay null.
     */
    public String id, title, subtitle1, subtitle2, url;

    public String getId() {
        return id;
    }

    public String getSubtitle1() {
        return subtitle1;
    }

    public String getSubtitle2() {
        return subtitle2;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A photo without a url cannot be shown.
     */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so either makes the photo invalid; the
        // captions are not checked.
        return !TextUtils.isEmpty(url);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubtitle1(String subtitle1) {
        this.subtitle1 = subtitle1;
    }

    public void setSubtitle2(String subtitle2) {
        this.subtitle2 = subtitle2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
