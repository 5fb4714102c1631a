/*
 * Collects an id and a name, checks the id through ApiClient, and on success stores the pair in
 * ListRepository and tells EditDialogListener it was saved. Built with a ListEntry, it edits that
 * entry: onCreate prefills the inputs, and a successful save removes the old entry before saving
 * the new one. Built without one, it only adds. Cancel notifies onCancel and closes, while outside
 * touches and keys do nothing.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.data.bean.ListEntry;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.storage.ListRepository;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.ToastUtils;

public class ItemEditDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    @BindView(R.id.dDUd)
    TextView subtitleView;

    @BindView(R.id.dCxI)
    TextView titleView;

    @BindView(R.id.daDJ)
    EditText idInput;

    @BindView(R.id.dCNf)
    EditText nameInput;


    private EditDialogListener listener;
    private Activity activity;
    /**
     * Entry being edited; null when built with the two-argument constructor.
     */
    private ListEntry item;

    public ItemEditDialog(Context context, ListEntry item, EditDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.item = item;
    }

    public ItemEditDialog(Context context, EditDialogListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    /**
     * Both inputs must be non-empty; a blank one turns its hint to the error color and returns
     * with no request. Whitespace passes, since TextUtils.isEmpty rejects only zero length.
     */
    private void saveItem(){
        String lid = idInput.getText().toString();
        String name = nameInput.getText().toString();
        if(TextUtils.isEmpty(lid)) {
            idInput.setHintTextColor(ResourceUtils.getColor(R.color.abn));
            return;
        }

        if(TextUtils.isEmpty(name)) {
            nameInput.setHintTextColor(ResourceUtils.getColor(R.color.abn));
            return;
        }

        // lid and name are read once here, so edits made while the request is pending do not
        // change what is saved.
        ApiClient.fetchUrlContent(lid, new ResultCallback() {
            @Override
            public void onSuccess(int code, String data) {
                // Example: editing entry "a" into id "b" removes the "a" entry, then saves a fresh
                // entry with "b" and the typed name.
                if(null != item)
                    ListRepository.getInstance().remove(item);

                ListEntry itemEntry = new ListEntry();
                itemEntry.lid = lid;
                itemEntry.name = name;
                ListRepository.getInstance().save(itemEntry);

                if(null != listener)
                    listener.onSaved();

                dismiss();
            }

            // On failure the repository is left untouched and the dialog stays open for another
            // try.
            @Override
            public void onFailure(int code, String errMsg) {
                ToastUtils.showShort(ConfigManager.getInstance().getStringById(1468));
            }
        });
    }

    /**
     * With no item the inputs keep only their hints.
     */
    private void populateFields(){
        if(null != item) {
            idInput.setText(item.lid);
            nameInput.setText(item.name);
        }
    }

    @Override
    public void initViews() {
        titleView.setText(ConfigManager.getInstance().getStringById(1524));
        subtitleView.setText(ConfigManager.getInstance().getStringById(1463));
        idInput.setHint(ConfigManager.getInstance().getStringById(1511));
        nameInput.setHint(ConfigManager.getInstance().getStringById(1494));
    }


    @OnClick(R.id.ddDK)
    public void onSaveClicked(){
        saveItem();
    }

    /**
     * Dismisses even when no listener was given.
     */
    @OnClick(R.id.dCFi)
    public void onCancelClicked(){
        if(null != listener)
            listener.onCancel();

        dismiss();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        populateFields();
    }

    @Override
    public void show() {
        // Requires an Activity context for the cast; a finishing Activity skips showing.
        if(((Activity)context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v14timeout_forward;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // disallow back key.
        return true;
    }

    public interface EditDialogListener {
        void onSaved();
        void onCancel();
    }
}
