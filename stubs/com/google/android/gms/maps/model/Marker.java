// Stands in for Google Maps' Marker: the maps library needs the Play services app, which
// Robolectric lacks.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker on a map; it stays in its map's marker list until remove() or the map's clear().
 */
public final class Marker {
    private final String id;
    private final List<Marker> markers;
    private LatLng position;
    private String title;
    private boolean visible;

    /**
     * Made by the map's addMarker, which passes its own marker list.
     */
    public Marker(String id, MarkerOptions options, List<Marker> markers) {
        this.id = id;
        this.markers = markers;
        position = options.position;
        title = options.title;
        visible = options.visible;
    }

    public String getId() {
        return id;
    }

    public void remove() {
        markers.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The stand-in map draws no markers, so their order changes nothing.
     */
    public void setZIndex(float zIndex) {}

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
