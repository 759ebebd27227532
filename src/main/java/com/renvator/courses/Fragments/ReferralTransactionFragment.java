/*
 * Shows the signed-in user's referral rewards in a list. The list data is a static field on
 * InviteAndEarnActivity, so it acts as a cache that outlives this fragment. When the view is
 * built, the cached list is bound to an adapter, and an empty cache triggers a Retrofit request
 * whose result replaces the cached list and gets a fresh adapter. Pull-to-refresh empties the
 * cache and repeats the request, while the request callbacks toggle the progress bar, the
 * empty-state view and the list.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.style.Circle;
import com.renvator.courses.Activities.InviteAndEarnActivity;
import com.renvator.courses.Adapters.ReferralRewardsAdapter;
import com.renvator.courses.Models.ReferralRewardModel;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ReferralTransactionFragment extends Fragment {
    /**
     * Rebuilt after every successful fetch, because the response assigns a new list object to the
     * shared field and an adapter made earlier would still hold the old one.
     */
    ReferralRewardsAdapter nvAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipe_refresh;
    private View noItemView;
    private ProgressBar progressBar;
    private ProgressBar progressBar3;
    public static ReferralTransactionFragment newInstance() {
        return new ReferralTransactionFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initAdapter may start a request at once, and that request uses the
        // progress bar and the views found by the two calls before it.
        View view  = inflater.inflate(R.layout.fragment_referral_transaction,container,false);
        initProgressBar(view);
        initUi(view);
        initAdapter();

        return view;
    }

    private void initAdapter() {
        nvAdapter = new ReferralRewardsAdapter(InviteAndEarnActivity.userrewardList, getContext());
        recyclerView.setAdapter(nvAdapter);
        // Only an empty list counts as not loaded; a non-empty cache, for example one left from an
        // earlier visit, is shown as it is and no request is made.
        if (InviteAndEarnActivity.userrewardList.size() == 0) {
            getUserReferrals();

        } else {
            nvAdapter.notifyDataSetChanged();
        }
    }

    private void getUserReferrals()
    {
        progressBar.setVisibility(View.VISIBLE);
        SharedPreferences preferences = getContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        // Falls back to the literal "loggedOut" when no token was stored, and the request is still
        // sent with that value.
        String userToken = preferences.getString("userToken", "loggedOut");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        Api apiInterface = retrofit.create(Api.class);
        // The two extra string arguments are fixed here, so every call sends the same values
        // however many rewards are already held.
        Call<List<ReferralRewardModel>> call = apiInterface.getRefferalReward(userToken, "25", "0");
        call.enqueue(new Callback<List<ReferralRewardModel>>() {
            @Override
            public void onResponse(Call<List<ReferralRewardModel>> call, Response<List<ReferralRewardModel>> response) {
                Log.d("Size of response", response.toString());
                // A missing body becomes an empty list, so the size check below always has a list
                // to test and an empty reply shows the empty-state view.
                InviteAndEarnActivity.userrewardList = response.body() != null ? response.body() : new ArrayList<>();
                if (InviteAndEarnActivity.userrewardList.size() == 0) {
                    noItemView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    noItemView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                nvAdapter = new ReferralRewardsAdapter(InviteAndEarnActivity.userrewardList, getContext());
                recyclerView.setAdapter(nvAdapter);
                nvAdapter.notifyDataSetChanged();
                Helpers.lmsLog("User txt Done");
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<ReferralRewardModel>> call, Throwable t) {
                Helpers.lmsLog("User Txt Fetched Failed");
                progressBar.setVisibility(View.GONE);
                // On failure only the progress bar is hidden; the cached list and the visibility
                // of the list and the empty-state view stay as they were. The toast is skipped
                // once the fragment has no context.
                if (getContext() != null)
                    Toast.makeText(getContext(), "Failed" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }
    private void initUi(View view) {
        recyclerView = view.findViewById(R.id.referralListRecyclerView);
        swipe_refresh = view.findViewById(R.id.swipe_refresh);
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the shared list and notifying first makes the current adapter show
                // nothing while the new request runs; the response later replaces this emptied
                // list.
                InviteAndEarnActivity.userrewardList.clear();
                nvAdapter.notifyDataSetChanged();
                getUserReferrals();
                // The swipe indicator is turned off at once, and the fragment's own progress bar
                // shows the load instead.
                swipe_refresh.setRefreshing(false);
            }
        });
        noItemView = view.findViewById(R.id.noitem);

    }
    private void initProgressBar(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        progressBar3 = view.findViewById(R.id.progressBar3);
        Circle circle = new Circle();
        // Circle is a SpinKit drawable used as the bar's indeterminate animation.
        progressBar.setIndeterminateDrawable(circle);

    }
}
