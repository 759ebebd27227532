/*
 * A plain data holder whose private fields Gson fills from JSON keys of the same names, so
 * renaming a field changes the key it reads. Most fields have only getters. Email, phone, first
 * name, referrer and passwordLocal also have setters, so a user can be assembled on the phone.
 */
package com.renvator.courses.JSONSchemas;

import com.renvator.courses.Models.Device;

import java.util.List;

/**
 * An account as the server sends it: the session data after a login or registration, a row of the
 * referred users list, or the profile with the wallet balance.
 */
public class UserSchema {
    private int userId;
    /**
     * 0 in a login or registration answer marks a refusal; VerifyMobileFragment also stores it as
     * userValidity.
     */
    private int validity;
    private String status;
    private String errorReason;
    /**
     * Snake-case names such as course_ids must match the server's keys as written, since no field
     * carries a SerializedName.
     */
    private List<String> course_ids;
    private List<Device> devices_list;
    private String firstName;
    private String lastName;
    private String email;
    private String role;
    private String token;
    private String phone;
    private String code;
    private String razor_id;
    /**
     * Boxed, so it is null when the answer has no balance, unlike userId and validity, which
     * default to 0.
     */
    private Double money;
    private String addedDate;
    private String coursesBuyed;
    private String image;
    private String referrad_by;
    // Kept on the phone until the registration is sent; never part of a server answer.
    private transient String passwordLocal;

    public int getUserId() {
        return userId;
    }

    public int getValidity() {
        return validity;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public List<String> getCourse_ids() {
        return course_ids;
    }

    public List<Device> getDevices_list() {
        return devices_list;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRole() {
        return role;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public String getRazor_id() {
        return razor_id;
    }

    public Double getMoney() {
        return money;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public String getCoursesBuyed() {
        return coursesBuyed;
    }

    public String getImage() {
        return image;
    }

    public String getReferrad_by() {
        return referrad_by;
    }

    public void setReferrad_by(String referrad_by) {
        this.referrad_by = referrad_by;
    }

    public String getPasswordLocal() {
        return passwordLocal;
    }

    public void setPasswordLocal(String passwordLocal) {
        this.passwordLocal = passwordLocal;
    }

    @Override
    public String toString() {
        // Prints only id, validity, status and e-mail, leaving out the token and passwordLocal.
        return "UserSchema{userId=" + userId + ", validity=" + validity + ", status='" + status + "', email='" + email + "'}";
    }
}
