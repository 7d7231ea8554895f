/*
 * Mutable holder for one link (title, label, url and a search flag), each set separately; the
 * strings start null and the flag false.
 */
package co.galvanor.apps.kampnik.amenities;

/**
 * A labelled web link of a campground; search links open a web search rather than a known site.
 */
public class PoiLink {

    private String title;
    private String label;
    private boolean search;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSearch(boolean search) {
        this.search = search;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
