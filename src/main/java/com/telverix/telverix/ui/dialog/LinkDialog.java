/*
 * Centered dialog nine-tenths of the screen wide, showing a header, an accept label and an
 * underlined label, all from ConfigManager string ids. Tapping the accept label reports code 7 and
 * calls onAccept. Tapping the underlined label reports code 14 and calls onDecline. Both then
 * dismiss. Each show reports code 9 with the device id and the four SessionHolder cast fields.
 * Keys are consumed, but an outside tap cancels the dialog without calling either listener method.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.session.AppConfig;

public class LinkDialog extends BaseDialog implements
        DialogInterface.OnKeyListener {

    @BindView(R.id.dccl)
    TextView headerText;

    @BindView(R.id.dCye)
    TextView acceptText;

    @BindView(R.id.davg)
    TextView linkText;

    /**
     * May be null; both handlers check it after reporting.
     */
    private Listener listener;

    public LinkDialog(Context context, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        headerText.setText(ConfigManager.getInstance().getStringById(1640));
        acceptText.setText(ConfigManager.getInstance().getStringById(1641));

        linkText.setText(ConfigManager.getInstance().getStringById(1902));
        // Paint.setFlags assigns the whole flag set rather than adding to it, leaving the
        // underline flag as the only one set.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.dCye)
    public void onAcceptClicked() {
        // The report is sent before the listener runs, so it carries the session fields from
        // before the callback.
        EventReporter.reportItemWithTitle(9, SessionHolder.getInstance().getSessionId(),
                7, 0, "", SessionHolder.getInstance().castName,
                SessionHolder.getInstance().castType, SessionHolder.getInstance().castId, SessionHolder.getInstance().castHost, "", "", "", "", StorageUtils.pendingPath);
        if (listener != null){
            listener.onAccept();
        }
        dismiss();
    }

    @OnClick(R.id.davg)
    public void onDeclineClicked() {
        // Same report as accept except item code 14.
        EventReporter.reportItemWithTitle(9, SessionHolder.getInstance().getSessionId(),
                14, 0, "", SessionHolder.getInstance().castName,
                SessionHolder.getInstance().castType, SessionHolder.getInstance().castId, SessionHolder.getInstance().castHost, "", "", "", "", StorageUtils.pendingPath);
        if (listener != null){
            listener.onDecline();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap cancels the dialog, which invokes neither onAccept nor onDecline.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // The context must be an Activity; when it is finishing, nothing is shown or reported.
        if (((Activity) context).isFinishing()){
            return;
        }

        super.show();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division first. For example, 1080 / 10 * 9 = 972, and a 1085 px screen also
        // gives 972.
        lp.width = ScreenUtils2.getScreenWidth(context) / 10 * 9;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        // The show report carries the device id and the current cast name, type, id and host.
        EventReporter.reportOptionalTexts(9, AppConfig.getInstance().getDeviceId(), SessionHolder.getInstance().castName,
                SessionHolder.getInstance().castType, SessionHolder.getInstance().castId, SessionHolder.getInstance().castHost);
    }

    @Override
    public int getLayoutId() {
        return R.layout.j3welcomed_maximum;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes every key event, so back does not close the dialog; only the two labels and
        // outside taps do.
        return true;
    }

    public interface Listener{
        void onAccept();
        void onDecline();
    }
}
