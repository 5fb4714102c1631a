/*
 * Shows a centred two-button prompt that the user can close only through its buttons. Each button
 * notifies the optional MessageListener and then dismisses. Title and message start from fixed
 * ConfigManager string ids, and a non-empty string passed to the constructor replaces the title
 * text. The window is sized to four fifths of the screen width once it is shown.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.telverix.telverix.util.ScreenUtils2;

public class MessageDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dCxI)
    TextView titleView;
    @BindView(R.id.dbxo)
    TextView messageView;
    private MessageListener listener;
    private Activity activity;
    /**
     * Null or empty leaves whatever title text is already set.
     */
    private String message;

    public MessageDialog(final Context context, String message, MessageListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void initViews() {
        // The title may be replaced in onCreate; the message text comes only from string id 643.
        titleView.setText(ConfigManager.getInstance().getStringById(505));
        messageView.setText(ConfigManager.getInstance().getStringById(643));
    }

    @OnClick(R.id.dAul)
    public void onConfirmClicked() {
        // Listener runs before dismiss; with a null listener the button just dismisses.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @OnClick(R.id.dcdH)
    public void onCancelClicked() {

        if (listener != null) {
            listener.onCancel();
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
        // Unlike ChoiceDialog, outside touches do not cancel, so with keys blocked only the
        // buttons close it.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // Runs after super.onCreate, so for a non-empty message titleView must already be bound or
        // this throws NullPointerException.
        if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
        }
    }

    @Override
    public void show() {
        // context must be an Activity; a finishing one skips show entirely.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Same sizing as ChoiceDialog: division first, so a 1080 px screen gives 864 px.
        layoutParams.width = (ScreenUtils2.getScreenWidth(context) / 5) * 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutId() {
        return R.layout.g14collins_period;
    }

    // Consume every key so the back key cannot close the dialog.
    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        return true;
    }

    public interface MessageListener {

        void onConfirm();

        void onCancel();
    }
}
