/*
 * Plain class without @Entity, so it has no table of its own. It exists only as columns of the
 * rows that embed it: QuotedMessage under loc_q and TempMessage under temp_loc_relm. Coordinates
 * are kept both as doubles and as text.
 */
package com.renvator.courses.chatmodule.model.realms;


/**
 * A place shared in a message, embedded in the rows that quote or hold it.
 */
public class RealmLocation {
    private int primarykey;
    /**
     * Doubles default to 0.0, so a location whose coordinates were never set reads as 0, 0.
     */
    private double lat;
    private double lng;
    private String address;
    private String name;
    /**
     * Nothing in this class links the text forms to lat and lng; setting one pair leaves the other
     * unchanged.
     */
    private String latStr;
    private String lngStr;

    public RealmLocation() {
    }

    public int getPrimarykey() {
        return primarykey;
    }

    public void setPrimarykey(int primarykey) {
        this.primarykey = primarykey;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLatStr() {
        return latStr;
    }

    public void setLatStr(String latStr) {
        this.latStr = latStr;
    }

    public String getLngStr() {
        return lngStr;
    }

    public void setLngStr(String lngStr) {
        this.lngStr = lngStr;
    }
}
