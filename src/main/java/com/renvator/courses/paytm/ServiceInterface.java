/*
 * Declares the HTTP calls to the payment and admin servers as Retrofit methods, each path relative
 * to the base URL of the Retrofit that creates it. The status check sends one form field holding a
 * JSON string. The token calls send each value as its own multipart part, so every argument must
 * be a RequestBody.
 */
package com.renvator.courses.paytm;

import com.renvator.courses.Models.PaytmStatusModel;
import com.renvator.courses.Models.Token_Res;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ServiceInterface {


    /**
     * The whole request is one url-encoded field whose value is a JSON text.
     */
    @FormUrlEncoded
    @POST("status")
    Call<PaytmStatusModel> checkTransactionStatus(@Field("JsonData") String data);

    /**
     * Takes the same five parts as generateTokenCall and differs only in the script path.
     */
    @Multipart
    @POST("paytm_billpayment/init_transaction_test.php")
    Call<Token_Res> generateTokenCallTest(@Part("code") RequestBody code,
                                          @Part("MID") RequestBody mid,
                                          @Part("ORDER_ID") RequestBody orderid,
                                          @Part("AMOUNT") RequestBody amount,
                                          @Part("CUST_ID") RequestBody userid);


    /**
     * Part names must match what the server script reads, e.g. ORDER_ID and CUST_ID.
     */
    @Multipart
    @POST("paytm_billpayment/init_transaction.php")
    Call<Token_Res> generateTokenCall(@Part("code") RequestBody code,
                                      @Part("MID") RequestBody mid,
                                      @Part("ORDER_ID") RequestBody orderid,
                                      @Part("AMOUNT") RequestBody amount,
                                      @Part("CUST_ID") RequestBody userid);

    /**
     * Sends the five token parts plus PAYTM_CHECKSUM, placed last, after CUST_ID.
     */
    @Multipart
    @POST("paytm_billpayment/verify_checksum.php")
    Call<Token_Res> verifyTokenCall(@Part("code") RequestBody code,
                                    @Part("MID") RequestBody mid,
                                    @Part("ORDER_ID") RequestBody orderid,
                                    @Part("AMOUNT") RequestBody amount,
                                    @Part("CUST_ID") RequestBody userid,
                                    @Part("PAYTM_CHECKSUM") RequestBody token);




}
