/*
 * Holds the fields read from one back-end JSON record: identity and type, owning organisation and
 * parent, descriptive text, contact details and a list of photos. BackEndDataParser fills the
 * nested Builder one setter at a time as it finds each key, then build() passes every builder
 * field in order to the all-arguments constructor. Fields left unset on the builder stay null in
 * the result. Values, including the photo list, are stored by reference and exposed through public
 * fields and matching getters, and nothing here copies or validates them.
 */
package co.galvanor.apps.kampnik.data.parsers;

import co.galvanor.apps.kampnik.data.model.PhotoModel;

import java.util.List;

/**
 * Every field is public and mutable, so a caller can change an instance after build(); the getters
 * return the same values and add no checks.
 */
public class BackEndData {

    public String type;
    public String id;
    public String name;
    public String code;
    public String orgId;
    public String orgName;
    public String parentId;
    public String parentName;
    public String description;
    public String directions;
    public String weather;
    public String regulations;
    public String address;
    public String phone;
    public String website;
    public String reservationWebsite;

    /**
     * Holds whatever list the builder was given: the parser passes an empty list when there are no
     * accepted photos, and the list stays null only when parsing fails before the photos step.
     */
    public List<PhotoModel> photos;

    /**
     * Collects values in any order; calling a setter again overwrites the earlier value. Each
     * setter returns the builder itself so calls can be chained.
     */
    public static class Builder {
        public String type;
        public String id;
        public String name;
        public String code;
        public String orgId;
        public String orgName;
        public String parentId;
        public String parentName;
        public String description;
        public String directions;
        public String weather;
        public String regulations;
        public String address;
        public String phone;
        public String website;
        public String reservationWebsite;

        public List<PhotoModel> photos;

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDirections(String directions) {
            this.directions = directions;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setOrgId(String orgId) {
            this.orgId = orgId;
            return this;
        }

        public Builder setOrgName(String orgName) {
            this.orgName = orgName;
            return this;
        }

        public Builder setParentId(String parentId) {
            this.parentId = parentId;
            return this;
        }

        public Builder setParentName(String parentName) {
            this.parentName = parentName;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * Stores the list reference as given, so later changes to that list show through in any
         * BackEndData already built from it.
         */
        public Builder setPhotos(List<PhotoModel> photos) {
            this.photos = photos;
            return this;
        }

        public Builder setRegulations(String regulations) {
            this.regulations = regulations;
            return this;
        }

        public Builder setReservationWebsite(String reservationWebsite) {
            this.reservationWebsite = reservationWebsite;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setWeather(String weather) {
            this.weather = weather;
            return this;
        }

        public Builder setWebsite(String website) {
            this.website = website;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new instance from the builder's current
         * fields, and those instances share the same photo list object.
         */
        public BackEndData build() {
            return new BackEndData(
                    type, id, name, code, orgId, orgName,
                    parentId, parentName,
                    description, directions, weather, regulations,
                    address, phone, website, reservationWebsite,
                    photos);
        }
    }

    /**
     * Arguments are positional and most are String, so a swapped pair still compiles; build()
     * passes them in declaration order, which this signature must keep matching.
     */
    public BackEndData(String type, String id, String name, String code, String orgId, String orgName, String parentId, String parentName, String description, String directions, String weather, String regulations, String address, String phone, String website, String reservationWebsite, List<PhotoModel> photos) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.code = code;
        this.orgId = orgId;
        this.orgName = orgName;
        this.parentId = parentId;
        this.parentName = parentName;
        this.description = description;
        this.directions = directions;
        this.weather = weather;
        this.regulations = regulations;
        this.address = address;
        this.phone = phone;
        this.website = website;
        this.reservationWebsite = reservationWebsite;
        this.photos = photos;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDirections() {
        return directions;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, so a caller who modifies it changes this object's photos.
     */
    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public String getRegulations() {
        return regulations;
    }

    public String getReservationWebsite() {
        return reservationWebsite;
    }

    public String getType() {
        return type;
    }

    public String getWeather() {
        return weather;
    }

    public String getWebsite() {
        return website;
    }
}
