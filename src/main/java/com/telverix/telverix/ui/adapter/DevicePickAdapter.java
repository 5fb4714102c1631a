/*
 * Lists ConnectableDevice objects in a RecyclerView so the user can choose one: each row shows the
 * device's friendly name, its service id and an icon derived from that id. Rows come from the list
 * that setDatas copies in, after which the caller notifies the adapter. Every position uses the
 * single row layout created in onCreateViewHolder. Tapping a row hands its device to the
 * DevicePickListener given to setItemClickListener, when one is set.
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

public class DevicePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and refilled in place by setDatas; getItemCount and binding both read
     * it.
     */
    private List<ConnectableDevice> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private DevicePickListener listener;

    public DevicePickAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base method, whose single default type means the instanceof check in
        // onBindViewHolder holds for every holder built here.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof DevicePickViewHolder) {
            bindDeviceHolder((DevicePickViewHolder) holder, i);
        }
    }

    private void bindDeviceHolder(DevicePickViewHolder holder, int i) {
        final ConnectableDevice device = datas.get(i);
        holder.nameView.setText(device.getFriendlyName());
        holder.serviceIdView.setText(device.getServiceId());

        // A null or empty service id hides the id line rather than leaving it blank; a row reused for a device with one shows it again.
        if (TextUtils.isEmpty(device.getServiceId())){
            holder.serviceIdView.setVisibility(View.GONE);
        } else {
            holder.serviceIdView.setVisibility(View.VISIBLE);
        }
        // The icon comes from ShareUtils.getIconResource for the same service id, including when
        // the id is null or empty and its text line is hidden.
        holder.iconView.setImageResource(ShareUtils.getIconResource(device.getServiceId()));
        // Each bind replaces the click handler, so a reused row never reports the device it showed
        // before.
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
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.w2sensitive_interface, viewGroup, false);
        return new DevicePickViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<ConnectableDevice> devices) {
        // Replaces the rows with a copy of the given list's elements. The caller still has to call
        // a notify method before the change shows on screen.
        this.datas.clear();
        this.datas.addAll(devices);
    }

    private class DevicePickViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView serviceIdView;
        IconView iconView;


        public DevicePickViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.dbrB);
            serviceIdView = view.findViewById(R.id.dcqk);
            iconView = view.findViewById(R.id.dAcH);
        }
    }

    public void setItemClickListener(DevicePickListener listener) {
        this.listener = listener;
    }

    public interface DevicePickListener {
        void itemClick(ConnectableDevice connectableDevice);
    }
}
