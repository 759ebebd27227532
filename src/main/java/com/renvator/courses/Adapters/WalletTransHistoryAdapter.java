/*
 * Shows wallet transactions from PaytmTransactionDetailViewObject entries as rows of the
 * item_wallet_transaction layout. Each bind reads two strings from the entry. inOUT picks the
 * arrow's rotation and the sign in front of the amount, and status picks the arrow's tint and the
 * Completed or Pending label. Every view a bind touches is set on each branch, so recycled rows
 * carry over no old values. The position-based entry animation runs only when a bound position is
 * higher than any bound before it.
 */
package com.renvator.courses.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvator.courses.Models.PaytmTransactionDetailViewObject;
import com.renvator.courses.Models.UserWithdrawRequestModel;
import com.renvator.courses.R;
import com.renvator.courses.Utils.ItemAnimation;

import java.util.List;

public class WalletTransHistoryAdapter extends RecyclerView.Adapter<WalletTransHistoryAdapter.ViewHolder> {
    List<PaytmTransactionDetailViewObject> list;
    Context mContext;
    /**
     * Highest position animated so far, read and advanced by setAnimation; -1 means none yet.
     */
    private int lastPosition = -1;
    private boolean on_attach = true;
    List<UserWithdrawRequestModel> list1;


    public WalletTransHistoryAdapter(List<PaytmTransactionDetailViewObject> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_transaction, parent, false);
        return new WalletTransHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        setAnimation(holder.itemView, position);
        ImageView transactionArrow = holder.transactionArrow;
        String status = list.get(position).status;
        String isPlus = list.get(position).inOUT;
        // The row ID is the transactionID string resource followed directly by the entry's id.
        holder.transactionID.setText(mContext.getString(R.string.transactionID)+list.get(position).id);
        // With a null status the arrow is reset and the status line emptied, so a recycled row
        // shows nothing of the transaction it showed before.
        if (status != null) {
            // An incoming entry (inOUT "1") tilts the arrow to -40 degrees, and any other value
            // turns it to 134. Green marks a completed incoming entry and the platform's dark
            // orange a completed outgoing one. Yellow marks any status other than "1" in either
            // direction.
            if (isPlus.equals("1")) {
                transactionArrow.setRotation(-40);

                if (status.equals("1")) {
                    transactionArrow.setImageTintList(ColorStateList.valueOf(Color.GREEN));

                } else {
                    transactionArrow.setImageTintList(ColorStateList.valueOf(Color.YELLOW));
                }
            } else {
                transactionArrow.setRotation(134);
                if (status.equals("1")) {
                    transactionArrow.setImageTintList(ColorStateList.valueOf(transactionArrow.getContext().getResources().getColor(android.R.color.holo_orange_dark)));

                } else {
                    transactionArrow.setImageTintList(ColorStateList.valueOf(Color.YELLOW));
                }
            }
        } else {
            transactionArrow.setRotation(0);
            transactionArrow.setImageTintList(null);
        }
        // Only status "1" counts as Completed, and any other non-null value reads as Pending.
        if (status != null) {
            if (status.equals("1")) {
                holder.transactionStatus.setText("Status: Completed");

            } else {
                holder.transactionStatus.setText("Status: Pending");
            }
        } else {
            holder.transactionStatus.setText("");
        }
        holder.transactionDate.setText(list.get(position).txnDate);

        // The sign follows inOUT, then the rupee sign and amount: inOUT "1" with txnAmount 250
        // shows "+₹250", anything else shows "-₹250".
        if (isPlus.equals("1")) holder.transactionPrice.setText("+"+'\u20B9'+list.get(position).txnAmount);
        else holder.transactionPrice.setText("-"+'\u20B9'+list.get(position).txnAmount);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated.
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

    /**
     * Animates a row only when its position passes the highest already animated, so scrolling back
     * up does not replay the animation.
     */
    private void setAnimation(View view, int position) {
        if (position > lastPosition) {
            ItemAnimation.animate(view, on_attach ? position : -1, 2);
            lastPosition = position;
        }

    }

}
