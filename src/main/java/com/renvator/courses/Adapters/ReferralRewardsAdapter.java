/*
 * Binds ReferralRewardModel items to RecyclerView rows, one inflated row layout per holder with
 * four text views filled from each model. The status colour follows the same paid test as its
 * label. Each row plays an entrance animation the first time its position is reached while
 * scrolling down.
 */
package com.renvator.courses.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvator.courses.Models.ReferralRewardModel;
import com.renvator.courses.R;
import com.renvator.courses.Utils.ItemAnimation;

import java.util.List;

/**
 * Shows one referral reward per row: who was referred, the reward, its date, and Paid or Pending.
 */
public class ReferralRewardsAdapter extends RecyclerView.Adapter<ReferralRewardsAdapter.ViewHolder> {
    private final List<ReferralRewardModel> list;
    private final Context context;
    /**
     * The highest position animated so far; -1 means none, so position 0 animates on its first
     * bind.
     */
    private int lastPosition = -1;

    public ReferralRewardsAdapter(List<ReferralRewardModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_referral_reward, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReferralRewardModel reward = list.get(position);
        holder.name.setText(reward.getReferral_name());
        // Symbol and reward are joined with no space, so "$" and 50 show as "$50".
        holder.amount.setText(reward.getCurrency_symbol() + reward.getReward());
        holder.date.setText(reward.getAdded_date());
        // A null is_paid counts as pending, as does any value other than 1. The null check also
        // keeps the comparison from unboxing null.
        boolean paid = reward.getIs_paid() != null && reward.getIs_paid() == 1;
        holder.status.setText(paid ? "Paid" : "Pending");
        holder.status.setTextColor(ContextCompat.getColor(context, paid ? R.color.md_green_500 : R.color.grey_40));
        // Rows scrolled back into view or rebound after a data change are not animated again,
        // because their position is not above the mark.
        if (position > lastPosition) {
            ItemAnimation.animate(holder.itemView, position, 2);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView amount;
        final TextView date;
        final TextView status;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.referral_name);
            amount = itemView.findViewById(R.id.reward_amount);
            date = itemView.findViewById(R.id.reward_date);
            status = itemView.findViewById(R.id.reward_status);
        }
    }
}
