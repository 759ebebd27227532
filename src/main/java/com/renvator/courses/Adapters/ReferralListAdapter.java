/*
 * Binds a list of UserSchema records to rows of the item_referral_list layout in a RecyclerView,
 * one row per entry. onCreateViewHolder inflates a row and wraps it in a ViewHolder that caches
 * its child views, then onBindViewHolder fills those views from the record at that position.
 * Binding ends with an entry animation, gated by the lastPositionn counter shared by all binds of
 * one adapter instance. The adapter holds the caller's list by reference, so the row count and
 * contents follow that list.
 */
package com.renvator.courses.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvator.courses.JSONSchemas.UserSchema;
import com.renvator.courses.R;
import com.renvator.courses.Utils.ItemAnimation;

import java.util.List;

public class ReferralListAdapter extends RecyclerView.Adapter<ReferralListAdapter.ViewHolder> {
    List<UserSchema> list;
    Context context;
    /**
     * Never reassigned in this class, so setAnimation always passes the row position as the
     * animation's first argument.
     */
    private boolean on_attach = true;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate first.
     */
    private int lastPositionn = -1;
    public ReferralListAdapter( List<UserSchema> list, Context context) {
        this.list = list;
        this.context = context;
    }

    //setting animation for recyclerview
    private void setAnimation(View view, int position) {
        // Each position animates only once, the first time it is bound: binding 0, 1, 2 animates
        // all three, but scrolling back to 1 skips it because 1 is not above 2.
        if (position > lastPositionn) {
            ItemAnimation.animate(view, on_attach ? position : -1, 2);
            lastPositionn = position;
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_referral_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserSchema schema =list.get(position);

        // Status "1" gives a green tint and the Active label, and any other value gives red and
        // Banned. Both branches set tint and text, so a recycled row never keeps the previous
        // user's look.
        if (schema.getStatus().equals("1")){
            holder.buttonside.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.md_green_500)));
            holder.userstatus.setText("Active");
        } else {
            holder.userstatus.setText("Banned");
            holder.buttonside.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.md_red_900)));
        }

        holder.date.setText(schema.getAddedDate());
        // The email view shows the purchase count instead, for example 3 becomes "Courses
        // Purchased:3".
        holder.email.setText("Courses Purchased:"+schema.getCoursesBuyed());

        // Disk and memory caching are both off, so Glide fetches the image again on every bind.
        Glide.with(context)
                .asBitmap()
                .load(schema.getImage())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(holder.image);

        holder.name.setText(schema.getFirstName());

        setAnimation(holder.itemView, position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView image,buttonside;
        TextView name,email,date,userstatus;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            buttonside = itemView.findViewById(R.id.buttonside);
            name = itemView.findViewById(R.id.name);
            email = itemView.findViewById(R.id.email);
            date = itemView.findViewById(R.id.date);
            userstatus = itemView.findViewById(R.id.userstatus);
        }
    }
}
