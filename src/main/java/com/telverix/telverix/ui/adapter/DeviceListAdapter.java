/*
 * Shows ConnectableDevice objects as a RecyclerView list, one row per device with its friendly
 * name, its service id and an icon picked from that id. The caller fills the rows with setDatas
 * and must then notify the adapter itself. onCreateViewHolder inflates one row layout for every
 * position, and bindDeviceHolder fills it from the list. A tap on a row is passed to the
 * ItemClickListener set through setItemClickListener, if one is set.
 */
package com.telverix.telverix.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.util.ShareUtils;
import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setDatas refills it in place, so the caller's list object is never
     * held here.
     */
    private List<ConnectableDevice> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private ItemClickListener listener;

    public DeviceListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The base method returns the same type for every position, so all rows share one holder
        // type and onCreateViewHolder ignores its type argument.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof DeviceViewHolder) {
            bindDeviceHolder((DeviceViewHolder) holder, i);
        }
    }

    private void bindDeviceHolder(DeviceViewHolder holder, int i) {
        // The device is read once per bind and captured for the click handler, so a tap reports
        // the device this row showed when it was last bound.
        final ConnectableDevice device = datas.get(i);
        holder.nameView.setText(device.getFriendlyName());
        holder.serviceIdView.setText(device.getServiceId());

        // A null or empty service id hides the id line entirely instead of showing a blank row; a row reused for a device with one shows it again.
        if (TextUtils.isEmpty(device.getServiceId())){
            holder.serviceIdView.setVisibility(View.GONE);
        } else {
            holder.serviceIdView.setVisibility(View.VISIBLE);
        }
        holder.iconView.setImageResource(ShareUtils.getIconResource(device.getServiceId()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.itemClick(device);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is built from the activity on the first row only and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.q15vertical_rendered, viewGroup, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<ConnectableDevice> devices) {
        // Clearing and then copying replaces the rows. A null argument makes addAll throw
        // NullPointerException, and nothing is redrawn until the caller notifies the adapter.
        this.datas.clear();
        this.datas.addAll(devices);
    }

    private class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView serviceIdView;
        IconView iconView;


        public DeviceViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.dbrB);
            serviceIdView = view.findViewById(R.id.dcqk);
            iconView = view.findViewById(R.id.dAcH);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void itemClick(ConnectableDevice connectableDevice);
    }
}
