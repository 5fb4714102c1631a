/*
 * Shows a centred dialog of ConfigManager texts with two clickable links, nine tenths of the
 * screen wide. Each link first reports an event to EventReporter with the session's media details
 * and its own code. It then calls its OptionsListListener method if a listener is set, and
 * dismisses. show() skips a finishing host and calls reportOptionalTexts on each show. Key events
 * are consumed, while an outside touch cancels.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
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
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.SessionHolder;

public class OptionsListDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dccl)
    TextView headlineText;
    @BindView(R.id.ddUA)
    TextView subtitleText;
    @BindView(R.id.ddvQ)
    TextView introText;
    @BindView(R.id.ddUf)
    TextView secondOptionText;
    @BindView(R.id.dArw)
    TextView thirdOptionText;
    @BindView(R.id.dCye)
    TextView firstActionLink;
    @BindView(R.id.davg)
    TextView secondActionLink;
    private OptionsListListener listener;

    /**
     * show() casts context to Activity, so it must be one. With a null listener the links only
     * report and dismiss.
     */
    public OptionsListDialog(Context context, OptionsListListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        headlineText.setText(ConfigManager.getInstance().getStringById(1640));
        subtitleText.setText(ConfigManager.getInstance().getStringById(1630));

        introText.setText(ConfigManager.getInstance().getStringById(1622));

        secondOptionText.setText(ConfigManager.getInstance().getStringById(1637));

        thirdOptionText.setText(ConfigManager.getInstance().getStringById(1648));

        firstActionLink.setText(ConfigManager.getInstance().getStringById(1641));

        secondActionLink.setText(ConfigManager.getInstance().getStringById(1902));
        // Only the second link is drawn underlined.
        secondActionLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.dCye)
    public void onFirstActionClicked() {
        // The event is reported before the listener runs. There is no hasMedia() check, so the
        // media fields go in as SessionHolder holds them. The third argument is 7 here and 14 for
        // the second link, both under dialog code 5.
        EventReporter.reportItemWithTitle(5, SessionHolder.getInstance().getSessionType(), 7, 0, "", SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl, "", "", "", "", StorageUtils.pendingPath);
        if (listener != null) {
            listener.onFirstAction();
        }
        dismiss();
    }

    @OnClick(R.id.davg)
    public void onSecondActionClicked() {
        // Same steps as onFirstActionClicked, with code 14 instead of 7.
        EventReporter.reportItemWithTitle(5, SessionHolder.getInstance().getSessionType(), 14, 0, "", SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl, "", "", "", "", StorageUtils.pendingPath);
        if (listener != null) {
            listener.onSecondAction();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setOnKeyListener(this);

    }

    @Override
    public void show() {
        // No window is shown while the host Activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Divides before multiplying. A 1080 px screen gives 1080/10 = 108, times 9 = 972 px, and
        // a 1089 px screen also gives 972.
        lp.width = ScreenUtils2.getScreenWidth(context) / 10 * 9;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Uses dialog code 5, the same first argument as the click reports.
        EventReporter.reportOptionalTexts(5, AppConfig.getInstance().getAppType(), SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y22unit_trigger;
    }

    // Consumes every key event, so the back key does not close the dialog.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    public interface OptionsListListener {
        void onFirstAction();

        void onSecondAction();
    }
}
