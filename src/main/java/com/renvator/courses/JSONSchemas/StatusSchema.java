/*
 * Holds a single status string, readable through getStatus, never set here.
 */
package com.renvator.courses.JSONSchemas;

public class StatusSchema {
    private String status;

    public String getStatus() {
        return status;
    }
}
