/*
 * Holds a type, a place id and a height, set through the three-argument constructor or the
 * setters; the height is read and written through getH and setH, so a bean-property view names it
 * h rather than height.
 */
package com.talrevo.base.mode;

public final class YNativeBean {
    private Integer type;

    private String placeId;
    private Float height;

    public final Float getH() {
        return height;
    }

    public final String getPlaceId() {
        return placeId;
    }

    public final Integer getType() {
        return type;
    }

    public final void setH(Float height) {
        this.height = height;
    }

    public final void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public final void setType(Integer type) {
        this.type = type;
    }


    /**
     * Stores the arguments as given, with no null or range check, so any of the three may be null.
     */
    public YNativeBean(Integer type, String placeId, Float height) {
        this.type = type;
        this.placeId = placeId;
        this.height = height;
    }

    // Defaults: type 0, no place id, height 0
    public YNativeBean() {
        this(Integer.valueOf(0), null, Float.valueOf(0.0f));
    }
}
