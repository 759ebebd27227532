/*
 * Runs the sign-up screen: it collects email, password, full name and, when
 * Config.IS_PHONE_VERIFICATION_ENABLED is on, a phone number, and on devices below Android 12 it
 * offers a Google Credentials hint picker to prefill the email. Pressing sign-up checks that no
 * field is empty, then signUp asks the web service whether the email is free. With phone
 * verification on, the form data is packed into a temporary UserSchema and handed to
 * VerifyMobileFragment. With it off, signUpServer registers the user, creates a Firebase chat
 * account derived from the returned user id, saves the profile to shared preferences and asks
 * SetupUserViewModel to finish setup. The view model's result comes back through the observer set
 * in initData, which opens MainActivity on success or wipes the stored session on failure.
 */
package com.renvator.courses.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.style.Circle;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;
import com.hbb20.CountryCodePicker;
import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.Activities.SignInActivity;
import com.renvator.courses.Config;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.Models.User;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.Utils.NavigationController;
import com.renvator.courses.chatmodule.SetupUserViewModel;
import com.renvator.courses.chatmodule.db.AppExecutor;
import com.renvator.courses.chatmodule.utils.RoomHelper;
import com.renvator.courses.chatmodule.utils.network.FireManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Implements the connection-failure listener only so it can be passed to enableAutoManage; the
 * callback itself does nothing.
 */
public class SignUpFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "SignInFragment";
    /**
     * Request codes that onActivityResult uses to tell the phone hint result from the email hint
     * result, so the two values must stay distinct.
     */
    private static final int RESOLVE_HINT = 121;
    private static final int RESOLVE_HINT_EMAIL = 122;
    EditText emailAddressForLogin, passwordForLogin;
    private AppCompatButton becomeInstructor;
    private ProgressBar progressBar;
    private NavigationController navigationController;
    private View rootView;
    private LinearLayout layout_enter_number;
    private TextView phoneNumberTitle;
    EditText referralForLogin;
    private CountryCodePicker cp;
    EditText phoneEditText, userNameForLogin;
    private SetupUserViewModel setupUserViewModel;
    /**
     * Built once in init and auto-managed by the host SignInActivity under client id 1; onPause
     * and onDetach stop that management and disconnect it.
     */
    private GoogleApiClient mGoogleApiClient;
    private User mUser;

    public SignUpFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // init must run before initData, because setupUserViewModel is only assigned at the end of
        // init and initData reads it straight away.
        init(view);
        initProgressBar(view);
        initData();
        rootView = view;
        return view;
    }

    private void initData() {
        // Bound to the view lifecycle owner, so the observer is dropped when the view is destroyed
        // and re-added with each new view.
        setupUserViewModel.getCompleteSetupLiveData().observe(getViewLifecycleOwner(), booleanThrowablePair -> {
            Boolean success = booleanThrowablePair.getFirst();
            Throwable error = booleanThrowablePair.getSecond();
            if (success) {
                Toast.makeText(getContext(), "Registered Successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getContext(), MainActivity.class));
            } else {
                // On failure the stored session is wiped and Firebase is signed out; that method
                // also starts MainActivity itself.
                clearAllTheSharedPreferencesValues();
                if (error != null) {
                    showInfoDialog(error.getMessage());
                }
            }
            // Runs on both branches, so the spinner started by signUpServer is always hidden once
            // setup reports back.
            progressBar.setVisibility(View.GONE);
        });
    }

    private void init(View view) {
        layout_enter_number = view.findViewById(R.id.layout_enter_number);
        phoneNumberTitle = view.findViewById(R.id.phoneNumberTitle);
        emailAddressForLogin = view.findViewById(R.id.emailAddressForLogin);
        passwordForLogin = view.findViewById(R.id.passwordForLogin);
        becomeInstructor = view.findViewById(R.id.becomeInstructor);
        referralForLogin = view.findViewById(R.id.referralForLogin);
        cp = view.findViewById(R.id.cp);
        phoneEditText = view.findViewById(R.id.phoneEditText);
        userNameForLogin = view.findViewById(R.id.userNameForLogin);
        navigationController = new NavigationController();
        becomeInstructor.setOnClickListener(v -> {
            showInstructorDialog(false);
        });

        // The same flag also decides whether an empty phone number blocks sign-up and whether
        // signUp routes through VerifyMobileFragment.
        if (Config.IS_PHONE_VERIFICATION_ENABLED) {
            layout_enter_number.setVisibility(View.VISIBLE);
            phoneNumberTitle.setVisibility(View.VISIBLE);
        } else {
            layout_enter_number.setVisibility(View.GONE);
            phoneNumberTitle.setVisibility(View.GONE);
        }
        view.findViewById(R.id.signInButton).setOnClickListener(v -> logIn(v));

        // The client field belongs to the fragment instance and outlives its view, so a recreated
        // view reuses an existing client instead of building another.
        if (mGoogleApiClient == null) {
            try {
                // The host must be a SignInActivity for the cast to succeed; a wrong host or a
                // missing activity throws, and the exception is only shown as a toast, leaving the
                // client null.
                mGoogleApiClient = new GoogleApiClient.Builder(getContext())
                        .addApi(Auth.CREDENTIALS_API)
                        .enableAutoManage((SignInActivity) Objects.requireNonNull(getActivity()), 1, this)
                        .build();
            } catch (Exception e) {
                Toast.makeText(getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
        requestHintEmail();
        view.findViewById(R.id.signUpButton).setOnClickListener(v -> {
            String emailAddress = emailAddressForLogin.getText().toString();
            String phoneNumber = phoneEditText.getText().toString();
            String userName = userNameForLogin.getText().toString();
            String password = passwordForLogin.getText().toString();
            // Checks run in this order and stop at the first empty field: phone (only when
            // verification is on), email, password, full name. Only emptiness is checked, not
            // format.
            if (phoneNumber.isEmpty() && Config.IS_PHONE_VERIFICATION_ENABLED) {
                showInfoDialog("Please Enter Valid Phone Number");
            } else if (emailAddress.isEmpty()) {
                showInfoDialog("Please Enter Email Address");
            } else if (password.isEmpty()) {
                showInfoDialog("Please Enter Password");
            } else if (userName.isEmpty()) {
                showInfoDialog("Please Enter Full Name");
            } else {
                signUp(v);
            }
        });
        // Scoped to this fragment, so the view model and its setup result survive view recreation
        // but not the fragment itself.
        setupUserViewModel = new ViewModelProvider(this).get(SetupUserViewModel.class);
    }

    private void showInfoDialog(String message) {
        // Callers include asynchronous network and Firebase callbacks that may fire after detach,
        // so no dialog is shown without a context.
        if (getContext() != null) {
            new Sweetalert(getContext(), Sweetalert.NORMAL_TYPE)
                    .setTitleText("Info")
                    .setContentText(message)
                    .setCancelButton("Okay", sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                    .show();
        }
    }


    /**
     * The only caller passes false, so this dialog can be closed only through its cancel, close or
     * green button.
     */
    private void showInstructorDialog(boolean cancalable) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.info_dialoge_layout);
        if (cancalable) {
            dialog.setCancelable(true);
        } else {
            dialog.setCancelable(false);
        }
        AppCompatButton cancel = dialog.findViewById(R.id.cancel);
        AppCompatButton greenbtn = dialog.findViewById(R.id.greenbtn);
        ImageView close = dialog.findViewById(R.id.close);
        // The window is made full width and wrap-content high with a transparent background, so
        // the layout's own shape is what shows; copyFrom keeps the remaining window attributes.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            if (dialog.getWindow() != null) {
                lp.copyFrom(dialog.getWindow().getAttributes());
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        greenbtn.setOnClickListener(v -> {
            dialog.dismiss();
            // Wrapping the ACTION_VIEW intent in a chooser makes the user pick the app that opens
            // the page each time.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://learning.example/login")), "Choose from below"));
        });
        close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Asks the picker for a phone number; the result arrives under RESOLVE_HINT, and
     * onActivityResult then chains the email hint request.
     */
    private void requestHintPhone() {
        try {
            HintRequest hintRequest = new HintRequest.Builder()
                    .setPhoneNumberIdentifierSupported(true)
                    .build();
            PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                    mGoogleApiClient, hintRequest);
            startIntentSenderForResult(intent.getIntentSender(),
                    RESOLVE_HINT, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    private void requestHintEmail() {

        // Build.VERSION_CODES.S is API 31, so the email hint picker is only requested on older
        // devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            try {
                HintRequest hintRequest = new HintRequest.Builder()
                        .setEmailAddressIdentifierSupported(true)
                        .build();
                PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                        mGoogleApiClient, hintRequest);
                // Calling the fragment's own startIntentSenderForResult routes the picker result
                // back to this fragment's onActivityResult.
                startIntentSenderForResult(intent.getIntentSender(),
                        RESOLVE_HINT_EMAIL, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only a connected client is released: stopAutoManage ends the activity's automatic
        // management and disconnect closes the connection; onPause does the same.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.stopAutoManage(getActivity());
            mGoogleApiClient.disconnect();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.stopAutoManage(getActivity());
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a phone hint, the email hint is requested whether or not the user picked a number,
        // so cancelling one picker still leads to the next.
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == Activity.RESULT_OK) {
                // The chosen credential's id holds the picked phone number here, and the picked
                // email address in the branch below.
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                phoneEditText.setText(credential.getId());
            }
            requestHintEmail();
        } else if (requestCode == RESOLVE_HINT_EMAIL) {
            if (resultCode == Activity.RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                emailAddressForLogin.setText(credential.getId());
            }
        }
    }

    private void initProgressBar(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        // SpinKit's Circle replaces the default indeterminate animation; the bar's visibility is
        // toggled by the sign-up callbacks.
        Circle circle = new Circle();
        progressBar.setIndeterminateDrawable(circle);
    }

    public void signUp(View view) {
        // The spinner stays visible on the success path, because that path either replaces this
        // fragment or calls signUpServer, which shows it again.
        progressBar.setVisibility(View.VISIBLE);
        //Register user in webservice
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // A new Retrofit instance is built per call, pointing at Api.BASE_URL and parsing JSON
        // with Gson.
        final Api api = retrofit.create(Api.class);
        // The email text is sent as typed, untrimmed; enqueue is asynchronous and Retrofit
        // delivers the callbacks on the Android main thread.
        Call<UserSchema> call = api.checkEmailExist(emailAddressForLogin.getText().toString());
        call.enqueue(new Callback<UserSchema>() {
            @Override

            public void onResponse(Call<UserSchema> call, Response<UserSchema> response) {
                UserSchema userSchema = response.body();
                // body() is null for non-2xx HTTP responses as well as for an empty body, so both
                // show the generic error.
                if (userSchema == null) {
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(), "Something Went Wrong Try Later", Toast.LENGTH_SHORT).show();
                } else if (userSchema.getValidity() == 0) {
                    switch (userSchema.getStatus()) {
                        case "user_exist":
                            Toast.makeText(getContext(), "Email Address Already Used by another account", Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            break;
                        default:
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(getContext(), "Something Went Wrong Try Later", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (Config.IS_PHONE_VERIFICATION_ENABLED) {
                        UserSchema temporaryUser = new UserSchema();
                        temporaryUser.setEmail(emailAddressForLogin.getText().toString());
                        // The phone is the picker's code with a plus followed by the typed digits,
                        // e.g. "+1" and "5550100" give "+15550100".
                        temporaryUser.setPhone(cp.getSelectedCountryCodeWithPlus() + phoneEditText.getText().toString());
                        temporaryUser.setFirstName(userNameForLogin.getText().toString());
                        temporaryUser.setReferrad_by(referralForLogin.getText().toString());
                        // The password travels on the temporary user so that VerifyMobileFragment
                        // can finish registration after the number is verified.
                        temporaryUser.setPasswordLocal(passwordForLogin.getText().toString());
                        setupFragment(VerifyMobileFragment.newInstance(temporaryUser));
                    } else {
                        // With phone verification off, registration sends an empty string as the
                        // phone.
                        signUpServer(userNameForLogin.getText().toString(), emailAddressForLogin.getText().toString(), "", passwordForLogin.getText().toString(), referralForLogin.getText().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserSchema> call, Throwable t) {
                Toast.makeText(getContext(), "An Error Occured", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void signUpServer(String userName, String email, String phone, String password, String referralCode) {
        progressBar.setVisibility(View.VISIBLE);
        //Register user in webservice
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final Api api = retrofit.create(Api.class);

        Call<UserSchema> call = api.registerUser(userName, null, email, phone, password, referralCode);
        call.enqueue(new Callback<UserSchema>() {
            @Override
            public void onResponse(Call<UserSchema> call, final Response<UserSchema> response) {
                final UserSchema userSchema = response.body();
                // Logs the whole parsed response, including a null body.
                Helpers.lmsLog("onResponse: " + userSchema);
                if (userSchema == null) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "Something Went Wrong Try Later", Toast.LENGTH_SHORT).show();
                } else if (userSchema.getValidity() == 0) {
                    switch (userSchema.getStatus()) {
                        // A "failed" status shows the server's own error reason, while
                        // "user_exist" and unknown statuses use fixed messages.
                        case "failed":
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), userSchema.getErrorReason(), Toast.LENGTH_SHORT).show();
                            break;
                        case "user_exist":
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), "Email Address Already Used by another account", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), "Something Went Wrong Try Later", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //Create the chat user on Firebase, then save the user data locally
                    String registerEmail = userSchema.getUserId() + Config.CHAT_EMAIL_PREFIX;
                    // Chat credentials are derived from the server user id, not from user input,
                    // e.g. user id 42 gives "42" followed by Config.CHAT_EMAIL_PREFIX as the email
                    // and "42" followed by Config.CHAT_PASSWORD_PREFIX as the password.
                    String registerPassword = userSchema.getUserId() + Config.CHAT_PASSWORD_PREFIX;
                    FirebaseAuth.getInstance().createUserWithEmailAndPassword(registerEmail, registerPassword)
                            .addOnCompleteListener(task -> {
                                // If the fragment was detached while Firebase worked, the result
                                // is ignored, since the steps below need a context.
                                if (getContext() == null)
                                    return;
                                if (task.isSuccessful()) {
                                    // The profile is saved before completeSetup, and
                                    // completeSetup's outcome arrives through the live data
                                    // observed in initData, which then opens MainActivity or
                                    // clears these same values.
                                    saveUserDataOnSharedPreference(userSchema);
                                    setupUserViewModel.completeSetup(null, userName);
                                } else {
                                    // The dialog text is "Error" directly followed by the Firebase
                                    // message, with no separator; with no message only the spinner
                                    // is hidden.
                                    if (task.getException() != null && task.getException().getMessage() != null)
                                        showInfoDialog("Error" + task.getException().getMessage());
                                    progressBar.setVisibility(View.INVISIBLE);
                                }
                            });
                }
            }

            @Override
            public void onFailure(Call<UserSchema> call, Throwable t) {
                Toast.makeText(getContext(), "An Error Occured", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void clearAllTheSharedPreferencesValues() {
        // Called from the setup observer, where getContext() is expected to be non-null.
        final SharedPreferences pref = getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        FirebaseAuth.getInstance().signOut();
        // Each key is removed through its own editor and written synchronously with commit; the
        // keys match those written by saveUserDataOnSharedPreference, plus "my_course_ids".
        pref.edit().remove("userId").commit();
        pref.edit().remove("userValidity").commit();
        pref.edit().remove("userFirstName").commit();
        pref.edit().remove("userLastName").commit();
        pref.edit().remove("userEmail").commit();
        pref.edit().remove("userRole").commit();
        pref.edit().remove("userToken").commit();
        pref.edit().remove("userPhone").commit();
        pref.edit().remove("code").commit();
        pref.edit().remove("my_course_ids").commit();
        // Called after every failed setup, so the user lands on MainActivity signed out rather
        // than staying on this form.
        startActivity(new Intent(getContext(), MainActivity.class));
    }

    /**
     * Deletes the local chat database on a background thread if it belongs to another user.
     */
    private void group_chat_code() {
        final AppExecutor appExecutors = AppExecutor.getInstance();
        appExecutors.diskIO().execute(() -> {
            RoomHelper roomHelper = RoomHelper.getInstance();
            if (roomHelper.shouldDeleteAfterLogin(FireManager.getUid()))
                roomHelper.deleteRealm();
        });
    }

    private void saveUserDataOnSharedPreference(UserSchema userSchema) {
        final SharedPreferences pref = getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Stores the registered profile under fixed keys that clearAllTheSharedPreferencesValues
        // removes again on failure.
        editor.putInt("userValidity", userSchema.getValidity());
        editor.putString("userFirstName", userSchema.getFirstName());
        editor.putString("userLastName", userSchema.getLastName());
        editor.putInt("userId", userSchema.getUserId());
        editor.putString("userEmail", userSchema.getEmail());
        editor.putString("userPhone", userSchema.getPhone());
        editor.putString("userRole", userSchema.getRole());
        editor.putString("userToken", userSchema.getToken());
        editor.putString("code", userSchema.getCode());
        // The cached course ids are removed through a separate editor with an asynchronous apply,
        // so a previous user's courses don't carry over; the profile editor is then written
        // synchronously by commit.
        pref.edit().remove("my_course_ids").apply();
        editor.commit();
    }

    private void setupFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss lets this run from a network callback even after the
            // activity's state was saved; any exception, such as a missing activity, is only
            // logged and this screen stays.
            transaction.replace(R.id.content_frame, fragment).commitAllowingStateLoss();
        } catch (Exception e) {
            Helpers.lmsLog("Error! Can't replace fragment.");
        }

    }

    public void logIn(View view) {
        // Assumes the host is a SignInActivity, as init does when building the Google client.
        navigationController.navigateToUserLogin((SignInActivity) getActivity());
    }
}
