/*
 * Shows a centred two-button prompt and reports each show and each button press through
 * EventReporter. Its title, message and confirm texts come from ConfigManager string ids. A button
 * press first notifies the ChoiceListener. It then sends a report with the current session id,
 * plus the device's name, model, type and address only while SessionHolder says a device is
 * connected, and then dismisses. Keys are swallowed, but a touch outside still cancels the dialog,
 * and that path calls neither the listener nor EventReporter.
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
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;

public class ChoiceDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.degn)
    TextView titleView;
    @BindView(R.id.dDRd)
    TextView messageView;
    @BindView(R.id.dDRB)
    TextView confirmView;
    /**
     * May be null; both click handlers check it before calling.
     */
    private ChoiceListener listener;
    private Activity activity;

    public ChoiceDialog(final Context context, ChoiceListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        // Texts come from fixed string ids rather than constructor arguments, so every instance
        // shows the same wording.
        titleView.setText(ConfigManager.getInstance().getStringById(1596));
        messageView.setText(ConfigManager.getInstance().getStringById(1595));
        confirmView.setText(ConfigManager.getInstance().getStringById(1594));
    }

    @OnClick(R.id.dcxD)
    public void onConfirmClicked() {
        // The listener runs before the report and before dismiss, so the dialog is still showing
        // while it runs.
        if (listener != null) {
            listener.onConfirm();
        }
        // Device fields are read only when connected; otherwise the same report goes out with
        // those four slots as empty strings, so argument positions never shift.
        if(SessionHolder.getInstance().isConnected()) {
            // The third argument, 5 here and 6 in onCancelClicked, is the only value that tells a
            // confirm report from a cancel report.
            EventReporter.reportItemWithTitle(4, SessionHolder.getInstance().getSessionId(), 5, 0, "",
                    SessionHolder.getInstance().deviceName,
                    SessionHolder.getInstance().deviceModel,
                    SessionHolder.getInstance().deviceType,
                    SessionHolder.getInstance().deviceAddress, "", "", "", "2", StorageUtils.pendingPath);
        }else {
            EventReporter.reportItemWithTitle(4, SessionHolder.getInstance().getSessionId(), 5, 0, "",
                    "",
                    "",
                    "",
                    "",
                    "", "", "", "2", StorageUtils.pendingPath);
        }
        dismiss();
    }

    @OnClick(R.id.dcwG)
    public void onCancelClicked() {

        if (listener != null) {
            listener.onCancel();
        }
        // Same branching as onConfirmClicked, differing only in the listener method called and the
        // third report argument.
        if(SessionHolder.getInstance().isConnected()) {
            EventReporter.reportItemWithTitle(4, SessionHolder.getInstance().getSessionId(), 6, 0, "",
                    SessionHolder.getInstance().deviceName,
                    SessionHolder.getInstance().deviceModel,
                    SessionHolder.getInstance().deviceType,
                    SessionHolder.getInstance().deviceAddress, "", "", "", "2", StorageUtils.pendingPath);
        }else {
            EventReporter.reportItemWithTitle(4, SessionHolder.getInstance().getSessionId(), 6, 0, "",
                    "",
                    "",
                    "",
                    "",
                    "", "", "", "2", StorageUtils.pendingPath);
        }
        dismiss();
    }


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(final Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches cancel the dialog even though onKey blocks every key, and that cancel
        // skips both click handlers.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // context must be an Activity or this cast throws ClassCastException; a finishing Activity
        // skips both showing and the report below.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        // Attributes are set after super.show(), once the window exists. Division runs first: a
        // 1080 px screen gives 216 * 4 = 864 px, a 1079 px screen gives 215 * 4 = 860 px.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (ScreenUtils2.getScreenWidth(context) / 5) * 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
        // Sent on every successful show, with device fields read whether or not a device is
        // connected.
        EventReporter.reportOptionalTexts(4, AppConfig.getInstance().getToken(),SessionHolder.getInstance().deviceName,
                SessionHolder.getInstance().deviceModel,
                SessionHolder.getInstance().deviceType,
                SessionHolder.getInstance().deviceAddress);

    }

    @Override
    public int getLayoutId() {
        return R.layout.c6serial_center;
    }

    // Consume every key so the back key cannot close the dialog.
    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        return true;
    }

    public interface ChoiceListener {

        void onConfirm();

        void onCancel();
    }
}
