/*
 * Shows a list of Device records in a RecyclerView, where a null entry in the list stands for a
 * "loading more" row with a progress bar. getItemViewType picks the row kind from whether the
 * entry is null, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * device rows and passes delete and active-switch taps to the registered listener. The list given
 * to the constructor is changed in place by the add, remove, insert and loading methods, and each
 * of them notifies the adapter so the view stays in step. setLoading appends the null placeholder,
 * and insertData removes it before appending the next page.
 */
package com.renvator.courses.Adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.renvator.courses.Models.Device;
import com.renvator.courses.R;
import com.renvator.courses.Utils.Utils;

import java.util.List;

public class AdapterDevices extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_PROG = 0;
    private final int VIEW_ITEM = 1;
    List<Device> devices;
    Context context;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    private boolean loading;

    /**
     * Holds the ID of the device running the app, read once in the constructor, so that device's
     * row can be marked as current.
     */
    private String currentDeviceID = "";


    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }

    public static class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView device_name;
        public AppCompatImageButton delete_device;
        public TextView device_status, number, deviceID;
        public TextView lastlogin;
        public Switch is_active;
        public MaterialCardView lytParent;

        public OriginalViewHolder(View v) {
            super(v);
            device_name = v.findViewById(R.id.device_name);
            delete_device = v.findViewById(R.id.delete_device);
            device_status = v.findViewById(R.id.device_status);
            number = v.findViewById(R.id.number);
            deviceID = v.findViewById(R.id.deviceID);
            lastlogin = v.findViewById(R.id.lastlogin);
            is_active = v.findViewById(R.id.is_active);
            lytParent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterDevices(Context context, RecyclerView view, List<Device> devices) {
        this.devices = devices;
        this.context = context;
        currentDeviceID = Utils.getDeviceId(context);

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gives VIEW_PROG, so the placeholder added by setLoading is drawn as a
        // progress row.
        Device device = devices.get(position);
        return device != null ? VIEW_ITEM : VIEW_PROG;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_device, parent, false);

            vh = new OriginalViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lsv_item_load_more, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OriginalViewHolder) {
            final Device device = devices.get(position);
            final OriginalViewHolder viewHolder = (OriginalViewHolder) holder;

            // equals is called on device.deviceID, so every bound device needs a non-null ID; a
            // match appends " (Current)" to the shown name.
            if (device.deviceID.equals(currentDeviceID)) {
                viewHolder.device_name.setText(Html.fromHtml(device.device_name) + " (Current)");
            } else {
                viewHolder.device_name.setText(Html.fromHtml(device.device_name));
            }
            viewHolder.deviceID.setText("ID: " + Html.fromHtml(device.deviceID));
            // Numbering starts at one: position 0 shows "1".
            viewHolder.number.setText("" + (position + 1));

            // Only a value of exactly 1 counts as active; any other value shows INACTIVE in grey
            // with the switch unchecked.
            if (device.is_active == 1) {
                viewHolder.device_status.setText("ACTIVE");
                viewHolder.device_status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewHolder.is_active.setChecked(true);
            } else {
                viewHolder.device_status.setText("INACTIVE");
                viewHolder.device_status.setTextColor(context.getResources().getColor(R.color.grey_40));
                viewHolder.is_active.setChecked(false);
            }

            viewHolder.lastlogin.setText(device.lastlogin);


            // The listener is looked up when the row is tapped, so a listener set after binding
            // still gets the tap; the position passed is the one captured when the row was bound.
            viewHolder.delete_device.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemDeleteClick(viewHolder.device_status, device, position);
                }
            });

            viewHolder.is_active.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemIaActiveClick(viewHolder.device_status, device, position, viewHolder.is_active);
                }
            });

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }


    @Override
    public int getItemCount() {
        return devices.size();
    }


    /**
     * pos must be a valid index; marking the following range as changed rebinds later rows, so
     * their shown numbers and captured positions move down by one.
     */
    public void onItemDismiss(int pos) {
        if (devices != null) {
            devices.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount());
        }
    }

    /**
     * The new device goes at the end, and the whole list is then marked changed so every row
     * rebinds.
     */
    public void onNewItemAdded(Device data) {
        if (devices != null) {
            devices.add(data);
            notifyItemInserted(devices.size() - 1);
            notifyItemRangeChanged(0, getItemCount());
        }

    }

    /**
     * setLoaded runs first so the null placeholder is gone before positionStart is read; with 10
     * devices plus a placeholder, 10 remain and 5 new items are reported as inserted at positions
     * 10 to 14.
     */
    public void insertData(List<Device> items) {
        setLoaded();
        int positionStart = getItemCount();
        int itemCount = items.size();
        devices.addAll(items);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Clears the loading flag, then scans the list and removes each null placeholder it finds,
     * sending a removal notice for each one.
     */
    public void setLoaded() {
        loading = false;
        for (int i = 0; i < getItemCount(); i++) {
            if (devices.get(i) == null) {
                devices.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Does nothing on an empty list, so no progress row shows before the first page; otherwise it
     * appends null at the end and reports that last position as inserted.
     */
    public void setLoading() {
        if (getItemCount() != 0) {
            devices.add(null);
            notifyItemInserted(getItemCount() - 1);
            loading = true;
        }
    }

    /**
     * Empties the shared list and asks for a full refresh, since there are no single positions
     * left to report.
     */
    public void resetListData() {
        devices.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the largest value in the array; index 0 is read first, so the array must hold at
     * least one element.
     */
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = lastVisibleItemPositions[0];
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    /**
     * Both callbacks receive the row's status label, the device and the position captured at bind
     * time; the active callback also receives the row's Switch.
     */
    public interface OnItemClickListener {
        void onItemDeleteClick(TextView device_status, Device device, int pos);

        void onItemIaActiveClick(TextView device_status, Device device, int pos, Switch is_active);
    }

    boolean scrolling = false;


}
