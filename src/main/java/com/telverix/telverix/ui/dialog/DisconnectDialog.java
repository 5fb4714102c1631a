/*
 * Shows a full-width dialog at the bottom of the window with the name of the held cast device and
 * a choice passed to a DisconnectListener. initViews() fills all four texts from ConfigManager
 * string ids. show() then replaces the device line with the friendly name from CastDeviceHolder
 * when a device is held. The message text calls onDisconnect and the close text calls onCancel,
 * each only if a listener is set, and both then dismiss; neither reports an event. Keys are
 * consumed, but an outside touch cancels.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.CastDeviceHolder;

public class DisconnectDialog extends BaseDialog implements DialogInterface.OnKeyListener{
    private Activity hostActivity;
    public boolean showActions;
    private DisconnectListener listener;
    @BindView(R.id.deCX)
    TextView titleText;
    @BindView(R.id.ddpi)
    TextView deviceNameText;
    @BindView(R.id.dbeB)
    TextView messageText;
    @BindView(R.id.dbks)
    TextView closeText;

    /**
     * context must be an Activity, because show() casts it. The listener may be null.
     */
    public DisconnectDialog(Context context, boolean showActions, DisconnectListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener=listener;
        this.showActions=showActions;
    }

    @Override
    public void initViews() {
        titleText.setText(ConfigManager.getInstance().getStringById(1478));
        // Placeholder that show() overwrites when CastDeviceHolder holds a device; with no device
        // this text stays.
        deviceNameText.setText(ConfigManager.getInstance().getStringById(1462));
        messageText.setText(ConfigManager.getInstance().getStringById(1504));
        closeText.setText(ConfigManager.getInstance().getStringById(589));
    }

    /**
     * The message text itself is the disconnect click target.
     */
    @OnClick(R.id.dbeB)
    public void onDisconnectClicked() {
        // The listener runs before dismiss(), while the dialog is still showing.
        if (listener!=null){
            listener.onDisconnect();
        }
        dismiss();
    }

    @OnClick(R.id.dbks)
    public void onCancelClicked() {
        if (listener!=null){
            listener.onCancel();
        }
        dismiss();
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public void setHostActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);

    }

    @Override
    public void show() {
        // Returns without showing when the host Activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // Read at each show, so the name reflects the device held at that moment; a later change
        // of device is not shown until the next show().
        if (CastDeviceHolder.getInstance().device!=null){
            deviceNameText.setText(CastDeviceHolder.getInstance().device.getFriendlyName());
        }

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Spans the full window width and sits at the bottom edge, unlike the narrower centred
        // dialogs.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.k10cobwebs_constrain;
    }

    // Consumes every key event, so the back key does not close the dialog.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    public interface DisconnectListener {
        void onDisconnect();

        void onCancel();
    }
}
