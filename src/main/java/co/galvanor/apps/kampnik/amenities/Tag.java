/*
 * Mutable pair of a group name and its count, each set through its own setter.
 */
package co.galvanor.apps.kampnik.amenities;

/**
 * A named group of campgrounds and the number of campgrounds in it.
 */
public class Tag {

    private String name;
    private int count;

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
