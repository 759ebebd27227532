package com.renvator.courses.paytm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvator.courses.Models.PaytmStatusModel;
import com.renvator.courses.Models.Token_Res;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceWrapper {


    private ServiceInterface mServiceInterface;

    /*
     * ServiceWrapper() creates the service for the staging, production or admin server
     */
    public ServiceWrapper(Interceptor mInterceptorheader, boolean isStatusApiCall, boolean isStatusApiCallProduction) {
        // The target host is fixed when the wrapper is built, so status calls and admin calls need
        // separate instances.
        mServiceInterface = getRetrofit(mInterceptorheader, isStatusApiCall, isStatusApiCallProduction).create(ServiceInterface.class);

    }

    /*
     * getRetrofit() method will done with staging/production aur transaction status
     *isStatusApiCallProduction will be true in production and false in staging server
     */
    public Retrofit getRetrofit(Interceptor mInterceptorheader, boolean isStatusApiCall,
                                boolean isStatusApiCallProduction) {

        Retrofit mRetrofit;

        // Each base URL ends in '/' so Retrofit resolves the relative @POST paths beneath it.
        // Each host can be pointed elsewhere with a system property (paytm.staging, paytm.production, paytm.admin).
        String base_url_staging = System.getProperty("paytm.staging", "https://securegw-stage.paytm.in/order/");
        String base_url_production = System.getProperty("paytm.production", "https://securegw.paytm.in/order/");
        String base_admin_url = System.getProperty("paytm.admin", "https://admin.coursebackend.example/");
        String base_status_api_url;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();


        /*
         * connect and read timeouts in seconds
         *
         * */
        httpClient.connectTimeout(1201, TimeUnit.SECONDS);
        // 1201 s connect is about 20 minutes and 901 s read about 15 minutes, so a stalled call
        // blocks that long before failing.
        httpClient.readTimeout(901, TimeUnit.SECONDS);
        if (mInterceptorheader != null)
            httpClient.addInterceptor(mInterceptorheader);

        OkHttpClient client = httpClient.build();

        // Lenient parsing accepts slightly malformed JSON from the server instead of throwing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Status calls go to the gateway, with production choosing the live host over staging;
        // every other call goes to the admin backend.
        if (isStatusApiCall) {
            if (isStatusApiCallProduction) {
                base_status_api_url = base_url_production;

                mRetrofit = new Retrofit.Builder()
                        .baseUrl(base_status_api_url)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client)
                        .build();

            } else {
                base_status_api_url = base_url_staging;

                mRetrofit = new Retrofit.Builder()
                        .baseUrl(base_status_api_url)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client)
                        .build();

            }

        } else {
                String base_url_admin = base_admin_url;

                mRetrofit = new Retrofit.Builder()
                        .baseUrl(base_url_admin)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .client(client)
                        .build();

        }

        return mRetrofit;
    }

    /*
     * getTokenCall method is used to get token from server in production
     */
    public Call<Token_Res> getTokenCall(String code, String mid, String order_id, String amount, String userID) {
        return mServiceInterface.generateTokenCall(convertPlainString(code), convertPlainString(mid),  convertPlainString(order_id),convertPlainString(amount),convertPlainString(userID));
    }


    /*
     * getTokenCallTest() method  is used to get token from server in staging
     */
    public Call<Token_Res> getTokenCallTest(String code, String mid, String order_id, String amount, String userID) {
        return mServiceInterface.generateTokenCallTest(convertPlainString(code), convertPlainString(mid), convertPlainString(order_id),convertPlainString(amount),convertPlainString(userID));
    }

    public Call<Token_Res> verifyTokenCall(String code, String mid, String order_id, String amount, String paytmtoken, String userID) {
        // paytmtoken is passed last because the interface takes CUST_ID before PAYTM_CHECKSUM,
        // unlike this method's parameter order.
        return mServiceInterface.verifyTokenCall(convertPlainString(code), convertPlainString(mid), convertPlainString(order_id),convertPlainString(amount),convertPlainString(userID),convertPlainString(paytmtoken));
    }


    /*
     * checkTransactionStatus API is to chek the transaction status for the particular payment
     *
     */
    public Call<PaytmStatusModel> checkTransactionStatus(String MID,String ORDERID,String CHECKSUMHASH) {
       JSONObject object=new JSONObject();
        try {
            object.put("MID",MID);
            object.put("ORDERID",ORDERID);
            object.put("CHECKSUMHASH",CHECKSUMHASH);
            // Keys MID, ORDERID and CHECKSUMHASH are the names the status endpoint reads from
            // JsonData.
            return mServiceInterface.checkTransactionStatus(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Reached only after a JSONException, so callers must handle a null Call.
        return null;
    }


    /*
     * RequestBody is to convert string into plain text for sending data to server
     */
    public RequestBody convertPlainString(String data) {
        // Sends each value as a text/plain part, so the server receives raw strings, not
        // JSON-quoted ones.
        return RequestBody.create(MediaType.parse("text/plain"), data);
    }


}
