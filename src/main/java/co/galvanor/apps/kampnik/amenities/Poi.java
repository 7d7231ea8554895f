/*
 * Plain mutable bean for one search row, filled field by field through setters. It is Serializable
 * with no custom hooks, so all seven private fields go through default Java serialization.
 */
package co.galvanor.apps.kampnik.amenities;

import java.io.Serializable;

/**
 * A search hit: a place (type 1) or a campground (type 2), as read from the search table.
 */
public class Poi implements Serializable {

    /**
     * Fields stay at 0, null or false until their setter runs, so a partly filled Poi reads as id
     * 0 and type 0.
     */
    private int id;
    private String name;
    private double lat;
    private double lon;
    private int type;
    private boolean active;
    private boolean open;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True when the campground is a favorite.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * True when the hit comes from the recents list.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
