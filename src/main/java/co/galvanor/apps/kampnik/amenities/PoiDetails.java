package co.galvanor.apps.kampnik.amenities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A campground as read from poi_view, passed between screens as an intent extra.
 */
public class PoiDetails implements Parcelable {

    private int id;
    private String name;
    private String postcode;
    private String email;
    private String hours;
    private String phone;
    private String website;
    private String imageUrl;
    private String logo;
    private int count;
    private String notes;
    private int priority;
    private double lat;
    private double lon;
    private int status;
    private double score;
    private String description;
    private String wiki;
    private String street;
    private String city;
    private String source;
    private ArrayList<PoiLink> photos;
    private ArrayList<PoiContact> reviews;
    private int rating;
    private boolean verified;
    private int level;

    public PoiDetails() {
    }

    protected PoiDetails(Parcel in) {
        id = in.readInt();
        name = in.readString();
        postcode = in.readString();
        email = in.readString();
        website = in.readString();
        imageUrl = in.readString();
        notes = in.readString();
        priority = in.readInt();
        lat = in.readDouble();
        lon = in.readDouble();
        status = in.readInt();
        description = in.readString();
        street = in.readString();
        city = in.readString();
        source = in.readString();
        rating = in.readInt();
        verified = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(postcode);
        dest.writeString(email);
        dest.writeString(website);
        dest.writeString(imageUrl);
        dest.writeString(notes);
        dest.writeInt(priority);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeInt(status);
        dest.writeString(description);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(source);
        dest.writeInt(rating);
        dest.writeInt(verified ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    /**
     * The campground type code, e.g. "NF".
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * The amenity codes, e.g. "dum=Y,hoo=WE,toi=PT".
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The elevation in feet.
     */
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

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
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    /**
     * True when the campground is a favorite.
     */
    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
