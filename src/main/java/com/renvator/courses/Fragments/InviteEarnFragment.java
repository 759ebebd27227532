/*
 * Switches one screen between tabs by tab position. Positions 0 and 1, and any other position
 * except 2, put a child fragment into invite_earn_container. Position 2 hides that container and
 * loads the referred users from the server into a RecyclerView, showing an empty-state view when
 * the list is empty. The network answer is stored in a static list on InviteAndEarnActivity before
 * the adapter is set.
 */
package com.renvator.courses.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvator.courses.Activities.InviteAndEarnActivity;
import com.renvator.courses.Adapters.ReferralListAdapter;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.Network.Api;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Helpers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Invite and earn, as tabs: the invite code, the rewards earned, the users referred, and the
 * withdrawal of the earnings.
 */
public class InviteEarnFragment extends Fragment {
    /**
     * The one tab whose content is a list in this fragment's own layout rather than a child
     * fragment.
     */
    private static final int TAB_REFERRED_USERS = 2;

    private View container;
    private RecyclerView referredUsers;
    private View noReferredUsers;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_earn, parent, false);
        container = view.findViewById(R.id.invite_earn_container);
        referredUsers = view.findViewById(R.id.referredUsersRecyclerView);
        noReferredUsers = view.findViewById(R.id.noReferredUsers);
        TabLayout tabs = view.findViewById(R.id.invite_earn_tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection switches content; tapping the tab already shown does
                // nothing, so the list is not fetched again.
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Shows the first tab on a fresh start; after recreation the child fragment manager brings
        // back the child fragment that was showing.
        if (savedInstanceState == null)
            showTab(0);
        return view;
    }

    private void showTab(int position) {
        boolean users = position == TAB_REFERRED_USERS;
        container.setVisibility(users ? View.GONE : View.VISIBLE);
        referredUsers.setVisibility(users ? View.VISIBLE : View.GONE);
        // The empty-state view stays hidden until a response arrives, so it does not flash while
        // the list loads.
        noReferredUsers.setVisibility(View.GONE);
        if (users) {
            getReferredUsers();
            return;
        }
        // Position 0 gives the invite links, 1 the reward transactions, and any other position the
        // withdrawal form.
        Fragment fragment = position == 0 ? InviteLinksFragment.newInstance()
                : position == 1 ? ReferralTransactionFragment.newInstance() : new WithdrawFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.invite_earn_container, fragment).commit();
    }

    private void getReferredUsers() {
        SharedPreferences preferences = requireContext().getSharedPreferences(Helpers.SHARED_PREF, Context.MODE_PRIVATE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Passes "25" and "0" as strings along with the session token and invite code. A missing
        // token is sent as "loggedOut" and a missing code as an empty string.
        retrofit.create(Api.class).getRefferalUsers(preferences.getString("userToken", "loggedOut"), "25", "0", preferences.getString("code", ""))
                .enqueue(new Callback<List<UserSchema>>() {
                    @Override
                    public void onResponse(Call<List<UserSchema>> call, Response<List<UserSchema>> response) {
                        // The fragment may be detached by the time the answer arrives. In that
                        // case, or when the body is null as for an error status, nothing is shown.
                        if (getContext() == null || response.body() == null)
                            return;
                        InviteAndEarnActivity.userSchemaList = response.body();
                        noReferredUsers.setVisibility(InviteAndEarnActivity.userSchemaList.isEmpty() ? View.VISIBLE : View.GONE);
                        referredUsers.setAdapter(new ReferralListAdapter(InviteAndEarnActivity.userSchemaList, getContext()));
                    }

                    @Override
                    public void onFailure(Call<List<UserSchema>> call, Throwable t) {
                        if (getContext() != null)
                            Toast.makeText(getContext(), "Failed" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
