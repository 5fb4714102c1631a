/*
 * Lists g items in a RecyclerView, one row per item, showing the result of P() in the name text
 * and the result of b0() in the count text. setDatas copies the items in, and getItemCount follows
 * that copy. Every row is inflated from the one layout, using an inflater made on first use.
 */
package com.telverix.telverix.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telverix.telverix.R;
import com.telverix.telverix.data.bean.ListEntry;
import com.telverix.telverix.ui.widget.IconView;

import java.util.ArrayList;
import java.util.List;

import k.c.b.b.a.e.g;

public class ResponseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled only by setDatas, which clears it and copies in the given items.
     */
    private List<g> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private ResponseActionListener listener;

    public ResponseAdapter(Activity conext) {
        this.context = conext;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ResponseViewHolder) {
            setHolder_HistoryHolder((ResponseViewHolder) holder, i);
        }
    }

    private void setHolder_HistoryHolder(ResponseViewHolder holder, int i) {
        final g removed = datas.get(i);
        holder.nameView.setText(removed.P());
        // String concatenation turns the result of b0() into text, so setText shows that value as
        // characters rather than taking a number as a string resource id.
        holder.countView.setText(""+removed.b0());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // attachToRoot is false because RecyclerView adds each row itself; the parent is passed so
        // the row gets its layout params from it.
        View view = inflater.inflate(R.layout.p13response_overlay, viewGroup, false);
        return new ResponseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<g> removeds) {
        this.datas.clear();
        this.datas.addAll(removeds);
    }

    private class ResponseViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView countView;
        IconView iconView;


        public ResponseViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.dCxI);
            countView = view.findViewById(R.id.dasv);
            iconView = view.findViewById(R.id.dBai);
        }
    }

    public void setItemClickListener(ResponseActionListener listener) {
        this.listener = listener;
    }

    public interface ResponseActionListener {
        void onItemClick(ListEntry remove);

        void onRefresh();
    }

}
