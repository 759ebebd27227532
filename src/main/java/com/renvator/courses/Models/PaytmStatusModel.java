/*
 * Holds the gateway's status answer for one order as plain strings; the class has no setters, so
 * only code that writes the fields directly fills them. Amounts such as TXNAMOUNT and REFUNDAMT
 * stay text.
 */
package com.renvator.courses.Models;

/**
 * The payment gateway's answer on a transaction's status; STATUS is TXN_SUCCESS once it is paid.
 */
public class PaytmStatusModel {
    private String STATUS;
    private String TXNID;
    private String BANKTXNID;
    private String ORDERID;
    /**
     * An amount kept as text, so it must be parsed before any comparison or sum.
     */
    private String TXNAMOUNT;
    private String TXNTYPE;
    private String GATEWAYNAME;
    private String BANKNAME;
    private String PAYMENTMODE;
    private String REFUNDAMT;
    private String RESPCODE;

    public String getSTATUS() {
        return STATUS;
    }

    public String getTXNID() {
        return TXNID;
    }

    public String getBANKTXNID() {
        return BANKTXNID;
    }

    public String getORDERID() {
        return ORDERID;
    }

    public String getTXNAMOUNT() {
        return TXNAMOUNT;
    }

    public String getTXNTYPE() {
        return TXNTYPE;
    }

    public String getGATEWAYNAME() {
        return GATEWAYNAME;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public String getPAYMENTMODE() {
        return PAYMENTMODE;
    }

    public String getREFUNDAMT() {
        return REFUNDAMT;
    }

    public String getRESPCODE() {
        return RESPCODE;
    }
}
