/*
 * Signs a user in, either through a Google account exchanged for a Firebase credential or, in
 * development builds, through a fixed Firebase email account, and then registers the session with
 * the app's server in signUpOrLoginServer. The server's reply picks the branch: an error toast, a
 * device-limit dialog leading to ConnectedDevicesActivity, a sign-out for an inactive device, or
 * saving the user fields and asking SetupUserViewModel to finish setup. The LiveData observed in
 * initData then opens MainActivity on success, or signs out and clears the stored user keys on
 * failure. A loading dialog is shown when signing in starts and is hidden when a branch ends the
 * flow.
 */
package com.renvator.courses.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.renvator.courses.Config;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.Models.Device;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.DialogMessage;
import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.Utils.SharedPref;
import com.renvator.courses.Utils.Utils;
import com.renvator.courses.chatmodule.SetupUserViewModel;
import com.renvator.courses.chatmodule.utils.Util;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import taimoor.sultani.sweetalert2.Sweetalert;

public class SelectLoginActivity extends AppCompatActivity {

    /**
     * Request code used to start the Google sign-in intent and recognised again in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 145879;

    private MaterialButton btn_login_with_google,demo_login;
    private SharedPref sharedPref;
    private BottomSheetDialog mBottomSheetDialog;

    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private Date timestamp = null;
    private SetupUserViewModel setupUserViewModel;
    private DialogMessage dialogMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login);
        // initViews must run first because it creates setupUserViewModel, which initData observes.
        initViews();
        initData();
    }

    /**
     * Shows a single-button alert whose "Okay" just dismisses it.
     */
    private void showInfoDialog(String message){

        Sweetalert alert = new Sweetalert(this, Sweetalert.NORMAL_TYPE);
        alert.setTitleText("Info");
        alert.setContentText(message);
        alert.setCancelButton("Okay", sweetalert -> {
            sweetalert.dismissWithAnimation();
        });
        alert.show();

    }
    private void initData() {
        // The pair's first value is whether setup succeeded and the second is the error, if any.
        setupUserViewModel.getCompleteSetupLiveData().observe(this,booleanThrowablePair -> {
            boolean isSucceed = booleanThrowablePair.getFirst();
            Throwable throwable = booleanThrowablePair.getSecond();

            if(isSucceed){
                //if every api successfully completed then will open main activity
                goToMainIntent();
            }else{
                // A failed setup discards the stored user and the Firebase session, so a later
                // attempt starts from a signed-out state.
                clearAllTheSharedPreferencesValues();
                // The message is shown only when an error came with the failure.
                if(throwable !=null){
                    showInfoDialog(throwable.getMessage());
                }
            }
            // Runs after either branch, ending the loading started in signUpOrLoginServer.
            dialogMessage.hideLoading();
        });
    }

    /**
     * Signs out of Firebase and removes the stored user keys, each with its own edit and apply.
     */
    private void clearAllTheSharedPreferencesValues() {
        SharedPreferences sharedPref = getSharedPreferences(
                Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        FirebaseAuth.getInstance().signOut();



        sharedPref.edit().remove("userId").apply();

        sharedPref.edit().remove("userValidity").apply();

        sharedPref.edit().remove("userFirstName").apply();

        sharedPref.edit().remove("userLastName").apply();

        sharedPref.edit().remove("my_course_ids").apply();


        sharedPref.edit().remove("userEmail").apply();

        sharedPref.edit().remove("userRole").apply();

        sharedPref.edit().remove("userToken").apply();

        sharedPref.edit().remove("userPhone").apply();

        sharedPref.edit().remove("code").apply();

        sharedPref.edit().remove("my_course_ids").apply();
    }

    private void initViews() {

        setupUserViewModel = new ViewModelProvider(this).get(SetupUserViewModel.class);
        btn_login_with_google = findViewById(R.id.btn_login_with_google);
        demo_login = findViewById(R.id.demo_login);

        // The demo sign-in button is offered only in development builds.
        if (Config.IS_DEVELOPMENT)
            demo_login.setVisibility(View.VISIBLE);
        else
            demo_login.setVisibility(View.GONE);

        sharedPref = new SharedPref(this);
        mAuth = FirebaseAuth.getInstance();



        dialogMessage = new DialogMessage(this,false);

        btn_login_with_google.setOnClickListener(v -> signIn());
        demo_login.setOnClickListener(v -> demoSignIn());

        findViewById(R.id.imageButton3).setOnClickListener(view -> finish());

        // The ID token requested here is what firebaseAuthWithGoogle turns into a Firebase
        // credential, and it is issued for the default_web_client_id string resource.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    /**
     * Signs in to a fixed Firebase email account and registers it with the server using only its
     * email and uid; the name, referral code and photo are sent empty.
     */
    private void demoSignIn() {


        FirebaseAuth.getInstance().signInWithEmailAndPassword("demo.user@example.com","YOUR_DEMO_PASSWORD").addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()){

                    FirebaseUser user = task.getResult().getUser();
                    signUpOrLoginServer("", user.getEmail(), user.getUid(), "","");

                }else {
                    // The exception message is shown as is, prefixed with an empty string so a
                    // null message still yields text.
                    Toast.makeText(SelectLoginActivity.this, ""+task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void signIn() {

        dialogMessage.showLoading();
            // Signing out of the Google client first clears the previously chosen account, so the
            // sign-in intent asks for an account again.
            mGoogleSignInClient.signOut();

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();



        startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google sign-in result is handled; a null account just ends the loading.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null){
                    firebaseAuthWithGoogle(account);
                }else {
                    dialogMessage.hideLoading();
                }

            } catch (ApiException e) {
                // Google Sign In failed
                Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                dialogMessage.hideLoading();

            }
        }
    }

    /**
     * Set when Firebase sign-in succeeds and read immediately to register with the server.
     */
    FirebaseUser user;
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        // Only the ID token is passed; the access token is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {



                        // Sign in success, update UI with the signed-in user's information
                        user = mAuth.getCurrentUser();

                        if(user !=null) {
                            // A missing photo URL is sent as an empty string, and the referral
                            // code is always empty on this path.
                            signUpOrLoginServer(user.getDisplayName(), user.getEmail(), user.getUid(), "",user.getPhotoUrl() == null ? "" : user.getPhotoUrl().toString());
                        }else {
                            dialogMessage.hideLoading();
                            toast("Something Went Wrong Please Try Again");
                        }
                    } else {

                        // After the failure is shown, the email's registered sign-in methods are
                        // checked to explain the most likely cause.
                        dialogMessage.hideLoading();
                        toast("SignIn Failed");
                        // If sign in fails, display a message to the user.
                        handleFirebaseAuthError(acct.getEmail());



                    }
                });
    }

    private void toast(String message){
        Toast.makeText(this,""+message,Toast.LENGTH_SHORT).show();
    }


    /**
     * Linear scan returning the first device whose deviceID equals the given id, or null when none
     * does; every device must have a non-null deviceID because equals is called on it.
     */
    private Device getDeviceAvailable(List<Device> devices,String deviceId) {
        for (Device device : devices){
            if (device.deviceID.equals(deviceId)){
                return device;
            }
        }

        return null;
    }

    /**
     * Sets the rejoin and device-active flags before opening MainActivity; the new-task and
     * clear-top flags plus finish keep the login screen off the back stack.
     */
    private void goToMainIntent() {
        sharedPref.setRequiredRejoin(true);
        sharedPref.setDeviceIsActive(true);
        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

    }

    /**
     * Same scan as getDeviceAvailable, reporting only whether a match exists.
     */
    private boolean isDeviceavailble(List<Device> devices,String deviceId) {

        for (Device device : devices){
            if (device.deviceID.equals(deviceId)){
                return true;
            }
        }

        return false;

    }

    /**
     * Registers the signed-in account with the server along with this device's id, maker and
     * model, and the device limit from Remote Config, then branches on the reply's validity and
     * status.
     */
    public void signUpOrLoginServer(String userName, String userEmail, String googleID,String referral_code,String photo_url) {

        dialogMessage.showLoading();

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(Api.BASE_URL).addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        Api client = retrofit.create(Api.class);



        String deviceid = Utils.getDeviceId(this);



        // Builds "maker model" with a space between them even if either is null, so maker "M" and
        // model "X" give "M X" and both null give a single space.
        String makerModel = "";
        String maker = Build.MANUFACTURER;

        if (maker != null){
            makerModel+=maker;
        }
        makerModel+=" ";
        String model = Build.MODEL;

        if (model !=null){
            makerModel+=model;
        }

        // Read from Remote Config; getLong yields 0 when no value is available, and the number is
        // sent to the server as a string.
        long maxDeviceAllowed = FirebaseRemoteConfig.getInstance().getLong(Config.TOTAL_DEVICE_ALLOWED);



        // A null device id is replaced by an empty string.
        Call<UserSchema> call = client.postGoogleUser(userName, userEmail, googleID, deviceid==null?"":deviceid,makerModel,String.valueOf(maxDeviceAllowed),photo_url);


        call.enqueue(new Callback<UserSchema>() {


            @Override
            public void onResponse(Call<UserSchema> call, Response<UserSchema> response) {
                final UserSchema result = response.body();
                Helpers.lmsLog("onResponse: " + new Gson().toJson(result, UserSchema.class));

                // No parsed body, for example on an error HTTP status, ends the flow with a
                // generic message.
                if (result == null){
                    dialogMessage.hideLoading();
                    Toast.makeText(SelectLoginActivity.this,"Something Went Wrong Try Later",Toast.LENGTH_SHORT).show();
                    return;
                }

                // A validity of 0 means no session was granted; only a "failed" status carries a
                // reason worth showing.
                if (result.getValidity() == 0){
                    switch (result.getStatus()){
                        case "failed":
                            dialogMessage.hideLoading();
                            Toast.makeText(SelectLoginActivity.this, result.getErrorReason(),
                                    Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            dialogMessage.hideLoading();
                            Toast.makeText(SelectLoginActivity.this,"Something Went Wrong Try Later",Toast.LENGTH_SHORT).show();
                            break;
                    }
                }else {
                    // The user fields are saved before the dialog, so continuing to the device
                    // list keeps them, while cancelling clears them again.
                    if (result.getStatus().equals("device_limit_reached")){

                        //saving this user to SharedPreferences
                        saveUserDataOnSharedPreference(result);

                        dialogMessage.hideLoading();
                        dialogMessage.showTwoButtonDialog("Device Limit Reached","Your Maximum Device Login Limit is reached for to continue using this account you will need to delete your some previously added device","okay","cancel");

                        // Continuing records the device-limit flag and replaces this screen with
                        // ConnectedDevicesActivity.
                        dialogMessage.okButton.setOnClickListener(view -> {
                            dialogMessage.cancel();
                            sharedPref.setDeviceLimitReached(true);
                            Intent intent = new Intent(SelectLoginActivity.this,ConnectedDevicesActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        });
                        dialogMessage.cancelButton.setOnClickListener(view -> {
                            FirebaseAuth.getInstance().signOut();
                            clearAllTheSharedPreferencesValues();
                            toast("You Are Log Out from your account");
                            dialogMessage.cancel();
                        });

                        dialogMessage.show();

                    }else if (result.getStatus().equals("device_not_active")){
                        FirebaseAuth.getInstance().signOut();


                        dialogMessage.hideLoading();
                        clearAllTheSharedPreferencesValues();
                        showInfoDialog("You Can't Login To this Account From This device because device is not longer active");
                    }else {
                        //saving this user to SharedPreferences
                        saveUserDataOnSharedPreference(result);


                        // Finishing setup continues asynchronously; its result arrives through the
                        // LiveData observed in initData, which navigates or clears.
                        setupUserViewModel.completeSetup(null,userName);

                    }
                }





            }

            @Override
            public void onFailure(Call<UserSchema> call, Throwable t) {
                // A network or conversion failure only ends the loading; the Firebase session
                // stays signed in.
                Toast.makeText(SelectLoginActivity.this,"An Error Occured",Toast.LENGTH_SHORT).show();
                dialogMessage.hideLoading();
            }

        });
    }

    private void saveUserDataOnSharedPreference(UserSchema result) {

        SharedPreferences sharedPref1 = getSharedPreferences(Helpers.SHARED_PREF,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref1.edit();
        // Course ids are stored only for a non-empty list, as a set, so duplicates collapse, and
        // they are written through a separate edit applied at once.
        List<String> course_ids = result.getCourse_ids();
        if (course_ids != null){
            if (course_ids.size() > 0){
                Set<String> ids = new HashSet<>(course_ids);
                sharedPref1.edit().putStringSet("my_course_ids",ids).apply();
            }
        }
        // The remaining fields are batched on one editor and applied together at the end.
        editor.putInt("userId", result.getUserId());

        editor.putInt("userValidity", result.getValidity());

        editor.putString("userFirstName", result.getFirstName());
        editor.putString("razor", result.getRazor_id());

        editor.putString("userLastName", result.getLastName());

        editor.putString("userEmail", result.getEmail());

        editor.putString("userRole", result.getRole());

        editor.putString("userToken", result.getToken());

        editor.putString("userPhone", result.getPhone());

        editor.putString("code", result.getCode());
        editor.apply();
    }

    /**
     * Looks up the sign-in methods registered for the email and, when email and password is among
     * them, tells the user to sign in that way; other outcomes stay silent.
     */
    private void handleFirebaseAuthError(String email) {

        mAuth.fetchSignInMethodsForEmail(email).addOnCompleteListener(task -> {
            if (task.isSuccessful()){
                List<String> methods = task.getResult().getSignInMethods();
                Util.log("SignInMethod  =" +methods);
                if (methods != null){
                    if (methods.contains(Config.EMAILAUTH)){
                        toast("This Email is already have account using email and password login please Login With Email And Password");
                    }
                }
            }
        });
    }
}
