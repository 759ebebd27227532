/*
 * Signs a user in against the app's REST API and then against Firebase Authentication, stores the
 * profile in shared preferences, and decides whether this device may go on to the main screen.
 * logIn posts the typed credentials with device details, and a valid reply derives Firebase
 * credentials from the user id, then either creates or signs in that Firebase account. A new
 * account goes through SetupUserViewModel, whose LiveData result, observed in initData, rejoins
 * the returning-user path. That path saves the profile, fetches the user's course ids, then checks
 * the device list against a Remote Config limit. Failures end in toasts or dialogs and may clear
 * the stored session.
 */
package com.renvator.courses.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.style.Circle;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renvator.courses.Activities.ConnectedDevicesActivity;
import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.Activities.SignInActivity;
import com.renvator.courses.Config;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.Models.Device;
import com.renvator.courses.Models.User;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.DialogMessage;
import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.Utils.NavigationController;
import com.renvator.courses.Utils.SharedPref;
import com.renvator.courses.Utils.Utils;
import com.renvator.courses.chatmodule.SetupUserViewModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import taimoor.sultani.sweetalert2.Sweetalert;

public class SignInFragment extends Fragment {
    private static final String TAG = "SignInFragment";
    EditText emailAddressForLogin,passwordForLogin;
    private NavigationController navigationController;
    private ProgressBar progressBar;
    private AppCompatButton becomeInstructor;
    private SharedPref sharedPref;
    private FirebaseRemoteConfig remoteConfig;
    private DialogMessage dialogMessage;
    /**
     * Holds the server reply only for a newly created Firebase account, so the view-model observer
     * can finish that sign-in once setup completes; the returning-user path does not set it.
     */
    private UserSchema userSchemaPrivate;
    private SetupUserViewModel setupUserViewModel;
    private User mUser;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_sign_in,container,false);
        // init must run before initData, since the observer needs the view model that init
        // creates, and the progress bar is found before any callback can hide it.
        init(view);
        initProgressBar(view);
        initData();
        return view;
    }


    private void init(View view)
    {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        dialogMessage = new DialogMessage(getActivity(),false);
        sharedPref = new SharedPref(getContext());
        emailAddressForLogin = view.findViewById(R.id.emailAddressForLogin);
        passwordForLogin = view.findViewById(R.id.passwordForLogin);
        becomeInstructor = view.findViewById(R.id.becomeInstructor);
        navigationController = new NavigationController();
        view.findViewById(R.id.signInButton).setOnClickListener(v -> logIn(v));
        becomeInstructor.setOnClickListener(v -> showInstructorDialog(false));
        view.findViewById(R.id.signUpButton).setOnClickListener(v -> signUp(v));
        setupUserViewModel = new ViewModelProvider(this).get(SetupUserViewModel.class);
    }

    private void initData() {
        // Observed with the view lifecycle owner, so callbacks stop when the view is destroyed.
        // Each emission hides the progress bar, whether setup succeeded or failed.
        setupUserViewModel.getCompleteSetupLiveData().observe(getViewLifecycleOwner(), resultPair -> {
            boolean isCompleted = resultPair.getFirst();
            Throwable throwable = resultPair.getSecond();
            // The first value of the pair says whether setup finished; on success the profile is
            // saved again and course ids are fetched, the same continuation the returning-user
            // path takes.
            if (isCompleted) {
                if (userSchemaPrivate != null) {
                    saveUserDataOnSharedPreference(userSchemaPrivate);
                    getMyCoursesIds(userSchemaPrivate);
                }
            } else {
                if (throwable != null) {
                    showInfoDialog(throwable.getMessage());
                }
            }
            progressBar.setVisibility(View.GONE);
        });

    }

    /**
     * isCanceble decides whether back press or an outside tap can close the dialog; the only
     * caller passes false, so only the three buttons dismiss it.
     */
    private void showInstructorDialog(boolean isCanceble)
    {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_dialoge_layout);
        if (isCanceble)
        {
            dialog.setCancelable(true);
        }
        else{
            dialog.setCancelable(false);
        }

        AppCompatButton cancel = dialog.findViewById(R.id.cancel);
        AppCompatButton greenbtn= dialog.findViewById(R.id.greenbtn);
        ImageView close = dialog.findViewById(R.id.close);
        if (dialog.getWindow() != null) {
            // Copies the current window attributes, then widens the dialog to the full screen
            // width and clears the window background so only the layout's own drawing shows.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialog.getWindow() != null){
                lp.copyFrom(dialog.getWindow().getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        cancel.setOnClickListener(view->{
            dialog.dismiss();
        });
        greenbtn.setOnClickListener(view->{
            dialog.dismiss();
            // The chooser lets the user pick which app opens the instructor sign-in web page.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instructor.example/login")), "Choose from below"));
        });
        close.setOnClickListener(view->{
            dialog.dismiss();
        });
        dialog.show();

    }


    private void initProgressBar(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        Circle circle = new Circle();
        progressBar.setIndeterminateDrawable(circle);
    }

    public void signUp(View v)
    {
        // The cast requires this fragment to be hosted by SignInActivity; any other host throws
        // ClassCastException.
        navigationController.navigateToUserUserRegisterFragment((SignInActivity)getActivity());
    }
    public void logIn(View v)
    {
        // Stays visible until one of the callbacks below, or the setup observer, hides it.
        progressBar.setVisibility(View.VISIBLE);

        Api apiInterface = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class);
        String deviceId = Utils.getDeviceId(getContext());
        // A null device id is sent and compared as an empty string, which later skips the
        // per-device active check in goToMainActivity.
        if (deviceId == null) deviceId = "";
        // Sends the typed text, the device id, a "manufacturer model" label and the Remote Config
        // device limit as a string; goToMainActivity compares the same limit locally.
        Call<UserSchema> callUserData = apiInterface.getUserDetails(
                emailAddressForLogin.getText(),
                passwordForLogin.getText(),
                deviceId,
                (Build.MANUFACTURER != null ? Build.MANUFACTURER : "") + " " + (Build.MODEL != null ? Build.MODEL : ""),
                String.valueOf(remoteConfig.getLong(Config.TOTAL_DEVICE_ALLOWED)));

        callUserData.enqueue(new Callback<UserSchema>() {
            @Override
            public void onResponse(Call<UserSchema> call, Response<UserSchema> response) {
                UserSchema userSchemaA = response.body();
                if (userSchemaA!=null)
                {
                    // A validity of 0 means rejected credentials; any other value continues to the
                    // Firebase step.
                    if (userSchemaA.getValidity() ==0)
                    {
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(getContext(),"Wrong Login Credentials",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // The Firebase account is derived from the server user id plus two Config
                        // values, so the same user always maps to the same Firebase email and
                        // password.
                        String email = userSchemaA.getUserId() + Config.CHAT_EMAIL_PREFIX;
                        String password = userSchemaA.getUserId() + Config.CHAT_PASSWORD_PREFIX;
                        // Check is User is new or old
                        FirebaseAuth.getInstance().fetchSignInMethodsForEmail(email).addOnCompleteListener(task -> {
                            if (task.isSuccessful()){
                                // A null or empty list of sign-in methods for the derived email is
                                // treated as a new Firebase user.
                                boolean isNewUser = task.getResult().getSignInMethods() == null || task.getResult().getSignInMethods().size() <= 0;
                                if (isNewUser){
                                    Log.e("TAG","Is New User!");
                                    // Register User on firebase Auth
                                    FirebaseAuth.getInstance().createUserWithEmailAndPassword(email,password).addOnCompleteListener(task1 -> {
                                        if (task1.isSuccessful()){
                                            // Stored before completeSetup so the observer in
                                            // initData can read it when the result arrives.
                                            userSchemaPrivate = userSchemaA;
                                            saveUserDataOnSharedPreference(userSchemaA);
                                            // Passes the full name as "first last"; the observer
                                            // set up in initData continues the flow from here.
                                            setupUserViewModel.completeSetup(null,userSchemaA.getFirstName() + " " + userSchemaA.getLastName());
                                        }else {
                                            progressBar.setVisibility(View.GONE);
                                            if (task1.getException() != null && task1.getException().getMessage() != null){
                                                showInfoDialog("Error"+ task1.getException().getMessage()+ email);
                                            }
                                        }
                                    });
                                }else {
                                    // Sign in user with email and password
                                    FirebaseAuth.getInstance().signInWithEmailAndPassword(email,password).addOnCompleteListener(task1 -> {
                                        if (task1.isSuccessful()){
                                            // The profile is saved before getMyCoursesIds, which
                                            // reads the token back from the same preferences.
                                            saveUserDataOnSharedPreference(userSchemaA);
                                            getMyCoursesIds(userSchemaA);
                                        }else {
                                            if (task1.getException() != null && task1.getException().getMessage() != null){
                                                showInfoDialog("Error"+ task1.getException().getMessage());
                                            }
                                            progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                    Log.e("TAG","Is Old User!");
                                }
                            }else {
                                progressBar.setVisibility(View.GONE);
                                if (task.getException() != null && task.getException().getMessage() != null){
                                    showInfoDialog("Error"+ task.getException().getMessage());
                                }
                            }
                        });

                    }
                }
                else
                {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(),"Something Went Wrong Pleas Try Again",Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<UserSchema> call, Throwable t) {
                // Network or parsing failures only show a toast; nothing has been stored at this
                // point.
                Toast.makeText(getContext(),"An Error Occured"+t.getMessage(),Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Does nothing once the fragment is detached, because the alert needs a context.
     */
    private void showInfoDialog(String error) {
        if (getContext() != null){
            Sweetalert dialog = new Sweetalert(getContext(), Sweetalert.NORMAL_TYPE);
            dialog.setTitleText("Info")
                    .setContentText(error)
                    .setCancelButton("Okay", (dialog1 -> dialog.dismissWithAnimation()))
                    .show();
        }
    }

    /**
     * Relies on the token written by saveUserDataOnSharedPreference; if none is stored, the
     * default "loggedOut" is sent.
     */
    private void getMyCoursesIds(final UserSchema userSchema) {
        SharedPreferences preferences = getContext().getSharedPreferences(Helpers.SHARED_PREF,Context.MODE_PRIVATE);
        String userToken = preferences.getString("userToken", "loggedOut");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api apiInterface = retrofit.create(Api.class);
        Call<List<String>> call = apiInterface.getMyCoursesIDs(userToken);
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                Log.d("Size of response", response.toString());
                List<String> list = response.body();
                // A missing body is routed to onFailure with the HTTP message, so both a null body
                // and a network error clear the stored session and sign out of Firebase.
                if (list == null) {
                    onFailure(call, new Exception(response.message()));
                    return;
                }
                // The ids are kept as a set, so duplicates in the reply collapse into one entry.
                Set<String> set = new HashSet<>(list);
                preferences.edit().putStringSet("my_course_ids", set).apply();
                goToMainActivity(userSchema);
            }
            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                clearAllTheSharedPreferencesValues();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                Helpers.lmsLog("Top Course Fetched Failed");
            }
        });
    }

    /**
     * Linear search by exact id match; returns false for an empty list.
     */
    private boolean isDeviceavailble(List<Device> devices_list, String deviceId) {
        for (Device device : devices_list){
            if (device.deviceID.equals(deviceId)){
                return true;
            }
        }
        return false;
    }

    private void goToMainActivity(UserSchema userSchema) {
        String deviceId = Utils.getDeviceId(getContext());
        if (deviceId == null) deviceId = "";
        // Blocks a new device once the account's list has reached the Remote Config limit. For
        // example, with a limit of 3 and three devices on record, an id not among them opens the
        // limit dialog, while an id already listed passes on.
        if (userSchema.getDevices_list().size() >= remoteConfig.getLong(Config.TOTAL_DEVICE_ALLOWED)
                && !isDeviceavailble(userSchema.getDevices_list(), deviceId)){
            dialogMessage.showTwoButtonDialog("Device Limit Reached","Your Maximum Device Login Limit is reached for to continue using this account you will need to delete your some previously added device","okay","cancel");
            dialogMessage.okButton.setOnClickListener(view->{
                dialogMessage.cancel();
                // The flag is stored before ConnectedDevicesActivity opens as a new task with
                // cleared top, replacing this activity.
                sharedPref.setDeviceLimitReached(true);
                Intent intent = new Intent(getContext(), ConnectedDevicesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP   |
                        Intent.FLAG_ACTIVITY_NEW_TASK  );
                startActivity(intent);
                getActivity().finish();
            });
            dialogMessage.cancelButton.setOnClickListener(view->{
                // Cancelling signs out of Firebase and removes the stored profile, leaving the
                // user on this screen logged out.
                FirebaseAuth.getInstance().signOut();
                clearAllTheSharedPreferencesValues();
                toast("You Are Log Out from your account");
                dialogMessage.cancel();
            });
            dialogMessage.show();
        }else if (!deviceId.isEmpty()){
            Device device = getDeviceAvailable(userSchema.getDevices_list(),deviceId);
            if (isDeviceavailble(userSchema.getDevices_list(), deviceId) && device!=null){
                if (device.is_active == 1){
                    sharedPref.setDeviceIsActive(true);
                    goToMainIntent();
                }else {
                    dialogMessage.hideLoading();
                    FirebaseAuth.getInstance().signOut();
                    toast("You Are Logout From your Account");
                    showInfoDialog("This Device is not longer active for this account. Please Login to another account");
                    dialogMessage.show();
                }
            }
        }else {
            // An empty device id skips the device record lookup and goes straight to the main
            // screen.
            goToMainIntent();
        }
    }

    /**
     * Same matching as isDeviceavailble, but returns the matching record, or null when none
     * matches.
     */
    private Device getDeviceAvailable(List<Device> devices_list, String deviceId) {
        for (Device device : devices_list){
            if (device.deviceID.equals(deviceId)){
                return device;
            }
        }
        return null;
    }

    private void toast(String msg) {
        Toast.makeText(getContext(), ""+msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Finishing the sign-in activity keeps back navigation from returning to it.
     */
    private void goToMainIntent() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Also signs out of Firebase, so the stored API session and the Firebase session end together;
     * nothing is done once the fragment is detached.
     */
    private void clearAllTheSharedPreferencesValues() {
        if (getContext() != null){
            SharedPreferences preferences = getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
            FirebaseAuth.getInstance().signOut();
            preferences.edit().remove("userId").apply();
            preferences.edit().remove("userValidity").apply();
            preferences.edit().remove("userFirstName").apply();
            preferences.edit().remove("userLastName").apply();
            preferences.edit().remove("my_course_ids").apply();
            preferences.edit().remove("userEmail").apply();
            preferences.edit().remove("userRole").apply();
            preferences.edit().remove("userToken").apply();
            preferences.edit().remove("userPhone").apply();
            preferences.edit().remove("code").apply();
            preferences.edit().remove("my_course_ids").apply();
        }
    }

    /**
     * commit writes synchronously, unlike the apply calls elsewhere; the keys written here are the
     * ones clearAllTheSharedPreferencesValues removes.
     */
    private void saveUserDataOnSharedPreference(UserSchema userA) {
        SharedPreferences preferences = getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("userId", userA.getUserId());
        editor.putInt("userValidity", userA.getValidity());
        editor.putString("userFirstName", userA.getFirstName());
        editor.putString("userLastName", userA.getLastName());
        editor.putString("userEmail", userA.getEmail());
        editor.putString("userRole", userA.getRole());
        editor.putString("userToken", userA.getToken());
        editor.putString("userPhone",userA.getPhone());
        editor.putString("code",userA.getCode());
        editor.commit();
    }
}
