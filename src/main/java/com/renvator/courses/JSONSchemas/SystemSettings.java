package com.renvator.courses.JSONSchemas;

public class SystemSettings {
    /**
     * Field names are the server's JSON keys, spelling included. Renaming one stops it being
     * filled.
     */
    private String refferalReward;
    // The number of users this code referred, as the server writes it.
    private String total_ref;
    private String termAndConditions;

    public String getRefferalReward() {
        return refferalReward;
    }

    public String getTotal_ref() {
        return total_ref;
    }

    public String getTermAndConditions() {
        return termAndConditions;
    }
}
