/*
 * Shows a centred confirm/cancel prompt whose texts come from ConfigManager string ids. Its button
 * row is shown or hidden by the showButtons flag, or later by the session's connected flag. A
 * click on the row or on the cancel view calls the matching ConfirmActionListener method. It then
 * passes an event to EventReporter, filled with the current media details from SessionHolder when
 * the session has media, and dismisses. show() skips a finishing host, sizes the window to four
 * fifths of the screen width and calls reportOptionalTexts on every show. Key events are consumed,
 * but a touch outside still cancels the dialog.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.SessionHolder;

public class ConfirmActionDialog extends BaseDialog implements DialogInterface.OnKeyListener{
    private Activity hostActivity;
    /**
     * Read on every show() to choose the visibility of actionLayout, so a change takes effect at
     * the next show().
     */
    public boolean showButtons;
    private ConfirmActionListener listener;
    /**
     * This row is both the part that is shown or hidden and the confirm click target, so hiding it
     * also hides the way to confirm.
     */
    @BindView(R.id.dcxD)
    LinearLayout actionLayout;
    @BindView(R.id.degn)
    TextView titleText;
    @BindView(R.id.dDRd)
    TextView actionText;
    @BindView(R.id.dDRB)
    TextView tertiaryText;

    /**
     * show() casts context to Activity, so it must be an Activity. The listener may be null; the
     * click handlers then only report and dismiss.
     */
    public ConfirmActionDialog(Context context, boolean showButtons, ConfirmActionListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener=listener;
        this.showButtons=showButtons;
    }

    @Override
    public void initViews() {
        titleText.setText(ConfigManager.getInstance().getStringById(1471));
        actionText.setText(ConfigManager.getInstance().getStringById(1472));

        tertiaryText.setText(ConfigManager.getInstance().getStringById(1485));
    }

    @OnClick(R.id.dcxD)
    public void onConfirmClicked() {
        // The listener runs before the report and before dismiss(), while the dialog is still
        // showing.
        if (listener!=null){
            listener.onConfirm();
        }
        // With media in the session, the report carries its id, name, type and url; otherwise
        // those slots are empty strings. Confirm passes 1 as the third argument and "1" as the
        // thirteenth, where cancel passes 2 and "2".
        if (SessionHolder.getInstance().hasMedia()) {
            EventReporter.reportItemWithTitle(1, SessionHolder.getInstance().getSessionType(), 1, 0, "", SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl, "", "", "", "1", StorageUtils.pendingPath);
        }else{
            EventReporter.reportItemWithTitle(1, SessionHolder.getInstance().getSessionType(), 1, 0, "", "", "", "", "", "", "", "", "1", StorageUtils.pendingPath);
        }
        dismiss();
    }

    @OnClick(R.id.dcwG)
    public void onCancelClicked() {
        if (listener!=null){
            listener.onCancel();
        }
        // Same steps as onConfirmClicked, apart from the listener method and the 2 codes.
        if (SessionHolder.getInstance().hasMedia()) {
            EventReporter.reportItemWithTitle(1, SessionHolder.getInstance().getSessionType(), 2, 0, "", SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl, "", "", "", "2", StorageUtils.pendingPath);
        }else{
            EventReporter.reportItemWithTitle(1, SessionHolder.getInstance().getSessionType(), 2, 0, "", "", "", "", "", "", "", "", "2", StorageUtils.pendingPath);
        }
        dismiss();
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public void setHostActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    /**
     * Uses the session's connected flag instead of showButtons, and the next show() resets
     * visibility from showButtons. actionLayout must already be bound when this is called.
     */
    public void updateButtonVisibility(){
        if (SessionHolder.getInstance().connected){
            actionLayout.setVisibility(View.VISIBLE);
        }else{
            actionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches cancel the dialog while onKey swallows every key, so tapping outside is
        // the way to close it without a button.
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);

    }

    @Override
    public void show() {
        // No window is shown for a finishing Activity. The cast throws if context is not an
        // Activity.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // Applied after super.show() on each call, so it overrides any earlier
        // updateButtonVisibility().
        if (showButtons){
            actionLayout.setVisibility(View.VISIBLE);
        }else{
            actionLayout.setVisibility(View.GONE);
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division runs before the multiply. A 1080 px screen gives 1080/5 = 216, times 4
        // = 864 px, and a 1083 px screen also gives 864.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5*4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Runs on every show, including repeat shows of the same instance.
        EventReporter.reportOptionalTexts(1,AppConfig.getInstance().getAppType(), SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl);

    }

    @Override
    public int getLayoutId() {
        return R.layout.a9devotedly_recommend;
    }

    // Consumes every key event, so the back key does not close the dialog.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    public interface ConfirmActionListener {
        void onConfirm();

        void onCancel();
    }
}
