/*
 * Holds one wallet transaction record read from JSON by Gson. @SerializedName ties each field to
 * its JSON key, such as inOUT to in_out and userId to user_id. Fields are public and are set
 * either by the converter or by the all-arguments constructor. Api returns lists of these from the
 * user transaction endpoint.
 */
package com.renvator.courses.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public  class PaytmTransactionDetailViewObject {
    @SerializedName("id")

    public Integer id;
    @SerializedName("status")

    public String status;
    @Expose
    @SerializedName("user_id")

    public String userId;
    @Expose
    @SerializedName("in_out")

    public String inOUT;
    @Expose
    @SerializedName("txnId")
    public String txnId;
    @Expose
    @SerializedName("bankTxnId")
    public String bankTxnId;
    @Expose
    @SerializedName("txnAmount")
    public String txnAmount;
    @Expose
    @SerializedName("txnType")
    public String txnType;
    public String orderId;
    @Expose
    @SerializedName("gatewayName")
    public String gatewayName;
    @Expose
    @SerializedName("bankName")
    public String bankName;
    @Expose
    @SerializedName("paymentMode")
    public String paymentMode;
    @Expose
    @SerializedName("refundAmt")
    public String refundAmt;
    @Expose
    @SerializedName("txnDate")
    public String txnDate;
    @Expose
    @SerializedName("resultStatus")
    public String resultStatus;

    /**
     * Parameters follow the field order except that inOUT and userId come last, after
     * resultStatus. Nearly all are Strings, so a call with arguments in the wrong order still
     * compiles.
     */
    public PaytmTransactionDetailViewObject(Integer id,
                                            String status,
                                            String txnId,
                                            String bankTxnId,
                                            String txnAmount,
                                            String txnType,
                                            String orderId,
                                            String gatewayName,
                                            String bankName,
                                            String paymentMode,
                                            String refundAmt,
                                            String txnDate,
                                            String resultStatus,
                                            String inOUT,
                                            String userId) {
        this.id = id;
        this.status = status;
        this.userId = userId;
        this.inOUT = inOUT;
        this.txnId = txnId;
        this.bankTxnId = bankTxnId;
        this.txnAmount = txnAmount;
        this.txnType = txnType;
        this.orderId = orderId;
        this.gatewayName = gatewayName;
        this.bankName = bankName;
        this.paymentMode = paymentMode;
        this.refundAmt = refundAmt;
        this.txnDate = txnDate;
        this.resultStatus = resultStatus;
    }
}
