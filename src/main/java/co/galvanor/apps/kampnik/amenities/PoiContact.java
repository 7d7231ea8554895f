/*
 * Mutable holder for one phone entry: the raw number, a display form of it and a label, each set
 * separately and null until set.
 */
package co.galvanor.apps.kampnik.amenities;

/**
 * A labelled phone number of a campground.
 */
public class PoiContact {

    private String phone;
    private String formattedPhone;
    private String label;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFormattedPhone(String formattedPhone) {
        this.formattedPhone = formattedPhone;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
