package com.renvator.courses.Models;

/**
 * The answer of the payment admin's token and checksum calls.
 */
public class Token_Res {
    /**
     * As with the status model, nothing here sets these fields, so each stays null unless filled
     * from outside by reflection.
     */
    private String status;
    private String ORDER_ID;
    private String txnToken;
    private String CHECKSUMHASH;

    public String getStatus() {
        return status;
    }

    public String getORDER_ID() {
        return ORDER_ID;
    }

    public String getTxnToken() {
        return txnToken;
    }

    public String getCHECKSUMHASH() {
        return CHECKSUMHASH;
    }
}
