/*
 * Registers an account in a chain of callbacks. The confirm button sends the sign-up data from the
 * fragment arguments to the server. A valid answer then creates a Firebase e-mail account for chat
 * from the returned user id. Only when that succeeds is the session written to shared preferences
 * and SetupUserViewModel asked to finish the setup. The view model's LiveData reports the result,
 * which hides the progress bar and either opens MainActivity or shows the error.
 */
package com.renvator.courses.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.Config;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.chatmodule.SetupUserViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The last step of a sign-up with a phone number: the user confirms the number, then the account
 * is registered with it, its chat account made and the session saved.
 */
public class VerifyMobileFragment extends Fragment {
    private ProgressBar progressBar;
    private SetupUserViewModel setupUserViewModel;

    /**
     * Copies the temporary user's fields into the arguments, so they are restored with the
     * fragment when it is recreated.
     */
    public static VerifyMobileFragment newInstance(UserSchema temporaryUser) {
        Bundle args = new Bundle();
        args.putString("email", temporaryUser.getEmail());
        args.putString("phone", temporaryUser.getPhone());
        args.putString("firstName", temporaryUser.getFirstName());
        args.putString("referrad_by", temporaryUser.getReferrad_by());
        args.putString("password", temporaryUser.getPasswordLocal());
        VerifyMobileFragment fragment = new VerifyMobileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verify_mobile, container, false);
        Bundle args = requireArguments();
        progressBar = view.findViewById(R.id.progressBar);
        ((TextView) view.findViewById(R.id.verifyPhoneNumber)).setText(args.getString("phone"));
        // Scoped to this fragment, so a setup result that arrives during a rotation is still
        // delivered to the new view.
        setupUserViewModel = new ViewModelProvider(this).get(SetupUserViewModel.class);
        // Observed with the view's lifecycle, so updates stop once the view is destroyed and no
        // old view is touched.
        setupUserViewModel.getCompleteSetupLiveData().observe(getViewLifecycleOwner(), result -> {
            progressBar.setVisibility(View.GONE);
            if (result.getFirst()) {
                Toast.makeText(getContext(), "Registered Successfully", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getContext(), MainActivity.class));
            } else if (result.getSecond() != null) {
                Toast.makeText(getContext(), result.getSecond().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.verifyConfirmButton).setOnClickListener(v -> register(args));
        return view;
    }

    private void register(Bundle args) {
        progressBar.setVisibility(View.VISIBLE);
        // A new Retrofit client is built on each tap of the confirm button.
        Api api = new Retrofit.Builder().baseUrl(Api.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build().create(Api.class);
        api.registerUser(args.getString("firstName"), null, args.getString("email"), args.getString("phone"),
                args.getString("password"), args.getString("referrad_by")).enqueue(new Callback<UserSchema>() {
            @Override
            public void onResponse(Call<UserSchema> call, Response<UserSchema> response) {
                UserSchema user = response.body();
                // A validity of 0 means the server refused. Status "user_exist" gets its own
                // message; every other refusal, and a null body, gets a generic one.
                if (user == null || user.getValidity() == 0) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), user != null && "user_exist".equals(user.getStatus())
                            ? "Email Address Already Used by another account" : "Something Went Wrong Try Later", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The chat login comes from the server's id: user 42 gets the e-mail 42 followed
                // by CHAT_EMAIL_PREFIX, and the password 42 followed by CHAT_PASSWORD_PREFIX.
                FirebaseAuth.getInstance().createUserWithEmailAndPassword(user.getUserId() + Config.CHAT_EMAIL_PREFIX,
                        user.getUserId() + Config.CHAT_PASSWORD_PREFIX).addOnCompleteListener(task -> {
                    // The session is written only after both the server and Firebase accepted the
                    // account, so a failure at either step leaves no saved login.
                    if (task.isSuccessful()) {
                        saveSession(user);
                        setupUserViewModel.completeSetup(null, args.getString("firstName"));
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "Error" + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(Call<UserSchema> call, Throwable t) {
                // Network failures and unreadable answers get the same message.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "An Error Occured", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void saveSession(UserSchema user) {
        // apply writes in the background. Removing my_course_ids drops any course id list saved
        // before this registration.
        SharedPreferences pref = requireContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        pref.edit().putInt("userValidity", user.getValidity()).putString("userFirstName", user.getFirstName())
                .putString("userLastName", user.getLastName()).putInt("userId", user.getUserId())
                .putString("userEmail", user.getEmail()).putString("userPhone", user.getPhone())
                .putString("userRole", user.getRole()).putString("userToken", user.getToken())
                .putString("code", user.getCode()).remove("my_course_ids").apply();
    }
}
