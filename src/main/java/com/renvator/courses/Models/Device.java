/*
 * Holds one device record: name, device identifier, last login, added date and an integer active
 * flag, plus an id, status and load time that only some constructors or direct field writes fill.
 * It is the element type of DeviceSchema's list and the reply type of Api's device update call.
 */
package com.renvator.courses.Models;

public class Device {
    /**
     * Starts as an empty string rather than null, so reading it before any value arrives gives "".
     */
    public String load_time = "";
    public String status;
    public String id;
    public String device_name;
    public int is_active;
    public String deviceID;
    public String lastlogin;
    public String added_date;

  public Device(){}
    /**
     * Builds a device without an id, leaving id and status null. is_active comes before added_date
     * here, the reverse of the id-taking constructor.
     */
    public Device(String device_name, String deviceID, String lastlogin, int is_active,String added_date) {
        this.device_name = device_name;
        this.deviceID = deviceID;
        this.added_date = added_date;
        this.lastlogin=lastlogin;
        this.is_active=is_active;
    }

    public Device(String id, String device_name, String deviceID, String lastlogin,String added_date, int is_active) {
        this.id = id;
        this.device_name = device_name;
        this.deviceID = deviceID;
        this.lastlogin=lastlogin;
        this.added_date = added_date;
        this.is_active=is_active;
    }

    public String getAdded_date() {
        return added_date;
    }

    public void setAdded_date(String added_date) {
        this.added_date = added_date;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }

    /**
     * Returns the active flag as an int, not a boolean, so callers compare it with a number.
     */
    public int isIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }
}
