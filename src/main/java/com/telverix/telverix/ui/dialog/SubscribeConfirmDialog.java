/*
 * Shows a confirmation whose title is a ConfigManager string formatted with the app name, plus a
 * message text. show refuses to open over a finishing activity, sizes the window to nine tenths of
 * the screen width and reports a view event. Tapping the confirm area reports a click event, calls
 * the optional listener and closes the dialog.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.StringFormatter;
import com.telverix.telverix.util.SessionHolder;

public class SubscribeConfirmDialog extends BaseDialog {

    @BindView(R.id.dDRd)
    TextView titleText;
    @BindView(R.id.dBuQ)
    TextView messageText;
    @BindView(R.id.ddAt)
    RelativeLayout confirmLayout;

    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirmed();
    }

    /**
     * Without a listener, a confirm tap only reports the event and dismisses.
     */
    public SubscribeConfirmDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    public SubscribeConfirmDialog(Context context, OnConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.l20subscribe_events;
    }

    @Override
    public void initViews() {
        titleText.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1997), ResourceUtils.getString(R.string.app_name)));
        messageText.setText(ConfigManager.getInstance().getStringById(1994));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // confirmLayout must already be bound when super.onCreate returns, since it is used right
        // after.
        super.onCreate(savedInstanceState);
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported before the listener runs, with the pending media path as the last
                // value.
                EventReporter.reportItemWithTitle(14, SessionHolder.getInstance().getSource(), 21, 0, "", SessionHolder.getInstance().firstTag, SessionHolder.getInstance().secondTag, SessionHolder.getInstance().thirdTag, SessionHolder.getInstance().fourthTag, "", "", "", "", StorageUtils.pendingPath);

                if (listener != null) {
                    listener.onConfirmed();
                }
                // Dismissed after the listener, so the listener runs while the dialog is still
                // showing.
                SubscribeConfirmDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // context is cast to Activity, so the dialog must be built with an Activity; a finishing
        // one makes show return with nothing shown and nothing reported.
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Divides before multiplying, so the remainder is dropped: a width of 1080 gives 108 × 9 =
        // 972, and 1085 gives the same.
        lp.width = (ScreenUtils2.getScreenWidth(context) / 10) * 9;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Reported on every show that gets past the finishing check, after the window is sized.
        EventReporter.reportOptionalTexts(14, AppConfig.getInstance().getDefaultIconPath(), SessionHolder.getInstance().firstTag, SessionHolder.getInstance().secondTag, SessionHolder.getInstance().thirdTag, SessionHolder.getInstance().fourthTag);
    }
}
