/*
 * Shows saved ListEntry records as a RecyclerView list of name and lid rows, each with a button
 * that opens a small popup offering edit and delete. Both popup actions go through the
 * ListRepository singleton: delete removes the entry, and edit opens ItemEditDialog. After a
 * delete or a saved edit, the adapter reloads every entry from the repository and redraws the
 * whole list. Row taps go to the HistoryActionListener's onItemClick, and a delete also calls its
 * onRefresh so the screen can react.
 */
package com.telverix.telverix.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telverix.telverix.R;
import com.telverix.telverix.data.bean.ListEntry;
import com.telverix.telverix.storage.ListRepository;
import com.telverix.telverix.ui.dialog.AnchoredPopup;
import com.telverix.telverix.ui.dialog.ItemEditDialog;
import com.telverix.telverix.ui.widget.IconView;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mirrors the repository after each delete or saved edit, because both paths load loadAll into
     * it through setDatas.
     */
    private List<ListEntry> datas = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private HistoryActionListener listener;

    public HistoryAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof HistoryViewHolder) {
            bindHistoryHolder((HistoryViewHolder) holder, i);
        }
    }

    /**
     * Binding sets two click handlers per row, replacing those from any earlier bind of a reused
     * view.
     */
    private void bindHistoryHolder(HistoryViewHolder holder, int i) {
        final ListEntry entry = datas.get(i);
        holder.nameView.setText(entry.name);
        holder.lidView.setText(entry.lid);
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so the popup uses whatever listener is
                // set when it opens.
                showMore(holder.moreButton, entry, listener);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(entry);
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
        View view = inflater.inflate(R.layout.n16final_history, viewGroup, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(List<ListEntry> entries) {
        this.datas.clear();
        this.datas.addAll(entries);
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView lidView;
        IconView moreButton;


        public HistoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.dCxI);
            lidView = view.findViewById(R.id.dasv);
            moreButton = view.findViewById(R.id.dcZg);
        }
    }

    public void setItemClickListener(HistoryActionListener listener) {
        this.listener = listener;
    }

    public interface HistoryActionListener {
        void onItemClick(ListEntry entry);

        void onRefresh();
    }

    private void showMore(View moreView, final ListEntry entry, final HistoryActionListener listener) {
        // No parent is passed because the popup content is not part of the list's view tree.
        View contentView = LayoutInflater.from(context).inflate(R.layout.o2trace_count, null);
        final PopupWindow popupWindow = new AnchoredPopup(0, contentView, moreView).getPopupWindow();

        TextView editView = contentView.findViewById(R.id.debz);
        TextView deleteView = contentView.findViewById(R.id.dbHs);

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the popup is dismissed, so the popup closes right
                // away while the dialog stays up.
                showAddDialog(entry);
                popupWindow.dismiss();
            }
        });

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal comes before the reload so the reloaded list no longer holds the entry.
                // notifyDataSetChanged then redraws every row, since setDatas alone does not.
                ListRepository.getInstance().remove(entry);

                List<ListEntry> list = ListRepository.getInstance().loadAll();

                setDatas(list);
                notifyDataSetChanged();
                popupWindow.dismiss();
                // The listener hears onRefresh only after the adapter already shows the reduced
                // list.
                listener.onRefresh();
            }
        });
    }

    private void showAddDialog(ListEntry entry) {
        ItemEditDialog dialog = new ItemEditDialog(context, entry, new ItemEditDialog.EditDialogListener() {
            @Override
            public void onSaved() {
                // Only a save reloads. Cancelling leaves the rows as they are, and no onRefresh is
                // sent after an edit.
                List<ListEntry> list = ListRepository.getInstance().loadAll();
                setDatas(list);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });

        dialog.show();
    }
}
