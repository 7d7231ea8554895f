/*
 * Plain holder for one national park row, filled through setters and read through getters or the
 * public fields.
 */
package co.galvanor.apps.kampnik.data.model;

/**
 * One row of national_park_table, as NationalParkDao selects it.
 */
public class NationalParkModel {
    /**
     * Row id; it has a setter but no getter, so readers use the field.
     */
    public int id;
    /**
     * parkId and parkCode are likewise set through setters but read only through the fields;
     * states is kept as one string.
     */
    public String parkId, parkCode, name, states, url, data;
    /**
     * Park position in degrees; both stay 0.0 until set.
     */
    public double latitude, longitude;

    /**
     * Park JSON, read with NationalParkParser.
     */
    public String getData() {
        return data;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getStates() {
        return states;
    }

    public String getUrl() {
        return url;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
