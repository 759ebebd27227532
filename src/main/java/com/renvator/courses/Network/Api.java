/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method pairs a verb with a path
 * relative to BASE_URL and returns an unexecuted Call whose body is read into a schema or model
 * type. GET methods send their arguments, auth_token included, as query parameters; form-encoded
 * POSTs send them as fields; the image upload sends them as multipart parts. Nothing goes out
 * until a caller executes or enqueues a Call from a Retrofit instance built with BASE_URL and a
 * converter for these types.
 */
package com.renvator.courses.Network;

import android.text.Editable;

import com.renvator.courses.JSONSchemas.CategorySchema;
import com.renvator.courses.JSONSchemas.CourseDetailsSchema;
import com.renvator.courses.JSONSchemas.CourseSchema;
import com.renvator.courses.JSONSchemas.DeviceSchema;
import com.renvator.courses.JSONSchemas.LanguageSchema;
import com.renvator.courses.JSONSchemas.LessonCompletionSchema;
import com.renvator.courses.JSONSchemas.SectionSchema;
import com.renvator.courses.JSONSchemas.StatusSchema;
import com.renvator.courses.JSONSchemas.SystemSettings;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.Models.Device;
import com.renvator.courses.Models.PaytmTransactionDetailViewObject;
import com.renvator.courses.Models.ReferralRewardModel;
import com.renvator.courses.Models.UserWithdrawRequestModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The paths in the annotations have no leading slash, so Retrofit appends them to the base URL's
 * path. Only the annotation strings decide the wire names; renaming a Java method or parameter
 * changes nothing on the wire.
 */
public interface Api {
    // The server the app talks to: the system property courses.server (e.g. http://127.0.0.1:8080/) or the app's own.
    String BASE_URL_PREFIX = System.getProperty("courses.server", "https://app-server.example/");
    /**
     * Interface constants are static and final and are computed once, when Api is first loaded.
     * The courses.server property must therefore be set before that point to take effect.
     */
    String BASE_URL = BASE_URL_PREFIX + "/api/";
    /**
     * Built from the same prefix as BASE_URL, so changing courses.server moves both.
     */
    String QUIZ_BASE_URL = BASE_URL_PREFIX + "/home/quiz_mobile_web_view/";


    @GET("system_settings")
    Call<SystemSettings> getSystemSettings(@Query("code") String code);


    @GET("categories")
    Call<List<CategorySchema>> getCategories();

    @GET("languages")
    Call<List<LanguageSchema>> getLanguages();

    @GET("top_courses")
    Call<List<CourseSchema>> getTopCourses();

    /**
     * An int query value cannot be null, so category_id is always sent, 0 included.
     */
    @GET("category_wise_course")
    Call<List<CourseSchema>> getCourses(@Query("category_id") int category_id);

    @GET("course_object_by_id")
    Call<CourseSchema> getCourseObject(@Query("course_id") int course_id);

    /**
     * The token travels in the query string of these GETs; the POSTs below send it as a form field
     * instead.
     */
    @GET("course_details_by_id")
    Call<List<CourseDetailsSchema>> getCourseDetails(@Query("auth_token") String auth_token, @Query("course_id") int course_id);

    @GET("sections")
    Call<List<SectionSchema>> getAllSections(@Query("auth_token") String auth_token, @Query("course_id") int course_id);

    @FormUrlEncoded
    @POST("login")
    Call<UserSchema> getUserDetails(@Field("email") Editable email, @Field("password") Editable password, @Field("device_id") String device_id, @Field("device_name") String device_name, @Field("device_limit") String device_limit);

    @GET("my_course_id")
    Call<List<String>> getMyCoursesIDs(@Query("auth_token") String auth_token);

    @GET("my_courses")
    Call<List<CourseSchema>> getMyCourses(@Query("auth_token") String auth_token);


    @GET("my_wishlist")
    Call<List<CourseSchema>> getMyWishlist(@Query("auth_token") String auth_token);

    /**
     * Each of the six filters is optional in practice: any null argument is omitted from the URL,
     * and the others are still sent.
     */
    @GET("filter_course")
    Call<List<CourseSchema>> getFilteredCourses(@Query("selected_category") String selected_category,
                                                @Query("selected_price") String selected_price,
                                                @Query("selected_level") String selected_level,
                                                @Query("selected_language") String selected_language,
                                                @Query("selected_rating") String selected_rating,
                                                @Query("selected_search_string") String selected_search_string);

    /**
     * The Editable is turned into its text for the search_string parameter.
     */
    @GET("courses_by_search_string")
    Call<List<CourseSchema>> getCoursesBySearchString(@Query("search_string") Editable search_string);

    @GET("my_courses_single")
    Call<List<CourseSchema>> getMyCourseSingle(@Query("auth_token") String auth_token, @Query("id") String course_id);


    /**
     * The keys, spelling included, must match what the server reads. For example, referrad_by is
     * sent exactly as written.
     */
    @FormUrlEncoded
    @POST("register")
    Call<UserSchema> registerUser(@Field("first_name") String first_name,
                                  @Field("last_name") String last_name,
                                  @Field("email") String email,
                                  @Field("phone") String phone,
                                  @Field("password") String password,
                                  @Field("referrad_by") String referrad_by);


    @FormUrlEncoded
    @POST("checkemail")
    Call<UserSchema> checkEmailExist(@Field("email") String email);

    /**
     * ammount is the key the server receives; changing the Java name alone keeps the request
     * unchanged.
     */
    @FormUrlEncoded
    @POST("purchase_course_submit")
    Call<StatusSchema> purchaseCourse(@Field("auth_token") String auth_token,
                                      @Field("ammount") String ammount,
                                      @Field("courseID") String courseID,
                                      @Field("method") String method,
                                      @Field("transID") String transID);

    @FormUrlEncoded
    @POST("get_enrolled_to_free_course")
    Call<StatusSchema> enrol_course(@Field("auth_token") String auth_token,
                                    @Field("courseID") String courseID);

    @FormUrlEncoded
    @POST("update_userdata")
    Call<UserSchema> updateUserData(@Field("auth_token") String auth_token,
                                    @Field("first_name") Editable first_name,
                                    @Field("last_name") Editable last_name,
                                    @Field("email") Editable email,
                                    @Field("biography") Editable biography,
                                    @Field("twitter_link") Editable twitter_link,
                                    @Field("facebook_link") Editable facebook_link,
                                    @Field("linkedin_link") Editable linkedin_link);

    @FormUrlEncoded
    @POST("update_password")
    Call<StatusSchema> updatePassword(@Field("auth_token") String auth_token,
                                      @Field("current_password") Editable current_password,
                                      @Field("new_password") Editable new_password,
                                      @Field("confirm_password") Editable confirm_password);

    @GET("toggle_wishlist_items")
    Call<StatusSchema> toggleWishListItems(@Query("auth_token") String auth_token, @Query("course_id") int course_id);

    @GET("userdata")
    Call<UserSchema> getUserProfileInfo(@Query("auth_token") String auth_token);

    /**
     * Pages by limit and offset, both passed as Strings. For example, limit "10" and offset "20"
     * give ...userTxt?auth_token=...&limit=10&offset=20.
     */
    @GET("userTxt")
    Call<List<PaytmTransactionDetailViewObject>> getUserTxt(@Query("auth_token") String auth_token, @Query("limit") String limit, @Query("offset") String offset);

    @GET("userWithdrawTxt")
    Call<List<UserWithdrawRequestModel>> getUserWithdrawTxt(@Query("auth_token") String auth_token, @Query("limit") String limit, @Query("offset") String offset);
    /**
     * Pages the same way as the calls above, with an extra code parameter that is dropped when
     * null.
     */
    @GET("referralusers")
    Call<List<UserSchema>> getRefferalUsers(@Query("auth_token") String auth_token, @Query("limit") String limit, @Query("offset") String offset, @Query("code") String code);

    @GET("referralreward")
    Call<List<ReferralRewardModel>> getRefferalReward(@Query("auth_token") String auth_token, @Query("limit") String limit, @Query("offset") String offset);

    /**
     * The path submit_widthra is used exactly as written, so the server route must have that name.
     */
    @FormUrlEncoded
    @POST("submit_widthra")
    Call<StatusSchema> submitwithdrawRequest(@Field("auth_token") String auth_token,
                                  @Field("amount") String amount,
                                  @Field("payment_method") String payment_method,
                                  @Field("payment_information") String payment_information,
                                  @Field("user_name") String user_name,
                                  @Field("user_phone") String user_phone
    );

    /**
     * Lesson id and progress are ints, so both are always present in the query string.
     */
    @GET("save_course_progress")
    Call<LessonCompletionSchema> saveCourseProgress(@Query("auth_token") String auth_token, @Query("lesson_id") int lesson_id, @Query("progress") int progress);

    @FormUrlEncoded
    @POST("google_register")
    Call<UserSchema> postGoogleUser(@Field("user_name") String user_name,
                                    @Field("email") String email,
                                    @Field("google_id") String google_id,
                                    @Field("device_id") String device_id,
                                    @Field("device_name") String device_name,
                                    @Field("device_limit") String device_limit,
                                    @Field("google_image") String google_image);


    /**
     * Unlike the list endpoints, this reply is read into a DeviceSchema object holding
     * devices_list and load_time, not a bare JSON array.
     */
    @GET("connected_devices")
    Call<DeviceSchema> getConnectedDevices(@Query("auth_token") String auth_token);



    /**
     * One endpoint serves several device actions, chosen by operation_type. is_active goes out as
     * a String, so callers convert Device's int flag themselves.
     */
    @FormUrlEncoded
    @POST("delete_update_device")
    Call<Device> deleteOrUpdateOrAddDevice(@Field("id") String id,
                                           @Field("deviceName") String deviceName,
                                           @Field("deviceID") String deviceID,
                                           @Field("is_active") String is_active,
                                           @Field("lastlogin") String lastlogin,
                                           @Field("auth_token") String auth_token,
                                           @Field("operation_type") String operation_type);



    /**
     * The field names match the transaction record's JSON keys, but id, in_out, user_id and
     * txnDate are not sent.
     */
    @FormUrlEncoded
    @POST("addwalletmoney")
    Call<StatusSchema> addwalletmoney(@Field("auth_token") String auth_token,
                                      @Field("status") String status,
                                      @Field("txnId") String txnId,
                                      @Field("bankTxnId") String bankTxnId,
                                      @Field("txnAmount") String txnAmount,
                                      @Field("txnType") String txnType,
                                      @Field("orderId") String orderId,
                                      @Field("gatewayName") String gatewayName,
                                      @Field("bankName") String bankName,
                                      @Field("paymentMode") String paymentMode,
                                      @Field("refundAmt") String refundAmt,
                                      @Field("resultStatus") String resultStatus);



    /**
     * Multipart: auth_token is a named RequestBody part. The image Part has no name in its
     * annotation, so the MultipartBody.Part passed in must carry its own name and headers.
     */
    @Multipart
    @POST("upload_user_image")
    Call<StatusSchema> uploadUserImage(@Part("auth_token") RequestBody auth_token, @Part MultipartBody.Part image);

}
