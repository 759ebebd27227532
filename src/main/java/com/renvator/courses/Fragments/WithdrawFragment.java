/*
 * Collects a withdrawal request from the user and submits it in two chained network steps. initUi
 * fills the payment method spinner from a fixed list and records the chosen method. It also makes
 * the button check that the payment details and amount fields are non-empty. After that check,
 * requestWithdrawlApiCall fetches the user's profile and compares the typed amount with the wallet
 * balance, and only when the amount fits does submitWithdrawlRequest send the request. The status
 * string it gets back picks the dialog or toast shown, and both steps share the form fields, the
 * selected method, the progress bar and one dialog instance.
 */
package com.renvator.courses.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.github.ybq.android.spinkit.style.Circle;
import com.renvator.courses.JSONSchemas.StatusSchema;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;
import com.renvator.courses.Utils.PSDialogMsg;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WithdrawFragment extends Fragment {

    private Spinner spinner_payment_methods;
    /**
     * Holds the label of the current spinner item; it is sent unchanged as the payment method in
     * the submit call.
     */
    private String selectedPaymentMethod;
    private EditText paymentinformation;
    private EditText withdrawamountedit;
    private AppCompatButton withdrawrequest;
    private View view;
    /**
     * Created once in initUi and reused for every warning and success message in both network
     * steps.
     */
    private PSDialogMsg psDialogMsg;
    ProgressBar progressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        initProgressBar(view);
        initUi(view);
        return view;
    }

    private void initUi(View view) {
        spinner_payment_methods = view.findViewById(R.id.spinner_payment_methods);
        paymentinformation = view.findViewById(R.id.paymentinformation);
        withdrawamountedit = view.findViewById(R.id.withdrawamountedit);
        withdrawrequest = view.findViewById(R.id.withdrawrequest);

        // The order here fixes the spinner positions: position 0 is "Paytm" and position 4 is
        // "Bank Transfer".
        List<String> paymentMethods = new ArrayList<>();
        paymentMethods.add("Paytm");
        paymentMethods.add("Google Pay");
        paymentMethods.add("Phone pe");
        paymentMethods.add("Rozar Pay");
        paymentMethods.add("Bank Transfer");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, paymentMethods);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_payment_methods.setAdapter(adapter);

        // Set item selection listener
        spinner_payment_methods.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                 // position indexes the same list the adapter was built from, so it maps straight
                 // to the displayed label.
                 selectedPaymentMethod = paymentMethods.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Handle nothing selected (optional)
            }
        });

        //Dialog initialization
        psDialogMsg = new PSDialogMsg(getActivity(),false);

        // The checks run in order, so with both fields blank only the payment-information warning
        // appears; TextUtils.isEmpty only rejects zero-length text, so text of spaces alone
        // passes.
        withdrawrequest.setOnClickListener(view1 -> {
            //check for payment information
            if (TextUtils.isEmpty(paymentinformation.getText().toString())) {
                psDialogMsg.showWarningDialog("Please Type Payment Information like, email,phone number or bank account number", "ok");
                psDialogMsg.show();
            } else if(TextUtils.isEmpty(withdrawamountedit.getText().toString())) {
                psDialogMsg.showWarningDialog("Please Type Withdraw Amount", "ok");
                psDialogMsg.show();

            } else{
                //start withdrawl request
                progressBar.setVisibility(View.VISIBLE);
                requestWithdrawlApiCall();
            }

        });
    }

    private void requestWithdrawlApiCall() {
        // The token defaults to "loggedOut", and the name and phone default to empty strings that
        // are forwarded to the submit call as they are.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        String userToken = sharedPreferences.getString("userToken", "loggedOut");
        String userName = sharedPreferences.getString("userFirstName", "");
        String userPhone = sharedPreferences.getString("userPhone", "");
        progressBar.setVisibility(View.VISIBLE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        // The balance check uses the profile the server returns now, not a stored value, so this
        // call must complete before anything is submitted.
        api.getUserProfileInfo(userToken).enqueue(new Callback<UserSchema>() {
            @Override
            public void onResponse(Call<UserSchema> call, Response<UserSchema> response) {
                progressBar.setVisibility(View.INVISIBLE);
                UserSchema user = response.body();
                // A null body from an HTTP error, or any status other than "success", ends here
                // with a toast, and nothing is submitted.
                if(user != null && user.getStatus().equals("success")){
                    // The amount is read from the field when the profile response arrives, not
                    // when the button was pressed. Anything that isn't a plain integer is refused.
                    int amountEntered;
                    try {
                        // For example "100" parses, while "100.5", " 100" and "3000000000", which
                        // is past the int range, all throw and bring back the amount warning.
                        amountEntered = Integer.parseInt(withdrawamountedit.getText().toString());
                    } catch (NumberFormatException e) {
                        psDialogMsg.showWarningDialog("Please Type Withdraw Amount", "ok");
                        psDialogMsg.show();
                        return;
                    }
                    // intValue drops any fraction of the balance, so a balance of 150.75 becomes
                    // 150: an amount of 150 is accepted and 151 is refused, because an amount
                    // equal to the balance passes.
                    if(amountEntered >  user.getMoney().intValue()){
                        psDialogMsg.showWarningDialog("Withdrawal Amount Should Not Exceed Your Wallet Money",
                                "Okay Understand");
                        psDialogMsg.show();
                    } else {
                        // Only the identity values are passed; the amount, method and payment
                        // details are read from the form again inside submitWithdrawlRequest.
                        submitWithdrawlRequest(userToken, userName, userPhone);
                    }
                } else{
                    Toast.makeText(getContext(), "An Error Occurred", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UserSchema> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                if (getContext() != null)
                    Toast.makeText(getContext(), "An Error Occured", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitWithdrawlRequest(String userToken, String userName, String userPhone) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        // The amount goes out as the raw field text rather than the int parsed during the balance
        // check, and it reflects whatever the field holds at this moment.
        api.submitwithdrawRequest(userToken, withdrawamountedit.getText().toString(),
                selectedPaymentMethod,paymentinformation.getText().toString(), userName,userPhone).enqueue(new Callback<StatusSchema>() {
            @Override
            public void onResponse(Call<StatusSchema> call, Response<StatusSchema> response) {
                progressBar.setVisibility(View.INVISIBLE);
                StatusSchema status = response.body();
                // A null body means an HTTP error status; returning here keeps the status checks
                // below from being called on null.
                if (status == null) {
                    Toast.makeText(getContext(), "An Error Occurred", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each known status string maps to its own message, and "notAuthorized" and
                // "notactiveuser" share one. equals is case-sensitive, so any other spelling,
                // including a change of capitals, falls to the generic toast.
                if(status.getStatus().equals("success")) {
                    psDialogMsg.showSuccessDialog("Your Payment withdrawal Request successfully recieved. " +
                                    "We will Review your request Manually and then will release payment. " +
                                    "This process can takes upto 2 working days",
                            "okay");
                    psDialogMsg.show();
                } else if(status.getStatus().equals("pending")){
                    psDialogMsg.showWarningDialog("Its Now allowed to request multiple withdrawal. Your Previous withdrawal Request is still pending",
                        "I Got It");
                    psDialogMsg.show();
                } else if(status.getStatus().equals("notAuthorized") || status.getStatus().equals("notactiveuser")){
                    //show message
                    psDialogMsg.showWarningDialog("Your Account is not longer active. Contact us for more details ",
                            "Okay");
                    psDialogMsg.show();
                }
                else {
                    //show message
                    Toast.makeText(getContext(), "An Error Occurred", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusSchema> call, Throwable t) {
                // Reached on network errors or an unconvertible body; the context check avoids
                // building a toast once the fragment has detached.
                progressBar.setVisibility(View.INVISIBLE);
                if (getContext() != null)
                    Toast.makeText(getContext(), "An Error Occured"+ t.getMessage()
                            , Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initProgressBar(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        Circle circle = new Circle();
        // Gives this form's progress bar the same SpinKit Circle animation that is used on the
        // history screen.
        progressBar.setIndeterminateDrawable(circle);

    }
}
