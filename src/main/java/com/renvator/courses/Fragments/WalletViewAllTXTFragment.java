/*
 * Shows one of two wallet histories in a single list, chosen by the "key" string extra on the
 * hosting activity's intent: "viewall" loads the transaction history, and any other value loads
 * withdrawal requests. onCreateView sets up the progress bar and views, then starts the matching
 * fetch, and pull-to-refresh repeats the same choice. Each fetch reads the saved user token, makes
 * an asynchronous Retrofit call and passes the decoded list to a helper. That helper installs a
 * new adapter on the shared RecyclerView.
 */
package com.renvator.courses.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.style.Circle;
import com.renvator.courses.Adapters.WalletTransHistoryAdapter;
import com.renvator.courses.Adapters.WithdrawHistoryAdapter;
import com.renvator.courses.Models.PaytmTransactionDetailViewObject;
import com.renvator.courses.Models.UserWithdrawRequestModel;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WalletViewAllTXTFragment extends Fragment {

    
    private RecyclerView recyclerView;
    
    private View view;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set from the activity intent in initUi; it decides which history both the first load and
     * every refresh fetch.
     */
    private String intentValue;
    /**
     * Shown while either fetch is in flight and hidden again in both the response and the failure
     * callbacks.
     */
    private ProgressBar progressBar;
    private ProgressBar progressBar3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wallet_view_all_t_x_t, container, false);
        initProgressBar(view);
        initUi(view);
        // initUi must run before this check because it is what assigns intentValue; swapping the
        // two calls above would test a field that is still unset.
        if(intentValue.equals("viewall")){
            getUserTxt();
        } else {
            getUserWithdrawTxt();
        }

        return view;
    }

    private void initUi(View view) {
        //getting value of intent
        intentValue = getActivity().getIntent().getStringExtra("key");

        recyclerView = view.findViewById(R.id.txtListRecyclerView);
        refreshLayout = view.findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if(intentValue.equals("viewall")){
                    getUserTxt();
                } else {
                    getUserWithdrawTxt();
                }
                // The refresh indicator is cleared as soon as the request is queued, not when it
                // completes; progressBar covers the wait instead.
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void initProgressBar(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        progressBar3 = view.findViewById(R.id.progressBar3);
        Circle circle = new Circle();
        // Replaces the default indeterminate animation with the SpinKit Circle drawable.
        progressBar.setIndeterminateDrawable(circle);

    }

    private void getUserTxt() {
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        // Falls back to the literal "loggedOut" when no token has been stored, and the request is
        // still sent with that value.
        String userToken = sharedPreferences.getString("userToken", "loggedOut");
        // A new Retrofit instance is built for each fetch, with Gson turning the JSON array into
        // model objects.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        // The two trailing arguments are fixed strings passed as they are; the withdrawal fetch
        // passes "25" and "0" in the same positions.
        api.getUserTxt(userToken,"12", "0").enqueue(new Callback<List<PaytmTransactionDetailViewObject>>() {
            @Override
            public void onResponse(Call<List<PaytmTransactionDetailViewObject>> call,
                                   Response<List<PaytmTransactionDetailViewObject>> response) {
                Log.d("Size of response", response.toString());
                // Retrofit gives a null body for an HTTP error status; the helper then does
                // nothing, so any list already shown stays in place.
                List<PaytmTransactionDetailViewObject> responseData = response.body();
                initTxtHistoryRecyclerView(responseData);
                Helpers.lmsLog("User txt Done");
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<PaytmTransactionDetailViewObject>> call, Throwable t) {
                Helpers.lmsLog("User Txt Fetched Failed");
                progressBar.setVisibility(View.GONE);
                if (getContext() != null)
                    Toast.makeText(getContext(), "Failed" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getUserWithdrawTxt() {
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        String userToken = sharedPreferences.getString("userToken", "loggedOut");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api api = retrofit.create(Api.class);
        // Same token, Retrofit setup and callback shape as getUserTxt, but the response is decoded
        // as withdrawal request models.
        api.getUserWithdrawTxt(userToken,"25", "0").enqueue(new Callback<List<UserWithdrawRequestModel>>() {
            @Override
            public void onResponse(Call<List<UserWithdrawRequestModel>> call,
                                   Response<List<UserWithdrawRequestModel>> response) {
                Log.d("Size of response", response.toString());
                List<UserWithdrawRequestModel> responseData = response.body();
                initWithDrawRecyclerView(responseData);
                Helpers.lmsLog("User txt Done");
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<UserWithdrawRequestModel>> call, Throwable t) {
                Helpers.lmsLog("User Txt Fetched Failed");
                progressBar.setVisibility(View.GONE);
                if (getContext() != null)
                    Toast.makeText(getContext(), "Failed" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initTxtHistoryRecyclerView(List<PaytmTransactionDetailViewObject> responseData) {
        // A null list leaves the current adapter untouched, while an empty list installs an empty
        // adapter without any message.
        if(responseData != null){
            WalletTransHistoryAdapter historyAdapter = new WalletTransHistoryAdapter(responseData, getActivity());
            recyclerView.setAdapter(historyAdapter);
        }
    }


    private void initWithDrawRecyclerView(List<UserWithdrawRequestModel> responseData) {
        if(responseData != null){
            // Unlike the transaction list, an empty withdrawal list shows a toast and still
            // replaces the adapter, which clears rows left from an earlier load.
            if(responseData.size() == 0) {
                Toast.makeText(getContext(),
                        "No withdrawal Request found",
                        Toast.LENGTH_SHORT).show();
            }
            WithdrawHistoryAdapter historyAdapter = new WithdrawHistoryAdapter(responseData, getActivity());
            recyclerView.setAdapter(historyAdapter);
        }
    }
}
