/*
 * Mutable bean describing one campground, filled through setters and passed on as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep: same fields, same order, same
 * types. After any mismatch, every later field is read from the wrong bytes. Only a subset of
 * fields crosses the parcel; the rest are rebuilt at their defaults on the receiving side.
 */
package co.galvanor.apps.kampnik.amenities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A campground as read from poi_view, passed between screens as an intent extra.
 */
public class PoiDetails implements Parcelable {

    /**
     * Every field starts at Java's default until its setter runs; the no-argument constructor sets
     * nothing.
     */
    private int id;
    private String name;
    private String abbreviation;
    private String typeCode;
    private String hours;
    private String phone;
    private String state;
    private String amenities;
    private String logo;
    private int count;
    private String season;
    private int elevation;
    private double lat;
    private double lon;
    private int sites;
    private double score;
    private String description;
    private String wiki;
    private String street;
    private String city;
    private String source;
    /**
     * photos holds PoiLink objects and reviews holds PoiContact objects; neither list is
     * parcelled, so both are null after crossing a parcel.
     */
    private ArrayList<PoiLink> photos;
    private ArrayList<PoiContact> reviews;
    private int markerColor;
    private boolean favorite;
    private int level;

    public PoiDetails() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. hours, phone, logo, count, score, wiki,
     * photos, reviews and level are never written, so after unparcelling they are null, 0 or 0.0,
     * whatever the sender held.
     */
    protected PoiDetails(Parcel in) {
        id = in.readInt();
        name = in.readString();
        abbreviation = in.readString();
        typeCode = in.readString();
        state = in.readString();
        amenities = in.readString();
        season = in.readString();
        elevation = in.readInt();
        lat = in.readDouble();
        lon = in.readDouble();
        sites = in.readInt();
        description = in.readString();
        street = in.readString();
        city = in.readString();
        source = in.readString();
        markerColor = in.readInt();
        // The boolean travels as an int, so any non-zero value reads back as true.
        favorite = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // To add a field, add a write here and a read at the same position in the Parcel
        // constructor.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(abbreviation);
        dest.writeString(typeCode);
        dest.writeString(state);
        dest.writeString(amenities);
        dest.writeString(season);
        dest.writeInt(elevation);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(sites);
        dest.writeString(description);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(source);
        dest.writeInt(markerColor);
        // Written as 1 or 0 to match the int read that restores it.
        dest.writeInt(favorite ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable: the framework finds this static field by name to recreate instances,
     * and newArray sizes typed arrays of them.
     */
    public static final Creator<PoiDetails> CREATOR = new Creator<PoiDetails>() {
        @Override
        public PoiDetails createFromParcel(Parcel in) {
            return new PoiDetails(in);
        }

        @Override
        public PoiDetails[] newArray(int size) {
            return new PoiDetails[size];
        }
    };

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

    /**
     * The abbreviation shown on the campground's marker.
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * The campground type code, e.g. "NF".
     */
    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The state name.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The amenity codes, e.g. "dum=Y,hoo=WE,toi=PT".
     */
    public String getAmenities() {
        return amenities;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The season.
     */
    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    /**
     * The elevation in feet.
     */
    public int getElevation() {
        return elevation;
    }

    public void setElevation(int elevation) {
        this.elevation = elevation;
    }

    /**
     * Coordinates are written as doubles, so no precision is lost crossing the parcel.
     */
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * The number of sites.
     */
    public int getSites() {
        return sites;
    }

    public void setSites(int sites) {
        this.sites = sites;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWiki(String wiki) {
        this.wiki = wiki;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPhotos(ArrayList<PoiLink> photos) {
        this.photos = photos;
    }

    public void setReviews(ArrayList<PoiContact> reviews) {
        this.reviews = reviews;
    }

    /**
     * The marker colour of the campground's type.
     */
    public int getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(int markerColor) {
        this.markerColor = markerColor;
    }

    /**
     * True when the campground is a favorite.
     */
    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Changes only this object; an instance rebuilt from a parcel is a separate copy.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
