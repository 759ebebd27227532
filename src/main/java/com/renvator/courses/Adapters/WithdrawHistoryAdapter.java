/*
 * Lists UserWithdrawRequestModel entries in rows of the same item_wallet_transaction layout used
 * for wallet transactions, with the direction arrow hidden on every bind. Each row shows the
 * transaction ID, a Completed or Pending status, the added date and the amount after a rupee sign.
 * A row animates in only the first time a position higher than any earlier one is bound, tracked
 * in lastPosition.
 */
package com.renvator.courses.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvator.courses.Models.UserWithdrawRequestModel;
import com.renvator.courses.R;
import com.renvator.courses.Utils.ItemAnimation;

import java.util.List;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter<WithdrawHistoryAdapter.ViewHolder> {
    List<UserWithdrawRequestModel> list;
    Context mContext;
    private int lastPosition = -1;
    private boolean on_attach = true;

    public WithdrawHistoryAdapter(List<UserWithdrawRequestModel> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public WithdrawHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_transaction, parent, false);
        return new WithdrawHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        setAnimation(holder.itemView, position);
        // The shared layout has an arrow, but withdrawal rows have no direction, so it is hidden
        // on every bind.
        holder.transactionArrow.setVisibility(View.GONE);
        // String.valueOf turns the field into text before the comparison with "1". Any other value
        // shows Pending.
        String status = String.valueOf(list.get(position).status);

        holder.transactionID.setText(mContext.getString(R.string.transactionID) + list.get(position).id);

        if (status.equals("1")) {
            holder.transactionStatus.setText("Status: Completed");

        } else {
            holder.transactionStatus.setText("Status: Pending");
        }

        holder.transactionDate.setText(list.get(position).added_date);

        // No sign is added, for example an ammount of 500 shows "₹500".
        holder.transactionPrice.setText("\u20B9" + list.get(position).ammount);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Only a position above every earlier one animates: after binding 0 to 5, returning to 3 shows
     * no animation.
     */
    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(view, on_attach ? position : -1, 2);
            lastPosition = position;
        }

    }

    /**
     * Caches the shared row layout's views, including the arrow that onBindViewHolder hides.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView transactionArrow;
        TextView transactionID, transactionStatus, transactionDate, transactionPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            transactionArrow = itemView.findViewById(R.id.transactionArrow);
            transactionID = itemView.findViewById(R.id.transactionID);
            transactionStatus = itemView.findViewById(R.id.transactionStatus);
            transactionDate = itemView.findViewById(R.id.transactionDate);
            transactionPrice = itemView.findViewById(R.id.transactionPrice);

        }
    }
}
